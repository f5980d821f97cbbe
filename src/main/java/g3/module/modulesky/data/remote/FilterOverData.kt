/*
 * Fetches a list of filters, caches it with Hawk and reports it to onLoadDataSuccess as a single
 * BackgroundDataSky that holds one BgImageSkyFilter per filter. checkCache serves the cached copy
 * first. Under the same SharedPreferences counter as ElementFactory, it may then call loadData,
 * which rebuilds and reports the list before resetting the counter and rewriting the cache. Both
 * paths fill the shared listBackground field before onDataBackground reads it.
 */
package g3.module.modulesky.data.remote

import android.content.Context

import com.orhanobut.hawk.Hawk

import g3.module.modulesky.data.api.BrushClient
import g3.module.modulesky.data.api.TheBrushDBInterface
import g3.module.modulesky.data.entities.filterGpu.BackgroundDataSky
import g3.module.modulesky.data.entities.filterGpu.BgImageSkyFilter
import g3.module.modulesky.data.entities.filterGpu.DataFilterResponse
import g3.module.modulesky.data.entities.filterGpu.DataFilterSky

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FilterOverData(urlApi: String,
                     private val parameterName: String,
                     private val folderCacheName: String,
                     private val cacheTimeFolder: String,
                     private val context: Context,
                     private val compositeDisposable: CompositeDisposable,
                     private val onLoadDataSuccess : (ArrayList<BackgroundDataSky>) -> Unit) {
    companion object {
        const val MIN_TIME = 0
        const val LIMIT_TIME = 10
    }

    private val listBackground : ArrayList<DataFilterSky> = ArrayList()
    private val listBackgroundData: ArrayList<BackgroundDataSky> = ArrayList()
    private var endLink : String = ""
    private var startLink : String = ""
    private val listData: ArrayList<DataFilterResponse> = ArrayList()
    private val apiService: TheBrushDBInterface = BrushClient.getClient(urlApi)
    /**
     * Snapshot taken at construction; later cache writes do not refresh it.
     */
    private val listCache = Hawk.get(folderCacheName, arrayListOf<DataFilterResponse>())

    /**
     * Same counter rule as ElementFactory: it is bumped after serving the cache, and a fetch runs
     * at 0 or once it reaches 10.
     */
    fun checkCache() {
        if(listCache.size > 0) {
            val timeData = getTimeData(context)
            setTime(context, timeData!! + 1)
            listBackground.clear()
            listBackground.addAll(listCache[0].dataList)
            endLink = listCache[0].end_link
            startLink = listCache[0].start_link
            onDataBackground(listBackground)
        }
        val timeData = getTimeData(context)
        if(timeData!! >= LIMIT_TIME || timeData == MIN_TIME) {
            loadData()
        }
    }

    /**
     * Shares storage with ElementFactory's counter only when both use the same cacheTimeFolder; an
     * unset value reads as 0.
     */
    private fun getTimeData(context: Context) : Int? {
        val sharedPref = context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
        return sharedPref.getInt(cacheTimeFolder, 0)
    }

    private fun setTime(context: Context, time: Int){
        val sharedPref = context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putInt(cacheTimeFolder, time)
        editor.apply()
    }

    private fun loadData() {
        compositeDisposable.add(apiService.getFilter(parameterName)
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                listData.clear()
                endLink = response.end_link
                startLink = response.start_link
                listBackground.clear()
                listBackground.addAll(response.dataList)
                // The callback runs before the cache write and the counter reset. With no
                // observeOn, it runs on the io scheduler thread.
                onDataBackground(listBackground)
                listData.add(response)
                setTime(context, 0)
                Hawk.put(folderCacheName, listData)
            }, {

            }))
    }

    private fun onDataBackground(listFilterData: ArrayList<DataFilterSky>) {
        // Shadows the field of the same name. One list is shared by every loop pass and ends up
        // holding one item per filter.
        val listBackground = ArrayList<BgImageSkyFilter>()
        listBackgroundData.clear()
        for(i in 0 until listFilterData.size) {
            // The image and the thumbnail get the same link.
            listBackground.add(BgImageSkyFilter(getLinkBackground(listFilterData[i].name_filter),
                getLinkBackground(listFilterData[i].name_filter), listFilterData[i].name_filter))
            // Only the last pass adds the group, so the single BackgroundDataSky takes the last
            // filter's names, and an empty input reports nothing.
            if (i == listFilterData.size - 1) {

                listBackgroundData.add(BackgroundDataSky(listFilterData[i].name_filter, listFilterData[i].nameEn,
                    listFilterData[i].nameVi, listBackground))
                // The callback receives listBackgroundData itself, which the next call clears and
                // refills.
                onLoadDataSuccess(listBackgroundData)
            }
        }
    }

    private fun getLinkBackground(name: String): String {
        // Ignores startLink and endLink; the link depends only on the filter name, placed before
        // .png.
        return "https://firebasestorage.googleapis.com/v0/b/sample-bucket.example/o/IconFilter%2F$name.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    }
}
