/*
 * A custom LinearLayout bottom-bar item that inflates its own item layout, reads a normal icon, an
 * optional selected icon and a position string from XML attributes, and switches the icon between
 * two states. active() shows the selected drawable when one was given, and otherwise tints the
 * current icon with a fixed color. deActive() clears any tint and puts the normal icon back.
 */
package g3.module.motion.customview

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import g3.module.motion.R

class BottomBarItem(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    var iconSelected: Drawable?
    var icon: Drawable?
    private val colorSelected: Long

    fun active() {
        when {
            this.iconSelected != null -> findViewById<ImageView>(R.id.itemIcon).setImageDrawable(this.iconSelected)
            else -> findViewById<ImageView>(R.id.itemIcon).setColorFilter(Color.parseColor("#FF635F"), PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * The color filter is cleared because active() may have tinted the icon instead of swapping
     * the drawable.
     */
    fun deActive() {
        findViewById<ImageView>(R.id.itemIcon).clearColorFilter()
        findViewById<ImageView>(R.id.itemIcon).setImageDrawable(this.icon)
    }

    private fun setIconSize(width: Int, height: Int) {

        findViewById<ImageView>(R.id.itemIcon).layoutParams.width = resources.getDimension(width).toInt()
        findViewById<ImageView>(R.id.itemIcon).layoutParams.height = resources.getDimension(height).toInt()

    }

    init {
        this.colorSelected = 0xFFFFCF72

        // The inflate must run first, since every findViewById lookup below expects itemIcon to be
        // a child of this layout.
        inflate(context, R.layout.item_bar, this)
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.item_bar_view, 0, 0)
        this.icon = a.getDrawable(R.styleable.item_bar_view_bar_icon)
        this.iconSelected = a.getDrawable(R.styleable.item_bar_view_bar_icon_selected)
        val position = a.getString(R.styleable.item_bar_view_position)
        findViewById<ImageView>(R.id.itemIcon).setImageDrawable(this.icon)
        // Position strings "0" to "3" pick width and height dimension resources; any other value,
        // or a missing attribute (null), leaves the size set by the layout.
        when (position) {
            "0" -> setIconSize(R.dimen._30sdp, R.dimen._20sdp)
            "1" -> setIconSize(R.dimen._40sdp, R.dimen._20sdp)
            "2" -> setIconSize(R.dimen._40sdp, R.dimen._40sdp)
            "3" -> setIconSize(R.dimen._40sdp, R.dimen._40sdp)
        }
        // The typed array is recycled only after all attributes have been read.
        a.recycle()

    }

}
