package g3.module.modulesky.utils

import android.content.Context
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.florent37.viewanimator.ViewAnimator
import g3.module.modulesky.R

/** View helpers of the sky editor: fades, the tab colours, blend modes and the intro flag. */
object UtilsViewSky {
    /** Colour resources the catalog folders take in turn (set by SkyActivity). */
    var listColorItem: ArrayList<Int>? = null

    private const val PREFS = "sky_prefs"
    private const val KEY_START = "KEY_INTRO_ELEMENT_SHOWN"

    private val hideHandler = Handler(Looper.getMainLooper())

    /** Shows the view, fading it in. */
    fun startViewAlpha(view: View) {
        hideHandler.removeCallbacksAndMessages(view)
        view.visibility = View.VISIBLE
        ViewAnimator.animate(view).alpha(0f, 1f).duration(300).start()
    }

    /** Fades the view out and removes it once the fade is over. */
    fun hideViewAlpha(view: View) {
        ViewAnimator.animate(view).alpha(1f, 0f).duration(300).start()
        hideHandler.postAtTime({ view.visibility = View.GONE }, view, SystemClock.uptimeMillis() + 300)
    }

    /** Removes the view at once (loading overlays), leaving it opaque for the next show. */
    fun hideViewAlphaA(view: View) {
        view.visibility = View.GONE
        view.alpha = 1f
    }

    /** Brings back the top bar buttons: tick and cancel hidden, back and save shown. */
    fun showTabItem(imgTick: View, imgCancel: View, imgBack: View, btnSave: View) {
        imgTick.visibility = View.GONE
        imgCancel.visibility = View.GONE
        imgBack.visibility = View.VISIBLE
        btnSave.visibility = View.VISIBLE
    }

    private fun color(context: Context, id: Int) = context.resources.getColor(id)

    /** The first button (picture and text) takes the select colour, the other three the plain one. */
    fun setColorSelect(
        img: ImageView, txt: TextView, img1: ImageView, txt1: TextView,
        img2: ImageView, txt2: TextView, img3: ImageView, txt3: TextView, context: Context
    ) {
        img.setColorFilter(color(context, R.color.color_sky_select))
        txt.setTextColor(color(context, R.color.color_sky_select))
        for (v in listOf(img1, img2, img3)) v.setColorFilter(color(context, R.color.color_white_sky))
        for (v in listOf(txt1, txt2, txt3)) v.setTextColor(color(context, R.color.color_white_sky))
    }

    /** All four sky buttons take the plain colour. */
    fun setColorUnSelect(
        img: ImageView, txt: TextView, img1: ImageView, txt1: TextView,
        img2: ImageView, txt2: TextView, img3: ImageView, txt3: TextView, context: Context
    ) {
        for (v in listOf(img, img1, img2, img3)) v.setColorFilter(color(context, R.color.color_white_sky))
        for (v in listOf(txt, txt1, txt2, txt3)) v.setTextColor(color(context, R.color.color_white_sky))
    }

    /** The first pair of labels is selected, the second pair not. */
    fun setColorSelect(txt: TextView, txt1: TextView, txt2: TextView, txt3: TextView, context: Context) {
        txt.setTextColor(color(context, R.color.color_sky_select))
        txt1.setTextColor(color(context, R.color.color_sky_select))
        txt2.setTextColor(color(context, R.color.color_white_sky))
        txt3.setTextColor(color(context, R.color.color_white_sky))
    }

    /** As above, and the eraser goes back to the plain colour. */
    fun setColorSelect(
        txt: TextView, txt1: TextView, txt2: TextView, txt3: TextView, context: Context,
        imgEraser: ImageView
    ) {
        setColorSelect(txt, txt1, txt2, txt3, context)
        imgEraser.setColorFilter(color(context, R.color.color_white_sky))
    }

    /** The eraser is on: all four labels take the plain colour. */
    fun setColorSelectOverlay(txt: TextView, txt1: TextView, txt2: TextView, txt3: TextView, context: Context) {
        for (v in listOf(txt, txt1, txt2, txt3)) v.setTextColor(color(context, R.color.color_white_sky))
    }

    /** Undo/redo button: the enabled or the disabled picture. */
    fun setColorFilter(img: ImageView, enabled: Boolean, context: Context, drawableOff: Int, drawableOn: Int) {
        img.setImageResource(if (enabled) drawableOn else drawableOff)
        img.isEnabled = enabled
    }

    fun convertDpToPixel(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** The catalog's blend-mode name as a PorterDuff mode; an unknown name draws plainly over. */
    fun getMode(mode: String): PorterDuff.Mode = when (mode.trim().uppercase()) {
        "SCREEN" -> PorterDuff.Mode.SCREEN
        "OVERLAY" -> PorterDuff.Mode.OVERLAY
        "MULTIPLY", "MULTIPLE" -> PorterDuff.Mode.MULTIPLY
        "LIGHTEN" -> PorterDuff.Mode.LIGHTEN
        "DARKEN" -> PorterDuff.Mode.DARKEN
        "ADD" -> PorterDuff.Mode.ADD
        else -> PorterDuff.Mode.SRC_OVER
    }

    /** True once the element introduction has been closed with Start. */
    fun isStart(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_START, false)

    fun savePrefsPre(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_START, true).apply()
    }
}
