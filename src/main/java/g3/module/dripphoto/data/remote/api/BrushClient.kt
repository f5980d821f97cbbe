package g3.module.dripphoto.data.remote.api

import java.util.concurrent.TimeUnit

import lib.managerstorage.StorageHost
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit client of the drip catalog (content storage bucket of the drip module). */
object BrushClient {
    private const val BASE_URL = "https://firebasestorage.googleapis.com/v0/b/photo-app-storage.example/"

    fun getClient(): TheBrushDBInterface {
        val httpClient = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(StorageHost.interceptor).build()
        return Retrofit.Builder().client(httpClient).baseUrl(BASE_URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(TheBrushDBInterface::class.java)
    }
}
