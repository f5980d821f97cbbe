package g3s.photoeditting.utils.photoeditor

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import g3s.photoeditting.AppConst
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Saves the app's pictures. From Android Q (isThanQ) a picture goes into the shared Pictures/<folder>
 * through MediaStore (saveExternal), or into the app's own files (saveInternal); onSaved is told
 * each saved path.
 */
class FileUtilsEditor(private val activity: Activity, private val onSaved: (String) -> Unit) {

    /** Android Q or later: shared storage is written through MediaStore. */
    val isThanQ: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** The folder saveExternal puts the app's pictures in (Pictures/FOLDER_SAVE_PHOTO), ending in a separator. */
    fun getPathFolder(): String = picturesFolder(AppConst.FOLDER_SAVE_PHOTO).absolutePath + File.separator

    /**
     * Writes the bitmap as Pictures/<folder>/<name><ext> (mimeType image/png writes a PNG, anything
     * else a JPEG) and gives its path to saved. On Q and later the entry is made through MediaStore;
     * where the resolver leaves no file at that path, the picture is written there directly.
     */
    fun saveExternal(bitmap: Bitmap, name: String, ext: String, mimeType: String, folder: String, saved: (String) -> Unit) {
        val file = File(picturesFolder(folder), name + ext)
        try {
            if (isThanQ) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, name + ext)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folder)
                }
                try {
                    val resolver = activity.contentResolver
                    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    if (uri != null) resolver.openOutputStream(uri)?.use { compress(bitmap, mimeType, it) }
                } catch (e: Exception) {
                    Log.e(TAG, "MediaStore refused ${file.name}", e)
                }
            }
            if (!file.exists() || file.length() == 0L) {
                file.parentFile?.mkdirs()
                FileOutputStream(file).use { compress(bitmap, mimeType, it) }
            }
        } catch (e: Exception) {
            Log.e(TAG, "saveExternal failed: ${file.path}", e)
            return
        }
        onSaved(file.absolutePath)
        saved(file.absolutePath)
    }

    /** Writes the bitmap as a JPEG into the app's own files (image<millis>.jpg) and returns its path, "" when it fails. */
    fun saveInternal(bitmap: Bitmap): String {
        val file = File(File(activity.filesDir, AppConst.FOLDER_SAVE_PHOTO), "image" + System.currentTimeMillis() + ".jpg")
        return try {
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { compress(bitmap, "image/jpeg", it) }
            onSaved(file.absolutePath)
            file.absolutePath
        } catch (e: Exception) {
            Log.e(TAG, "saveInternal failed: ${file.path}", e)
            ""
        }
    }

    private fun picturesFolder(folder: String): File =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder)

    private fun compress(bitmap: Bitmap, mimeType: String, out: OutputStream) {
        val format = if (mimeType == "image/png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        bitmap.compress(format, 100, out)
    }

    companion object {
        private const val TAG = "FileUtilsEditor"
    }
}
