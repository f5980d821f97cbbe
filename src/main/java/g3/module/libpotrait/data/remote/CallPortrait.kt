/*
 * Builds a list of icon and frame image URLs and hands it to a callback. The URL parts come from a
 * Hawk-cached response or from the API. checkCache may emit cached links and then also fetch. A
 * fetch stores the response, resets a usage counter kept in SharedPreferences and emits fresh
 * links. Both paths copy endLink, startLink, folderData and prefix from the response first,
 * because getLinkImage reads these fields while getUriData builds the list.
 */
package g3.module.libpotrait.data.remote

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper

import com.orhanobut.hawk.Hawk

import g3.module.libpotrait.data.api.BrushClient
import g3.module.libpotrait.data.api.TheBrushDBInterface
import g3.module.libpotrait.data.entities.DataPortraitDetail
import g3.module.libpotrait.data.entities.DataResponsePortrait

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CallPortrait(
    urlApi: String,
    private val parameterName: String,
    private val folderCacheName: String,
    private val cacheTimeFolder: String,
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,
    private val onLoadDataSuccess: ((list: ArrayList<DataPortraitDetail>) -> Unit),
) {

    private val apiService: TheBrushDBInterface =
        BrushClient.getClient(urlApi)
    private var endLink = ""
    private var startLink = ""
    private var folderData = ""
    private var prefix = ""
    private var listImageDetail = ArrayList<DataPortraitDetail>()
    private val listData = ArrayList<DataResponsePortrait>()
    /**
     * Read once at construction; a later fetch updates Hawk but not this list.
     */
    private val listCache = Hawk.get<ArrayList<DataResponsePortrait>>(folderCacheName, ArrayList())

    companion object {
        // LIMIT_TIME is the count of cached calls at which checkCache refetches, and MIN_TIME is
        // the value a fetch resets the counter to.
        const val LIMIT_TIME = 10
        const val MIN_TIME = 0
    }

    /**
     * Each call with a cache bumps the counter, emits the cached links, then refetches when the
     * counter reaches LIMIT_TIME. For example, after a fetch resets it to 0, the tenth cached call
     * sets 10 and triggers a fetch, so the callback can fire twice.
     */
    fun checkCache() {
        if (listCache.size > 0) {
            // getInt returns 0 when the value is unset, so the !! cannot throw here, and the first
            // cached call stores 1.
            setTime(context, getTimeData(context)!! + 1)
            endLink = listCache[0].end_link
            startLink = listCache[0].start_link
            folderData = listCache[0].root_folder
            prefix = listCache[0].prefix
            getUriData(listCache)
        }
        // Fetch from the API on first use or once the counter reaches the limit
        if (getTimeData(context)!! >= LIMIT_TIME || getTimeData(context) == MIN_TIME) {
            loadData()
        }
    }

    /**
     * Fetches on IO and delivers on the main thread. Errors are dropped, leaving the cache and the counter
     * unchanged.
     */
    private fun loadData() {
        compositeDisposable.add(
            apiService.getPopular(parameterName).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
                .subscribe({ portrait ->
                    listData.clear()
                    endLink = portrait.end_link
                    startLink = portrait.start_link
                    folderData = portrait.root_folder
                    prefix = portrait.prefix
                    listData.add(portrait)
                    // Resetting to MIN_TIME restarts the count of cached calls that must pass
                    // before the next refetch.
                    setTime(context, MIN_TIME)
                    Hawk.put(folderCacheName, listData)
                    getUriData(listData)
                }, {
                })
        )
    }

    private fun getUriData(list: ArrayList<DataResponsePortrait>) {
        // The callback always receives this same list object, which is cleared whenever the links
        // are rebuilt.
        listImageDetail.clear()
        // Creates total_frames entries numbered from 0. Each entry pairs a link in the icon folder
        // with a link in the frames folder under the same number.
        for (i in 0 until list[0].total_frames) {

            listImageDetail.add(
                DataPortraitDetail(
                    getLinkImage(
                        list[0].root_folder_icon, i.toString()
                    ), getLinkImage(
                        list[0].root_folder_frames, i.toString()
                    )
                )
            )

            // The callback fires once, after the last entry. A total_frames of 0 or less gives no
            // callback.
            if (i == list[0].total_frames - 1) {
                onLoadDataSuccess(listImageDetail)
            }
        }
    }

    /**
     * Joins the parts with %2F, the percent-encoded slash. For folder "icons" and name "3" the
     * result is startLink + folderData + "%2Ficons%2F" + prefix + "3.png" + endLink.
     */
    private fun getLinkImage(folder: String, name: String): String {
        return startLink + folderData + "%2F" + folder + "%2F" + prefix + name + ".png" + endLink
    }

    private fun getTimeData(context: Context): Int? {
        // The preferences file and the key use the same name, and a missing value reads as 0.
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
