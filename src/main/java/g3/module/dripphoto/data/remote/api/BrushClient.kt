package g3.module.dripphoto.data.remote.api

import lib.managerstorage.StorageHost

/** Retrofit client of the drip catalog (content storage bucket of the drip module). */
object BrushClient {
    private const val BASE_URL = "https://firebasestorage.googleapis.com/v0/b/photo-app-storage.example/"

    fun getClient(): TheBrushDBInterface = StorageHost.service(BASE_URL, TheBrushDBInterface::class.java)
}
