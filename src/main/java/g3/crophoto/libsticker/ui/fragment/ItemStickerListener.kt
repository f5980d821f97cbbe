package g3.crophoto.libsticker.ui.fragment

import android.graphics.Bitmap

/** A sticker was picked in the library: its picture. */
interface ItemStickerListener {
    fun onStickerClick(bitmap: Bitmap)
}
