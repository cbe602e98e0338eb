/*
 * Drives the home screen's install flow: the install dialog, the timed install progress, the check
 * dialog, then either the open button or a cancel. installUpToTheCheck is the shared first half.
 * InstallDialogAction opens the dialog, OK starts installing, and idleFor moves time on until the
 * progress bar reaches 100 and the check dialog shows. Each test then presses one button on that
 * dialog and checks where the install button, progress bar and open button end up.
 */
package app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.home.InstallDialogAction
import com.pelranex.wichop.logic.pojo.DownloadFile
import com.pelranex.wichop.ui.fragment.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import smart.addons.toolbox.R

class InstallTest : AppTest() {
    /** Confirms the install dialog and runs the install progress to the check dialog. */
    private fun installUpToTheCheck(home: HomeFragment) {
        InstallDialogAction(home, DownloadFile(name = "skins.mcpack")).invoke()
        dialog().findViewById<View>(R.id.button_ok).performClick()
        assertEquals(home.getString(R.string.home_installing), home.binding.installBtn.text.toString())
        // idleFor(6060) moves time far enough for the progress to reach 100, which the next line
        // checks.
        idleFor(100 * 60 + 60)
        assertEquals(100, home.binding.progressBar.progress)
        assertTrue(dialog().isShowing)
        assertEquals(home.getString(R.string.dialog_check_process), dialog().findViewById<TextView>(R.id.text_title).text)
    }

    @Test
    fun afterInstallAndCheckTheFileOpensInMinecraft() {
        val activity = launch(serve = false)
        val home = home(activity)
        installUpToTheCheck(home)
        dialog().findViewById<View>(R.id.button_ok).performClick()
        assertEquals(activity.getString(R.string.home_checking), home.binding.installBtn.text.toString())
        // 5050 more is enough for the check phase to end, after which the install button hides and
        // the open button shows in its place.
        idleFor(100 * 50 + 50)
        assertEquals(View.INVISIBLE, home.binding.installBtn.visibility)
        assertEquals(View.GONE, home.binding.progressBar.visibility)
        assertEquals(View.VISIBLE, home.binding.openBtn.visibility)

        home.binding.openBtn.performClick()
        // Opening starts a chooser that wraps an ACTION_VIEW intent. That intent targets the
        // package the test names and points at the downloaded file's content URI from the app's
        // provider. It grants read permission on that URI, so the receiving app can read the file.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("com.mojang.minecraftpe", view.`package`)
        assertEquals(Uri.parse("content://smart.addons.toolbox.provider/downloads/skins.mcpack"), view.data)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun cancelOnTheCheckDialogResetsTheInstallButton() {
        val home = home(launch(serve = false))
        installUpToTheCheck(home)
        dialog().findViewById<View>(R.id.button_cancel).performClick()
        idleFor(0)
        // Cancelling closes the check dialog and puts the install button back to its first label,
        // enabled, with the progress bar gone.
        assertEquals(false, dialog().isShowing)
        assertEquals(home.getString(R.string.home_install_btn), home.binding.installBtn.text.toString())
        assertTrue(home.binding.installBtn.isEnabled)
        assertEquals(View.GONE, home.binding.progressBar.visibility)
    }
}
