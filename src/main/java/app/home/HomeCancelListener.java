/*
 * Same as CancelListener without a kind: a cancelled dialog shows an interstitial over the home
 * fragment's activity, and then the install button is reset.
 */
package app.home;

import android.content.DialogInterface;

import app.ads.InterstitialAdManager;

import com.pelranex.wichop.ui.fragment.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeCancelListener implements DialogInterface.OnCancelListener {
    public final HomeFragment fragment;
    public HomeCancelListener(HomeFragment instance) {
        this.fragment = instance;
    }
    @Override
    public final void onCancel(DialogInterface dialog) {
        HomeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Called first; if it throws, the button is not reset.
        InterstitialAdManager.showInterstitial(fragment.requireActivity(), false);
        fragment.resetInstallButton();
    }
}
