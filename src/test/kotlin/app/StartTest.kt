/*
 * Tests that start-up fills both view models. With the backend served, the mods list and the three
 * ads arrive, and loading and loadingState are true. With serve = false, both flags turn false.
 * The two loads finish on their own, so each test waits until both flags are set.
 */
package app

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import launch.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import smart.addons.toolbox.R

class StartTest : AppTest() {
    @Test
    fun bothListsArriveInTheViewModels() {
        val activity = launch()
        Host.loopUntil { activity.mainViewModel.loadingState.value != null && activity.modsViewModel.loading.value != null }
        assertEquals(true, activity.modsViewModel.loading.value)
        assertEquals(listOf("Castle Builder", "Knight Skins"), activity.modsViewModel.modsList.map { it.title })
        assertEquals(true, activity.mainViewModel.loadingState.value)
        // These three ads are the same rows the other-mods screen shows.
        assertEquals(3, activity.mainViewModel.ads.size)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment) is NavHostFragment)
        // The nav host and the bottom navigation view are in place once loading succeeds.
        assertEquals(View.VISIBLE, activity.navView.visibility)
    }

    @Test
    fun aDownBackendTurnsBothListsFalse() {
        val activity = launch(serve = false)
        Host.loopUntil { activity.mainViewModel.loadingState.value != null && activity.modsViewModel.loading.value != null }
        assertEquals(false, activity.modsViewModel.loading.value)
        assertEquals(false, activity.mainViewModel.loadingState.value)
    }
}
