/*
 * Turns a category listing, taken from a Hawk cache or from the API, into per-folder lists of
 * image links and passes them to onLoadDataSuccess. checkCache is the entry point: it replays the
 * first cached response, then fetches through loadData when a launch counter kept in
 * SharedPreferences is zero or has reached ten. Both paths copy the link parts into fields before
 * calling onDataBackground, which reads those fields to build URLs. The cache is read from Hawk
 * once, when the object is created, so Hawk must already be initialized by then.
 */
package com.example.apiimage.data.remote.repository

import android.content.Context
import android.util.Log

import com.example.apiimage.data.entities.BackgroundDataSprialApi
import com.example.apiimage.data.entities.BgImageSprialApi
import com.example.apiimage.data.entities.DataDetailSprialApi
import com.example.apiimage.data.entities.DataResponseSprialApi
import com.example.apiimage.data.remote.api.BrushClientSpralApi
import com.orhanobut.hawk.Hawk

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class OverlayFactorySprialApi(
    urlApi: String,
    private val parameterName: String,
    private val folderCacheName: String,
    private val cacheTimeFolder: String,
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,
    private val onLoadDataSuccess: (ArrayList<BackgroundDataSprialApi>) -> Unit
) {
    private val apiService = BrushClientSpralApi.getClient(urlApi)

    private val listBackground = ArrayList<DataDetailSprialApi>()
    private val listBackgroundData = ArrayList<BackgroundDataSprialApi>()
    /**
     * Link parts shared by the three URL builders below; they stay empty until a cached or fetched
     * response fills them.
     */
    private var endLink: String = ""
    private var startLink: String = ""
    private var folderData = ""
    private var frontend = ""
    private var backend = ""
    private val listData = ArrayList<DataResponseSprialApi>()

    /**
     * Read once at construction; a later fetch rewrites the Hawk entry but not this list.
     */
    private val listCache: ArrayList<DataResponseSprialApi> = Hawk.get(
        folderCacheName, arrayListOf()
    )
    fun checkCache() {
        if (listCache.size > 0) {
            // Counts each launch served from cache. A stored 0 becomes 1 here, so the check below
            // skips the fetch; the launch that raises the count to 10 fetches again.
            setTime(context, getTimeData(context)!!.plus(1))
            listBackground.clear()
            listBackground.addAll(listCache[0].dataList)
            endLink = listCache[0].end_link
            startLink = listCache[0].start_link
            folderData = listCache[0].root_folder
            frontend = listCache[0].frontend
            backend = listCache[0].backend
            onDataBackground(listBackground)
        }

        // Fetch from the network when nothing was cached yet or the cache has been used ten or more times
        if (getTimeData(context)!! >= 10 || getTimeData(context)!! == 0) {
            loadData()
        }
    }

    /**
     * The counter is stored under the key cacheTimeFolder in a preferences file of the same name;
     * an absent value reads as 0.
     */
    private fun getTimeData(context: Context): Int? {
        val prefs = context.getSharedPreferences(
            cacheTimeFolder, Context.MODE_PRIVATE
        )
        return prefs.getInt(cacheTimeFolder, 0)
    }

    private fun setTime(context: Context, time: Int) {
        val prefs = context.getSharedPreferences(
            cacheTimeFolder, Context.MODE_PRIVATE
        )
        val editor = prefs.edit()
        editor.putInt(cacheTimeFolder, time)
        editor.apply()
    }

    /**
     * Runs the request on the io scheduler with no observeOn, so the success block and
     * onLoadDataSuccess run off the main thread. On success it resets the counter to 0 and saves
     * the response, wrapped in a one-item list, under folderCacheName for checkCache to read next
     * time. The subscription goes into the caller's compositeDisposable, so clearing it there
     * cancels the request.
     */
    private fun loadData() {
        compositeDisposable.add(
            apiService.getPopular(parameterName)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Log.d("loadData", "loadData= ${it.dataList.size}")
                    listData.clear()

                    endLink = it.end_link
                    startLink = it.start_link
                    folderData = it.root_folder
                    frontend = it.frontend
                    backend = it.backend

                    listBackground.clear()
                    listBackground.addAll(it.dataList)

                    onDataBackground(listBackground)

                    listData.add(it)
                    setTime(context, 0)
                    Hawk.put(folderCacheName, listData)
                }, {
                })
        )
    }

    /**
     * Rebuilds listBackgroundData with one entry per folder, holding images numbered 1 through
     * total. The loop starts k at 0 but skips it, so total 3 gives names "1", "2" and "3".
     * onLoadDataSuccess fires once, after the last folder, so an empty list never triggers it.
     */
    private fun onDataBackground(listBg: ArrayList<DataDetailSprialApi>) {
        listBackgroundData.clear()
        for (i in 0 until listBg.size) {
            val listBackgroundImage = ArrayList<BgImageSprialApi>()
            for (k in 0..listBg[i].total) {
                if (k > 0) {
                    listBackgroundImage.add(
                        BgImageSprialApi(
                            getLinkBackend(
                                listBg[i].nameFolder,
                                listBg[i].image_folder,
                                k.toString()
                            ),
                            getFrontendBackground(
                                listBg[i].nameFolder,
                                listBg[i].image_folder,
                                k.toString()
                            ),
                            getLinkThumbBackground(
                                listBg[i].nameFolder,
                                listBg[i].thumb_folder,
                                k.toString()
                            ),
                            listBg[i].nameFolder,
                            listBg[i].nameEn,
                            listBg[i].nameVi
                        )
                    )
                }
            }
            listBackgroundData.add(
                BackgroundDataSprialApi(
                    listBg[i].nameFolder,
                    listBg[i].nameVi,
                    listBg[i].nameEn,
                    listBackgroundImage
                )
            )

            if (i == listBg.size - 1) {
                onLoadDataSuccess(listBackgroundData)
            }
        }
    }

    /**
     * %2F is a URL-encoded slash, so the whole folder path sits inside one encoded segment between
     * startLink and endLink. With root "r", folder "f", image folder "img", backend "b" and name
     * "2" this gives startLink + "r%2Ff%2Fimg%2Fb2.png" + endLink.
     */
    private fun getLinkBackend(folder: String, image_folder: String, name: String): String {
        return startLink + folderData + "%2F" + folder + "%2F" + image_folder + "%2F" + backend + name + ".png" + endLink
    }

    /**
     * Same path as getLinkBackend, but the frontend prefix goes before the number.
     */
    private fun getFrontendBackground(folder: String, image_folder: String, name: String): String {
        return startLink + folderData + "%2F" + folder + "%2F" + image_folder + "%2F" + frontend + name + ".png" + endLink
    }

    /**
     * Thumbnails use the thumb folder and put no prefix before the number.
     */
    private fun getLinkThumbBackground(folder: String, tumbFolder: String, name: String): String {
        return startLink + folderData + "%2F" + folder + "%2F" + tumbFolder + "%2F" + name + ".png" + endLink
    }
}
