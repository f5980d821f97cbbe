/*
 * Builds a Retrofit client for TheBrushDBInterface at the given base URL, with RxJava2 call
 * adapting, Gson parsing and an OkHttp client that carries StorageHost's interceptor.
 */
package g3.module.modulesky.data.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object BrushClient {
    fun getClient(api: String) : TheBrushDBInterface {
        // A new OkHttp client is built on every call, and only the connect timeout is raised, to
        // 60 seconds.
        val httpClient = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).addInterceptor(lib.managerstorage.StorageHost.interceptor).build()
        val apiInterface = Retrofit.Builder().client(httpClient).baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(
                GsonConverterFactory.create()).build().create(TheBrushDBInterface::class.java)
        return apiInterface
    }
}
