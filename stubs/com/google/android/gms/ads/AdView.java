// Stand-in for the ad network's banner view (the ad SDK is not rebuilt here).
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
