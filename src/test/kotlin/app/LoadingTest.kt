/*
 * Tests start-up: a stored "settings" JSON list is read into RatingViewModel.configList, and the
 * loading screen gives way to home. Navigation's getBackStackEntry throws IllegalArgumentException
 * for a destination not on the back stack. So the assertThrows shows the loading screen was
 * removed rather than just covered.
 */
package app

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.ratings.RatingViewModel
import com.pelranex.wichop.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import smart.addons.toolbox.R

class LoadingTest : AppTest() {
    private fun configList(activity: MainActivity) =
        ViewModelProvider(activity).get(RatingViewModel::class.java).configList

    @Test
    fun storedSettingsAreRestoredThenHomeOpens() {
        RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity::class.java.name, Context.MODE_PRIVATE).edit()
            .putString("settings", "[true,false,true,true]").commit()
        val activity = launch(serve = false)
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController
        assertEquals(R.id.homeFragment, navController.currentDestination?.id)
        assertThrows(IllegalArgumentException::class.java) { navController.getBackStackEntry(R.id.loadingFragment) }
        // Four stored values replace the five defaults outright, so the restored list takes the
        // stored length.
        assertEquals(listOf(true, false, true, true), configList(activity))
    }

    @Test
    fun withNothingStoredTheDefaultsStay() {
        // With nothing stored, the list keeps its five default entries.
        assertEquals(listOf(false, true, true, false, false), configList(launch(serve = false)))
    }
}
