/*
 * Shows an interstitial ad over the home fragment's activity whenever a dialog is dismissed by any
 * path, cancel included. Kind is stored, but only the default branch exists.
 */
package app.home;

import android.content.DialogInterface;

import app.ads.InterstitialAdManager;

import com.pelranex.wichop.ui.fragment.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final HomeFragment fragment;
    public final int kind;
    public DismissListener(HomeFragment instance, int kind) {
        switch(this.kind = kind) {
            default: this.fragment = instance; break;
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            default: {
                androidx.fragment.app.Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // On a cancelled dialog that also has a CancelListener, this runs as well, so
                // showInterstitial is called twice.
                InterstitialAdManager.showInterstitial(fragment.requireActivity(), false);
            } break;
        }
    }
}
