package app.network

import d9.d0_2
import d9.e0_2
import d9.f0_2
import d9.y_2
import e9.g_2
import g9.f_2
import g9.j_2
import g9.w_2
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.Objects
import p8.g0_2
import p8.t_2
import r5.h_2
import z6.c_2

object ApiClient : ApiService {

    @JvmField
    val service: ApiDeclaration

    // Retrofit declaration interface.
    interface ApiDeclaration {
        @f_2
        @w_2
        fun get(@g9.y_2 url: String, @j_2 headers: Map<String, String>): c_2<d0_2<g0_2>>
    }

    init {
        // Assemble the Retrofit instance step by step, the way its builder does.
        val client = HttpConfig.client
        val scheduler = r7.a_2.b
        Objects.requireNonNull(scheduler, "scheduler == null")
        val callAdapterFactory = g_2(scheduler, false)
        val converterFactory = f9.a_2(h_2())
        val platform = y_2.a
        val converterFactories = ArrayList<Any?>()
        val callAdapterFactories = ArrayList<Any?>()
        val urlBuilder = t_2.a_2()
        // A host-only URL parses with one empty path segment, which is what the trailing-slash
        // check below requires.
        urlBuilder.c(null, "http://www.example.com")
        val baseUrl = urlBuilder.a()
        val pathSegments = baseUrl.f
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }
        Objects.requireNonNull(client, "client == null")
        callAdapterFactories.add(callAdapterFactory)
        converterFactories.add(converterFactory)
        val callbackExecutor = platform.b()
        // Caller-supplied call adapters come before the platform defaults, so they are tried
        // first.
        val allCallAdapterFactories = ArrayList<Any?>(callAdapterFactories)
        allCallAdapterFactories.addAll(platform.a(callbackExecutor))
        // Capacity matches the three groups added below, and list order is lookup order, so the
        // first entry outranks the configured converter.
        val allConverterFactories = ArrayList<Any?>(platform.d() + converterFactories.size + 1)
        allConverterFactories.add(d9.a_2())
        allConverterFactories.addAll(converterFactories)
        allConverterFactories.addAll(platform.c())
        val retrofit = f0_2(
            client,
            baseUrl,
            Collections.unmodifiableList(allConverterFactories),
            Collections.unmodifiableList(allCallAdapterFactories),
            callbackExecutor,
            false
        )

        // Create Retrofit API instance with declarations.
        if (!ApiDeclaration::class.java.isInterface) {
            throw IllegalArgumentException("API declarations must be interfaces.")
        }
        if (ApiDeclaration::class.java.interfaces.size > 0) {
            throw IllegalArgumentException("API interfaces must not extend other interfaces.")
        }
        // When this flag is set, every non-static method the platform check does not exclude goes
        // to retrofit.b before the proxy exists.
        if (retrofit.g) {
            for (method in ApiDeclaration::class.java.declaredMethods) {
                if (!platform.f(method) && !Modifier.isStatic(method.modifiers)) {
                    retrofit.b(method)
                }
            }
        }
        // Each call on service is routed through the e0_2 handler, which holds retrofit.
        service = Proxy.newProxyInstance(
            ApiDeclaration::class.java.classLoader,
            arrayOf<Class<*>>(ApiDeclaration::class.java),
            e0_2(retrofit, ApiDeclaration::class.java)
        ) as ApiDeclaration
    }

    override fun get(url: String, headers: Map<String, String>) = service.get(url, headers)
}
