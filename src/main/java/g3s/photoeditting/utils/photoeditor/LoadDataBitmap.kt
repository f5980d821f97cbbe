package g3s.photoeditting.utils.photoeditor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Reads a picture file into a bitmap; loaded gets null when the path is missing or not a picture. */
class LoadDataBitmap {
    fun readBitmap(context: Context, path: String?, loaded: (Bitmap?) -> Unit) {
        loaded(if (path.isNullOrEmpty()) null else BitmapFactory.decodeFile(path))
    }
}
