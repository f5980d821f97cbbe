/*
 * checkDataExist reports success at once when the cached catalog has folders. Otherwise a
 * background thread fetches URL_STYLE with the shared client and parses it with Gson. It then
 * posts the outcome to the main thread, where a catalog with folders replaces the cache in memory
 * and in Hawk before onSuccess. Set requestAPICallback before calling.
 */
package g3.module.cartoonmodule.data

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import lib.managerstorage.StorageHost
import okhttp3.Request

/**
 * Downloads the style catalog from the content storage (the cached one serves when there is one)
 * and reports on the main thread.
 */
class CartoonStyleData {
    companion object {
        const val URL_STYLE =
            "https://firebasestorage.googleapis.com/v0/b/photo-app-storage.example/o/API%2Fstyle_transfer.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    }

    var requestAPICallback: ICartoonResponseData? = null
    private val main = Handler(Looper.getMainLooper())

    fun checkDataExist(context: Context) {
        if (!CartoonCacheData.styleObject.listFolder.isNullOrEmpty()) {
            requestAPICallback?.onSuccess()
            return
        }
        Thread {
            // Any network, HTTP or parse failure becomes null, which the main-thread check reports
            // through onFailed.
            val style = try {
                StorageHost.client.newCall(Request.Builder().url(URL_STYLE).build()).execute().use { response ->
                    if (response.isSuccessful) Gson().fromJson(response.body!!.string(), CartoonStyleObject::class.java) else null
                }
            } catch (e: Exception) {
                null
            }
            main.post {
                // A catalog without folders counts as a failure, just like no response.
                if (style?.listFolder.isNullOrEmpty()) {
                    requestAPICallback?.onFailed()
                } else {
                    CartoonCacheData.styleObject = style!!
                    Hawk.put(CartoonCacheData.KEY_STYLE, style)
                    requestAPICallback?.onSuccess()
                }
            }
        }.start()
    }
}
