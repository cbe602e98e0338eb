/*
 * Loads a banner ad into a fragment's ad view the first time the view tree reports a layout, for
 * three fragment types. The constructor fixes kind and the fragment, and onGlobalLayout uses kind
 * to pick the matching cast. Each branch checks the fragment's own isInitialized flag before
 * calling loadBanner. The flag lives on the fragment, not on this listener, so repeated layout
 * passes, or several listeners for one fragment, load at most once while the flag stays true.
 */
package app.home;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import app.ads.InterstitialAdManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import com.pelranex.wichop.ui.fragment.home.HomeFragment;
import com.pelranex.wichop.ui.fragment.othermods.OtherModsFragment;
import com.pelranex.wichop.ui.fragment.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 comes from the HomeFragment constructor and kind 1 from the SettingsFragment one.
 * Kind 2 comes from the OtherModsFragment one.
 * onGlobalLayout casts target by kind, so this pairing must hold.
 */
public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    public final AdView adView;
    public final Object target;
    /**
     * Chooses the onGlobalLayout branch; it is set once by whichever constructor was called.
     */
    public final int kind;
    public AdLayoutListener(HomeFragment instance, AdView adView) {
        // The switch only assigns kind; it has no cases, so it always falls to default, which
        // stores the fragment and the view.
        switch(this.kind = 0) {
            default: this.target = instance; this.adView = adView; break;
        }
    }
    public AdLayoutListener(SettingsFragment instance, AdView adView) {
        switch(this.kind = 1) {
            default: this.target = instance; this.adView = adView; break;
        }
    }
    public AdLayoutListener(OtherModsFragment instance, AdView adView) {
        switch(this.kind = 2) {
            default: this.target = instance; this.adView = adView; break;
        }
    }
    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0: {
                HomeFragment fragment = (HomeFragment) this.target;
                BaseAdView adView = this.adView;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(adView, "$adView");
                // The flag is set before loading, so a failed or slow load is not retried on a
                // later layout pass.
                if (!fragment.isInitialized) {
                    fragment.isInitialized = true;
                    loadBanner(fragment, adView, fragment.getBinding().banner);
                }
            } break;
            case 1: {
                SettingsFragment fragment = (SettingsFragment) this.target;
                BaseAdView adView = this.adView;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(adView, "$adView");
                if (!fragment.isInitialized) {
                    fragment.isInitialized = true;
                    loadBanner(fragment, adView, fragment.getBinding().banner);
                }
            } break;
            case 2: {
                OtherModsFragment fragment = (OtherModsFragment) this.target;
                // Same one-shot guard, using the other mods fragment's own flag.
                if (!fragment.isInitialized) {
                    fragment.isInitialized = true;
                    loadBanner(fragment, this.adView, fragment.getBinding().banner);
                }
            } break;
        }
    }

    /**
     * Sets the banner up with the ad unit and an adaptive size, then requests an ad.
     */
    private static void loadBanner(Fragment fragment, BaseAdView adView, View container) {
        adView.setAdUnitId(InterstitialAdManager.adPlacement);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        fragment.requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Fall back to the screen width while the container has no width yet.
        float containerWidth = container.getWidth();
        // A width of zero means the container has not been measured yet, so the width of the
        // default display is used instead.
        float adWidthPixels = containerWidth == 0.0f ? displayMetrics.widthPixels
            : containerWidth;
        // Converts pixels to dp by dividing by density and truncating: 1080 px at density 2.75
        // gives 392.7, so 392.
        int adaptiveWidth = (int) (adWidthPixels / displayMetrics.density);
        // The adaptive size is computed for the current orientation at the time of this one load.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(fragment.requireContext(), adaptiveWidth));
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // The request comes from a builder with nothing added to it.
        adView.loadAd(new AdRequest(adRequestBuilder));
    }
}
