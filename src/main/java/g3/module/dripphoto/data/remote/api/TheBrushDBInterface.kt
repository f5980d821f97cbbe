package g3.module.dripphoto.data.remote.api

import g3.module.dripphoto.data.entities.DripResponse
import io.reactivex.Observable
import retrofit2.http.GET

/** The drip catalog on the content storage. */
interface TheBrushDBInterface {
    @GET("o/API%2FDrip%2Fdrip.json?alt=media")
    fun getPopularDrip(): Observable<DripResponse>
}
