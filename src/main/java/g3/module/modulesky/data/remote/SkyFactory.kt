/*
 * Turns a sky-background catalogue response into per-folder lists of image entries and hands them
 * to onLoadDataSuccess. checkCacheSky is the entry point: it replays the Hawk-cached response
 * first, then uses a counter in SharedPreferences to decide whether to call the API again. A fresh
 * response takes the same onDataBackground path, so the callback can fire twice, once from the
 * cache and once from the network.
 */
package g3.module.modulesky.data.remote

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.orhanobut.hawk.Hawk
import g3.module.modulesky.R
import g3.module.modulesky.data.api.BrushClient
import g3.module.modulesky.data.api.TheBrushDBInterface
import g3.module.modulesky.data.entities.BgImageSky
import g3.module.modulesky.data.entities.DataResponseSky
import g3.module.modulesky.data.entities.DetailSky
import g3.module.modulesky.utils.UtilsViewSky
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SkyFactory(
    urlApi: String,
    private val parameterName: String,
    private val folderCacheName: String,
    private val cacheTimeFolder: String,
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,
    private val onLoadDataSuccess: (ArrayList<DetailSky>) -> Unit
) {
    private val apiService: TheBrushDBInterface = BrushClient.getClient(urlApi)

    private var indexColor = 0
    private var endLink: String = ""
    private var isEnd: Boolean = false
    private var isMargin: Boolean = false
    private var isStart: Boolean = false
    private var startLink: String = ""
    private var folderData = ""
    private val listBackgroundData = ArrayList<DetailSky>()
    private val listData = ArrayList<DataResponseSky>()
    /**
     * Read once at construction; a later network load updates Hawk but not this list.
     */
    private val listCache =
        Hawk.get<ArrayList<DataResponseSky>>(folderCacheName, arrayListOf())
    private var color_2 = R.color.color_item_1

    companion object {
        const val MIN_TIME = 0
        const val LIMIT_TIME = 10
    }

    fun checkCacheSky() {
        if (listCache.size > 0) {
            // Each call with a cache counts one more use; a stored 9 becomes 10 and the check
            // below refetches.
            setTime(context, getTimeData(context)!! + 1)
            endLink = listCache[0].end_link
            startLink = listCache[0].start_link
            folderData = listCache[0].root_folder
            onDataBackground(listCache)
        }
        // Without a cache the counter is not bumped, so a fetch happens only while it reads 0 or
        // at least LIMIT_TIME.
        if (getTimeData(context)!! >= LIMIT_TIME || getTimeData(context) == MIN_TIME) {
            loadDataSky()
        }
    }

    /**
     * On success the response replaces the lists, link parts and cache, and the counter restarts
     * at 0. This chain adds no observeOn, so onLoadDataSuccess runs on the thread the source emits
     * on.
     */
    private fun loadDataSky() {
        compositeDisposable.add(
            apiService.getPopular(parameterName).subscribeOn(Schedulers.io())
                .subscribe({ data ->
                    listData.clear()
                    listBackgroundData.clear()
                    endLink = data.end_link
                    startLink = data.start_link
                    folderData = data.root_folder
                    listData.add(data)
                    setTime(context, 0)
                    Hawk.put(folderCacheName, listData)
                    onDataBackground(listData)
                }, {
                    // Load errors are ignored
                })
        )
    }

    /**
     * Gives 0 when nothing is stored, which equals MIN_TIME and so triggers a fetch.
     */
    private fun getTimeData(context: Context): Int? {
        return context.getSharedPreferences(
            cacheTimeFolder, Context.MODE_PRIVATE
        ).getInt(cacheTimeFolder, 0)
    }

    /**
     * cacheTimeFolder names both the preferences file and the key.
     */
    private fun setTime(context: Context, position: Int) {
        val session = context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
        val editor = session.edit()
        editor.putInt(cacheTimeFolder, position)
        editor.apply()
    }

    /**
     * Only the first response is read, and the link fields must already be set. indexColor
     * persists between calls, so with 3 colors five folders get indices 0,1,2,0,1 and a second
     * load continues from 2.
     */
    private fun onDataBackground(listBg: ArrayList<DataResponseSky>) {
        val listImage = listBg[0].listImage
        for (i in listImage.indices) {
            if (indexColor > UtilsViewSky.listColorItem!!.size - 1) {
                indexColor = 0
            }
            Log.d("onDataBackground","")
            color_2 = UtilsViewSky.listColorItem!![indexColor]
            indexColor++
            val list: ArrayList<BgImageSky> = arrayListOf()
            // Index 0 is skipped, giving files 1..total_file; with total_file 3, file 1 is start,
            // 2 neither, 3 end, and with total_file 1 the only file is start only.
            for (j in 0..listImage[i].total_file) {
                if (j > 0) {
                    if (j == 1) {
                        isStart = true
                        isEnd = false
                    } else if (j == listImage[i].total_file) {
                        isStart = false
                        isEnd = true
                    } else {
                        isStart = false
                        isEnd = false
                    }
                    list.add(
                        BgImageSky(
                            getLinkBackground(listImage[i].name_folder, j.toString()),
                            getLinkThumbBackground(listImage[i].name_folder, j.toString()),
                            listImage[i].name_folder, isStart, isEnd, isMargin, j, color_2,
                            listImage[i].default_alpha,
                            listImage[i].watch_video,
                            listImage[i].total_file
                        )
                    )
                }
            }
            listBackgroundData.add(
                DetailSky(
                    listImage[i].name_folder, listImage[i].name_en, listImage[i].name_vi, list
                )
            )

            // The shared listBackgroundData is passed once, after the last folder; an empty image
            // list never calls back.
            if (i == listImage.size - 1) {
                onLoadDataSuccess(listBackgroundData)
            }
        }
    }

    /**
     * %2F is an encoded slash: folder "a", file "2" give startLink + folderData + "%2Fa%2F2.jpg" +
     * endLink; thumbnails add "%2Ficon".
     */
    private fun getLinkBackground(folder: String, name: String): String {
        return startLink + folderData + "%2F" + folder + "%2F" + name + ".jpg" + endLink
    }

    private fun getLinkThumbBackground(folder: String, name: String): String {
        return startLink + folderData + "%2F" + folder + "%2Ficon%2F" + name + ".jpg" + endLink
    }
}
