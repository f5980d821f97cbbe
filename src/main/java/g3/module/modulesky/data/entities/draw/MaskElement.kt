package g3.module.modulesky.data.entities.draw

import android.graphics.Bitmap

/** One step of the element or overlay history: its parts over the sky, the land and the person, and the whole. */
data class MaskElement(
    val bitmapElement: Bitmap?,
    val bitmapOutElement: Bitmap?,
    val bitmapPeopleElement: Bitmap?,
    val bitmapDefaultElement: Bitmap?
)
