/*
 * Builds a Retrofit client for TheBrushDBInterface at a caller-given base URL, using RxJava2 call
 * adapters and Gson conversion over an OkHttp client that carries StorageHost's interceptor.
 */
package g3.crophoto.libintroduction.data.api

import java.util.concurrent.TimeUnit

import lib.managerstorage.StorageHost

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

//API <== Url TheBrushDB
object BrushClient {
    /**
     * Each call builds a new OkHttpClient and Retrofit, and Retrofit rejects an api base URL that
     * does not end in a slash.
     */
    fun getClient(api: String): TheBrushDBInterface {
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(StorageHost.interceptor)
            .build()
        val retrofit = Retrofit.Builder()
            .client(httpClient)
            .baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(TheBrushDBInterface::class.java)
    }
}
