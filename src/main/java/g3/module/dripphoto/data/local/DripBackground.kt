package g3.module.dripphoto.data.local

import android.app.Activity
import android.graphics.BitmapFactory

/**
 * Checks the picture the drip editor is given (the person cut-out, its background already erased)
 * and reports to the activity's EraseListener: checkFileSuccess with the path when it can be read,
 * pathEmpty when the path is empty or the file is not a picture.
 */
class DripBackground(private val activity: Activity) {

    interface EraseListener {
        fun pathEmpty()
        fun checkFileSuccess(path: String)
    }

    fun checkPath(path: String) {
        val listener = activity as EraseListener
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        if (path.isNotEmpty()) BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth > 0 && bounds.outHeight > 0) listener.checkFileSuccess(path)
        else listener.pathEmpty()
    }
}
