/*
 * Loads the filter list for the double exposure screen, either from a cached copy or from the
 * remote API, and turns it into background data for the UI. checkCache is the entry point. It
 * first publishes any cached response, then uses a launch counter kept in shared preferences to
 * decide whether to fetch again. A successful fetch publishes again, resets the counter and
 * overwrites the Hawk cache. Both paths end in onDataBackground, which fills
 * UtilView.lisDataFilterBG and calls onLoadDataSuccess.
 */
package g3.module.exposure.data.filter

import android.content.Context
import com.orhanobut.hawk.Hawk
import g3.lib.doubleexposure.data.entities.BackgroundData
import g3.lib.doubleexposure.data.entities.BgImage
import g3.lib.doubleexposure.data.entities.DataFilter
import g3.lib.doubleexposure.data.entities.DataFilterResponse
import g3.lib.doubleexposure.data.remote.api.BrushClient
import g3.lib.doubleexposure.data.remote.api.TheBrushDBInterface
import g3.module.exposure.utils.UtilView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FilterOverData(
    api: String,
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,
    private val onLoadDataSuccess: (listData: java.util.ArrayList<BackgroundData>) -> Unit,
) {

    private val apiService: TheBrushDBInterface = BrushClient.getClient(api)

    private val listBackground = arrayListOf<DataFilter>()
    private val listBackgroundData = arrayListOf<BackgroundData>()
    private var endLink = ""
    private var startLink = ""
    private val listData = arrayListOf<DataFilterResponse>()

    /**
     * Read once, at construction. Later fetches update Hawk but not this list, so a second
     * checkCache on the same instance publishes the copy that was read here.
     */
    private val listCache: ArrayList<DataFilterResponse> = Hawk.get("folder_api_filter", arrayListOf())

     /**
      * Worked case: on the first launch there is no cache and the counter is 0, so only the fetch
      * runs, and a successful fetch leaves the counter at 0. Each later launch with a cache raises
      * the counter first (1, 2, ...) and skips the fetch until the counter reaches 10. Then a
      * fetch runs and resets it to 0. If fetches keep failing, the counter keeps rising past 10
      * and every launch fetches again.
      */
     fun checkCache() {
         if (listCache.size > 0) {
             setTime(context, getTimeData(context)!! + 1)
             listBackground.clear()
             listBackground.addAll(listCache[0].dataList)
             endLink = listCache[0].end_link
             startLink = listCache[0].start_link
             onDataBackground(listBackground)
         }
         if (getTimeData(context)!! >= 10 || getTimeData(context) == 0) {
             loadData()
         }
    }

    private fun getTimeData(context: Context): Int? {
        return context.getSharedPreferences("CACHE_TIME_FILTER_DOUBLE_EXPOSURE", Context.MODE_PRIVATE)
            .getInt("KEY_TIME_FILTER_DOUBLE_EXPOSURE", 0)
    }

    private fun setTime(context: Context, time: Int) {
        val prefs = context.getSharedPreferences("CACHE_TIME_FILTER_DOUBLE_EXPOSURE", Context.MODE_PRIVATE).edit()
        prefs.putInt("KEY_TIME_FILTER_DOUBLE_EXPOSURE", time)
        prefs.apply()
    }

    private fun loadData() {
        // The request runs on the IO scheduler and no observeOn is set, so onDataBackground and
        // onLoadDataSuccess are called on that background thread. The subscription is added to
        // compositeDisposable so that its owner can cancel it.
        compositeDisposable.add(apiService.getAllFilter()
            .subscribeOn(Schedulers.io()).subscribe({
                // listData holds only the latest response, so Hawk stores a one-element list that
                // matches the listCache[0] reads in checkCache.
                listData.clear()

                endLink = it.end_link
                startLink = it.start_link
                listBackground.clear()
                listBackground.addAll(it.dataList)
                onDataBackground(listBackground)
                listData.add(it)
                setTime(context, 0)
                Hawk.put("folder_api_filter", listData)
            }, {
                // Load errors are ignored.
            }))
    }

    /**
     * Builds one BgImage per filter, with the same icon URL in both image fields. At the last
     * index it wraps all of them in a single BackgroundData named after the last filter and
     * publishes it. An empty list publishes nothing and leaves UtilView.lisDataFilterBG unchanged.
     */
    private fun onDataBackground(listFilterData: ArrayList<DataFilter>) {
        val list = arrayListOf<BgImage>()
        listBackgroundData.clear()
        for (i in listFilterData.indices) {
            list.add(BgImage(getLinkBackground(listFilterData[i].name_filter),
                getLinkBackground(listFilterData[i].name_filter),
                listFilterData[i].name_filter, 0, false, 0))
            if (i == listFilterData.size - 1) {

                listBackgroundData.add(BackgroundData(listFilterData[i].name_filter, list, listFilterData[i].nameEn, listFilterData[i].nameVi))
                UtilView.lisDataFilterBG.clear()
                UtilView.lisDataFilterBG.addAll(listBackgroundData)
                onLoadDataSuccess(listBackgroundData)
            }
        }
    }

    /**
     * The filter name is inserted without URL encoding between the storage folder path and the
     * file suffix.
     */
    private fun getLinkBackground(name: String): String {
        return ("https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/IconFilter%2F"
                + name
                + ".png?alt=media&token=YOUR_DOWNLOAD_TOKEN")
    }
}
