package g3.module.list.data.remote.api

import g3.module.list.data.entities.DataResponseHorizontal
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

interface HorizontalDBInterface {
    /** [param]: the catalog's path under the base URL (with its query). */
    @GET
    fun getPopular(@Url param: String): Observable<DataResponseHorizontal>
}
