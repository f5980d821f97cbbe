/*
 * Builds a Retrofit service for TheBrushDBInterfaceSpralApi at the given base URL. It uses an
 * OkHttp client with a 60-second connect timeout and StorageHost.interceptor, Gson for JSON bodies
 * and RxJava2 call adapters. Each call builds a new client and service.
 */
package com.example.apiimage.data.remote.api

import java.util.concurrent.TimeUnit

import lib.managerstorage.StorageHost
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object BrushClientSpralApi {
    fun getClient(api: String): TheBrushDBInterfaceSpralApi {
        val okClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(StorageHost.interceptor)
        val retrofit = Retrofit.Builder()
            .client(okClient.build())
            .baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(TheBrushDBInterfaceSpralApi::class.java)
    }
}
