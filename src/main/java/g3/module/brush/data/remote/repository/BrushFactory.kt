/*
 * Sends the brush list to onLoadDataSuccess, first from the Hawk cache when it holds a stored
 * catalog, then from the network when the stored use counter calls for it. Each serve from the
 * cache raises the counter by one. A successful fetch resets the counter to 0, replaces the cache
 * and calls the callback again, so one checkCache call can deliver the list twice. toBrushData
 * turns each catalog folder into full links for its thumbnail and its stamp pictures.
 */
package g3.module.brush.data.remote.repository

import android.content.Context
import com.orhanobut.hawk.Hawk
import g3.module.brush.data.entities.BrushData
import g3.module.brush.data.entities.BrushResponse
import g3.module.brush.data.remote.api.BrushClient
import g3.module.brush.utils.UtilsViewBrush
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The brush list: served from the Hawk cache when there is one, and fetched from the content
 * storage when the use counter ("cache_time_brush") reads 0 or 10. The callback may run on an io
 * thread.
 */
class BrushFactory(
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,
    private val onLoadDataSuccess: (ArrayList<BrushData>) -> Unit
) {
    companion object {
        const val URL_BASE = "https://firebasestorage.googleapis.com/v0/b/photo-app-storage.example/"
        const val LINK_GET = "o/API%2Fbrush.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"
        const val FOLDER_CACHE = "folder_cache_brush"
        const val LIMIT_TIME = 10
        const val MIN_TIME = 0
    }

    fun checkCache() {
        // Hawk is set up here before any get or put, so checkCache works even as the first Hawk
        // access.
        Hawk.init(context).build()
        val cache = Hawk.get<ArrayList<BrushResponse>>(FOLDER_CACHE, ArrayList())
        if (cache.isNotEmpty()) {
            UtilsViewBrush.setTime(context, UtilsViewBrush.getTimeData(context)!! + 1)
            onLoadDataSuccess(toBrushData(cache[0]))
        }
        val time = UtilsViewBrush.getTimeData(context)
        // With a cache, a counter of 9 is raised to 10 above and triggers a fetch, which resets it
        // to 0; the next serves count 1 to 9 without fetching. Without a cache the counter is not
        // raised.
        if (time!! >= LIMIT_TIME || time == MIN_TIME) {
            loadData()
        }
    }

    private fun loadData() {
        compositeDisposable.add(
            BrushClient.getClient(URL_BASE).getBrush(LINK_GET).subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    UtilsViewBrush.setTime(context, MIN_TIME)
                    // The cache holds a one-item list, and checkCache reads item 0.
                    Hawk.put(FOLDER_CACHE, arrayListOf(response))
                    onLoadDataSuccess(toBrushData(response))
                }, { android.util.Log.e("BrushFactory", "brush list not loaded", it) })
        )
    }

    private fun toBrushData(response: BrushResponse): ArrayList<BrushData> {
        val list = ArrayList<BrushData>()
        for (item in response.data) {
            val icons = ArrayList<String>()
            // Each link is built by getLinkImage from the folder, the file name and the catalog's
            // start_link and root_folder.
            item.icons.forEach { icons.add(UtilsViewBrush.getLinkImage(item.folder, it, response.start_link, response.root_folder)) }
            list.add(BrushData(UtilsViewBrush.getLinkImage(item.folder, item.thumb, response.start_link, response.root_folder), icons, item.is_color))
        }
        return list
    }
}
