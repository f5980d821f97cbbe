/*
 * Builds a Retrofit implementation of TheCreativeDBInterface for any base URL, with OkHttp
 * carrying the StorageHost interceptor, RxJava 2 return types and Gson parsing of bodies.
 */
package g3s.photoeditting.creativeframe.data.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object CreativeClient {

    fun getClient(api: String): TheCreativeDBInterface {
        // A new OkHttp client and Retrofit instance are made on every call; the connect timeout
        // works out to 60 seconds.
        val client = OkHttpClient.Builder()
            .connectTimeout(1 * 60, TimeUnit.SECONDS)
            .addInterceptor(lib.managerstorage.StorageHost.interceptor)
            .build()

        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(TheCreativeDBInterface::class.java)
    }
}
