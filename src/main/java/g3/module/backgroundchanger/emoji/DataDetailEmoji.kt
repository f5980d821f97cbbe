package g3.module.backgroundchanger.emoji

import android.graphics.Bitmap

/** An emoji background: its icon and the full picture (frames) laid behind the person. */
class DataDetailEmoji(
    urlIcons: String?,
    var urlFrames: String?,
    var bitmap: Bitmap? = null,
    var isSticker: Boolean = false,
    var isLiked: Boolean = false
) {
    var urlIcon: String? = urlIcons
}
