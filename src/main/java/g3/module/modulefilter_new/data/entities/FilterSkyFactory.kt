/*
 * Turns the filter catalog JSON into folders of filters, each filter with a picture link, an icon
 * link, a blend mode and display data. A request counter kept in SharedPreferences decides when
 * the network is asked again, and the onLoadDataSuccess callback can run twice in one
 * checkCacheSky call: first with the cached copy, then with a fresh one.
 */
package g3.module.modulefilter_new.data.entities

import android.content.Context
import com.example.hometravelreskinv1.data.filtersky.BgImageFilterSky
import com.example.hometravelreskinv1.data.filtersky.DataFilterSkyResponse
import com.orhanobut.hawk.Hawk
import g3.module.modulefilter_new.R
import g3.module.modulefilter_new.data.entities.api.BrushClient
import g3.module.modulefilter_new.data.entities.filtersky.DetailFilterSky
import g3.module.modulefilter_new.utils.UtilsFilterNew
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Loads the filter catalog at apiUrl + parameter. A cached copy (Hawk key cacheApi) is delivered
 * first; the network is asked when the use counter (preferences folderCacheTime) is 0 or at least 10, and
 * a fresh copy resets it. Each delivery hands the folders with their filters to onLoadDataSuccess.
 */
class FilterSkyFactory(
    apiUrl: String,
    private val parameter: String,
    private val cacheApi: String,
    private val folderCacheTime: String,
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,
    private val onLoadDataSuccess: (ArrayList<DetailFilterSky>) -> Unit
) {
    /**
     * One client for this factory's base URL, used by every checkCacheSky call.
     */
    private val apiService = BrushClient.getClient(apiUrl)

    init {
        // Hawk is set up before checkCacheSky reads or writes the cache.
        Hawk.init(context).build()
    }

    fun checkCacheSky() {
        val cache: DataFilterSkyResponse? = Hawk.get(cacheApi, null)
        // Each cached delivery adds one to the counter. Trace: the first run has no cache and
        // counter 0, so it fetches, and success stores the copy and resets to 0. Later runs count
        // 1 to 9 from the cache only; the run that reaches 10 fetches again.
        if (cache != null) {
            setTime(getTime() + 1)
            onLoadDataSuccess(toFolders(cache))
        }
        // A failed fetch leaves the counter at 10 or more, so every later call tries again until
        // one succeeds.
        if (getTime() >= LIMIT_TIME || getTime() == MIN_TIME) {
            compositeDisposable.add(
                apiService.getFilterSky(parameter)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        setTime(MIN_TIME)
                        Hawk.put(cacheApi, response)
                        onLoadDataSuccess(toFolders(response))
                    }, {
                        // no network: the cached copy (if any) stands
                    })
            )
        }
    }

    /**
     * Folder i takes colour i % colors.size: with three colours, the fourth folder takes the first
     * one. Without colours, every folder uses color_item_1.
     */
    private fun toFolders(response: DataFilterSkyResponse): ArrayList<DetailFilterSky> {
        val colors = UtilsFilterNew.listColorItem
        val folders = arrayListOf<DetailFilterSky>()
        response.dataList.forEachIndexed { i, folder ->
            val modes = folder.mode.split(",")
            val color = if (colors.isNullOrEmpty()) R.color.color_item_1 else colors[i % colors.size]
            val images = arrayListOf<BgImageFilterSky>()
            // Pictures are numbered from 1 to total_file, the first and last flagged. A total of 0
            // or less gives a folder with no pictures.
            for (e in 1..folder.total_file) {
                images.add(
                    BgImageFilterSky(
                        link(response, folder.name_folder, "$e.jpg"),
                        link(response, folder.name_folder, "icon%2F$e.jpg"),
                        modes.getOrElse(e - 1) { modes.last() }.trim(),
                        folder.name_folder,
                        e,
                        e == 1,
                        e == folder.total_file,
                        color,
                        folder.default_alpha,
                        folder.watch_video,
                        folder.total_file
                    )
                )
            }
            folders.add(DetailFilterSky(folder.name_folder, folder.name_en, folder.name_vi, images))
        }
        return folders
    }

    /**
     * %2F is an encoded slash, so the name becomes path segments inside one object name: folder F
     * and name "icon%2F2.jpg" give start_link + root + "%2FF%2Ficon%2F2.jpg" + end_link.
     */
    private fun link(response: DataFilterSkyResponse, folder: String, name: String) =
        "${response.start_link}${response.root_folder}%2F$folder%2F$name${response.end_link}"

    /**
     * The preferences file and its key share the name folderCacheTime; a missing value reads as
     * MIN_TIME.
     */
    private fun getTime() =
        context.getSharedPreferences(folderCacheTime, Context.MODE_PRIVATE).getInt(folderCacheTime, MIN_TIME)

    private fun setTime(time: Int) =
        context.getSharedPreferences(folderCacheTime, Context.MODE_PRIVATE).edit().putInt(folderCacheTime, time).apply()

    companion object {
        const val LIMIT_TIME = 10
        const val MIN_TIME = 0
    }
}
