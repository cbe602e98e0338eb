/*
 * Builds one shared OkHttpClient at initialization, copied from a default client with a short
 * connect timeout and long read and write timeouts.
 */
package app.network

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object HttpConfig {

    @JvmField
    val client: OkHttpClient

    init {
        val defaultClient = OkHttpClient()
        val builder = defaultClient.newBuilder()
        val unit = TimeUnit.SECONDS
        // Timeouts of 15, 120 and 120 seconds.
        builder.connectTimeout(15L, unit)
        builder.readTimeout(120L, unit)
        builder.writeTimeout(120L, unit)
        client = builder.build()
    }

}
