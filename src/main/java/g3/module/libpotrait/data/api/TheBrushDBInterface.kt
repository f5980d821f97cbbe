package g3.module.libpotrait.data.api

import g3.module.libpotrait.data.entities.DataApiColor
import g3.module.libpotrait.data.entities.DataResponsePortrait
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

/** The portrait catalogs: the parameter is the file's link relative to the client's base. */
interface TheBrushDBInterface {
    @GET
    fun getPopular(@Url link: String): Observable<DataResponsePortrait>

    @GET
    fun getApiColor(@Url link: String): Observable<DataApiColor>
}
