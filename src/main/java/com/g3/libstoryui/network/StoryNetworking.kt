/*
 * Builds a Retrofit StoryService that parses responses with Gson. Its OkHttp client sends every
 * request with a device-key header and the given bearer token, then passes it through
 * StorageHost.interceptor. The OkHttp builder is a field, so each call to initNetwork configures
 * that same builder again.
 */
package com.g3.libstoryui.network

import com.g3.libstoryui.utils.StoryConfig
import lib.managerstorage.StorageHost

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class StoryNetworking {
    private var retrofit: Retrofit? = null
    private var service:StoryService? = null
    private val oktHttpClient = OkHttpClient.Builder()

      fun initNetwork(token:String): StoryService? {
        oktHttpClient.connectTimeout(60L, TimeUnit.SECONDS)
        oktHttpClient.addInterceptor { chain ->
            val original = chain.request()
            // header() replaces any existing value for the name. Reusing the original method and
            // body keeps the request unchanged apart from the two headers.
            val request = original.newBuilder()
                .header("X-Client-Key", StoryConfig().getDeviceKey())
                .header("Authorization", "Bearer $token")
                .method(original.method, original.body)
                .build()
            chain.proceed(request)
        }
        // Added after the header interceptor, so it sees the request with both headers already
        // set.
        oktHttpClient.addInterceptor(StorageHost.interceptor)

        retrofit = Retrofit.Builder()
            .baseUrl(StoryConfig().getBaseURL())
            .addConverterFactory(GsonConverterFactory.create())
            .client(oktHttpClient.build())
            .build()
        // The returned service shares the client built just above, including both interceptors.
        service = retrofit?.create(StoryService::class.java)

        return service
    }
}
