package g3.module.backgroundchanger.utils

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

object StorageUtils {
    /** Saves [bitmap] as a PNG in the app's internal storage; returns the file's path. */
    fun saveImageToInternalStorage(context: Context, bitmap: Bitmap): String {
        val dir = File(context.filesDir, "bgchange")
        dir.mkdirs()
        val file = File(dir, "bgchange_" + System.currentTimeMillis() + ".png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }
}
