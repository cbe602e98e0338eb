// Stand-in for the ad network's base banner view (the ad SDK is not rebuilt here). It keeps what it
// is given and shows no ad: the stand-in network fills none.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Loads an ad for the request: no ad is filled, so the view stays empty. */
    public void loadAd(AdRequest request) {
    }
}
