package mylibsutil.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/** File helpers of the shared utility library. */
object FileUtils {
    /**
     * The app's folder on external storage (its private external files folder) joined with
     * subPath, ending with a separator; made if missing.
     */
    @JvmStatic
    fun getAbsolutePathOnExternalStorage(context: Context, subPath: String): String {
        val base = context.getExternalFilesDir(null) ?: context.filesDir
        val dir = if (subPath.isEmpty()) base else File(base, subPath)
        dir.mkdirs()
        return dir.absolutePath + File.separator
    }

    /** The file path behind a content or file Uri, or its text when no path is known. */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String {
        if ("file" == uri.scheme) return uri.path ?: uri.toString()
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { c ->
            val i = c.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (i >= 0 && c.moveToFirst() && c.getString(i) != null) return c.getString(i)
        }
        return uri.toString()
    }
}
