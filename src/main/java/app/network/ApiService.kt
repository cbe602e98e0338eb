/*
 * Abstraction over a raw GET that returns the streamed Retrofit response as a Flowable.
 */
package app.network

import io.reactivex.Flowable
import okhttp3.ResponseBody
import retrofit2.Response

interface ApiService {
    fun get(url: String, headers: Map<String, String>): Flowable<Response<ResponseBody>>
}
