/*
 * Supplies creative-frame data to a caller. It hands over a Hawk-cached list at once and refreshes
 * it from the remote JSON endpoint. A use counter in SharedPreferences rises by one each time the
 * cache is delivered. When the counter reaches LIMIT_TIME, or still equals MIN_TIME, a network
 * load runs. That load replaces the cache, resets the counter and delivers the fresh list through
 * onLoadDataSuccess on the main thread. Subscriptions are kept in compositeDisposable.
 */
package g3s.photoeditting.creativeframe.data.remote

import android.content.Context
import android.util.Log

import com.orhanobut.hawk.Hawk

import g3s.photoeditting.creativeframe.data.api.CreativeClient
import g3s.photoeditting.creativeframe.data.api.TheCreativeDBInterface
import g3s.photoeditting.creativeframe.data.entities.DataCreativeFrame
import g3s.photoeditting.creativeframe.utils.ConstantCreativeFrame

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CreativeFrameFactory(private val context: Context,
  private val onLoadDataSuccess: (lisDataApi: ArrayList<DataCreativeFrame>) -> Unit) {
  
  private val compositeDisposable = CompositeDisposable()
  private val lisDataApi = arrayListOf<DataCreativeFrame>()
  private val cacheTimeFolder = "CreativeFrameTime"
  private val folderCacheName = "CreativeFrameFolder"
  /**
   * Read once at construction, so a cache written later by loadDataCreate is not reflected in this
   * field.
   */
  private val listCache = Hawk.get(folderCacheName, arrayListOf<DataCreativeFrame>())
  
  private val apiService: TheCreativeDBInterface =
    CreativeClient.getClient(ConstantCreativeFrame.URL_API_FRAME)
  
  // Reloads from the API on first use and again once the cached data has been served LIMIT_TIME times.
  fun checkCacheSky() {
    if (listCache.size > 0) {
      setTime(context, getTimeData(context)!! + 1)
      onLoadDataSuccess(listCache)
    }
    // With the counter at 9, the step above makes it 10, so this call delivers the cache and then
    // also loads. With an empty cache the counter stays 0 and a load starts.
    if (getTimeData(context)!! >= LIMIT_TIME || getTimeData(context) == MIN_TIME) {
      loadDataCreate()
    }
  }
  
  private fun getTimeData(context: Context): Int? {
    val prefs = context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
    return prefs.getInt(cacheTimeFolder, 0)
  }
  
  private fun setTime(context: Context, time: Int) {
    val prefs = context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
    val editor = prefs.edit()
    editor.putInt(cacheTimeFolder, time)
    editor.apply()
  }
  
  private fun loadDataCreate() {
    compositeDisposable.add(
      apiService.getCreateFrame(ConstantCreativeFrame.PARRAME_FRAME)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          Log.d("loadDataCreate","size = ${it.listPhotoFrames.size}")
          // The list ends up holding exactly one entry, the whole response, before it is cached
          // and delivered.
          lisDataApi.clear()
          lisDataApi.add(it)
          setTime(context, MIN_TIME)
          Hawk.put(folderCacheName, lisDataApi)
          onLoadDataSuccess(lisDataApi)
        }, {
        
        })
    )
  }
  
  companion object {
    const val MIN_TIME = 0
    const val LIMIT_TIME = 10
  }
}
