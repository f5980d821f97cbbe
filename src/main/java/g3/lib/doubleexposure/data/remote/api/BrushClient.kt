/*
 * Builds a Retrofit service for TheBrushDBInterface at the given base URL. It uses an OkHttp
 * client with the StorageHost interceptor and a 60-second connect timeout, Gson for bodies and
 * RxJava 2 call adapters.
 */
package g3.lib.doubleexposure.data.remote.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object BrushClient {

    /**
     * Each call builds a fresh client and Retrofit instance, and nothing is cached between calls.
     */
    fun getClient(api : String): TheBrushDBInterface {

        val client = OkHttpClient.Builder()
                .addInterceptor(lib.managerstorage.StorageHost.interceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build()
        val builder = Retrofit.Builder()
                .client(client)
                .baseUrl(api)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())

        val retrofit = builder.build()

        return retrofit.create(TheBrushDBInterface::class.java)
    }

}
