package g3.moduletextonphoto.interfaces

import com.xiaopo.flying.sticker.TextSticker

/** What the text tool reports to its screen. */
interface MTManagerTextListener {
    /** A new text was typed: the sticker to add. */
    fun onAddTextSticker(textSticker: TextSticker?)

    /** The text, font or colour of the sticker being edited changed: the sticker to put in place. */
    fun onUpdateTextSticker(textSticker: TextSticker?)

    /** The editor's close button. */
    fun onBtnClose()

    /** The text input opened (the screen may hide its header). */
    fun onGoneHeader()

    /** The text input closed. */
    fun onShowHeader()
}
