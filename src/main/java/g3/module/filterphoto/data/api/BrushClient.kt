/*
 * Builds a Retrofit implementation of TheBrushDBInterface for a given base URL, creating a new
 * OkHttp client on each call.
 */
package g3.module.filterphoto.data.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object BrushClient {
    fun getClient(api: String): TheBrushDBInterface {

        // Sets a 60-second connect timeout and adds the StorageHost interceptor.
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(lib.managerstorage.StorageHost.interceptor)
            .build()

        // The base URL must end in a slash. The RxJava2 adapter lets methods return Rx types, and
        // Gson parses the JSON bodies.
        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(api)
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()
            )
            .addConverterFactory(
                GsonConverterFactory.create()
            )
            .build()

        return retrofit.create(TheBrushDBInterface::class.java)
    }
}
