/*
 * Describes one download by URL, with a display name, save name and save path; equality and
 * hashing use the URL alone.
 */
package app.download

import app.timing.DownloadDefaults
import app.util.FileNames

open class DownloadTask(
    open var url: String,
    open var taskName: String = FileNames.fromUrl(url),
    var saveName: String = "",
    var savePath: String = DownloadDefaults.SAVE_PATH,
    val extraInfo: String = ""
) {

    open fun isIncomplete(): Boolean {
        return taskName.isEmpty() || saveName.isEmpty() || savePath.isEmpty()
    }

    /**
     * Two tasks with the same URL are equal even if their names or paths differ, which matches
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this === other) return true
        return if (other is DownloadTask) {
            url == other.url
        } else false
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }
}
