// Stand-in for the ad network's interstitial ad (the ad SDK is not rebuilt here): the stand-in
// network fills no ad, so every load ends without one.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {
    /** Like the real network, answers later on the main thread: with no ad (null). */
    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(null));
    }

    public abstract void show(Activity activity);

    public interface LoadCallback {
        void onLoaded(InterstitialAd ad);
    }
}
