package g3.module.libpotrait.data.api

import java.util.concurrent.TimeUnit

import lib.managerstorage.StorageHost
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object BrushClient {
    /** A client of the storage at api (which must end in "/"). */
    fun getClient(api: String): TheBrushDBInterface {
        val httpClient = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(StorageHost.interceptor).build()
        return Retrofit.Builder().client(httpClient).baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(TheBrushDBInterface::class.java)
    }
}
