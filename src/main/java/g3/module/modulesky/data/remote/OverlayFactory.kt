/*
 * Builds a list of overlay folders from a sky-filter response and delivers it through
 * onLoadDataSuccess. Each folder has numbered image entries with links, a mode string and a
 * rotating colour. The constructor opens Hawk and loads the last saved response. checkCacheSky
 * replays that response first. It also fetches again when the SharedPreferences counter is 0 or
 * has reached LIMIT_TIME. A fetched response overwrites the saved one, resets the counter and runs
 * through the same onDataBackground conversion, so one check can deliver the list twice.
 */
package g3.module.modulesky.data.remote

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import com.orhanobut.hawk.Hawk

import g3.module.modulesky.R
import g3.module.modulesky.data.api.BrushClient
import g3.module.modulesky.data.api.TheBrushDBInterface
import com.example.hometravelreskinv1.data.filtersky.BgImageFilterSky
import com.example.hometravelreskinv1.data.filtersky.DataFilterFolder
import com.example.hometravelreskinv1.data.filtersky.DataFilterSkyResponse
import g3.module.modulesky.data.entities.filtersky.DetailFilterSky
import g3.module.modulesky.utils.UtilsViewSky

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class OverlayFactory(
    urlApi: String,
    private val parameterName: String,
    private val folderCacheName: String,
    private val cacheTimeFolder: String,
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,
    private val onLoadDataSuccess: (dataList: ArrayList<DetailFilterSky>) -> Unit,
) {
    private var apiService: TheBrushDBInterface
    private var listBackgroundData = ArrayList<DetailFilterSky>()
    private val listData = ArrayList<DataFilterSkyResponse>()
    /**
     * Saved response read from Hawk under folderCacheName in init, defaulting to an empty list;
     * later fetches do not update this field for the current instance.
     */
    private var listCache: ArrayList<DataFilterSkyResponse>
    private var color_2 = R.color.color_item_1;
    private var endLink: String = ""
    private var startLink: String = ""
    private var folderData: String = ""
    private var isStart = false
    private var isEnd = false
    /**
     * Not reset between builds, so each onDataBackground call continues the colour rotation from
     * the previous one.
     */
    private var indexColor = 0
    var isGetMode = false

    init {
        Hawk.init(context).build()
        apiService = BrushClient.getClient(urlApi)
        listCache = Hawk.get(folderCacheName, arrayListOf())
    }


    @SuppressLint("CheckResult")
    fun checkCacheSky() {
        if (listCache.size > 0) {
            // Each use of the saved data raises the counter, and the condition below reads the
            // raised value because apply updates memory immediately. Example: counter 9 becomes
            // 10, so the cache is delivered and a fetch also starts.
            setTime(context, getTimeData(context)!! + 1)
            onDataBackground(listCache)
        }
        // Reload from the server when the cache counter is reset or has reached its limit
        if (getTimeData(context)!! >= LIMIT_TIME || getTimeData(context) == MIN_TIME) {
            // With nothing saved the counter stays unchanged, so counter 0 triggers a fetch; with
            // saved data, counter 0 turns into 1 and no fetch happens.
            loadDataSky()
        }
    }

    private fun loadDataSky() {
        // Without observeOn, the success handler and onLoadDataSuccess run on the thread that
        // emits the response.
        compositeDisposable.add(
            apiService.getFilterSky(parameterName)
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    kotlin.run {
                        // Keeps just the newest response, stored as a one-element list so init and
                        // onDataBackground read the same shape.
                        this.listData.clear()
                        this.listData.add(response)
                        setTime(context, 0)
                        Hawk.put(folderCacheName, this.listData)
                        onDataBackground(this.listData)
                    }
                }, {
                    // Errors are ignored; the counter and saved data stay untouched, so later
                    // checks at or above LIMIT_TIME retry.
                    it
                })
        )

    }

    /**
     * Uses cacheTimeFolder as both preferences file name and key; an absent value reads as 0,
     * which counts as a reset.
     */
    private fun getTimeData(context: Context): Int? {
        val mTimeCacheSky = context.getSharedPreferences(
            cacheTimeFolder,
            0
        )
        return mTimeCacheSky.getInt(
            cacheTimeFolder,
            0
        )
    }

    private fun setTime(context: Context, i: Int) {
        val editor: SharedPreferences.Editor = context.getSharedPreferences(
            cacheTimeFolder,
            0
        ).edit()
        editor.putInt(cacheTimeFolder, i)
        editor.apply()
    }

    @SuppressLint("ResourceAsColor")
    private fun onDataBackground(listBg: ArrayList<DataFilterSkyResponse>) {
        // Replaced on every call so results from the cached and fetched builds are never merged.
        listBackgroundData = ArrayList()
        // Reads only the first response; callers always pass a non-empty list, because
        // checkCacheSky checks the size and loadDataSky adds one response.
        endLink = listBg[0].end_link
        startLink = listBg[0].start_link
        folderData = listBg[0].root_folder
        val dataList: ArrayList<DataFilterFolder> = listBg[0].dataList
        for (i in dataList.indices) {
            // Restarts the colour index at 0 after the last colour. Example: 3 colours over 4
            // folders gives 0, 1, 2, 0, and the following build begins at 1.
            if (indexColor > UtilsViewSky.listColorItem!!.size - 1) {
                indexColor = 0
            }
            color_2 = UtilsViewSky.listColorItem!![indexColor]
            indexColor++
            isGetMode = true

            val backgroundList = ArrayList<BgImageFilterSky>()
            var modeList = ArrayList<String>()
            // Covers 0 to total_file inclusive with 0 skipped, so entries are numbered 1 to
            // total_file and total_file 0 produces no entries.
            for (j in 0..dataList[i].total_file) {
                if (j > 0) {
                    // Tested first, so a folder with total_file 1 marks its single entry as start
                    // and not end.
                    if (j == 1) {
                        isStart = true
                        isEnd = false
                    } else if (j == dataList[i].total_file) {
                        isStart = false
                        isEnd = true
                    } else {
                        isStart = false
                        isEnd = false
                    }
                    // Because isGetMode is reset to true per folder, the mode string is parsed on
                    // the folder's first entry only and reused after that.
                    if (isGetMode) {
                        try {
                            modeList.addAll(getMode(dataList[i].mode))
                            isGetMode = false
                        } catch (e: Exception) {
                            print(e)
                        }
                    }
                    // modeList[j - 1] expects at least total_file comma-separated modes. Example:
                    // "a,b,c" with total_file 3 gives entry 3 the mode "c".
                    backgroundList.add(
                        BgImageFilterSky(
                            getLinkBackground(
                                dataList[i].name_folder,
                                j.toString()
                            ),
                            getLinkThumbBackground(
                                dataList[i].name_folder,
                                j.toString()
                            ),
                            modeList[j - 1],
                            dataList[i].name_folder,
                            j,
                            isStart,
                            isEnd,
                            color_2,
                            dataList[i].default_alpha,
                            dataList[i].watch_video,
                            dataList[i].total_file,
                        )
                    )

                }
            }
            listBackgroundData.add(
                DetailFilterSky(
                    dataList[i].name_folder,
                    dataList[i].name_en,
                    dataList[i].name_vi,
                    backgroundList
                )
            )
            // Delivers the list once, after the last folder; an empty dataList never reaches the
            // callback.
            if (i == dataList.size - 1) {
                onLoadDataSuccess(listBackgroundData)
            }
        }
    }

    /**
     * Splits on commas without trimming; an empty string produces one empty value.
     */
    private fun getMode(string: String): ArrayList<String> {
        val result = ArrayList<String>()
        for (i in string.split(",")) {
            result.add(i)
        }
        return result

    }

    /**
     * %2F encodes a slash inside the link. Example: root "sky", folder "f1", name "4" gives
     * startLink + "sky%2Ff1%2F4.jpg" + endLink.
     */
    private fun getLinkBackground(folder: String, name: String): String {
        return "$startLink${folderData}%2F${folder}%2F". plus(name) +  ".jpg" + endLink
    }

    /**
     * Like getLinkBackground but one icon level deeper. Example: startLink +
     * "sky%2Ff1%2Ficon%2F4.jpg" + endLink.
     */
    private fun getLinkThumbBackground(folder: String, name: String): String {
        return "$startLink${folderData}%2F${folder}%2Ficon%2F"
            .plus(name) +
                ".jpg" +
                endLink
    }

    companion object {
        /**
         * Count of saved-data uses after which checkCacheSky refetches; MIN_TIME equals the 0
         * written after a successful fetch and the default when no counter is stored.
         */
        const val LIMIT_TIME = 10
        const val MIN_TIME = 0
    }

}
