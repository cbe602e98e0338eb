package app.home;

import android.app.AlertDialog;
import android.view.View;

import com.pelranex.wichop.ui.fragment.home.HomeFragment;

import l8.f0_2;
import l8.v_2;

import smart.addons.toolbox.R;

/**
 * Kind 0 starts an install and any other kind starts a check. Both constructor branches store the
 * same fields.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final HomeFragment fragment;
    public final String fileName;
    public final int kind;
    public DownloadClickListener(AlertDialog dialog, HomeFragment fragment, String fileName, int kind) {
        switch (this.kind = kind) {
            case 0: this.dialog = dialog; this.fragment = fragment; this.fileName = fileName; break;
            default: this.dialog = dialog; this.fragment = fragment; this.fileName = fileName;
        }
    }
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AlertDialog dialog = this.dialog;
                HomeFragment fragment = this.fragment;
                String fileName = this.fileName;
                int i = HomeFragment.DEFAULT_FLAGS;
                d8.h_2.e(fragment, "this$0");
                d8.h_2.e(fileName, "$fileName");
                // The dialog is dismissed before the status text changes and the coroutine is
                // launched.
                dialog.dismiss();
                fragment.getBinding().f.setText(fragment.B(R.string.home_installing));
                // A new job is made on each click and combined into the launch context, so this
                // run is tied to that job.
                l8.n_2 supervisorJob = t.b_2.a(null, 1, null);
                v_2 ioDispatcher = f0_2.a;
                e.b_2.b(e.k_2.a(n8.i_2.a.plus(supervisorJob)), null, 0,
                        new StartInstallCoroutine(fragment, 60L, fileName, null), 3, null);
                // A second click overwrites the reference to the earlier job, and only the newest
                // job stays reachable here.
                fragment.installJob = supervisorJob;
            } break;
            default: {
                AlertDialog dialog = this.dialog;
                HomeFragment fragment = this.fragment;
                String fileName = this.fileName;
                int i = HomeFragment.DEFAULT_FLAGS;
                d8.h_2.e(fragment, "this$0");
                d8.h_2.e(fileName, "$fileName");
                dialog.dismiss();
                // The check path shows the checking text; the install path shows the installing
                // text.
                fragment.getBinding().f.setText(fragment.B(R.string.home_checking));
                l8.n_2 supervisorJob = t.b_2.a(null, 1, null);
                v_2 ioDispatcher = f0_2.a;
                e.b_2.b(e.k_2.a(n8.i_2.a.plus(supervisorJob)), null, 0,
                        new StartCheckCoroutine(fragment, 50L, fileName, null), 3, null);
                fragment.installJob = supervisorJob;
            } break;
        }
    }
}
