/*
 * Declares a single GET call whose full URL comes from the caller, parsed into
 * DataListBackgroundClassic.
 */
package g3s.photoeditting.utils.data.api

import g3s.photoeditting.utils.DataListBackgroundClassic

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Url

interface TheDBInterface {
    @GET
    fun getShapeSky(@Url name: String): Single<DataListBackgroundClassic>
}
