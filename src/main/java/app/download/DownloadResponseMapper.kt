package app.download

import okhttp3.ResponseBody
import retrofit2.Response

class DownloadResponseMapper<T : Any, R : Any>(
    private val download: DownloadRequest
) : io.reactivex.functions.Function<T?, R?> {

    /**
     * Lets the dispatcher pick a downloader for this response; the result is cast unchecked to R.
     */
    override fun apply(e: T): R {
        val response = e as Response<ResponseBody>
        return download.dispatcher.dispatch(response).download(download, response) as R
    }
}
