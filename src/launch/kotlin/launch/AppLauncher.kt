/*
 * Runs the whole app end to end. The backend is started before the activity is built, and the
 * finally block stops it even when a wait times out. Each screen is opened through Host.screen,
 * and each wait runs the main looper through Host.loopUntil.
 */
package launch

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelranex.wichop.ui.fragment.home.HomeFragment
import com.pelranex.wichop.ui.fragment.othermods.OtherModsFragment
import com.pelranex.wichop.ui.fragment.settings.SettingsFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import smart.addons.toolbox.R

/**
 * Starts the backend stand-in on its sample folder and the app under Robolectric, then prints what
 * each screen of the bottom navigation shows.
 * Run: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        val backend = Host.startBackend()
        try {
            val activity = Host.launch()
            // A non-null loading value means the mods answer has come, either true from
            // ResultCallback or false from ErrorCallback.
            Host.loopUntil { activity.initialized && activity.modsViewModel.loading.value != null }
            val home = Host.screen<HomeFragment>(activity, R.id.homeFragment).binding
            // spinKitText stays shown only when the mods state was false, and it then holds the
            // error text.
            println("Home: " + if (home.spinKitText.isShown) home.spinKitText.text
                else "${home.title.text} | ${home.description.text} | ${home.tags.text} | [${home.installBtn.text}]")
            val others = Host.screen<OtherModsFragment>(activity, R.id.otherModsFragment).binding
            Host.loopUntil { activity.mainViewModel.loadingState.value != null }
            val rows = others.recycler
            // Only rows the RecyclerView has laid out as children are read, each through its title
            // view.
            println("Other mods: " + if (others.spinKitText.isShown) others.spinKitText.text
                else (0 until rows.childCount).joinToString(" | ") { rows.getChildAt(it).findViewById<TextView>(R.id.title).text })
            val settings = Host.screen<SettingsFragment>(activity, R.id.settingsFragment).binding
            println("Settings: " + listOf(settings.switch1, settings.switch2, settings.switch3, settings.switch4)
                .joinToString(" | ") { "${it.text}: ${if (it.isChecked) "on" else "off"}" })
        } finally {
            backend.stop(0)
        }
    }
}
