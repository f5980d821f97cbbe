package g3.modulepip.api

import com.example.hometravelreskinv1.data.filtersky.DataFilterSkyResponse
import g3.modulepip.entities.PIPDataResponsePIP
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

/** The storage requests of the PIP editor: the frame catalog and the filter catalog. */
interface PIPTheBrushDBInterface {
    @GET
    fun getPip(@Url parameter: String): Observable<PIPDataResponsePIP>

    @GET
    fun getFilterSky(@Url parameter: String): Observable<DataFilterSkyResponse>
}
