/*
 * Builds a Retrofit implementation of TheBrushDBInterface for the given base URL. Each call
 * creates a new OkHttp client with a 60-second connect timeout and the StorageHost interceptor,
 * plus RxJava2 call adapters and Gson conversion.
 */
package g3.module.modulefilter_new.data.entities.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object BrushClient {
    fun getClient(api: String): TheBrushDBInterface {

        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(lib.managerstorage.StorageHost.interceptor)
            .build()

        return Retrofit.Builder()
            .client(client)
            .baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(TheBrushDBInterface::class.java)
    }
}
