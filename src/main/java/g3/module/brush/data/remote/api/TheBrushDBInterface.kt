package g3.module.brush.data.remote.api

import g3.module.brush.data.entities.BrushResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

/** The brush catalog; the argument is the path under the storage base URL. */
interface TheBrushDBInterface {
    @GET
    fun getBrush(@Url path: String): Observable<BrushResponse>
}
