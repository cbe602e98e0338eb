/*
 * Tests the home screen: the first mod's text, the armed install button, the error shown when
 * loading fails, and how AdLayoutListener sets up the banner. Each test launches the activity
 * through AppTest's launch, passing serve = false where the load is meant to fail, and reaches the
 * fragment through home. The banner test clears isInitialized by hand so the listener runs again.
 * It also lays out the banner container at chosen sizes to steer which width the listener picks.
 */
package app

import android.view.View
import app.ads.InterstitialAdManager
import app.home.AdLayoutListener
import app.home.HomeClickHandler
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import smart.addons.toolbox.R

class HomeTest : AppTest() {
    @Test
    fun theFirstModIsShownAndTheInstallButtonArmed() {
        val binding = home(launch()).binding
        assertEquals("Castle Builder", binding.title.text.toString())
        assertEquals("A castle world with towers, walls and a moat.", binding.description.text.toString())
        assertEquals("#world #castle", binding.tags.text.toString())
        assertEquals(View.GONE, binding.spinKit.visibility)
        assertEquals(View.GONE, binding.spinKitText.visibility)
        // Clicks on the install button go to a HomeClickHandler, so the button is armed as soon as
        // the first mod shows.
        assertTrue(shadowOf(binding.installBtn).onClickListener is HomeClickHandler)
        assertTrue(binding.banner.getChildAt(0) is AdView)
    }

    @Test
    fun aRecreatedViewKeepsOneBannerAd() {
        val home = home(launch(serve = false))
        // After the view is rebuilt, the container must still hold exactly one ad view, so
        // recreation does not add a second banner.
        recreateView(home)
        assertEquals(1, home.binding.banner.childCount)
    }

    @Test
    fun aFailedLoadShowsTheError() {
        val activity = launch(serve = false)
        val binding = home(activity).binding
        assertEquals(View.GONE, binding.spinKit.visibility)
        assertEquals(activity.getString(R.string.error), binding.spinKitText.text.toString())
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun theBannerIsSetUpOnceFromTheContainerWidthOrElseTheScreen() {
        val activity = launch(serve = false)
        val home = home(activity)
        assertTrue(home.isInitialized)
        val metrics = activity.resources.displayMetrics
        home.isInitialized = false
        // A container laid out 0 wide makes the listener fall back to the screen width in dp. At
        // xxhdpi the density is 3, so widthPixels / 3 is expected.
        home.binding.banner.layout(0, 0, 0, 0)
        val banner = AdView(activity)
        AdLayoutListener(home, banner).onGlobalLayout()
        assertEquals(InterstitialAdManager.adPlacement, banner.adUnitId)
        assertEquals((metrics.widthPixels / metrics.density).toInt(), banner.adSize.width)

        home.binding.banner.layout(0, 0, 300, 50)
        val next = AdView(activity)
        AdLayoutListener(home, next).onGlobalLayout()
        // The listener call just above set isInitialized again, so this one leaves next untouched
        // and its size stays null.
        assertNull(next.adSize)
        home.isInitialized = false
        AdLayoutListener(home, next).onGlobalLayout()
        // The container is now 300 px wide at density 3, so 300 / 3 = 100 dp is used instead of
        // the screen width.
        assertEquals(100, next.adSize.width)
    }
}
