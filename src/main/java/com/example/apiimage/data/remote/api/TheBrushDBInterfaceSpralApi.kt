package com.example.apiimage.data.remote.api

import com.example.apiimage.data.entities.DataResponseSprialApi
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

interface TheBrushDBInterfaceSpralApi {
    /** [param]: the catalog's path under the base URL (with its query). */
    @GET
    fun getPopular(@Url param: String): Observable<DataResponseSprialApi>
}
