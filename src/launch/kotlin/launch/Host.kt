package launch

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.pelranex.wichop.ui.MainActivity
import com.squareup.picasso.PicassoProvider
import com.sun.net.httpserver.HttpServer
import java.nio.file.Paths
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import smart.addons.toolbox.R

/**
 * The host's part under Robolectric: the backend stand-in, the app's start, and the main looper.
 */
object Host {
    fun startBackend(folder: String = "stubs/backend/sample"): HttpServer =
        BackendServer.start(Paths.get(folder), BackendServer.PORT)

    fun launch(): MainActivity {
        // Robolectric does not create the content providers that the manifest declares.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Opens the bottom navigation's [item] and returns its fragment once it is shown. */
    inline fun <reified T : Fragment> screen(activity: MainActivity, item: Int): T {
        val fragments = (activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).childFragmentManager
        if (fragments.primaryNavigationFragment !is T) activity.navView.selectedItemId = item
        loopUntil { (fragments.primaryNavigationFragment as? T)?.view != null }
        return fragments.primaryNavigationFragment as T
    }

    /** Runs the main looper, its clock included, until [done] or the timeout. */
    fun loopUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }
}
