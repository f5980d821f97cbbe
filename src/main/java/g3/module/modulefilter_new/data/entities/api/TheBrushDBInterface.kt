/*
 * Retrofit service with one call that loads the filter catalog as an RxJava Observable.
 */
package g3.module.modulefilter_new.data.entities.api

import com.example.hometravelreskinv1.data.filtersky.DataFilterSkyResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

/** The filter catalog's web service. */
interface TheBrushDBInterface {
    @GET
    fun getFilterSky(@Url parameter: String): Observable<DataFilterSkyResponse>
}
