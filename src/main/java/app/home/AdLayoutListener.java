package app.home;

import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;

import app.ads.InterstitialAdManager;

import com.pelranex.wichop.ui.fragment.home.HomeFragment;
import com.pelranex.wichop.ui.fragment.settings.SettingsFragment;

/**
 * Kind 0 comes from the HomeFragment constructor and kind 1 from the SettingsFragment one.
 * onGlobalLayout casts target by kind, so this pairing must hold.
 */
public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    public final n2.g_2 adView;
    public final Object target;
    public final int kind;
    public AdLayoutListener(HomeFragment instance, n2.g_2 adView) {
        switch(this.kind = 0) {
            default: this.target = instance; this.adView = adView; break;
        }
    }
    public AdLayoutListener(SettingsFragment instance, n2.g_2 adView) {
        switch(this.kind = 1) {
            default: this.target = instance; this.adView = adView; break;
        }
    }
    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0: {
                HomeFragment fragment = (HomeFragment) this.target;
                com.google.android.gms.ads.d_2 adView = this.adView;
                int i = HomeFragment.DEFAULT_FLAGS;
                d8.h_2.e(fragment, "this$0");
                d8.h_2.e(adView, "$adView");
                // Global layout fires many times. The flag runs the ad setup and request only once
                // per fragment.
                if (!fragment.bindingReady) {
                    fragment.bindingReady = true;
                    adView.setAdUnitId(InterstitialAdManager.adPlacement);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    fragment.Z().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    // Fall back to the screen width while the container has no width yet.
                    float containerWidth = fragment.getBinding().b.getWidth();
                    float adWidthPixels = containerWidth == 0.0f ? displayMetrics.widthPixels
                        : containerWidth;
                    // Converts pixels to dp with truncation. For example, 1080px at density 2.625
                    // gives 411, and 721px at density 2.0 gives 360.
                    int adaptiveWidth = (int) (adWidthPixels / displayMetrics.density);
                    adView.setAdSize(n2.e_2.a(fragment.a0(), adaptiveWidth));
                    n2.d_2.a_2 adRequestBuilder = new n2.d_2.a_2();
                    adView.a(new n2.d_2(adRequestBuilder));
                }
            } break;
            case 1: {
                SettingsFragment fragment = (SettingsFragment) this.target;
                com.google.android.gms.ads.d_2 adView = this.adView;
                int i = SettingsFragment.DEFAULT_STATE;
                d8.h_2.e(fragment, "this$0");
                d8.h_2.e(adView, "$adView");
                // Same one-shot guard as the home case, using the settings fragment's own flag.
                if (!fragment.isInitialized) {
                    fragment.isInitialized = true;
                    adView.setAdUnitId(InterstitialAdManager.adPlacement);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    fragment.Z().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    float containerWidth = fragment.getBinding().b.getWidth();
                    // Screen width stands in while the container still reports zero width.
                    float adWidthPixels = containerWidth == 0.0f ? displayMetrics.widthPixels
                            : containerWidth;
                    int adaptiveWidth = (int) (adWidthPixels / displayMetrics.density);
                    adView.setAdSize(n2.e_2.a(fragment.a0(), adaptiveWidth));
                    n2.d_2.a_2 adRequestBuilder = new n2.d_2.a_2();
                    adView.a(new n2.d_2(adRequestBuilder));
                }
            } break;
        }
    }
}
