/*
 * Tests the other-mods screen. When the backend serves, the ad list fills the recycler with three
 * rows in alternating left and right holders, and each row opens its link. With serve = false, the
 * screen shows error_loading_other instead of its spinner, and a rebuilt view keeps a single
 * banner. Host.screen opens the destination and hands back its fragment. Host.loopUntil lets the
 * tests wait for async loads before they assert.
 */
package app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.mivenor.AppsAdAdapter
import com.pelranex.wichop.ui.fragment.othermods.OtherModsFragment
import launch.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import smart.addons.toolbox.R

class OtherModsTest : AppTest() {
    @Test
    fun eachAdShowsOnItsSideAndOpensItsLink() {
        val activity = launch()
        val recycler = Host.screen<OtherModsFragment>(activity, R.id.otherModsFragment).binding.recycler
        // The rows bind only after the ad list arrives, so the test waits for all three children
        // before looking up their holders.
        Host.loopUntil { recycler.childCount == 3 }
        val rows = (0 until 3).map { recycler.findViewHolderForAdapterPosition(it)!! }
        // Positions 0, 1 and 2 get Left, Right, Left holders in that order.
        assertEquals(listOf(AppsAdAdapter.LeftAdViewHolder::class, AppsAdAdapter.RightAdViewHolder::class,
            AppsAdAdapter.LeftAdViewHolder::class), rows.map { it::class })
        assertEquals(listOf("Block Tools", "Map Maker", "Seed Finder"),
            rows.map { it.itemView.findViewById<TextView>(R.id.title).text.toString() })

        // Row 0 is opened through its button and row 1 through its image. Both must start
        // ACTION_VIEW on that row's own URL.
        for ((row, view, url) in listOf(Triple(0, R.id.button, "https://example.com/block-tools"),
            Triple(1, R.id.image, "https://example.com/map-maker"))) {
            rows[row].itemView.findViewById<View>(view).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(Uri.parse(url), intent.data)
        }
    }

    @Test
    fun aRecreatedViewKeepsOneBannerAd() {
        val screen = Host.screen<OtherModsFragment>(launch(serve = false), R.id.otherModsFragment)
        recreateView(screen)
        assertEquals(1, screen.binding.banner.childCount)
    }

    @Test
    fun aFailedLoadShowsTheError() {
        val activity = launch(serve = false)
        val binding = Host.screen<OtherModsFragment>(activity, R.id.otherModsFragment).binding
        // The error text depends on the load having failed, so the test waits until loadingState
        // holds a value.
        Host.loopUntil { activity.mainViewModel.loadingState.value != null }
        assertEquals(View.GONE, binding.spinKit.visibility)
        assertEquals(activity.getString(R.string.error_loading_other), binding.spinKitText.text.toString())
    }
}
