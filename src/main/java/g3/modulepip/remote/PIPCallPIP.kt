/*
 * Builds PIPDataPIP link triples (icon, frame, mask) from a PIP response and passes them to
 * onLoadDataSuccess. checkCache chooses between the Hawk cache and a fetch using a counter also
 * kept in Hawk. Both paths end in getUriData, which assembles each URL from the response's own
 * link parts.
 */
package g3.modulepip.remote

import com.orhanobut.hawk.Hawk

import g3.modulepip.api.PIPBrushClient
import g3.modulepip.entities.PIPDataPIP
import g3.modulepip.entities.PIPDataResponsePIP

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PIPCallPIP(
    urlApi: String,
    private val parameterName: String,
    private val folderCacheName: String,
    private val cacheTimeFolder: String,
    private val compositeDisposable: CompositeDisposable,
    private val onLoadDataSuccess: (ArrayList<PIPDataPIP>) -> Unit
) {

    private val apiService = PIPBrushClient.getClient(urlApi)
    private val listCache = Hawk.get<PIPDataResponsePIP>(folderCacheName)
    private var listDataSuccess = ArrayList<PIPDataPIP>()

    /**
     * A counter of MIN_TIME or LIMIT_TIME triggers a fetch; otherwise the counter is bumped and
     * the cache is used. A successful fetch leaves it at 1, so cached calls at 1 through 9 follow
     * before the call at 10 fetches again.
     */
    fun checkCache() {
        if (getTimeCacheFolder() == LIMIT_TIME || getTimeCacheFolder() == MIN_TIME
        ) {
            setTimeCacheFolder(MIN_TIME)
            loadData()
        } else {
            setTimeCacheFolder(getTimeCacheFolder()!! + 1)
            getUriData(listCache)
        }
    }

    private fun loadData() {
        compositeDisposable.add(
            apiService.getPip(parameterName)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (getTimeCacheFolder() != null) {
                        setTimeCacheFolder(getTimeCacheFolder()!! + 1)
                    }
                    Hawk.put(folderCacheName, it)
                    getUriData(it)
                }, {
                    // On a failed fetch the cached response, if any, is used instead; with no
                    // cache nothing is delivered.
                    if (listCache != null) {
                        getUriData(listCache)
                    }
                })
        )
    }

    private fun getUriData(data: PIPDataResponsePIP) {
        // Positions run 1..total; total 0 gives an empty range and the callback still fires. Items
        // are appended to listDataSuccess, which lives as long as this object.
        for (i in 1..data.total) {
            listDataSuccess.add(
                PIPDataPIP(
                    getLinkIcon(data, i),
                    getLinkPIPOrigin(data, i),
                    getLinkPIPMask(data, i)
                )
            )
        }
        onLoadDataSuccess.invoke(listDataSuccess)
    }

    private fun getLinkIcon(data: PIPDataResponsePIP, position: Int): String {
        return "${data.start_link}${data.root_folder}%2F${data.folder_icon}%2F${position}.${data.type_icon}${data.end_link}"
    }

    private fun getLinkPIPOrigin(data: PIPDataResponsePIP, position: Int): String {
        // Frame and mask share folder and type and differ only in suffix: position 2 gives
        // "2_frame" and "2_mask".
        return "${data.start_link}${data.root_folder}%2F${data.folder_frame}%2F${position}_frame.${data.type_frame}${data.end_link}"
    }

    private fun getLinkPIPMask(data: PIPDataResponsePIP, position: Int): String {
        return "${data.start_link}${data.root_folder}%2F${data.folder_frame}%2F${position}_mask.${data.type_frame}${data.end_link}"
    }

    private fun getTimeCacheFolder(): Int? {
        return Hawk.get(cacheTimeFolder, MIN_TIME)
    }

    private fun setTimeCacheFolder(time: Int) {
        Hawk.put(cacheTimeFolder, time)
    }

    companion object {
        const val LIMIT_TIME = 10
        const val MIN_TIME = 0
    }

}
