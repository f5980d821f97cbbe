/*
 * Loads a drip-photo catalogue from a Hawk cache or from the remote API and turns it into lists of
 * image links, which it delivers through two callbacks. checkCache is the entry point: it replays
 * any cached DripResponse, bumps a usage counter kept by UtilViewDrip, and calls loadData when
 * that counter is 0 or at least 10. Both paths put the response's drip and background entries at
 * index 0 of listDrip and listBackground, which onDataDrip and onDataBackground read to build
 * numbered links.
 */
package g3.module.dripphoto.data.remote.response

import android.content.Context
import android.util.Log
import com.orhanobut.hawk.Hawk
import g3.module.dripphoto.data.entities.BackgroundData
import g3.module.dripphoto.data.entities.BackgroundList
import g3.module.dripphoto.data.entities.BgImage
import g3.module.dripphoto.data.entities.DripDetail
import g3.module.dripphoto.data.entities.DripResponse
import g3.module.dripphoto.data.entities.ImageStorage
import g3.module.dripphoto.data.remote.api.BrushClient
import g3.module.dripphoto.data.remote.api.TheBrushDBInterface
import g3.module.dripphoto.utils.UtilViewDrip
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CallDataDrip(
    private val context: Context, compositeDisposable: CompositeDisposable,
    private val onSuccessDrip: (ArrayList<ImageStorage>) -> Unit,
    private val onSuccessBackground: (ArrayList<BackgroundData>) -> Unit
) {

    private val apiService: TheBrushDBInterface = BrushClient.getClient()
    private val compositeDisposable: CompositeDisposable = compositeDisposable
    private val listDrip = ArrayList<DripDetail>()
    private val listBackground = ArrayList<BackgroundList>()
    private val listUriDrip = ArrayList<ImageStorage>()
    private val listBackgroundData = ArrayList<BackgroundData>()
    private val listDataResponse = ArrayList<DripResponse>()


    /**
     * Declared before the cache properties so that Hawk is initialized before their Hawk.get calls
     * run, because Kotlin runs initializers and init blocks in declaration order.
     */
    init {
        Hawk.init(context).build()
    }

    private val listDripCache: ArrayList<DripDetail> =
        Hawk.get("folder_cache_drip", ArrayList<DripDetail>())
    private val listBackgroundCache: ArrayList<BackgroundList> =
        Hawk.get("folder_cache_background", ArrayList<BackgroundList>())
    private val listDataCacheResponse: ArrayList<DripResponse> =
        Hawk.get("folder_cache_drip", ArrayList<DripResponse>())

    fun checkCache() {
        Log.d("checkCache", "listDripCache=${UtilViewDrip.getTimeData(context)}")
        if (listDataCacheResponse.size > 0) {
            // With a cache present the counter grows by one on each call, so 9 becomes 10 and the
            // check below calls loadData. A successful load then resets the counter to 0.
            UtilViewDrip.setTime(context, UtilViewDrip.getTimeData(context)!! + 1)
            listDrip.clear()
            listBackground.clear()
            listDrip.add(listDataCacheResponse[0].dripList)
            listBackground.add(listDataCacheResponse[0].backgroundList)
            onDataDrip(listDataCacheResponse)
            onDataBackground(listDataCacheResponse)
        }
        // Fetch from the server when the usage counter is 0 or has reached 10
        if ((UtilViewDrip.getTimeData(context) ?: 0) >= 10 || UtilViewDrip.getTimeData(context) == 0) loadData()
    }

    private fun loadData() {
        // No observeOn is applied, so the success lambda and both callbacks run on whichever
        // thread delivers the response. The disposable goes into the shared CompositeDisposable so
        // that its owner can cancel the request.
        compositeDisposable.add(
            apiService.getPopularDrip().subscribeOn(Schedulers.io()).subscribe(
                {
                    listDataResponse.clear()
                    listDataResponse.add(it)
                    listDrip.clear()
                    listBackground.clear()
                    listDrip.add(it.dripList)
                    listBackground.add(it.backgroundList)
                    onDataDrip(listDataResponse)
                    UtilViewDrip.setTime(context, 0)
                    onDataBackground(listDataResponse)
                    Hawk.put("folder_cache_drip", listDataResponse)
                    Hawk.put("folder_cache_background", listDataResponse)
                },
                {}
            )
        )
    }

    private fun onDataBackground(lisDataResponse: ArrayList<DripResponse>) {
        listBackgroundData.clear()
        var listImage: ArrayList<BgImage>
        // Builds one BackgroundData per folder. Each folder gets a fresh listImage, so folders
        // never share an image list. Image indexes run from 1 to total_file, so total_file 2 gives
        // links "1" and "2".
        repeat(listBackground[0].backgroundIcon.size) {
            listImage = ArrayList()
            repeat(listBackground[0].backgroundIcon[it].total_file + 1) { index ->
                if (index > 0) listImage.add(
                    BgImage(
                        UtilViewDrip.getLinkBackground(
                            listBackground[0].backgroundIcon[it].name_folder,
                            index.toString()
                            ,lisDataResponse[0].start_link, lisDataResponse[0].end_link
                        ),
                        listBackground[0].backgroundIcon[it].name_folder
                    )
                )
            }
            listBackgroundData.add(
                BackgroundData(
                    listBackground[0].backgroundIcon[it].name_folder,
                    listImage,
                    listBackground[0].backgroundIcon[it].name_en,
                    listBackground[0].backgroundIcon[it].name_vi
                )
            )
            // The callback fires once, after the last folder, and an empty backgroundIcon list
            // never calls it. It receives the listBackgroundData field itself, which a later call
            // clears and refills.
            if (it == listBackground[0].backgroundIcon.size -1 ) onSuccessBackground(listBackgroundData)
        }
    }


    private fun onDataDrip(lisDataResponse: ArrayList<DripResponse>) {
        listUriDrip.clear()
        // Index 0 is skipped, so total_file 3 yields links "1", "2" and "3", and the callback
        // fires at index 3 with three entries. total_file 0 fires it with an empty list.
        repeat(listDrip[0].total_file + 1) {
            if (it > 0) listUriDrip.add(
                ImageStorage(
                    UtilViewDrip.getLinkDrip(
                        it.toString()
                        ,lisDataResponse[0].start_link, lisDataResponse[0].end_link
                    )
                )
            )
            if (it == listDrip[0].total_file ) onSuccessDrip(listUriDrip)
        }
    }
}
