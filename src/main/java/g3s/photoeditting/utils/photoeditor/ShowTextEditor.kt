/*
 * Coordinates adding text stickers to a StickerView through an MTManagerTextEditor2, and shows or
 * hides a sticker tool panel that has an alpha SeekBar. textClick hides the panel and the sticker
 * handles, installs a listener on the editor, and then opens the add-text dialog. Later, that
 * listener records a new sticker, restores the handles and forwards the sticker to the caller's
 * callbacks. currentTextSticker is the only state, and only onAddTextSticker sets it.
 */
package g3s.photoeditting.utils.photoeditor

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar

import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.TextSticker

import g3.moduletextonphoto.interfaces.MTManagerTextListener
import g3.moduletextonphoto.view.MTInputText
import g3.moduletextonphoto.view.MTManagerTextEditor2

import lib.editoremoji.utils.UtilsViewSky1

import mylibsutil.util.ExtraUtils

class ShowTextEditor(
    private val act: Activity,
    private val sky_act_main_sticker_view: StickerView,
    private val pip_layout_tool_sticker_root_view: LinearLayout,
    private val pip_layout_tool_sticker_sb_alpha: SeekBar,
    private val mTManagerTextEditor2: MTManagerTextEditor2
) {
    // region Params
    var currentTextSticker: TextSticker? = null
        private set

    // endregion

    // region Util
    private fun showAlphaForSticker(isShow: Boolean) {
        // Hiding returns at once. Showing first syncs the SeekBar to the selected sticker's
        // Drawable alpha, which ranges from 0 to 255, and then shows the panel even when no
        // sticker is selected.
        if (!isShow) {
            pip_layout_tool_sticker_root_view.visibility = View.GONE
            return
        }
        val currentSticker = sky_act_main_sticker_view.currentSticker
        if (currentSticker != null) {
            // Drawable.getAlpha is available from API 19; below that level the value comes from
            // UtilsViewSky1.getAlphaCompat.
            val alpha = if (ExtraUtils.getCurrentSdkVersion() >= 19) {
                currentSticker.drawable.alpha
            } else {
                UtilsViewSky1.getAlphaCompat(currentSticker.drawable)
            }
            pip_layout_tool_sticker_sb_alpha.progress = alpha
        }
        pip_layout_tool_sticker_root_view.visibility = View.VISIBLE
    }

    /**
     * Icons and border are always switched together, and postInvalidate lets this be called from
     * outside the UI thread.
     */
    fun setShowStickerTools(isShow: Boolean) {
        sky_act_main_sticker_view.setShowIcons(isShow)
        sky_act_main_sticker_view.setShowBorder(isShow)
        sky_act_main_sticker_view.postInvalidate()
    }

    /**
     * Each call closes one layer: the input field if it is showing, otherwise the editor tools.
     */
    fun hideTabText(mInputText: MTInputText) {
        if (mInputText.isShow()) {
            mInputText.hideInputText()
        } else if (mTManagerTextEditor2.isEditorShown()) {
            mTManagerTextEditor2.hideEditorTools()
        }
    }

    private fun hideSticker() {
        showAlphaForSticker(false)
    }

    fun textClick(
        hideAlPha: (TextSticker) -> Unit,
        updateText: (TextSticker) -> Unit
    ) {
        // Clears the alpha panel and the sticker handles before the editor opens, so they stay
        // hidden while text is entered.
        hideSticker()
        setShowStickerTools(false)

        mTManagerTextEditor2.setManagerTextListener(object : MTManagerTextListener {
            override fun onShowHeader() {
            }

            override fun onGoneHeader() {
            }

            override fun onAddTextSticker(sticker: TextSticker?) {
                currentTextSticker = sticker
                setShowStickerTools(true)
                // The editor must pass a non-null sticker. Otherwise the assertion throws, after
                // currentTextSticker and the handles have already changed.
                hideAlPha.invoke(currentTextSticker!!)
            }

            override fun onUpdateTextSticker(sticker: TextSticker?) {
                // Updates leave currentTextSticker unchanged, and the edited sticker, which must
                // be non-null, goes only to updateText.
                updateText.invoke(sticker!!)
            }

            // Closing hides the editor tools and the handles but keeps currentTextSticker.
            override fun onBtnClose() {
                mTManagerTextEditor2.hideEditorTools()
                setShowStickerTools(false)
            }
        })
        // The listener is set before the dialog opens, so the dialog's add, update and close
        // events reach it.
        mTManagerTextEditor2.showAddTextDialog()
    }

    // endregion
}
