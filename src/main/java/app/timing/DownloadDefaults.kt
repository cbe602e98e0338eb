package app.timing

import android.os.Environment

object DownloadDefaults {
    /** Where a download is saved when its task names no folder. */
    val SAVE_PATH: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
}
