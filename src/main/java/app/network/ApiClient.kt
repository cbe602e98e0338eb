/*
 * Builds one Retrofit client when the object is first initialized and exposes its streaming GET
 * through ApiService. The init block takes the shared OkHttpClient from HttpConfig and adds an
 * RxJava2 adapter that subscribes on the IO scheduler and a Gson converter. It then checks the
 * base URL and the declaration interface before creating the proxy stored in service. get forwards
 * to that proxy.
 */
package app.network

import com.google.gson.Gson
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import okhttp3.HttpUrl
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Streaming
import retrofit2.http.Url

object ApiClient : ApiService {

    @JvmField
    val service: ApiDeclaration

    // Retrofit declaration interface.
    interface ApiDeclaration {
        @GET
        @Streaming
        fun get(@Url url: String, @HeaderMap headers: Map<String, String>): Flowable<Response<ResponseBody>>
    }

    init {
        // Assemble the Retrofit instance step by step, the way its builder does.
        val client = HttpConfig.client
        val scheduler = Schedulers.io()
        Objects.requireNonNull(scheduler, "scheduler == null")
        val callAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(scheduler)
        val converterFactory = GsonConverterFactory.create(Gson())
        val baseUrl = HttpUrl.get("http://www.example.com")
        val pathSegments = baseUrl.pathSegments()
        // Only a URL ending in a slash has an empty last segment; this root URL canonicalizes to
        // path "/", giving segments [""], so it passes.
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }
        Objects.requireNonNull(client, "client == null")
        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(converterFactory)
            .build()

        // Create Retrofit API instance with declarations.
        if (!ApiDeclaration::class.java.isInterface) {
            throw IllegalArgumentException("API declarations must be interfaces.")
        }
        if (ApiDeclaration::class.java.interfaces.size > 0) {
            throw IllegalArgumentException("API interfaces must not extend other interfaces.")
        }
        // Each call on service is routed through Retrofit's proxy handler, which holds retrofit.
        service = retrofit.create(ApiDeclaration::class.java)
    }

    override fun get(url: String, headers: Map<String, String>) = service.get(url, headers)
}
