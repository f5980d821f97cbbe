package lib.managerstorage

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The content storage's host. The system property "content.server" (an address such as
 * http://127.0.0.1:18765) points every storage request at that server in its place; unset, the
 * code's own addresses stand. The app's HTTP clients all go through [interceptor].
 */
object StorageHost {
    const val PROPERTY = "content.server"
    const val HOST = "firebasestorage.googleapis.com"

    @JvmField
    val interceptor = Interceptor { chain ->
        val request = chain.request()
        chain.proceed(request.newBuilder().url(redirect(request.url)).build())
    }

    @JvmField
    val client: OkHttpClient = OkHttpClient.Builder().addInterceptor(interceptor).build()

    /** The Retrofit [service] of the storage at [api] (which must end in "/"): RxJava 2 calls, Gson bodies. */
    @JvmStatic
    fun <T> service(api: String, service: Class<T>): T = Retrofit.Builder()
        .client(OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).addInterceptor(interceptor).build())
        .baseUrl(api)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create()).build()
        .create(service)

    @JvmStatic
    fun redirect(url: HttpUrl): HttpUrl {
        val server = System.getProperty(PROPERTY)?.toHttpUrlOrNull() ?: return url
        if (url.host != HOST) return url
        return url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
    }
}
