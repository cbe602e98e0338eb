/*
 * Tests the download path from the Home screen's install button, through the process dialog, to
 * the saved file and the progress bar. It also calls DownloadResponseHandler and ProgressUpdater
 * directly to check file naming and percentages. Storage permissions are set on the shadow
 * application before launch, because the install button checks them before opening any dialog.
 */
package app

import android.Manifest
import android.os.Environment
import android.view.View
import android.widget.TextView
import app.download.DownloadDispatcher
import app.download.DownloadProgress
import app.download.DownloadRequest
import app.download.DownloadResponseHandler
import app.download.DownloadTask
import app.download.FileValidator
import app.download.TaskStorage
import app.download.TaskWatcher
import app.home.HomeClickHandler
import app.home.ProgressUpdater
import app.network.ApiClient
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.pelranex.wichop.logic.pojo.DownloadFile
import com.pelranex.wichop.logic.pojo.ModData
import java.io.File
import kotlin.jvm.internal.Ref
import launch.Host
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Response
import smart.addons.toolbox.R

class DownloadTest : AppTest() {
    /**
     * Write comes before read, and the denied test expects the request to hold both in this order.
     */
    private val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    private fun grantStorage() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*storage)

    /**
     * Null while no dialog has been shown or the dialog has no text_title view, so loopUntil can
     * poll it before the install dialog exists.
     */
    private fun dialogTitle() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.text_title)?.text?.toString()

    @Test
    fun theChosenFileIsDownloadedWithProgressThenInstallIsOffered() {
        grantStorage()
        val activity = launch()
        val binding = home(activity).binding
        binding.installBtn.performClick()
        assertEquals(activity.getString(R.string.dialog_start_process), dialogTitle())
        // One chip per download file of the first sample mod, with the chip whose id is 0 checked
        // from the start.
        val chips = dialog().findViewById<ChipGroup>(R.id.chip_group)
        assertEquals(listOf("World", "Skins"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text })
        assertEquals(0, chips.checkedChipId)
        (chips.getChildAt(1) as Chip).performClick()
        // Picking the second chip before OK makes skins.mcpack the file to download.
        dialog().findViewById<View>(R.id.button_ok).performClick()
        // Right after OK, the button is disabled with the downloading text and the progress bar is
        // visible.
        assertFalse(binding.installBtn.isEnabled)
        assertEquals(activity.getString(R.string.home_downloading), binding.installBtn.text.toString())
        assertEquals(View.VISIBLE, binding.progressBar.visibility)

        // The dialog's title switches to the install one when the download has finished, and
        // loopUntil runs the main looper in the meantime.
        Host.loopUntil { dialogTitle() == activity.getString(R.string.dialog_install_process) }
        // The file is saved in the app's external downloads folder and must match the sample
        // backend's file byte for byte.
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "skins.mcpack")
        assertArrayEquals(File("stubs/backend/sample/files/skins.mcpack").readBytes(), file.readBytes())
        assertEquals(100, binding.progressBar.progress)
    }

    @Test
    fun withoutStoragePermissionBothAreRequestedAndNothingOpens() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(*storage)
        val activity = launch()
        home(activity).binding.installBtn.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(1, request.requestCode)
        assertArrayEquals(storage, request.requestedPermissions)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aFailedDownloadResetsTheButtonAndShowsTheError() {
        grantStorage()
        val activity = launch()
        val home = home(activity)
        // The sample folder has no such file, so the request fails.
        val missing = DownloadFile("http://127.0.0.1:18731/files/missing.mcpack", "missing.mcpack", "Missing")
        // Calls the handler directly with a mod that holds only that file, bypassing the mod the
        // backend served.
        HomeClickHandler(home, ModData(files = ModData.Files(listOf(missing)))).onClick(home.binding.installBtn)
        dialog().findViewById<View>(R.id.button_ok).performClick()
        Host.loopUntil { ShadowToast.getTextOfLatestToast() != null }
        // After the error toast, the button is enabled with its install text again and the
        // progress bar is gone.
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast())
        assertTrue(home.binding.installBtn.isEnabled)
        assertEquals(activity.getString(R.string.home_install_btn), home.binding.installBtn.text.toString())
        assertEquals(View.GONE, home.binding.progressBar.visibility)
    }

    @Test
    fun theFileIsNamedFromContentDispositionElseFromTheUrlAndARunningTaskIsRefused() {
        // A 200 response whose request url carries a query, with a Content-Disposition header only
        // when one is given.
        fun response(disposition: String?) = Response.success(ResponseBody.create(null, "x"), okhttp3.Response.Builder()
            .request(Request.Builder().url("http://127.0.0.1/files/Pack.mcpack?v=2").build())
            .protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .apply { if (disposition != null) header("Content-Disposition", disposition) }.build())
        // Runs DownloadResponseHandler.accept on its own, which names and watches the task; no
        // download follows.
        fun handle(task: DownloadTask, disposition: String?) = DownloadResponseHandler<Any>(DownloadRequest(task, emptyMap(), 3, 0,
            DownloadDispatcher, FileValidator, TaskStorage, ApiClient, TaskWatcher), Ref.BooleanRef()).accept(response(disposition))

        val named = DownloadTask("http://127.0.0.1/a", "a", "", "/tmp")
        handle(named, "attachment; filename=\"Maps/Big.mcworld\"")
        // The slash becomes an underscore and the name is lower-cased, so Maps/Big.mcworld gives
        // maps_big.mcworld.
        assertEquals("maps_big.mcworld", named.saveName)
        val withEncoded = DownloadTask("http://127.0.0.1/c", "c", "", "/tmp")
        handle(withEncoded, "attachment; filename=\"Big.mcworld\"; filename*=UTF-8''Big.mcworld")
        assertEquals("big.mcworld", withEncoded.saveName)
        val plain = DownloadTask("http://127.0.0.1/b", "b", "", "/tmp")
        handle(plain, null)
        // Without the header, the name is the url's last segment without its query, with its case
        // kept.
        assertEquals("Pack.mcpack", plain.saveName)
        // A second task with plain's fields is expected to be refused while plain is still
        // watched.
        assertThrows(IllegalStateException::class.java) { handle(DownloadTask("http://127.0.0.1/b", "b", "", "/tmp"), null) }
    }

    @Test
    fun progressShowsTheTruncatedPercentOrZeroForAChunkedDownload() {
        val home = home(launch(serve = false))
        // 2 of 3 bytes is 66.67 percent, which is truncated to 66.
        ProgressUpdater(home).invoke(DownloadProgress(2, 3, false))
        assertEquals(66, home.binding.progressBar.progress)
        // A chunked download with a total of -1 shows 0.
        ProgressUpdater(home).invoke(DownloadProgress(2, -1, true))
        assertEquals(0, home.binding.progressBar.progress)
    }
}
