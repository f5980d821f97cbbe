package g3s.photoeditting.utils.data.remote

import android.content.Context

import com.orhanobut.hawk.Hawk

import g3s.photoeditting.utils.DataListBackgroundClassic
import g3s.photoeditting.utils.data.api.FilterClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Loads the collage background catalog. A cached catalog (Hawk, under folderCacheName) is handed
 * over at once; the catalog is fetched again on the first call and every LIMIT_TIME calls after.
 */
class CollageClassicFactory(
    private val folderCacheName: String,
    private val cacheTimeFolder: String,
    private val context: Context,
    private val onLoadDataSuccess: (ArrayList<DataListBackgroundClassic>) -> Unit
) {
    private val urlApi = "https://firebasestorage.googleapis.com/v0/b/photo-app-storage.example/"
    private val parameterName = "o/API%2Fcollage_background.json?alt=media"
    private val compositeDisposable = CompositeDisposable()
    private val listCache: ArrayList<DataListBackgroundClassic>

    init {
        if (!Hawk.isBuilt()) Hawk.init(context).build()
        listCache = Hawk.get(folderCacheName, arrayListOf())
    }

    fun checkCacheSky() {
        if (listCache.size > 0) {
            setTime(getTime() + 1)
            onLoadDataSuccess(listCache)
        }
        if (listCache.isEmpty() || getTime() >= LIMIT_TIME) {
            loadData()
        }
    }

    private fun loadData() {
        compositeDisposable.add(
            FilterClient.getClient(urlApi).getShapeSky(parameterName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    val list = arrayListOf(data)
                    setTime(0)
                    Hawk.put(folderCacheName, list)
                    onLoadDataSuccess(list)
                }, {
                    // no catalog: the list stays as it was
                })
        )
    }

    private fun getTime(): Int =
        context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE).getInt(cacheTimeFolder, 0)

    private fun setTime(time: Int) {
        context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE).edit().putInt(cacheTimeFolder, time).apply()
    }

    companion object {
        const val LIMIT_TIME = 10
    }
}
