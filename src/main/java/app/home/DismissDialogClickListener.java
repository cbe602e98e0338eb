/*
 * Click listener that cancels the given dialog, which also dismisses it and runs its cancel and
 * dismiss listeners.
 */
package app.home;

import android.app.AlertDialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public DismissDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick (View view) {
        AlertDialog dialog = this.dialog;
        dialog.cancel();
    }
}
