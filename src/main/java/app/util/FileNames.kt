package app.util

import retrofit2.Response

object FileNames {
    /**
     * The last path segment of [url], without its query: "http://host/files/a.mcpack?v=2" gives
     * "a.mcpack".
     */
    fun fromUrl(url: String): String = url.substringBefore('?').substringAfterLast('/')

    /** The value of the response's [name] header, or "" when it has none. */
    fun headerValue(response: Response<*>, name: String): String = response.headers()[name] ?: ""
}
