package g3.crophoto.libintroduction.data

import android.content.Context
import com.orhanobut.hawk.Hawk
import g3.crophoto.libintroduction.data.api.BrushClient
import g3.crophoto.libintroduction.data.api.TheBrushDBInterface
import g3.crophoto.libintroduction.data.entities.IntroducRespone
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Fetches intro data, caches it in Hawk under folderCacheName, and hands the link_video whose type
 * matches keyTab to onLoadDataSuccess. A counter in SharedPreferences decides when to refetch.
 */
class IntroFactory(urlApi: String, private val parameterName: String, private val folderCacheName: String, private val cacheTimeFolder: String, private val context: Context, private val compositeDisposable: CompositeDisposable, private var keyTab: String, private val onLoadDataSuccess: (String) -> Unit) {

    // api
    private val apiService: TheBrushDBInterface

    // data
    private val listData: ArrayList<IntroducRespone>
    private val listCache: ArrayList<IntroducRespone>


    //------------------------------------
    //  Constructor
    //------------------------------------

    //region ## Constructor

    init {

        // storage
        Hawk.init(context).build()

        // api
        apiService = BrushClient.getClient(urlApi)

        // data
        listData = ArrayList()
        // Hawk is initialised just above, so this read sees stored data. It yields an empty list
        // when nothing is cached.
        listCache = Hawk.get(folderCacheName, ArrayList<IntroducRespone>())
    }

    /**
     * Each call with a cache bumps the counter. A fetch runs only when the counter equals MIN_TIME
     * or has reached LIMIT_TIME. After a reset to 0, the tenth cached call brings it to 10 and fetches.
     * Without a cache the counter stays 0, so every call fetches.
     */
    fun checkCacheSky() {

        // case cache available
        if (listCache.size > 0) {

            // update timer
            setTime(context, getTimeData(context)!! + 1)

            // deliver the cached data
            onDataBackground(listCache)
        }

        // request fresh data when the counter is at its limit or reset
        if (getTimeData(context)!! >= LIMIT_TIME || getTimeData(context) == MIN_TIME) {

            // With a cache present, the callback can run twice: once with cached data and again
            // with fresh data.
            loadDataIntro()

        }

    }


    //------------------------------------
    //  Logic
    //------------------------------------

    //region ## Logic

    private fun loadDataIntro() {

        // query
        compositeDisposable.add(apiService.getIntro(parameterName).subscribeOn(Schedulers.io()).subscribe({ respone ->
            // store data
            listData.clear()

            // The response is one object, so onDataBackground reads index 0. This runs on an IO
            // thread. Errors leave the cache and counter unchanged.
            listData.add(respone)

            // set time
            setTime(context, MIN_TIME)

            // save cache
            Hawk.put(folderCacheName, listData)

            // deliver the data
            onDataBackground(listData)

        }, {}))
    }

    /**
     * Finds the intro whose type matches keyTab and passes its video link on
     *
     * @param listBg loaded or cached data
     */
    private fun onDataBackground(listBg: ArrayList<IntroducRespone>) {

        // Both callers pass only non-empty lists.
        val list_intro = listBg[0].list_intro
        val size = list_intro.size
        for (i in 0 until size) {

            if (keyTab == list_intro[i].type_intro) {

                // callback
                onLoadDataSuccess(list_intro[i].link_video)
                // Only the first matching type is delivered. With no match there is no callback.
                break
            }
        }
    }

    /**
     * Get the stored counter
     *
     * @param context context is app or activity
     * @return stored counter value
     */
    private fun getTimeData(context: Context): Int? {

        // return
        return context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE).getInt(cacheTimeFolder, MIN_TIME)
    }

    /**
     * Save the counter
     *
     * @param context context is app or activity
     * @param time    time hiện tại
     */
    private fun setTime(context: Context, time: Int) {

        // time
        val editor = context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE).edit()

        // save
        editor.putInt(cacheTimeFolder, time)
        // apply() writes to disk later but updates the in-memory value at once, so the read right
        // after setTime sees the new count.
        editor.apply()
    }

    companion object {

        // timer
        const val LIMIT_TIME = 10
        /**
         * Also the default when no counter is stored.
         */
        const val MIN_TIME = 0
    }
}
