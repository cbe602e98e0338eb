/*
 * Base for the Robolectric app tests. launch starts the backend at most once per test and waits
 * for the loading hand-over, and home opens the Home screen and waits for the mods result. The
 * @After method stops the backend.
 */
package app

import android.app.AlertDialog
import android.os.Looper
import androidx.fragment.app.Fragment
import com.pelranex.wichop.ui.MainActivity
import com.pelranex.wichop.ui.fragment.home.HomeFragment
import com.sun.net.httpserver.HttpServer
import java.time.Duration
import launch.Host
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import smart.addons.toolbox.R

/** Starts the app the way the launcher does, with or without the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Stays null when every launch in the test passes serve = false.
     */
    private var backend: HttpServer? = null

    @After
    fun stopBackend() {
        backend?.stop(0)
    }

    fun launch(serve: Boolean = true): MainActivity {
        // A second launch in the same test reuses the running server instead of binding its port
        // again.
        if (serve && backend == null) backend = Host.startBackend()
        val activity = Host.launch()
        Host.loopUntil { activity.initialized }
        return activity
    }

    fun home(activity: MainActivity): HomeFragment {
        val home = Host.screen<HomeFragment>(activity, R.id.homeFragment)
        Host.loopUntil { activity.modsViewModel.loading.value != null }
        return home
    }

    /** Destroys and recreates the fragment's view, as a return from the back stack does. */
    fun recreateView(fragment: Fragment) {
        val manager = fragment.parentFragmentManager
        // commitNow runs each transaction at once, so the detach destroys the view before the
        // attach builds a new one.
        manager.beginTransaction().detach(fragment).commitNow()
        manager.beginTransaction().attach(fragment).commitNow()
    }

    fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}
