/*
 * Builds a Retrofit implementation of TheDBInterface for a caller-given base URL. Calls go through
 * OkHttp with a 60-second connect timeout and a shared interceptor, bodies are parsed from JSON
 * with Gson, and results come back as RxJava2 Singles.
 */
package g3s.photoeditting.utils.data.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object FilterClient {

    /**
     * Every call builds a new client, and Retrofit rejects a base URL that does not end with a
     * slash.
     */
    fun getClient(api: String): TheDBInterface {
        var okHttpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(lib.managerstorage.StorageHost.interceptor)
            .build()

        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(TheDBInterface::class.java)
    }
}
