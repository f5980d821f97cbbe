/*
 * Shows background folders from a remote endpoint or from a list stored with Hawk, turns each
 * folder into numbered full-size and thumbnail image URLs, and passes the result to
 * onLoadDataSuccess. checkCache is the entry point. If a cached response exists, it builds from
 * the first one at once and raises a use counter kept in SharedPreferences. When that counter is 0
 * or at least 10, it calls loadData, which fetches on an IO thread, rebuilds the list, resets the
 * counter and overwrites the cache. Both paths set startLink, folderData and endLink before
 * onDataBackground, because the link builders read those fields.
 */
package g3.module.list.data.remote.repository

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log

import com.orhanobut.hawk.Hawk

import g3.module.list.data.entities.BackgroundDataHorizontal
import g3.module.list.data.entities.BgImageHorizontal
import g3.module.list.data.entities.DataDetailHorizontal
import g3.module.list.data.entities.DataResponseHorizontal
import g3.module.list.data.remote.api.HorizontalClient
import g3.module.list.data.remote.api.HorizontalDBInterface

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class HorizontalFactory(
    urlApi: String,
    private val parameterName: String,
    private val folderCacheName: String,
    private val cacheTimeFolder: String,
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,
    private val onLoadDataSuccess: (ArrayList<BackgroundDataHorizontal>) -> Unit
) {

    /**
     * The API client is built once from urlApi and used by every loadData call.
     */
    private var apiService: HorizontalDBInterface = HorizontalClient.getClient(urlApi)
    private var listBackground: ArrayList<DataDetailHorizontal>
    private var listBackgroundData: ArrayList<BackgroundDataHorizontal>
    private var endLink: String? = ""
    private var startLink: String? = ""
    private var folderData: String? = ""
    private var listData: ArrayList<DataResponseHorizontal>
    /**
     * The cache is read from Hawk only in init, with an empty list as default, so a response saved
     * later by loadData shows up here only in a new instance.
     */
    private var listCache = ArrayList<DataResponseHorizontal>()

    init {
        listBackground = arrayListOf()
        listBackgroundData = arrayListOf()
        listData = arrayListOf()
        listCache = Hawk.get(folderCacheName, arrayListOf())
    }

    /**
     * This locks the same instance as the synchronized block in loadData's callback, so a cache
     * rebuild and a network rebuild never change the shared lists at the same time.
     */
    @Synchronized
    fun checkCache() {
        if (listCache.size > 0) {
            // The counter counts cache uses: a stored 0 becomes 1 and skips the fetch below, while
            // a stored 9 becomes 10 and triggers one.
            val i = getTimeData(context)!! + 1
            setTime(context, i)
            listBackground.clear()
            listBackground.addAll(listCache[0].dataList)
            endLink = listCache[0].end_link
            startLink = listCache[0].start_link
            folderData = listCache[0].root_folder
            onDataBackground(listBackground)
        }
        // Fetch from the network when nothing is cached yet or the cache has been used at least ten times
        if (getTimeData(context)!! >= 10 || getTimeData(context) == 0) {
            loadData()
        }
    }

    /**
     * The SharedPreferences file and its key are both named cacheTimeFolder; an unset key reads as
     * 0.
     */
    private fun getTimeData(context: Context): Int? {
        val pre: SharedPreferences =
            context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
        return pre.getInt(cacheTimeFolder, 0)
    }

    private fun setTime(context: Context, time: Int) {
        val pre: SharedPreferences =
            context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
        val editor = pre.edit()
        editor.putInt(cacheTimeFolder, time)
        // apply updates memory at once and writes to disk in the background, so the getTimeData
        // calls right after setTime already see the new value.
        editor.apply()
    }

    private fun loadData() {
        compositeDisposable.add(
            apiService.getPopular(parameterName)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { horizontal ->
                        synchronized(this) {
                            Log.d("loadData", "loadData= " + horizontal.dataList.size)
                            // listData keeps only the newest response, so the stored cache always
                            // holds one element, the one checkCache reads at index 0.
                            listData.clear()
                            endLink = horizontal.end_link
                            startLink = horizontal.start_link
                            folderData = horizontal.root_folder
                            listBackground.clear()
                            listBackground.addAll(horizontal.dataList)
                            // With no observeOn in the chain, this rebuild and the
                            // onLoadDataSuccess call run on the IO scheduler thread.
                            onDataBackground(listBackground)
                            listData.add(horizontal)
                            // Resetting to 0 after a fetch means the next cached start counts up
                            // from 1, so ten more cache uses pass before another fetch.
                            setTime(context, 0)
                            Hawk.put(folderCacheName, listData)
                        }
                    },
                    {
                        // Errors are ignored; cached data stays in use
                    }
                )
        )
    }


    private fun onDataBackground(listBg: ArrayList<DataDetailHorizontal>) {
        listBackgroundData.clear()
        for (k in listBg.indices) {
            val listImageData: ArrayList<BgImageHorizontal> = arrayListOf()
            // The range includes total, and index 0 is skipped, so total 3 gives images 1, 2 and
            // 3; total 0 gives an empty image list.
            for (i in 0..listBg[k].total) {
                if (i > 0) {
                    listImageData.add(
                        BgImageHorizontal(
                            getLinkBackground(
                                listBg[k].nameFolder!!,
                                i.toString()
                            ), getLinkThumbBackground(
                                listBg[k].nameFolder!!,
                                i.toString()
                            ),
                            listBg[k].nameFolder!!
                        )
                    )
                }
            }
            listBackgroundData.add(
                BackgroundDataHorizontal(
                    listBg[k].nameFolder,
                    listBg[k].nameEn,
                    listBg[k].nameVi,
                    listImageData,
                    listBg[k].default_alpha,
                    listBg[k].watch_video
                )
            )
            // This fires once, after the last folder, and never for an empty list.
            // listBackgroundData is cleared on entry, so the callback gets a copy holding only
            // the folders of this list.
            if (k == listBg.size - 1) {
                onLoadDataSuccess(ArrayList(listBackgroundData))
            }
        }
    }

    /**
     * Uri.encode turns "/" into "%2F", so start "s", root "r", folder "f" and name "2" give
     * "sr%2Ff%2F2.jpg" followed by endLink.
     */
    private fun getLinkBackground(folder: String, name: String): String {
        return startLink + folderData + Uri.encode(
            "/"
        ) + folder + Uri.encode(
            "/"
        ) + name + ".jpg" + endLink
    }

    /**
     * This is the same as the full-size link, except that "/thumb/" is encoded as "%2Fthumb%2F"
     * between the folder and the file name.
     */
    private fun getLinkThumbBackground(folder: String, name: String): String {
        return startLink + folderData + Uri.encode(
            "/"
        ) + folder + Uri.encode(
            "/thumb/"
        ) + name + ".jpg" + endLink
    }
}
