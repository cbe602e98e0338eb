package app.download

import d9.d0_2

class DownloadResponseMapper<T : Any, R : Any>(
    private val download: DownloadRequest
) : e7.e_2<T?, R?> {

    /**
     * Lets storage pick a handler for this response; the result is cast unchecked to R.
     */
    override fun apply(e: T?): R {
        val response = e as d0_2
        return download.storage.a(response).a(download, response) as R
    }
}
