package g3.module.libhuaweipeople.huawei

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapUtilsHuawei {
    /**
     * Decodes the picture at path scaled to fit within width x height (keeping its proportions),
     * or null when it can't be read.
     */
    fun loadFromPath(activity: Activity, path: String, width: Int, height: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
        val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        if (scale >= 1f) return bitmap
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
    }
}
