/*
 * Click listener that cancels its dialog; kind is stored, but the constructor and onClick have
 * only a default branch, so every kind acts the same.
 */
package app.home;

import android.app.AlertDialog;
import android.view.View;

public final class CancelDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;
    public CancelDialogClickListener(AlertDialog dialog, int kind) {
        switch(this.kind = kind) {
            default: this.dialog = dialog; break;
        }
    }

    @Override
    public final void onClick (View view) {
        switch (kind) {
            default: {
                AlertDialog dialog = this.dialog;
                dialog.cancel();
            } break;
        }
    }
}
