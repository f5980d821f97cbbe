/*
 * Loads background folders from a Hawk cache or the remote API, expands each folder into numbered
 * image and thumbnail URLs, and passes them to onLoadDataSuccess. checkCache is the entry point:
 * it replays the cached response, bumps a use counter in SharedPreferences, and fetches when the
 * counter is 0 or at least 10. A successful fetch resets the counter, rebuilds the lists and
 * overwrites the cache. startLink and endLink from the latest response are shared state read by
 * the URL builders.
 */
package g3.lib.doubleexposure.data.remote.repository

import android.content.Context
import android.content.SharedPreferences

import com.orhanobut.hawk.Hawk

import g3.lib.doubleexposure.data.entities.BackgroundData
import g3.lib.doubleexposure.data.entities.BgImage
import g3.lib.doubleexposure.data.entities.DataDetail
import g3.lib.doubleexposure.data.entities.DataResponse
import g3.lib.doubleexposure.data.remote.api.BrushClient
import g3.lib.doubleexposure.data.remote.api.TheBrushDBInterface

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class OverlayFactory(
        api: String,
        private val folder_data: String,
        private val context: Context,
        private val compositeDisposable: CompositeDisposable,
        private val onLoadDataSuccess: (ArrayList<BackgroundData>) -> Unit
) {

    private val apiService: TheBrushDBInterface = BrushClient.getClient(api)

    private val listBackground = ArrayList<DataDetail>()
    private val listBackgroundData = ArrayList<BackgroundData>()

    private var endLink = ""
    private var startLink = ""

    private val listData: ArrayList<DataResponse> = arrayListOf()
    /**
     * Read once at construction, so a later fetch updates Hawk but not this list.
     */
    private val listCache:  ArrayList<DataResponse> = Hawk.get("folder_api" , arrayListOf())

    fun checkCache() {
        if (listCache.size > 0) {
            // Example: after a fetch stores 0, the next nine cached loads raise the counter to
            // 1..9 without fetching, and the tenth raises it to 10 and also fetches.
            setTime(context, getTimeData(context)!! + 1)
            listBackground.clear()
            // Only the first cached response is used.
            listBackground.addAll(listCache[0].dataList)
            endLink = listCache[0].end_link
            startLink = listCache[0].start_link
            // The cached result is delivered first, so the callback can fire twice when a fetch
            // follows.
            onDataBackground(listBackground)
        }

        // Fetch from the network when nothing was counted yet or the cached data has been used ten times
        if (getTimeData(context)!! >= 10 || getTimeData(context) == 0) {
            loadData()
        }
    }

    /**
     * getInt returns a plain Int with default 0, so the callers' !! never throws.
     */
    private fun getTimeData(mContext: Context): Int? {
        return mContext.getSharedPreferences("cache_time_double_exposure", Context.MODE_PRIVATE)
                .getInt("key_time_double_exposure", 0)
    }

    private fun setTime(mContext: Context, i: Int) {
        val sharedPreferences =
                mContext.getSharedPreferences("cache_time_double_exposure", Context.MODE_PRIVATE)
        val edit: SharedPreferences.Editor = sharedPreferences.edit()
        edit.putInt("key_time_double_exposure", i)
        edit.apply()
    }

    private fun loadData() {
        // There is no observeOn, so the success block and onLoadDataSuccess run on an io thread.
        // Errors are swallowed, which leaves the counter and cache unchanged.
        compositeDisposable.add(apiService.getPopularMovie()
                .subscribeOn(Schedulers.io())
                .subscribe({ response: DataResponse ->
                    listData.clear()
                    endLink = response.end_link
                    startLink = response.start_link
                    listBackground.clear()
                    listBackground.addAll(response.dataList)
                    onDataBackground(listBackground)
                    listData.add(response)

                    // This resets the counter only on success, so a failed fetch is retried on the
                    // next checkCache.
                    setTime(context, 0)
                    Hawk.put("folder_api", listData)
                }, { _: Throwable? -> }))
    }

    /**
     * An empty input clears the result and never calls the callback.
     */
    private fun onDataBackground(listBg: ArrayList<DataDetail>) {
        listBackgroundData.clear()
        listBg.indices.forEach { itNotEmpty ->
            val list = ArrayList<BgImage>()
            // The range includes total and skips 0, so total 3 yields images 1, 2 and 3, and total
            // 0 yields none.
            for (i in 0..listBg[itNotEmpty].total) {
                if (i > 0) {
                    list.add(
                            BgImage(
                                    getLinkBackground(listBg[itNotEmpty].nameFolder, i.toString()),
                                    getLinkThumbBackground(listBg[itNotEmpty].nameFolder, i.toString()),
                                    listBg[itNotEmpty].nameFolder,
                                    listBg[itNotEmpty].default_alpha,
                                    listBg[itNotEmpty].watch_video,
                                    listBg[itNotEmpty].total
                            )
                    )
                }
            }
            listBackgroundData.add(BackgroundData(listBg[itNotEmpty].nameFolder, list,listBg[itNotEmpty].nameEn,listBg[itNotEmpty].nameVi))

            // The callback fires once, after the last folder, and receives the same list instance
            // that the next rebuild clears.
            if (itNotEmpty == listBg.size - 1) {
                onLoadDataSuccess(listBackgroundData)
            }
        }
    }

    private fun getLinkBackground(folder: String, name: String): String {
        // Example: folder_data "bg", folder "city" and name "2" give startLink +
        // "bg%2Fcity%2F2.jpg" + endLink, where %2F is a URL-encoded slash.
        return startLink + folder_data + "%2F" + folder + "%2F" + name + ".jpg" + endLink
    }

    private fun getLinkThumbBackground(folder: String, name: String): String {
        // This follows the same pattern with an extra encoded "thumb" segment before the file
        // name.
        return startLink + folder_data + "%2F" + folder + "%2Fthumb%2F" + name + ".jpg" + endLink
    }
}
