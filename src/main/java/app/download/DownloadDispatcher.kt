package app.download

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.io.File
import okhttp3.ResponseBody
import retrofit2.Response

object DownloadDispatcher {
    /** The downloader for a response: every body is streamed. */
    fun dispatch(response: Response<ResponseBody>): StreamDownloader = StreamDownloader
}

object StreamDownloader {
    /**
     * Writes the body into the task's file, emitting the progress after each buffer; a file that
     * the validator finds complete is kept as it is.
     */
    fun download(download: DownloadRequest, response: Response<ResponseBody>): Flowable<DownloadProgress> {
        val body = response.body()!!
        val totalSize = body.contentLength()
        val file = File(download.task.savePath, download.task.saveName)
        if (download.validator.isComplete(file, totalSize)) {
            body.close()
            return Flowable.just(DownloadProgress(totalSize, totalSize, false))
        }
        return Flowable.create({ emitter ->
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var downloadSize = 0L
                    var read = input.read(buffer)
                    while (read != -1 && !emitter.isCancelled) {
                        output.write(buffer, 0, read)
                        downloadSize += read
                        emitter.onNext(DownloadProgress(downloadSize, totalSize, totalSize < 0))
                        read = input.read(buffer)
                    }
                }
            }
            emitter.onComplete()
        }, BackpressureStrategy.LATEST)
    }
}

object FileValidator {
    /** True when the file already holds all [totalSize] bytes of the download. */
    fun isComplete(file: File, totalSize: Long): Boolean =
        totalSize >= 0 && file.isFile && file.length() == totalSize
}
