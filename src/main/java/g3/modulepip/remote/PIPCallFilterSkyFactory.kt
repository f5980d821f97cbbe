/*
 * Turns a cached or freshly fetched sky-filter response into PIPDetailFilterSky groups and hands
 * them to onLoadDataSuccess. checkCacheSky is the entry point: it serves the Hawk cache first,
 * then uses a counter in SharedPreferences to decide whether to call the API. A successful fetch
 * resets the counter, overwrites the cache and rebuilds through onDataBackground, so one call can
 * deliver twice, once from cache and once from the network. onDataBackground stores link parts in
 * fields that the two link builders read, so those only work after it has run.
 */
package g3.modulepip.remote

import android.content.Context
import android.content.SharedPreferences

import com.orhanobut.hawk.Hawk

import g3.modulepip.R
import g3.modulepip.api.PIPBrushClient
import g3.modulepip.entities.PIPBgImageFilterSky
import com.example.hometravelreskinv1.data.filtersky.DataFilterSkyResponse as PIPDataFilterSkyResponse
import g3.modulepip.entities.PIPDetailFilterSky
import g3.modulepip.utils.PIPUtilsViewSky

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PIPCallFilterSkyFactory(
    urlApi: String,
    private val parameterName: String,
    private val folderCacheName: String,
    private val cacheTimeFolder: String,
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,
    private val onLoadDataSuccess: (ArrayList<PIPDetailFilterSky>) -> Unit
) {

    /**
     * Hawk.init(...).build() runs before listCache below reads from Hawk, since property
     * initialisers run in declaration order; its result is discarded by let.
     */
    private val apiService =
        Hawk.init(context).build().let { PIPBrushClient.getClient(urlApi) }
    /**
     * Read once at construction, with an empty list as default; a later fetch writes Hawk but does
     * not update this field.
     */
    private val listCache = Hawk.get(folderCacheName, ArrayList<PIPDataFilterSkyResponse>())
    /**
     * Kept across calls, so colours keep rotating from where the previous build stopped.
     */
    private var indexColor = 0
    private var isEnd = false
    var isGetMode = false
    private var isStart = false
    private var endLink = ""
    private var startLink = ""
    private var folderData = ""
    private var listBackgroundData = ArrayList<PIPDetailFilterSky>()
    private val listData = ArrayList<PIPDataFilterSkyResponse>()
    private var color_2 = R.color.c_pip_color_item_1

    fun checkCacheSky() {
        // With a cache, the counter goes up before it is tested, so a cached run at 0 becomes 1
        // and does not refetch. A fetch happens on a first run without a cache, or when the
        // counter reaches LIMIT_TIME.
        if (listCache.size > 0) {
            setTime(context,getTimeData(context)!! + 1)
            onDataBackground(listCache)
        }
        if (getTimeData(context)!! >= LIMIT_TIME || getTimeData(context) == MIN_TIME) {
            loadDataSky()
        }
    }

    /**
     * Errors are ignored, so a failed fetch leaves whatever the cache delivered. With no
     * observeOn, the success block and onLoadDataSuccess run on an io-scheduler thread.
     */
    private fun loadDataSky() {
        compositeDisposable.add(
            apiService.getFilterSky(parameterName)
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    listData.clear()
                    listData.add(response)
                    // After this reset, the next cached checkCacheSky moves the counter to 1, and
                    // the tenth cached call raises it to LIMIT_TIME and fetches again.
                    setTime(context, MIN_TIME)
                    Hawk.put(folderCacheName, listData)
                    onDataBackground(listData)
                }, {

                })
        )
    }

    /**
     * cacheTimeFolder is both the preferences file name and the key; a missing value reads as
     * MIN_TIME, which checkCacheSky treats as a first run.
     */
    private fun getTimeData(context: Context): Int? {
        val preferences: SharedPreferences =
            context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
        return preferences.getInt(cacheTimeFolder, MIN_TIME)
    }

    private fun setTime(context: Context, time: Int) {
        val editor =
            context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
                .edit()
        editor.putInt(cacheTimeFolder, time)
        editor.apply()
    }

    /**
     * Only the first response in listBg is used; one PIPDetailFilterSky is built per dataList
     * entry, each holding total_file items.
     */
    private fun onDataBackground(listBg: ArrayList<PIPDataFilterSkyResponse>) {
        listBackgroundData = ArrayList()
        endLink = listBg[0].end_link
        startLink = listBg[0].start_link
        folderData = listBg[0].root_folder
        listBg[0].dataList.forEachIndexed { index, _ ->
            if (indexColor > PIPUtilsViewSky.listColorItem!!.size - 1) {
                indexColor = 0
            }
            color_2 = PIPUtilsViewSky.listColorItem!![indexColor]
            indexColor++
            isGetMode = true
            val linkList = ArrayList<PIPBgImageFilterSky>()
            val listMode = ArrayList<String>()
            // Runs 0..total_file and skips 0, so total_file 3 gives items 1, 2, 3.
            for (fileNumber in 0 until listBg[0].dataList[index].total_file + 1) {
                if (fileNumber > 0) {
                    when (fileNumber) {
                        // Branch 1 is tested first, so when total_file is 1 the single item is
                        // marked start and not end.
                        1 -> {
                            isStart = true
                            isEnd = false
                        }
                        listBg[0].dataList[index].total_file -> {
                            isStart = false
                            isEnd = true
                        }
                        else -> {
                            isStart = false
                            isEnd = false
                        }
                    }
                    // The mode is split once per entry. listMode[fileNumber - 1] needs at least
                    // total_file values: with "a,b,c", item 2 gets "b".
                    if (isGetMode) {
                        try {
                            listMode.addAll(getMode(listBg[0].dataList[index].mode))
                            isGetMode = false
                        } catch (e: Exception) {
                            print(e)
                        }
                    }
                    linkList.add(
                        PIPBgImageFilterSky(
                            getLinkBackground(
                                listBg[0].dataList[index].name_folder,
                                fileNumber.toString()
                            ),
                            getLinkThumbBackground(
                                listBg[0].dataList[index].name_folder,
                                fileNumber.toString()
                            ),
                            listMode[fileNumber - 1],
                            listBg[0].dataList[index].name_folder,
                            listBg[0].dataList[index].name_vi,
                            fileNumber,
                            isStart,
                            isEnd,
                            color_2,
                            listBg[0].dataList[index].default_alpha,
                            listBg[0].dataList[index].watch_video,
                            listBg[0].dataList[index].total_file
                        )
                    )
                }
            }
            this.listBackgroundData.add(
                PIPDetailFilterSky(
                    listBg[0].dataList[index].name_folder,
                    listBg[0].dataList[index].name_en,
                    listBg[0].dataList[index].name_vi,
                    linkList
                )
            )
            // listBackgroundData is rebuilt on each call and delivered once per call, after the
            // last entry. An empty dataList delivers nothing.
            if (index == listBg[0].dataList.size - 1) {
                onLoadDataSuccess.invoke(listBackgroundData)
            }
        }
    }

    /**
     * Splits on commas without trimming, so "a, b" yields "a" and " b".
     */
    private fun getMode(string: String): ArrayList<String> {
        val listValue = ArrayList<String>()
        val listStr = string.split(",")
        for (value in listStr) {
            listValue.add(value)
        }
        return listValue
    }

    /**
     * %2F is an encoded slash: folder "sky" and name "2" give startLink + folderData +
     * "%2Fsky%2F2.jpg" + endLink; the thumbnail below adds an icon subfolder.
     */
    private fun getLinkBackground(folder: String, name: String): String {
        return "${startLink}${folderData}%2F${folder}%2F${name}.jpg${endLink}"
    }

    private fun getLinkThumbBackground(folder: String, name: String): String {
        return "${startLink}${folderData}%2F${folder}%2Ficon%2F${name}.jpg${endLink}"
    }

    companion object {
        const val LIMIT_TIME = 10
        const val MIN_TIME = 0
    }

}
