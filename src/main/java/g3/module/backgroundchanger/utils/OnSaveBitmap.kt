/*
 * Callback that receives a bitmap, which may be null.
 */
package g3.module.backgroundchanger.utils

import android.graphics.Bitmap

interface OnSaveBitmap {
    fun onSaveBitmap(bitmap: Bitmap?)
}
