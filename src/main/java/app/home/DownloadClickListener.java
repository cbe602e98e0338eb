/*
 * Handles a dialog's confirm button by dismissing the dialog and starting a coroutine on the main
 * dispatcher for the home fragment. Kind 0 labels the install button as installing and launches
 * StartInstallCoroutine with 60L. Any other kind labels it as checking and launches
 * StartCheckCoroutine with 50L. In both cases the scope gets a new parentless SupervisorJob,
 * stored in the fragment's installJob; cancelling that job cancels the launched coroutine.
 */
package app.home;

import android.app.AlertDialog;
import android.view.View;

import com.pelranex.wichop.ui.fragment.home.HomeFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import smart.addons.toolbox.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final HomeFragment fragment;
    public final String fileName;
    public final int kind;
    public DownloadClickListener(AlertDialog dialog, HomeFragment fragment, String fileName, int kind) {
        // Both branches store the same values; kind only matters in onClick.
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
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(fileName, "$fileName");
                dialog.dismiss();
                fragment.getBinding().installBtn.setText(fragment.getString(R.string.home_installing));
                // With no parent, the job is tied to no lifecycle, and installJob is the only
                // reference kept to it.
                CompletableJob supervisorJob = SupervisorKt.SupervisorJob(null);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(supervisorJob)),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new StartInstallCoroutine(fragment, 60L, fileName));
                // Assigned after launch; Dispatchers.Main posts the start, so when called from the
                // main thread the coroutine body runs after this handler returns.
                fragment.installJob = supervisorJob;
            } break;
            default: {
                AlertDialog dialog = this.dialog;
                HomeFragment fragment = this.fragment;
                String fileName = this.fileName;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(fileName, "$fileName");
                dialog.dismiss();
                fragment.getBinding().installBtn.setText(fragment.getString(R.string.home_checking));
                CompletableJob supervisorJob = SupervisorKt.SupervisorJob(null);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(supervisorJob)),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new StartCheckCoroutine(fragment, 50L, fileName));
                fragment.installJob = supervisorJob;
            } break;
        }
    }
}
