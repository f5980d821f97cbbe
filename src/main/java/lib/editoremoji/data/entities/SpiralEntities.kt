package lib.editoremoji.data.entities

import androidx.annotation.DrawableRes

/** One tab of the editor's tab strip: its icon, its icon when chosen, its title and the key that routes a tap. */
class PhotoTabItemSpiral(
    @DrawableRes val drawable: Int,
    @DrawableRes val drawableSelect: Int,
    val title: String,
    val keyItem: String
)

/** One emoji of the emoji list: its thumbnail and the picture that fills the emoji layer. */
class DataDetailEmojiOfSpiral(val urlIcon: String, val urlFrames: String)
