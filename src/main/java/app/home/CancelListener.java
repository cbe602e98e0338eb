/*
 * Reacts to a dialog being cancelled by showing an interstitial ad over the home fragment's
 * activity and then restoring the install button. Kind is kept, but every value takes the single
 * default branch.
 */
package app.home;

import android.content.DialogInterface;

import app.ads.InterstitialAdManager;

import com.pelranex.wichop.ui.fragment.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final HomeFragment fragment;
    public final int kind;
    public CancelListener(HomeFragment instance, int kind) {
        switch(this.kind = kind) {
            default: this.fragment = instance; break;
        }
    }
    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (kind) {
            default: {
                HomeFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireActivity throws if the fragment is detached, and the button reset after
                // it is then skipped.
                InterstitialAdManager.showInterstitial(fragment.requireActivity(), false);
                fragment.resetInstallButton();
            } break;
        }
    }
}
