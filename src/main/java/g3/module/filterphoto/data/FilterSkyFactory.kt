/*
 * Loads sky filter data from a Hawk cache read at construction and from a remote JSON file fetched
 * with Retrofit and RxJava, then builds DetailFilterSky groups and hands them to
 * onLoadDataSuccess. checkCacheSky is the entry point: it replays the cache and uses a counter
 * kept in SharedPreferences to decide whether to fetch. onDataBackground sets startLink,
 * folderData and endLink before the link builders read them.
 */
package g3.module.filterphoto.data

import android.content.Context

import com.orhanobut.hawk.Hawk

import g3.module.filterphoto.R
import g3.module.filterphoto.data.api.BrushClient
import com.example.hometravelreskinv1.data.filtersky.BgImageFilterSky
import com.example.hometravelreskinv1.data.filtersky.DataFilterSkyResponse
import g3.module.filterphoto.data.filtersky.DetailFilterSky

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class FilterSkyFactory(
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,
    private val onLoadDataSuccess: (ArrayList<DetailFilterSky>) -> Unit
) {
    private var isEnd = false
    var isGetMode = false
    private var isStart = false
    private val urlApi =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/"
    private val parameterName =
        "o/API%2Fautofilter.json?alt=media&token=YOUR_STORAGE_TOKEN"
    private val folderCacheName = "FolderCacheFilterModuleFilterPhoto"
    private val cacheTimeFolder = "FolderCacheFilterTimeModuleFilterPhoto"
    private val apiService = BrushClient.getClient(urlApi)
    private var endLink = ""
    private var startLink = ""
    private var folderData = ""
    private val listBackgroundData = arrayListOf<DetailFilterSky>()
    private val listData = arrayListOf<DataFilterSkyResponse>()
    /**
     * This list is read once, in init. A later fetch updates Hawk but not this list, so only a new
     * instance sees the fresh cache.
     */
    private val listCache: ArrayList<DataFilterSkyResponse>

    init {
        Hawk.init(context).build()
        listCache = Hawk.get(folderCacheName, arrayListOf())
    }

    /**
     * The counter starts at MIN_TIME. A successful fetch resets it, and each cached load adds one.
     * With a cache present, a fetch runs once the counter reaches LIMIT_TIME, so nine
     * cached loads come between fetches. Without a cache, the counter stays at MIN_TIME and every
     * call fetches.
     */
    fun checkCacheSky() {
        if (listCache.size > 0) {
            setTime(context, getTimeData(context) + 1)
            onDataBackground(listCache)
        }
        // When a cache exists and a fetch is due, onLoadDataSuccess runs twice: first with the
        // cached data, then with the fetched data.
        if (getTimeData(context) >= LIMIT_TIME || getTimeData(context) == MIN_TIME) {
            loadDataSky()
        }
    }

    private fun loadDataSky() {
        compositeDisposable.add(
            apiService.getFilterSky(parameterName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ listBg ->
                    listData.clear()
                    listData.add(listBg)
                    // The counter is reset only on success. After a failed fetch it stays where it
                    // was, so the next call fetches again.
                    setTime(context, MIN_TIME)
                    Hawk.put(folderCacheName, listData)
                    onDataBackground(listData)
                }, {
                    // errors are ignored
                })
        )
    }

    private fun getTimeData(context: Context): Int {
        val sharedPref = context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
        // The key is the same as the preferences file name. It reads MIN_TIME when the value was
        // never set.
        return sharedPref.getInt(cacheTimeFolder, MIN_TIME)
    }

    private fun setTime(context: Context, time: Int) {
        val sharedPref = context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE).edit()
        sharedPref.putInt(cacheTimeFolder, time)
        // apply updates memory at once and writes to disk asynchronously, so the next getTimeData
        // already sees the new value.
        sharedPref.apply()
    }

    /**
     * The same color resource id is passed to every image.
     */
    private var color_2 = R.color.color_item_1

    private fun onDataBackground(listBg: ArrayList<DataFilterSkyResponse>) {
        listBackgroundData.clear()
        // The list must not be empty. Only its first response is used.
        endLink = listBg[0].end_link
        startLink = listBg[0].start_link
        folderData = listBg[0].root_folder

        val dataList = listBg[0].dataList

        for (i in dataList.indices) {
            isGetMode = true
            val listImage = arrayListOf<BgImageFilterSky>()
            val listMode = arrayListOf<String>()
            // Index 0 is skipped, so images are numbered 1 to total_file. A total_file of 0 gives
            // an empty group.
            for (e in 0 .. dataList[i].total_file) {
                if (e > 0) {
                    // With total_file 3, image 1 gets start, image 2 neither and image 3 end. With
                    // total_file 1 the first branch wins, so the only image is start and not end.
                    isStart = when (e) {
                        1 -> {
                            isEnd = false
                            true
                        }
                        dataList[i].total_file -> {
                            isEnd = true
                            false
                        }
                        else -> {
                            isEnd = false
                            false
                        }
                    }
                    // The mode is parsed once per folder, at its first image. If parsing throws,
                    // isGetMode stays true and the next image tries again.
                    if (isGetMode) {
                        try {
                            listMode.addAll(getMode(dataList[i].mode))
                            isGetMode = false
                        } catch (e: Exception) {
                            print(e)
                        }
                    }

                    // The mode must list at least total_file comma-separated entries. With mode
                    // a,b,c, image 2 gets b. A shorter list throws outside the try.
                    listImage.add(
                        BgImageFilterSky(
                            getLinkBackground(
                                dataList[i].name_folder,
                                e.toString()
                            ),
                            getLinkThumbBackground(
                                dataList[i].name_folder,
                                e.toString()
                            ),
                            listMode[e - 1],
                            dataList[i].name_folder,
                            e,
                            isStart,
                            isEnd,
                            color_2,
                            dataList[i].default_alpha,
                            dataList[i].watch_video,
                            dataList[i].total_file
                        )
                    )
                }
            }
            listBackgroundData.add(
                DetailFilterSky(
                    dataList[i].name_folder,
                    dataList[i].name_en,
                    dataList[i].name_vi,
                    listImage
                )
            )
            // The callback fires once, after the last folder. An empty dataList never calls it.
            if (i == dataList.size - 1) {
                onLoadDataSuccess(listBackgroundData)
            }
        }
    }

    private fun getMode(string: String): ArrayList<String> {
        val list = arrayListOf<String>()
        val arr = string.split(",")
        for (i in arr) {
            list.add(i)
        }
        return list
    }

    private fun getLinkBackground(folder: String, name: String): String {
        // With start S, root R, folder F and name 2, the result is SR%2FF%2F2.jpgE, where %2F is
        // an encoded slash.
        return "$startLink$folderData%2F$folder%2F$name.jpg$endLink"
    }

    private fun getLinkThumbBackground(folder: String, name: String): String {
        // Same as getLinkBackground, but with an icon segment before the file name.
        return "$startLink$folderData%2F$folder%2Ficon%2F$name.jpg$endLink"
    }

    companion object {
        const val LIMIT_TIME = 10
        const val MIN_TIME = 0
    }
}
