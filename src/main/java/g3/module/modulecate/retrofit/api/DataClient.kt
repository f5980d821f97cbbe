/*
 * Describes the travel catalog request for Retrofit. create builds a new client on each call with
 * StorageHost's HTTP client, Gson parsing into CateResponse and RxJava 2, so the request runs only
 * when the returned Observable is subscribed.
 */
package g3.module.modulecate.retrofit.api

import g3.module.modulecate.retrofit.response.CateResponse
import io.reactivex.Observable
import lib.managerstorage.StorageHost
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

/** The travel catalog's web service. */
interface DataClient {
    @GET
    fun getDataCate(@Url param: String): Observable<CateResponse>

    companion object {
        const val BASE_URL = "https://firebasestorage.googleapis.com/v0/b/travel-storage.example/"
        const val PARAM_CATE = "o/API%2Ftravel%2Fcategory.json?alt=media"

        fun create(baseUrl: String): DataClient = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(StorageHost.client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(DataClient::class.java)
    }
}
