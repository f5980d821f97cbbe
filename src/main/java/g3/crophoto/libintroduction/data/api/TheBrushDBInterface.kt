package g3.crophoto.libintroduction.data.api

import g3.crophoto.libintroduction.data.entities.IntroducRespone
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

/** The intro catalog; the argument is the file's link (with its query) relative to the client's base URL. */
interface TheBrushDBInterface {
    @GET
    fun getIntro(@Url parameter: String): Observable<IntroducRespone>
}
