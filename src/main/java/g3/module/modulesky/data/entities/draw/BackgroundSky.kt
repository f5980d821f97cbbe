package g3.module.modulesky.data.entities.draw

import android.graphics.Bitmap

/** One step of the sky history (SkyView undo/redo). */
data class BackgroundSky(val bitmapBgSky: Bitmap)
