package g3.module.brush.data.remote.api

import lib.managerstorage.StorageHost

object BrushClient {
    /** The api value must end in "/". */
    fun getClient(api: String): TheBrushDBInterface = StorageHost.service(api, TheBrushDBInterface::class.java)
}
