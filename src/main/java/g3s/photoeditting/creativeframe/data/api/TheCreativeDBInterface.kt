/*
 * Retrofit endpoint that fetches one DataCreativeFrame as a Single from a URL resolved against the
 * client's base URL.
 */
package g3s.photoeditting.creativeframe.data.api

import g3s.photoeditting.creativeframe.data.entities.DataCreativeFrame

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Url

interface TheCreativeDBInterface {
    @GET
    fun getCreateFrame(@Url name:String): Single<DataCreativeFrame>

}
