/*
 * Retrofit interface whose only GET takes the catalog's link on each call through @Url and emits
 * the parsed DataFilterSkyResponse as an RxJava Observable.
 */
package g3.module.filterphoto.data.api

import com.example.hometravelreskinv1.data.filtersky.DataFilterSkyResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

/** The filter catalog's web service (autofilter.json). */
interface TheBrushDBInterface {
    @GET
    fun getFilterSky(@Url parameter: String): Observable<DataFilterSkyResponse>
}
