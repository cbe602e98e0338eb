package app.home;

import android.content.DialogInterface;

import app.ads.InterstitialAdManager;

import com.pelranex.wichop.ui.fragment.home.HomeFragment;

public final class HomeCancelListener implements DialogInterface.OnCancelListener {
    public final HomeFragment fragment;
    public HomeCancelListener(HomeFragment instance) {
        this.fragment = instance;
    }
    @Override
    public final void onCancel(DialogInterface dialog) {
        HomeFragment fragment = this.fragment;
        int i = HomeFragment.DEFAULT_FLAGS;
        d8.h_2.e(fragment, "this$0");
        // Same steps as CancelListener without the kind switch: interstitial first, then the
        // install button is reset.
        InterstitialAdManager.showInterstitial(fragment.Z(), false);
        fragment.resetInstallButton();
    }
}
