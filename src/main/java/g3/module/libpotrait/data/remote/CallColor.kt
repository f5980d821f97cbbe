/*
 * Supplies a list of gradient colour pairs to a callback, from either a Hawk cache or the API.
 * checkCache decides the source. A non-empty cache is delivered at once with no network call.
 * Otherwise loadData fetches, and getImageData converts the first response into ColorData, writes
 * it to the cache, sets a counter in SharedPreferences to 0 and calls back. After a fetch the
 * callback runs on the main thread; for a cached result it runs on the thread that called
 * checkCache.
 */
package g3.module.libpotrait.data.remote

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper

import com.orhanobut.hawk.Hawk

import g3.module.libpotrait.data.api.BrushClient
import g3.module.libpotrait.data.api.TheBrushDBInterface
import g3.module.libpotrait.data.entities.ColorData
import g3.module.libpotrait.data.entities.DataApiColor

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CallColor(
    urlApi: String,
    private val parameterName: String,
    private val folderCacheName: String,
    private val cacheTimeFolder: String,
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,
    private val onLoadDataSuccess: ((list: ArrayList<ColorData>) -> Unit),
) {
    private var lisColorDetail: ArrayList<ColorData> = ArrayList()
    private val apiService: TheBrushDBInterface =
        BrushClient.getClient(urlApi)
    private val listData = ArrayList<DataApiColor>()
    /**
     * Read once at construction, so a fetch made by this instance does not change it; only a new
     * CallColor sees the newly cached list.
     */
    private val listCache = Hawk.get<ArrayList<ColorData>>(folderCacheName, ArrayList())

    fun checkCache() {
        if (listCache.size > 0) {
            onLoadDataSuccess(listCache)
            return
        }

        // Reached only when the cache is empty. A fetch starts when the counter is 0, which is
        // also the default when unset, or exactly 10. Any other value leaves the callback
        // uncalled.
        if (getTimeData(context) == 10 || getTimeData(context) == 0){
            loadData()
        }

    }

    /**
     * Fetches on IO and delivers on the main thread. Errors are dropped and the callback is not
     * called.
     */
    private fun loadData() {
        compositeDisposable.add(
            apiService.getApiColor(parameterName).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
                .subscribe({ color ->
                    listData.clear()
                    listData.add(color)
                    getImageData(listData)
                }, {
                })
        )
    }

    private fun getImageData(listData: ArrayList<DataApiColor>) {
        // The same list object is handed to the callback every time and is cleared again at the
        // start of the next conversion.
        lisColorDetail.clear()
        // Only the first response is used. A missing listColor, outside, inner or rotate makes the
        // !! assertions throw.
        for (i in 0 until listData[0].listColor!!.size) {
            val color = listData[0].listColor?.get(i)!!
            lisColorDetail.add(
                ColorData(
                    color.outside!!.startColor.toString(),
                    color.outside!!.endColor.toString(),
                    color.outside!!.rotate!!,
                    color.inner!!.startColor.toString(),
                    color.inner!!.endColor.toString(),
                    color.inner!!.rotate!!,
                )
            )
            // Caching, the counter reset and the callback happen once, after the last colour is
            // added. An empty listColor produces none of them.
            if (listData[0].listColor!!.size - 1 == i) {
                setTime(context, 0)
                Hawk.put(folderCacheName, lisColorDetail)
                onLoadDataSuccess(lisColorDetail)
            }
        }
    }

    private fun getTimeData(context: Context): Int? {
        // The preferences file and the key share one name, and an unset value reads as 0.
        return context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
            .getInt(cacheTimeFolder, 0)
    }

    private fun setTime(context: Context, time: Int) {
        val editor: SharedPreferences.Editor =
            context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE).edit()
        editor.putInt(cacheTimeFolder, time)
        editor.apply()
    }

}
