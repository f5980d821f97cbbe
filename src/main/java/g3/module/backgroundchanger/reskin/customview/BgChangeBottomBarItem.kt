/*
 * A bottom-bar tab view that inflates its own layout and reads a title, a normal icon and a
 * focused icon from XML attributes. active() and deActive() switch the look by changing the title
 * colour and typeface and the icon drawable. Whichever of the two ran last decides what is shown.
 * Until either is called, the item shows the normal icon with the layout's default text style.
 */
package g3.module.backgroundchanger.reskin.customview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import g3.module.backgroundchanger.R

/**
 * The constructor takes a non-null AttributeSet, so this view is meant to be created from XML, not
 * in code.
 */
class BgChangeBottomBarItem(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Shown at construction and by deActive(); stays null if the attribute is absent, leaving the
     * icon empty.
     */
    var icon: Drawable? = null

    var iconFocus: Drawable? = null

    init {
        // Inflating must come first, because the findViewById calls below look in the children
        // this adds.
        inflate(context, R.layout.bgchange_item_footer_bar, this)

        val arr = context.obtainStyledAttributes(attrs, R.styleable.bgchange_item_bar_view,
            0,
            0)
        val title = arr.getString(
            R.styleable.bgchange_item_bar_view_bgchange_bar_text)
        icon = arr.getDrawable(
            R.styleable.bgchange_item_bar_view_bgchange_bar_icon)
        iconFocus = arr.getDrawable(
            R.styleable.bgchange_item_bar_view_bgchange_bar_icon_focus)
        findViewById<TextView>(R.id.txtTitle).text = title
        findViewById<ImageView>(R.id.imgIcon).setImageDrawable(icon)
        // The typed array goes back to the pool once all values are read, so it must not be used
        // after this line.
        arr.recycle()
    }

    fun active() {
        findViewById<TextView>(R.id.txtTitle)?.setTextColor(Color.parseColor("#512967"))
        findViewById<TextView>(R.id.txtTitle).setTypeface(null, Typeface.BOLD)
        // The focused drawable replaces the normal one; if the attribute was missing, the icon
        // becomes blank.
        findViewById<ImageView>(R.id.imgIcon).setImageDrawable(iconFocus)
    }

    fun deActive() {
        findViewById<TextView>(R.id.txtTitle)?.setTextColor(Color.parseColor("#85919B"))
        findViewById<ImageView>(R.id.imgIcon).setImageDrawable(icon)
        findViewById<TextView>(R.id.txtTitle)?.setTypeface(null, Typeface.NORMAL)

    }
}
