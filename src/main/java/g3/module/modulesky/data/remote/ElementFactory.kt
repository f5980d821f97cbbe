/*
 * Turns a sky filter response, taken from the Hawk cache or from the network, into one
 * DetailFilterSky per dataList entry and passes them to onLoadDataSuccess. checkCacheSky is the
 * entry point: it serves the cache, then a SharedPreferences counter decides whether loadDataSky
 * fetches. A successful fetch replaces the cache, resets the counter and rebuilds the list. The
 * callback can therefore run twice in one check, once from the cache and once from the network.
 */
package g3.module.modulesky.data.remote

import android.content.Context

import com.orhanobut.hawk.Hawk

import g3.module.modulesky.R
import g3.module.modulesky.data.api.BrushClient
import g3.module.modulesky.data.api.TheBrushDBInterface
import com.example.hometravelreskinv1.data.filtersky.BgImageFilterSky
import com.example.hometravelreskinv1.data.filtersky.DataFilterSkyResponse
import g3.module.modulesky.data.entities.filtersky.DetailFilterSky
import g3.module.modulesky.utils.UtilsViewSky

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ElementFactory(urlApi: String,
                     private val parameterName: String,
                     private val folderCacheName: String,
                     private val cacheTimeFolder: String,
                     private val context: Context,
                     private val compositeDisposable: CompositeDisposable,
                     private val onLoadDataSuccess : (ArrayList<DetailFilterSky>) -> Unit
) {
    companion object {
        const val MIN_TIME = 0
        const val LIMIT_TIME = 10
    }

    // Hawk must be initialised before the cache below is read
    init {
        Hawk.init(context).build()
    }

    private var isStart : Boolean = false
    private var isEnd : Boolean = false
    private var endLink : String = ""
    private var startLink : String = ""
    private var folderData: String = ""
    /**
     * Keeps cycling through UtilsViewSky.listColorItem across groups and across calls, wrapping to
     * 0 past the last color.
     */
    private var indexColor : Int = 0
    private val listBackgroundData: ArrayList<DetailFilterSky> = ArrayList()
    private val listData: ArrayList<DataFilterSkyResponse> = ArrayList()
    private val apiService: TheBrushDBInterface = BrushClient.getClient(urlApi)
    /**
     * Read once at construction, so a cache that loadDataSky writes later is not seen by this
     * instance's checkCacheSky.
     */
    private val listCache = Hawk.get(folderCacheName, arrayListOf<DataFilterSkyResponse>())
    private var color_2 = R.color.color_item_1
    var isGetMode = false

    fun checkCacheSky() {
        if(listCache.size > 0) {
            // With a cache and a counter of 9, the counter becomes 10 and a fetch follows; with a
            // counter of 0 it becomes 1 and no fetch runs. Without a cache the counter stays 0, so
            // each call fetches.
            val timeData = getTimeData(context)
            setTime(context, timeData!! + 1)
            onDataBackground(listCache)
        }
        val timeData = getTimeData(context)
        // Reaching or passing the limit triggers a fetch. A failed fetch leaves the counter untouched.
        if(timeData!! >= LIMIT_TIME || timeData == MIN_TIME) {
            loadDataSky()
        }
    }

    private fun loadDataSky() {
        /** load json data **/
        compositeDisposable.add(apiService.getFilterSky(parameterName)
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                listData.clear()
                listData.add(response)
                setTime(context, 0)
                Hawk.put(folderCacheName, listData)
                // There is no observeOn, so onDataBackground and the callback run on the io
                // scheduler thread.
                onDataBackground(listData)
            }, {

            }))
    }

    private fun getTimeData(context: Context) : Int? {
        val sharedPref = context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
        // The prefs file name doubles as the key, and an unset value reads as 0.
        return sharedPref.getInt(cacheTimeFolder, 0)
    }

    private fun setTime(context: Context, time: Int){
        val sharedPref = context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putInt(cacheTimeFolder, time)
        editor.apply()
    }

    /**
     * Reads only element 0, so callers must pass a non-empty list. listBackgroundData is rebuilt
     * on each call and the callback receives a copy. indexColor is never reset.
     */
    private fun onDataBackground(listBg: ArrayList<DataFilterSkyResponse>) {
        listBackgroundData.clear()
        endLink = listBg[0].end_link
        startLink = listBg[0].start_link
        folderData = listBg[0].root_folder
        val listMode = listBg[0].dataList
        for(j in listMode.indices) {
            if(indexColor > UtilsViewSky.listColorItem!!.size - 1)
                indexColor = 0
            color_2 = UtilsViewSky.listColorItem!![indexColor]
            indexColor ++

            var listMode_filter = arrayListOf<String>()
            // Reset for each group so that its mode string is split once, at file 1, and reused
            // for the group's other files.
            isGetMode = true
            val listBackground = ArrayList<BgImageFilterSky>()
            // File numbers run from 1 to total_file. With total_file 3 and mode "a,b,c", files 1,
            // 2 and 3 get modes a, b and c, with isStart on 1 and isEnd on 3. A total_file of 1
            // sets only isStart.
            for(i in 0..listMode[j].total_file) {
                if (i > 0) {
                    isStart = (i == 1)
                    isEnd = (i != 1 && i == listMode[j].total_file)
                    /** get mode **/
                    if(isGetMode){
                        try {
                            listMode_filter.addAll(getMode(listMode[j].mode))
                            isGetMode = false
                        }catch (e: Exception) {
                            print(e)
                        }
                    }
                    // The mode string needs at least total_file entries, or listMode_filter[i-1]
                    // throws.
                    listBackground.add(BgImageFilterSky(getLinkBackground(listMode[j].name_folder, i.toString()),
                        getLinkThumbBackground(listMode[j].name_folder, i.toString()),
                        listMode_filter[i-1], listMode[j].name_folder, i, isStart, isEnd,
                        color_2, listMode[j].default_alpha, listMode[j].watch_video,
                        listMode[j].total_file))
                }
            }
            listBackgroundData.add(DetailFilterSky(listMode[j].name_folder, listMode[j].name_en, listMode[j].name_vi, listBackground))
            // Fires only after the last group, so an empty dataList yields no callback.
            if(j == listMode.size - 1) {
                onLoadDataSuccess(ArrayList(listBackgroundData))
            }
        }
    }
    private fun getMode(string: String): ArrayList<String> {
        var listRes = arrayListOf<String>()
        for (str in string.split(",")) {
            listRes.add(str)
        }
        return listRes
    }

    private fun getLinkBackground(folderName: String, name: String): String {
        // Pieces are joined with %2F, an encoded slash: root "sky", folder "blue" and name "2"
        // give startLink + "sky%2Fblue%2F2.jpg" + endLink. The thumbnail adds an icon segment.
        return startLink + folderData + "%2F" + folderName + "%2F" + name + ".jpg" + endLink
    }

    private fun getLinkThumbBackground(folderName: String, name: String): String {
        return startLink + folderData + "%2F" + folderName + "%2Ficon%2F" + name + ".jpg" + endLink
    }
}
