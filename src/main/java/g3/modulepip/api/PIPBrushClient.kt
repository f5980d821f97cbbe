/*
 * Builds a Retrofit implementation of PIPTheBrushDBInterface for a base URL, with RxJava2 call
 * adapters and Gson conversion over an OkHttp client that reuses the interceptor from StorageHost.
 */
package g3.modulepip.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object PIPBrushClient {

    /**
     * Each call builds a new OkHttp client and Retrofit instance, and Retrofit's baseUrl throws if
     * api does not end in a slash.
     */
    fun getClient(api: String) : PIPTheBrushDBInterface {
        val client = OkHttpClient.Builder()
            .addInterceptor(lib.managerstorage.StorageHost.interceptor)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()

        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(PIPTheBrushDBInterface::class.java)
    }

}
