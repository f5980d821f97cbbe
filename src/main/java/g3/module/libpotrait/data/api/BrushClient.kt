package g3.module.libpotrait.data.api

import lib.managerstorage.StorageHost

object BrushClient {
    /** A client of the storage at api (which must end in "/"). */
    fun getClient(api: String): TheBrushDBInterface = StorageHost.service(api, TheBrushDBInterface::class.java)
}
