/*
 * Returns the HorizontalDBInterface that StorageHost.service builds for the given base URL.
 */
package g3.module.list.data.remote.api

import lib.managerstorage.StorageHost

object HorizontalClient {
    fun getClient(url: String): HorizontalDBInterface = StorageHost.service(url, HorizontalDBInterface::class.java)
}
