package g3.modulepip.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import java.io.FileOutputStream

/** Bitmap helpers of the PIP editor. */
object PIPBitmapUtils {

    /** Draws the view into a bitmap and saves it as a PNG in the app's files; returns the path. */
    fun saveViewToImage(activity: Activity, view: View): String {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val folder = File(activity.filesDir, "PIP")
        folder.mkdirs()
        val file = File(folder, "pip_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    fun getResizedBitmap(bm: Bitmap, newHeight: Int, newWidth: Int): Bitmap =
        Bitmap.createScaledBitmap(bm, newWidth, newHeight, true)
}
