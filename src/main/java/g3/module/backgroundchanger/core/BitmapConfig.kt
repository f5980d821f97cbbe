package g3.module.backgroundchanger.core

import android.graphics.Bitmap

/** The configuration to create a bitmap like [bitmap] with (ARGB_8888 when it has none). */
fun bitmapConfig(bitmap: Bitmap): Bitmap.Config = bitmap.config ?: Bitmap.Config.ARGB_8888

/** The same, called on the bitmap. */
@JvmName("bitmapConfigOf")
fun Bitmap.bitmapConfig(): Bitmap.Config = bitmapConfig(this)
