package g3.module.mirror.manage

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Decodes the photo at path, halved until its longer side is at most 1600 pixels. */
internal object PhotoLoader {
    fun load(path: String): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 1600) sample *= 2
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }
}
