package g3.module.modulesky.data.entities.draw

import android.graphics.Bitmap

/** The overlay's parts over the sky, the land and the person, and the whole overlay. */
data class MaskBitmap(
    val bitmapOverlay: Bitmap?,
    val bitmapOutOverlay: Bitmap?,
    val bitmapPeopleOverlay: Bitmap?,
    val bitmapDefaultOverlay: Bitmap?
)
