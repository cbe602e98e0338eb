/*
 * Shows an interstitial over the home fragment's activity when a dialog is dismissed, including
 * after a cancel; it matches DismissListener without a kind.
 */
package app.home;

import android.content.DialogInterface;

import app.ads.InterstitialAdManager;

import com.pelranex.wichop.ui.fragment.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeDismissListener implements DialogInterface.OnDismissListener {
    public final HomeFragment fragment;
    public HomeDismissListener(HomeFragment instance) {
        this.fragment = instance;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        androidx.fragment.app.Fragment fragment = this.fragment;
        // Throws NullPointerException if the fragment is null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        InterstitialAdManager.showInterstitial(fragment.requireActivity(), false);
    }
}
