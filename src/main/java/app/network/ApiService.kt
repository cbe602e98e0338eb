package app.network

import d9.d0_2
import p8.g0_2
import z6.c_2

/**
 * Implemented by ApiClient, which forwards calls to its generated proxy.
 */
interface ApiService {
    fun get(url: String, headers: Map<String, String>): c_2<d0_2<g0_2>>
}
