package lib.managerstorage

import android.content.Context
import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.URLEncoder

/**
 * Reads files of the app's content storage. A path such as "/API/frames.json" names a file in the
 * storage bucket; a full http(s) address is read as it is. Answers come on the main thread.
 */
object ManagerStorage {
    const val STORAGE_BUCKET = "https://firebasestorage.googleapis.com/v0/b/photo-app-storage.example/o/"

    private lateinit var client: OkHttpClient
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun init() {
        client = StorageHost.client
    }

    /** The download address of a storage path: "/API/a.json" -> ".../o/API%2Fa.json?alt=media". */
    @JvmStatic
    fun getUrl(path: String): String {
        if (path.startsWith("http://") || path.startsWith("https://")) return path
        return STORAGE_BUCKET + URLEncoder.encode(path.trimStart('/'), "UTF-8") + "?alt=media"
    }

    @JvmStatic
    fun getStringFromUrl(context: Context, path: String, listener: OnGetStringFromUrlListener) {
        val request = try {
            Request.Builder().url(getUrl(path)).build()
        } catch (e: IllegalArgumentException) {
            mainHandler.post { listener.OnFailListener() }
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { listener.OnFailListener() }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { if (it.isSuccessful) it.body?.string() else null }
                mainHandler.post {
                    if (body != null) listener.OnSuccessListener(body) else listener.OnFailListener()
                }
            }
        })
    }

    /**
     * Counts the files directly under a storage folder ("/background/thumb") with the storage's
     * list request (?prefix=folder/&delimiter=/, answer {"items":[...]}).
     */
    @JvmStatic
    fun getListALL(path: String, listener: OnListAllListener) {
        val prefix = URLEncoder.encode(path.trim('/') + "/", "UTF-8")
        val request = Request.Builder().url(STORAGE_BUCKET.removeSuffix("/") + "?prefix=" + prefix + "&delimiter=%2F").build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { listener.OnFailListener() }
            }

            override fun onResponse(call: Call, response: Response) {
                val total = response.use {
                    if (!it.isSuccessful) null
                    else try {
                        org.json.JSONObject(it.body?.string() ?: "").optJSONArray("items")?.length() ?: 0
                    } catch (e: org.json.JSONException) {
                        null
                    }
                }
                mainHandler.post { if (total != null) listener.OnSuccessListener(total) else listener.OnFailListener() }
            }
        })
    }
}
