package app.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Loads and shows the app's interstitial ad through the ad network; every `then` runs whether an ad
 * came or not, so the app goes on.
 */
object InterstitialAdManager {
    /** The ad unit of the app's interstitial and banners. */
    const val adPlacement = "smart.addons.toolbox.ads"

    private var interstitial: InterstitialAd? = null

    fun loadInterstitial(context: Context, then: () -> Unit) {
        InterstitialAd.load(context, adPlacement, AdRequest(AdRequest.Builder())) { ad ->
            interstitial = ad
            then()
        }
    }

    fun showPreloadedInterstitial(activity: Activity, then: () -> Unit) {
        showInterstitial(activity, false)
        then()
    }

    /**
     * Shows the loaded interstitial, if there is one, once; with [reload], the next one is loaded.
     */
    @JvmStatic
    fun showInterstitial(activity: Activity, reload: Boolean) {
        interstitial?.show(activity)
        interstitial = null
        if (reload) loadInterstitial(activity) {}
    }
}
