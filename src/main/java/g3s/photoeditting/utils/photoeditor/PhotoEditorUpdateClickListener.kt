/*
 * Click listener that holds a fixed set of tab labels, tab icons and sticker-tool views and passes
 * all of them to PhotoEditorUpdate.handleTabClick on every click. One instance can be attached to
 * several views, because the only thing that changes from one click to the next is the clicked
 * view, which is passed as the last argument. Whatever tab or tool state results is decided inside
 * handleTabClick, not here.
 */
package g3s.photoeditting.utils.photoeditor

import android.view.View
import android.widget.ImageView
import android.widget.TextView

class PhotoEditorUpdateClickListener(
    private val update: PhotoEditorUpdate,
    private val disposeStickerView: View,
    private val drawStickerView: View,
    private val addImageSticker: TextView,
    private val imgTabSticker: ImageView,
    private val rotateLeftStickerView: View,
    private val addDoddle: TextView,
    private val imgTabDoddle: ImageView,
    private val rotateRightStickerView: View,
    private val addSpecialText: TextView,
    private val imgTabSpecialText: ImageView,
    private val rotateFlipView: View,
    private val addText: TextView,
    private val imgTabText: ImageView,
    private val flipStickerView: View,
    private val addTabItem: TextView,
    private val imgTabItem: ImageView,
    private val removeStickerView: View,
    private val alignHorizontally: View,
    private val alignVertically: View,
    private val alignCenter: View,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The views go out in constructor order, with the clicked view (possibly null) added at
        // the end, so handleTabClick's parameters must keep this same order.
        update.handleTabClick(
            disposeStickerView,
        drawStickerView,
        addImageSticker,
        imgTabSticker,
        rotateLeftStickerView,
        addDoddle,
        imgTabDoddle,
        rotateRightStickerView,
        addSpecialText,
        imgTabSpecialText,
        rotateFlipView,
        addText,
        imgTabText,
        flipStickerView,
        addTabItem,
        imgTabItem,
        removeStickerView,
        alignHorizontally,
        alignVertically,
        alignCenter, view)
    }
}
