package app.home;

import android.app.AlertDialog;
import android.os.Environment;
import android.view.View;

import com.pelranex.wichop.logic.pojo.DownloadFile;
import com.pelranex.wichop.logic.pojo.ModData;
import com.pelranex.wichop.ui.fragment.home.HomeFragment;

import java.io.File;

import smart.addons.toolbox.R;

public final class DownloadModClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final HomeFragment fragment;
    public final ModData mod;
    public final d8.q_2 selectedFile;
    public DownloadModClickListener(AlertDialog dialog, HomeFragment fragment, ModData mod,
                             d8.q_2 selectedFile) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.mod = mod;
        this.selectedFile = selectedFile;
    }
    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        HomeFragment fragment = this.fragment;
        ModData mod = this.mod;
        d8.q_2 selectedFile = this.selectedFile;
        int i = HomeFragment.DEFAULT_FLAGS;
        d8.h_2.e(fragment, "this$0");
        d8.h_2.e(mod, "$mod");
        d8.h_2.e(selectedFile, "$selectedFile");
        dialog.dismiss();
        // selectedFile.a is used as a list index; an out-of-range value throws here, after the
        // dialog is already dismissed.
        DownloadFile downloadUrl = mod.getFiles().getDownload_files().get(selectedFile.a);
        // The button is disabled and relabelled, and the progress view is shown (0 is
        // View.VISIBLE), before the download starts.
        fragment.getBinding().f.setEnabled(false);
        fragment.getBinding().f.setText(fragment.B(R.string.home_downloading));
        fragment.getBinding().h.setVisibility(0);
        // getExternalFilesDir can return null when shared storage is unavailable, so the path is
        // checked before it is used.
        File externalFilesDir = fragment.a0().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        d8.h_2.c(externalFilesDir);
        p9.a_2 downloadTask = new p9.a_2(downloadUrl.getUrl(), downloadUrl.getName(),
                downloadUrl.getName(), externalFilesDir.getPath(), null, 16);
        // 5242880 is 5 × 1024 × 1024 bytes, which is 5 MiB.
        z6.c_2 progressFlowable = j9.b_2.a(downloadTask, j9.b_2.b, 3, 5242880L, k9.a_2.a,
                r9.a_2.a, o9.b_2.d, n9.b_2.b, s9.b_2.c);
        z6.i_2 executor = a7.a_2.a();
        int bufferSize = z6.c_2.a;
        g7.b_2.a(bufferSize, "bufferSize");
        i7.n_2 observedFlowable = new i7.n_2(progressFlowable, executor, false, bufferSize);
        // Keeps the subscription on the fragment so it can be disposed. A later download replaces
        // the reference to the earlier one.
        fragment.downloadDisposable = q7.a_2.a(observedFlowable, new ErrorHandler(fragment),
                new InstallDialogAction(fragment, downloadUrl),
                new ProgressUpdater(fragment));
        return;
    }
}
