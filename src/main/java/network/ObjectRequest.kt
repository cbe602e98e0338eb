/*
 * Volley calls parseNetworkResponse on a worker thread and deliverResponse on the main thread, so
 * the listener receives an object that is already parsed.
 */
package network

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson
import java.nio.charset.Charset

/**
 * A GET request whose JSON body Gson parses into [type].
 */
class ObjectRequest<T>(
    url: String,
    private val type: Class<T>,
    private val headers: Map<String, String>?,
    private val listener: Response.Listener<in T>,
    errorListener: Response.ErrorListener
) : Request<T>(Method.GET, url, errorListener) {

    /**
     * Null headers fall back to Volley's default set.
     */
    override fun getHeaders(): Map<String, String> = headers ?: super.getHeaders()

    override fun parseNetworkResponse(response: NetworkResponse): Response<T> = try {
        // The charset comes from the Content-Type header, or is UTF-8 when that header names none.
        val json = String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")))
        Response.success(Gson().fromJson(json, type), HttpHeaderParser.parseCacheHeaders(response))
    } catch (e: Exception) {
        // Any failure while decoding or parsing reaches the error listener as a ParseError instead
        // of the listener.
        Response.error(ParseError(e))
    }

    override fun deliverResponse(response: T) = listener.onResponse(response)
}
