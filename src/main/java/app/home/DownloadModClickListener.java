/*
 * Starts downloading the mod file picked in a dialog and wires its progress to the home fragment.
 * On click it dismisses the dialog, reads the chosen index from the shared IntRef, disables and
 * relabels the install button, and builds a DownloadTask for the app's external Downloads folder.
 * DownloadEngine.start returns a Flowable of progress, observed on the main thread. Errors go to
 * ErrorHandler, completion to InstallDialogAction and each progress item to ProgressUpdater, and
 * the disposable is stored on the fragment.
 */
package app.home;

import android.app.AlertDialog;
import android.os.Environment;
import android.view.View;

import app.download.DownloadDispatcher;
import app.download.DownloadEngine;
import app.download.DownloadProgress;
import app.download.DownloadTask;
import app.download.FileValidator;
import app.download.TaskStorage;
import app.download.TaskWatcher;
import app.network.ApiClient;

import com.pelranex.wichop.logic.pojo.DownloadFile;
import com.pelranex.wichop.logic.pojo.ModData;
import com.pelranex.wichop.ui.fragment.home.HomeFragment;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.rxkotlin.SubscribersKt;

import java.io.File;

import smart.addons.toolbox.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DownloadModClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final HomeFragment fragment;
    public final ModData mod;
    /**
     * Read at click time, not at construction, so the value in effect when the button is pressed
     * picks the file.
     */
    public final Ref.IntRef selectedFile;
    public DownloadModClickListener(AlertDialog dialog, HomeFragment fragment, ModData mod,
                             Ref.IntRef selectedFile) {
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
        Ref.IntRef selectedFile = this.selectedFile;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(mod, "$mod");
        Intrinsics.checkNotNullParameter(selectedFile, "$selectedFile");
        dialog.dismiss();
        // selectedFile.element is used as a list index; an out-of-range value throws here, after the
        // dialog is already dismissed.
        DownloadFile downloadFile = mod.getFiles().getDownload_files().get(selectedFile.element);
        // The button is disabled and relabelled, and the progress view is shown, before the
        // download starts.
        fragment.getBinding().installBtn.setEnabled(false);
        fragment.getBinding().installBtn.setText(fragment.getString(R.string.home_downloading));
        fragment.getBinding().progressBar.setVisibility(View.VISIBLE);
        // getExternalFilesDir can return null when shared storage is unavailable; the check below
        // then throws NullPointerException before any task is built.
        File externalFilesDir = fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        Intrinsics.checkNotNull(externalFilesDir);
        // The file name is passed as both the second and third argument, with the Downloads folder
        // path as the fourth.
        DownloadTask downloadTask = new DownloadTask(downloadFile.getUrl(), downloadFile.getName(),
                downloadFile.getName(), externalFilesDir.getPath(), "");
        Flowable<DownloadProgress> progressFlowable = DownloadEngine.start(downloadTask, DownloadEngine.NO_HEADERS, 3,
                5242880L, DownloadDispatcher.INSTANCE, FileValidator.INSTANCE, TaskStorage.INSTANCE,
                ApiClient.INSTANCE, TaskWatcher.INSTANCE);
        Scheduler executor = AndroidSchedulers.mainThread();
        int bufferSize = Flowable.bufferSize();
        // Flowable.bufferSize() is RxJava's default prefetch, 128 unless a system property
        // overrides it; verifyPositive throws IllegalArgumentException for zero or less.
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // The handlers touch views, so items are delivered on the main thread; delayError false
        // lets an error arrive ahead of progress items still queued.
        Flowable<DownloadProgress> observedFlowable = progressFlowable.observeOn(executor, false, bufferSize);
        // subscribeBy takes onError, onComplete and onNext in that order.
        fragment.setDownloadDisposable(SubscribersKt.subscribeBy(observedFlowable, new ErrorHandler(fragment),
                new InstallDialogAction(fragment, downloadFile),
                new ProgressUpdater(fragment)));
        return;
    }
}
