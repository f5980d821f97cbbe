/*
 * Holds small view helpers: a dp-to-pixel conversion, sizing a view to the screen width at a given
 * aspect ratio, a press-style scale animation, and an array of storage and camera permissions.
 */
package g3.module.modulepremium.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.View

object PremiumUtilView {
    val PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    @JvmStatic
    fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // The scale factor is relative to the 160 dpi baseline, so 10 dp at 480 dpi is 30 px.
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    fun setPramImage(imageRatio: Float, image: View?, margin: Float, activity: Activity) {
        val display = activity.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        // The view's width is the screen width minus the margin, and its height is that width
        // divided by the ratio, each truncated to an int.
        val screenWidth = size.x - convertDpToPixel(margin, activity)
        val screenHeight = screenWidth / imageRatio
        val layoutParams = image?.layoutParams!!
        layoutParams.width = screenWidth.toInt()
        layoutParams.height = screenHeight.toInt()
        image!!.layoutParams = layoutParams
    }

    @JvmStatic
    fun scaleAnimation(
        view: View,
        scaleStart: Float,
        scaleEnd: Float,
        duration: Long
    ) {
        // The view shrinks to scaleStart and then returns to scaleEnd, so the arguments 0.8, 1.0
        // and 100 give a 200 ms press effect.
        view.animate().scaleX(scaleStart).scaleY(scaleStart).alpha(1.0f)
            .setDuration(duration).withEndAction {
                view.animate().scaleX(scaleEnd).scaleY(scaleEnd).alpha(1.0f)
                    .setDuration(duration).withEndAction{}
            }
    }
}
