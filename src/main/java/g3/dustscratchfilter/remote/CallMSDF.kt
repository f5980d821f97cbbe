package g3.dustscratchfilter.remote

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.orhanobut.hawk.Hawk
import g3.dustscratchfilter.entities.DataSuccess
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import lib.managerstorage.StorageHost
import retrofit2.http.GET
import retrofit2.http.Url

/** The effect catalog (autofilter.json): its effect folders. */
class DataResponseMSDF {
    @SerializedName("data")
    var data: ArrayList<DataSuccess> = arrayListOf()
}

interface MSDFInterface {
    @GET
    fun getData(@Url param: String): Observable<DataResponseMSDF>
}

/**
 * Loads the effect catalog from [baseApi] + [parameter]. The last catalog is kept in Hawk under
 * [cacheFolder] and handed over at once; it is fetched again on first use and every tenth use
 * (counter in the [cacheTime] preferences). [onSuccess] is called on a background thread.
 */
class CallMSDF(
    baseApi: String,
    private val parameter: String,
    private val cacheFolder: String,
    private val cacheTime: String,
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,
    private val onSuccess: (MutableList<DataSuccess>) -> Unit
) {
    private val api: MSDFInterface = StorageHost.service(baseApi, MSDFInterface::class.java)

    fun checkCache() {
        if (!Hawk.isBuilt()) Hawk.init(context).build()
        val cache: ArrayList<DataSuccess> = Hawk.get(cacheFolder, arrayListOf())
        if (cache.isNotEmpty()) {
            setTime(getTime() + 1)
            onSuccess(cache)
        }
        if (getTime() == 0 || getTime() >= 10) loadData()
    }

    private fun getTime(): Int = context.getSharedPreferences(cacheTime, Context.MODE_PRIVATE).getInt(cacheTime, 0)

    private fun setTime(time: Int) {
        context.getSharedPreferences(cacheTime, Context.MODE_PRIVATE).edit().putInt(cacheTime, time).apply()
    }

    private fun loadData() {
        compositeDisposable.add(
            api.getData(parameter)
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    setTime(0)
                    Hawk.put(cacheFolder, response.data)
                    onSuccess(response.data)
                }, { error -> android.util.Log.e("BgChange", "catalog", error) })
        )
    }
}
