/*
 * Tests that the settings switches write the "settings" list into the activity's preferences and
 * are restored on the next launch. It also checks that a rebuilt settings view keeps a single
 * banner.
 */
package app

import android.content.Context
import com.pelranex.wichop.ui.MainActivity
import com.pelranex.wichop.ui.fragment.settings.SettingsFragment
import launch.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import smart.addons.toolbox.R

class SettingsTest : AppTest() {
    private fun switches(activity: MainActivity) = Host.screen<SettingsFragment>(activity, R.id.settingsFragment).binding
        .run { listOf(switch1, switch2, switch3, switch4) }

    @Test
    fun toggledSwitchesAreStoredAndRestoredOnTheNextStart() {
        val activity = launch(serve = false)
        val switches = switches(activity)
        assertEquals(listOf(false, true, true, false), switches.map { it.isChecked })
        switches[1].performClick()
        switches[3].performClick()
        // Worked example: the defaults are [false,true,true,false,false]. Clicking switches 1 and
        // 3 flips entries 1 and 3, giving [false,false,true,true,false]. The fifth entry has no
        // switch and stays false.
        assertEquals("[false,false,true,true,false]",
            activity.getPreferences(Context.MODE_PRIVATE).getString("settings", null))

        activity.finish()
        // The second launch reads that stored list back, so only the four switch values show.
        assertEquals(listOf(false, false, true, true), switches(launch(serve = false)).map { it.isChecked })
    }

    @Test
    fun aRecreatedViewKeepsOneBannerAd() {
        val screen = Host.screen<SettingsFragment>(launch(serve = false), R.id.settingsFragment)
        recreateView(screen)
        assertEquals(1, screen.binding.banner.childCount)
    }
}
