package callback

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.ads.InterstitialAdManager
import com.pelranex.wichop.ui.MainActivity

/**
 * Once the loading screen has handed over (MainActivity.initialized), each change of screen asks
 * for the interstitial.
 */
class DestinationCallback(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (activity.initialized) {
            InterstitialAdManager.showInterstitial(activity, false)
        }
    }
}
