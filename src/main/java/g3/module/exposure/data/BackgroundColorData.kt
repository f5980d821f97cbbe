/*
 * Builds per-folder background image lists from a remote folder listing. The copy cached in Hawk
 * is served first, and the network is refreshed only at certain counts. checkCache is the entry
 * point: it replays the cached response, bumps a load counter kept in SharedPreferences, and calls
 * loadData when the counter reads 0 or 10. Both paths fill listBackground and the link prefix and
 * suffix before onDataBackground runs. That method expands each folder into numbered image and
 * thumbnail URLs and hands the result to onLoadDataSuccess.
 */
package g3.module.exposure.data

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.orhanobut.hawk.Hawk

import g3.lib.doubleexposure.data.entities.BackgroundData
import g3.lib.doubleexposure.data.entities.BgImage
import g3.lib.doubleexposure.data.entities.DataDetail
import g3.lib.doubleexposure.data.entities.DataResponse
import g3.lib.doubleexposure.data.remote.api.BrushClient

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BackgroundColorData(
    api: String,
    private val folder_data: String,
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,
    private val onLoadDataSuccess: (listData: ArrayList<BackgroundData>) -> Unit
) {

    private val apiService = BrushClient.getClient(api)
    private val listBackground = ArrayList<DataDetail>()
    private val listBackgroundData = ArrayList<BackgroundData>()
    private var end_link = ""
    private var start_link = ""
    private var listData = ArrayList<DataResponse>()
    /**
     * Read once at construction, so a response saved by loadData is only seen by instances created
     * afterwards.
     */
    private var mCache = Hawk.get("folder_background_color", ArrayList<DataResponse>())

    fun checkCache() {
        val cache = mCache
        // With a cache, each call adds one to the counter before the check. Loads 1 to 9 therefore
        // use only the cache, and the tenth (counter 10) also fetches, with any fetch resetting
        // the counter to 0. With no cache the counter is left unchanged, so a call fetches only if
        // it already reads 0 or 10.
        if (cache.size > 0) {

            setTime(context, getTimeData(context)!! + 1)
            listBackground.clear()
            listBackground.addAll(cache[0].dataList)
            // The link parts are assigned before the build because the URL helpers read them.
            end_link = cache[0].end_link
            start_link = cache[0].start_link

            onDataBackground(listBackground)
        }
        // Refresh from the network on first use and every tenth cached load
        if (getTimeData(context) == 10 || getTimeData(context) == 0) {
            loadData()
        }
    }

    /**
     * A missing key reads as 0, which the refresh check treats as first use.
     */
    private fun getTimeData(context: Context): Int? {
        return context.getSharedPreferences("cache_time_bg", Context.MODE_PRIVATE).getInt("key_time_bg", 0)
    }

    private fun setTime(context: Context, time: Int) {
        val editor =
            context.getSharedPreferences("cache_time_bg", Context.MODE_PRIVATE).edit()
        editor.putInt("key_time_bg", time)
        editor.apply()
    }

    private fun loadData() {
        compositeDisposable.add(
            apiService.getBackgroundColor()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
                .subscribe({
                    // Only the newest response is kept, so the cache written below holds one
                    // entry, the one checkCache reads as cache[0].
                    listData.clear()
                    // The links are set before onDataBackground for the same reason as in
                    // checkCache: the URL helpers read them.
                    end_link = it.end_link
                    start_link = it.start_link
                    listBackground.clear()
                    listBackground.addAll(it.dataList)
                    // Results are observed on the main thread, so onLoadDataSuccess runs there.
                    onDataBackground(listBackground)
                    listData.add(it)
                    setTime(context, 0)
                    Hawk.put("folder_background_color", listData)
                }, {
                    Log.e("BackgroundColorData", "load failed", it)
                    // Restarts the count so a later cached load tries the network again.
                    setTime(context, 0)
                }
                )
        )

    }

    /**
     * Rebuilds the whole output list. The same list object goes to onLoadDataSuccess each time and
     * is cleared on the next build, so a receiver holding it sees it change.
     */
    private fun onDataBackground(listBg: ArrayList<DataDetail>) {
        listBackgroundData.clear()
        for (i in listBg.indices) {
            val listIcon = ArrayList<BgImage>()
            // Images are numbered from 1: the range includes 0 and total, and 0 is skipped. So
            // total 3 gives names 1, 2 and 3, and total 0 gives an empty icon list.
            for (j in 0..listBg[i].total) {
                if (j > 0) {
                    listIcon.add(
                        BgImage(
                            getLinkBackground(
                                listBg[i].nameFolder,
                                j.toString()
                            ),
                            getLinkThumbBackground(
                                listBg[i].nameFolder,
                                j.toString()
                            ),
                            listBg[i].nameFolder,
                            listBg[i].default_alpha,
                            listBg[i].watch_video,
                            listBg[i].total
                        )
                    )
                }
            }
            Log.d("listIcon", "listIcon=" + listIcon.size)
            listBackgroundData.add(
                BackgroundData(
                    listBg[i].nameFolder, listIcon, listBg[i].nameEn, listBg[i].nameVi
                )
            )

            // The callback fires once, after the last folder; an empty folder list never calls it.
            if (i == listBg.size - 1)
                onLoadDataSuccess.invoke(listBackgroundData)
        }
    }

    /**
     * %2F is a URL-encoded slash. With folder_data bg, folder red and name 2 this gives start_link
     * + bg%2Fred%2F2.jpg + end_link.
     */
    private fun getLinkBackground(folder: String, name: String): String {
        return start_link + folder_data + "%2F" + folder + "%2F" + name + ".jpg" + end_link
    }

    /**
     * Same path as the full image with thumb inserted before the file name, for example
     * bg%2Fred%2Fthumb%2F2.jpg.
     */
    private fun getLinkThumbBackground(folder: String, name: String): String {
        return start_link + folder_data + "%2F" + folder + "%2Fthumb%2F" + name + ".jpg" + end_link
    }
}
