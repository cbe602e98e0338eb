/*
 * A no-argument callback that logs, then shows a preloaded interstitial ad, handing
 * InterstitialAdManager a NavigateHomeAction for the same fragment.
 */
package app.loading

import android.util.Log
import app.ads.InterstitialAdManager
import com.pelranex.wichop.ui.fragment.loading.LoadingFragment

class LoadAdsAction(@JvmField val fragment: LoadingFragment) : () -> Unit {

    override fun invoke() {
        Log.d("wichop_tag", "ads loaded")
        InterstitialAdManager.showPreloadedInterstitial(fragment.requireActivity(), NavigateHomeAction(fragment))
    }
}
