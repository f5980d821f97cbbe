package g3.module.backgroundchanger.filter

import android.graphics.Bitmap

/** A blur level (or a filter) item: its blurred preview bitmap and level. */
class BgImage(
    var thumb: String,
    var url: String,
    description: String,
    var bitmap: Bitmap?,
    var bitmapThumb: Bitmap? = null,
    var blurValue: Int = 0,
    var isLiked: Boolean = false
) {
    var name: String = description

    @JvmName("isLikedNow")
    fun isLiked(): Boolean = isLiked
}
