package g3.module.backgroundchanger.emoji

import android.content.Context
import android.net.Uri
import com.orhanobut.hawk.Hawk
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import lib.managerstorage.StorageHost
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The emoji catalog (emoji_background.json): pictures 1..total_file live in root_folder, their
 * icons in root_folder/icon, each as start_link + path + end_link.
 */
class DataResponseEmoji {
    var start_link: String? = null
    var end_link: String? = null
    var root_folder: String? = null
    var total_file: Int = 0
}

interface EmojiInterface {
    @GET
    fun getEmoji(@Url param: String): Observable<DataResponseEmoji>
}

/**
 * Loads the emoji backgrounds from [baseUrlFireBase] + [urls]. The last catalog is kept in Hawk
 * under [cacheName] and handed over at once; it is fetched again on first use and every tenth use
 * (counter in the [cacheTime] preferences). [callback] runs on the main thread.
 */
class EmojiFactory(
    baseUrlFireBase: String,
    private val urls: String,
    private val cacheName: String,
    private val cacheTime: String,
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,
    private val callback: (List<DataDetailEmoji>) -> Unit
) {
    private val api: EmojiInterface = StorageHost.service(baseUrlFireBase, EmojiInterface::class.java)

    fun checkCache() {
        if (!Hawk.isBuilt()) Hawk.init(context).build()
        val cache: DataResponseEmoji? = Hawk.get(cacheName, null)
        if (cache != null) {
            setTime(getTime() + 1)
            callback(toList(cache))
        }
        if (getTime() == 0 || getTime() >= 10) loadData()
    }

    private fun getTime(): Int = context.getSharedPreferences(cacheTime, Context.MODE_PRIVATE).getInt(cacheTime, 0)

    private fun setTime(time: Int) {
        context.getSharedPreferences(cacheTime, Context.MODE_PRIVATE).edit().putInt(cacheTime, time).apply()
    }

    private fun toList(response: DataResponseEmoji): List<DataDetailEmoji> {
        val slash = Uri.encode("/")
        return (1..response.total_file).map { i ->
            DataDetailEmoji(
                response.start_link + response.root_folder + slash + "icon" + slash + i + ".png" + response.end_link,
                response.start_link + response.root_folder + slash + i + ".png" + response.end_link
            )
        }
    }

    private fun loadData() {
        compositeDisposable.add(
            api.getEmoji(urls)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    setTime(0)
                    Hawk.put(cacheName, response)
                    callback(toList(response))
                }, { error -> android.util.Log.e("BgChange", "catalog", error) })
        )
    }
}
