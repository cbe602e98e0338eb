/*
 * A download-progress callback that turns the downloaded byte count into a percentage of the total
 * and puts its integer part on the home progress bar.
 */
package app.home

import app.download.DownloadProgress
import com.pelranex.wichop.ui.fragment.home.HomeFragment
import java.math.BigDecimal
import java.math.RoundingMode

class ProgressUpdater(private val fragment: HomeFragment) : (DownloadProgress) -> Unit {
    override fun invoke(progress: DownloadProgress) {
        val progressBar = fragment.binding.progressBar
        val downloadSize = progress.downloadSize
        // A chunked transfer counts as total size 0, whatever totalSize reports.
        val totalSize = if (progress.isChunked) 0L else progress.totalSize
        // Percentage with two decimals, 0 when the total size is unknown
        val percent = if (totalSize <= 0L) {
            0.0
        } else {
            // For example, 512 of 2048 bytes gives 25.00, and the bar gets 25.
            BigDecimal((downloadSize * 100.0).toString())
                .divide(BigDecimal((totalSize * 1.0).toString()), 2, RoundingMode.HALF_UP)
                .toDouble()
        }
        progressBar.progress = percent.toInt()
    }
}
