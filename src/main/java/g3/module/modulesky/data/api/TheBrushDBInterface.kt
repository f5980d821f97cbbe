package g3.module.modulesky.data.api

import com.example.hometravelreskinv1.data.filtersky.DataFilterSkyResponse
import g3.module.modulesky.data.entities.DataResponseSky
import g3.module.modulesky.data.entities.filterGpu.DataFilterResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

/** The sky catalogs; the argument is the path under the storage base URL. */
interface TheBrushDBInterface {
    @GET
    fun getPopular(@Url path: String): Observable<DataResponseSky>

    @GET
    fun getFilterSky(@Url path: String): Observable<DataFilterSkyResponse>

    @GET
    fun getFilter(@Url path: String): Observable<DataFilterResponse>
}
