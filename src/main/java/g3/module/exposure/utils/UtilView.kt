/*
 * Shared helpers for the exposure screens: show and hide animations, dp to pixel conversion,
 * saving a snapshot of a layout and two one-time intro flags kept in SharedPreferences. The alpha
 * pair works together through hideHandler. hideViewAlpha posts a delayed GONE with the view as its
 * token, and startViewAlpha removes it, so a view shown soon after a hide stays visible.
 */
package g3.module.exposure.utils

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.View
import android.widget.RelativeLayout

import com.github.florent37.viewanimator.ViewAnimator

import g3.lib.doubleexposure.data.entities.BackgroundData
import g3.module.exposure.data.SaveDrawingTask
import g3.module.exposure.ui.DoubleExposureActivity

object UtilView {



    val PERMISSIONS = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

    /**
     * Mutable list held by the object for the life of the process; nothing here clears it.
     */
    var lisDataFilterBG: ArrayList<BackgroundData> = ArrayList()


    fun convertDpToPixel(dp: Float, context: Context): Float {
        // densityDpi divided by 160 gives the scale. For example, 10 dp at 480 dpi gives 10 × 3 =
        // 30 px.
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    fun hideView(view: View) {
        ViewAnimator
            .animate(view).dp().translationY(0f,500f).alpha(1f, 0f).duration(300).start()
        Handler().postDelayed({ view.visibility = View.GONE },300)
    }

    fun startView(view: View) {
        view.visibility = View.VISIBLE
        // Set before the animation starts so the first frame does not draw the view at its end
        // position.
        view.translationY = 2000f
        ViewAnimator.animate(view).translationY(2000f, 0f).duration(200).start()
    }

    /**
     * Main-looper handler shared by the alpha pair, so pending hides can be removed by their view
     * token.
     */
    private val hideHandler = Handler(Looper.getMainLooper())

    fun startViewAlpha(view: View){
        // Drops any GONE still pending from hideViewAlpha for this same view, so the fade-in is
        // not cut short by an earlier hide.
        hideHandler.removeCallbacksAndMessages(view)
        view.visibility = View.VISIBLE
        ViewAnimator.animate(view).alpha(0f,1f).duration(300).start()
    }

    fun hideViewAlpha(view: View){
        ViewAnimator.animate(view).alpha(1f,0f).duration(300).start()
        // Runs 400 ms from now, 100 ms after the fade ends, and uses the view as token so
        // startViewAlpha can remove it.
        hideHandler.postAtTime({ view.visibility = View.GONE }, view, SystemClock.uptimeMillis() + 400)
    }

    fun saveFile(rlDraw: RelativeLayout, activity: DoubleExposureActivity) {
        // The drawing cache has to be on for drawingCache to hold the layout. The snapshot is
        // taken before the cache is turned off, then handed to SaveDrawingTask.
        rlDraw.isDrawingCacheEnabled = true
        var bitmap =
            Bitmap.createBitmap(rlDraw.drawingCache)
        rlDraw.isDrawingCacheEnabled = false
        SaveDrawingTask(activity).execute(bitmap)
    }

    fun startViewIcon(view: View) {
        view.visibility = View.VISIBLE
        view.translationY = 500f
        ViewAnimator.animate(view)
            .translationY(500f, 0f)
            .alpha(0f, 1f)
            .duration(300)
            .start()
    }

    // Short press effect: shrink slightly, then return to full size
    fun scale(view: View){
        // ViewPropertyAnimator starts on its own, with no start() call. The end action then runs a
        // second 100 ms animation back to full scale.
        view.animate()
            .scaleX(0.9f).scaleY(0.9f)
            .alpha(1.0f)
            .setDuration(100)
            .withEndAction {
                view.animate()
                    .scaleX(1f).scaleY(1f)
                    .alpha(1.0f)
                    .setDuration(100)
                    .withEndAction {
                    }
            }
    }

    fun savePrefsPre(context: Context) {
        // Each flag has its own preferences file, with the file name also used as the key. It is
        // only ever set to true here.
        val sharedPrefsEditor = context.getSharedPreferences("intro_touch", Context.MODE_PRIVATE).edit()
        sharedPrefsEditor.putBoolean("intro_touch", true)
        sharedPrefsEditor.apply()
    }

    fun isStart(context: Context): Boolean {
        // Reads false until savePrefsPre has run once.
        return context.getSharedPreferences("intro_touch", Context.MODE_PRIVATE).getBoolean(
            "intro_touch", false)
    }

    fun savePrefsOver(context: Context) {
        val sharedPrefsEditor = context.getSharedPreferences("intro_over", Context.MODE_PRIVATE).edit()
        sharedPrefsEditor.putBoolean("intro_over", true)
        sharedPrefsEditor.apply()
    }

    fun isStartOVER(context: Context): Boolean {
        // Reads false until savePrefsOver has run once.
        return context.getSharedPreferences("intro_over", Context.MODE_PRIVATE).getBoolean("intro_over", false)
    }
}
