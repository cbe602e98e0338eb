package app.download

import app.timing.DownloadDefaults
import app.util.FileNames
import retrofit2.Response
import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * Names and saves the file once the response arrives, then hands the task to the storage.
 */
class DownloadResponseHandler<T : Any>(
    private val download: DownloadRequest,
    private val completed: Ref.BooleanRef
) : io.reactivex.functions.Consumer<T?> {

    override fun accept(e: T?) {
        val response = e as Response<*>
        // A failed response throws before any naming or writing happens.
        if (!response.isSuccessful) throw IllegalStateException("Request failed!")

        if (download.task.saveName.isEmpty()) {
            // Name from the Content-Disposition header, else derived from the request URL
            val url = response.raw().request().url().toString()
            val disposition = FileNames.headerValue(response, "Content-Disposition")
                .lowercase(Locale.getDefault())
            var fileName = ""
            if (disposition.isNotEmpty()) {
                // Example: filename="report.pdf" gives group "report.pdf", then report.pdf once
                // the quotes are stripped. The group ends at the closing quote, or at ";" when
                // unquoted. The value is already lowercased, and "/" becomes "_" so
                // the name stays one path segment.
                val matcher = Pattern.compile(".*filename=(\"[^\"]*\"|[^;]*)").matcher(disposition)
                if (matcher.find()) {
                    var result = matcher.group(1)
                    if (result.startsWith("\"")) {
                        result = result.substring(1)
                    }
                    fileName = result.removeSuffix("\"").replace("/", "_")
                }
            }
            download.task.saveName = if (fileName.isEmpty()) FileNames.fromUrl(url) else fileName
        }

        if (download.task.savePath.isEmpty()) {
            download.task.savePath = DownloadDefaults.SAVE_PATH
        }

        try {
            download.watcher.watch(download.task)
            // Set only after the watch returns; if it throws, the flag stays false.
            completed.element = true
        } catch (e : Throwable) {
            throw e
        }

        download.storage.save(download.task)
    }
}
