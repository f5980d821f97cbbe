/*
 * requestImageStore starts a new thread on each call and queries the external image store for ID,
 * file path and album name, newest modification first. It builds one flat list plus per-album
 * lists that share the same PhotoItem objects. onResult runs on that background thread, not the UI
 * thread, with either null or the finished PhotoResult.
 */
package g3.module.loaderphoto

import android.app.Activity
import android.provider.MediaStore
import com.jiajunhui.xapp.medialoader.bean.PhotoFolder
import com.jiajunhui.xapp.medialoader.bean.PhotoItem
import com.jiajunhui.xapp.medialoader.bean.PhotoResult

/**
 * Reads the phone's pictures from MediaStore on a background thread: all of them, newest first,
 * and grouped by album (bucket). onResult gets null when the store can't be read.
 */
class LoadPhoto(private val activity: Activity, private val onResult: (PhotoResult?) -> Unit) {

    fun requestImageStore() {
        Thread {
            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
            )
            val cursor = activity.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC"
            )
            if (cursor == null) {
                onResult(null)
                return@Thread
            }
            val items = ArrayList<PhotoItem>()
            val folders = LinkedHashMap<String, PhotoFolder>()
            cursor.use {
                while (it.moveToNext()) {
                    val item = PhotoItem(it.getInt(0), it.getString(1))
                    items.add(item)
                    val name = it.getString(2) ?: ""
                    // LinkedHashMap keeps albums in the order first met, so the album holding the
                    // newest picture comes first. A null album name groups under the empty name.
                    folders.getOrPut(name) { PhotoFolder(name) }.items.add(item)
                }
            }
            onResult(PhotoResult(ArrayList(folders.values), items))
        }.start()
    }
}
