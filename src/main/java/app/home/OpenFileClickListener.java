/*
 * One click listener with two uses, chosen by constructor. The fragment-and-name constructor sets
 * kind 0. Its branch resolves the file in the activity's external Downloads folder, shares it
 * through a FileProvider content URI with read permission, restricts the intent to one package and
 * shows a chooser. The callback-and-item constructor sets kind 1, whose branch just passes the
 * item to the callback.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.pelranex.wichop.logic.pojo.AppsAd;
import com.pelranex.wichop.ui.fragment.home.HomeFragment;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OpenFileClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object payload;
    /**
     * Kind 1 runs the callback branch; every other value, 0 included, runs the default branch,
     * which casts owner to HomeFragment.
     */
    public final int kind;
    public OpenFileClickListener(HomeFragment instance, String fileName) {
        this.kind = 0;
        this.owner = instance;
        this.payload = fileName;
    }
    public OpenFileClickListener(Function1<AppsAd, Unit> callback, AppsAd item) {
        this.kind = 1;
        this.owner = callback;
        this.payload = item;
    }
    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                HomeFragment fragment = (HomeFragment) this.owner;
                String fileName = (String) this.payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(fileName, "$fileName");
                int slashIndex = fileName.lastIndexOf("/");
                // The type set below always uses this fixed extension.
                String fileExtension = "mcpack";
                if(slashIndex != -1) {
                    Intrinsics.checkNotNullExpressionValue(fileName.substring(slashIndex + 1, fileName.length()),
                            "this as java.lang.String\u2026ing(startIndex, endIndex)");
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Context context = fragment.requireContext();
                // Resolved in the app's external Downloads folder, the same folder
                // DownloadModClickListener passes to its DownloadTask.
                File fileWithPath = new File(fragment.requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
                // getUriForFile throws IllegalArgumentException if the file lies outside the paths
                // configured for this authority.
                Uri fileUri = FileProvider.getUriForFile(context, "smart.addons.toolbox.provider", fileWithPath);
                intent.setType("." + fileExtension);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                // The MIME type comes from the URI's extension; when MimeTypeMap has no mapping
                // for it, text/plain is used instead.
                String uriExtension = MimeTypeMap.getFileExtensionFromUrl(fileUri.toString());
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(uriExtension);
                intent.setDataAndType(fileUri, mimeType != null ? mimeType : "text/plain");
                intent.setPackage("com." + "mojang.minecraftpe");
                fragment.requireActivity().startActivity(Intent.createChooser(intent, "Open with"));
            } break;
            case 1: {
                Function1<AppsAd, Unit> callback = (Function1<AppsAd, Unit>) this.owner;
                AppsAd item = (AppsAd) this.payload;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(item, "$item");
                callback.invoke(item);
            } break;
        }
    }
}
