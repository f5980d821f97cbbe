package g3.lib.doubleexposure.data.remote.api

import g3.lib.doubleexposure.data.entities.DataFilterResponse
import g3.lib.doubleexposure.data.entities.DataResponse
import io.reactivex.Observable
import retrofit2.http.GET

/** The double exposure catalogs in the content storage (relative to the bucket's address). */
interface TheBrushDBInterface {
    /** Overlay folders. */
    @GET("o/API%2FDoubleExposure%2Foverlay.json?alt=media")
    fun getPopularMovie(): Observable<DataResponse>

    /** Background folders. */
    @GET("o/API%2FDoubleExposure%2Fbackground.json?alt=media")
    fun getBackgroundColor(): Observable<DataResponse>

    /** Filters. */
    @GET("o/API%2FDoubleExposure%2Ffilter.json?alt=media")
    fun getAllFilter(): Observable<DataFilterResponse>
}
