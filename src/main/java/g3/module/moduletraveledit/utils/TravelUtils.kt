/*
 * Screen size, view size, dp conversion and an animator's value, with no state kept between calls.
 */
package g3.module.moduletraveledit.utils

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View

class TravelUtils {
    fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels

    /**
     * Edits the view's existing layout params in place, so the view needs them set (normally by a
     * parent); requestLayout then applies the new size.
     */
    fun resizeViewByPixel(view: View, width: Int, height: Int) {
        view.layoutParams.width = width
        view.layoutParams.height = height
        view.requestLayout()
    }

    /**
     * At a density of 2, 16 dp gives 32 px.
     */
    fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** The animator's current value, as a height in pixels. */
    fun getHeight(animator: ValueAnimator): Int = (animator.animatedValue as Number).toInt()
}
