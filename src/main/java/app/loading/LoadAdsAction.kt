package app.loading

import android.util.Log
import app.ads.InterstitialAdManager
import c8.a_2
import com.pelranex.wichop.ui.fragment.loading.LoadingFragment
import t7.l_2

class LoadAdsAction(@JvmField val fragment: LoadingFragment) : a_2 {

    override fun d(): l_2 {
        Log.d("wichop_tag", "ads loaded")
        // Home navigation is the callback passed alongside the preloaded interstitial.
        InterstitialAdManager.showPreloadedInterstitial(fragment.Z(), NavigateHomeAction(fragment))
        return l_2.a
    }
}
