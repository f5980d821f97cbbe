/*
 * Gathers stateless view helpers for the brush module: text colour pairs, Glide image swaps, short
 * alpha fades that switch views between VISIBLE and GONE, a download-link builder, one int kept in
 * private preferences, and reading a Uri extra from a result Intent.
 */
package g3.module.brush.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import g3.module.brush.R

object UtilsViewBrush {
    fun updateColor(firstView: TextView, secondView: TextView, context: Context) {
        firstView.setTextColor(context.resources.getColor(R.color.color_B97AE7))
        secondView.setTextColor(context.resources.getColor(R.color.colorBackground))
    }

    fun gifUpdateColor(firstView: TextView, secondView: TextView, context: Context) {
        firstView.setTextColor(context.resources.getColor(R.color.c_871CB5))
        secondView.setTextColor(context.resources.getColor(R.color.c_AD97B7))
    }

    /**
     * Joins root_folder, folder and nameIcon with %2F, the percent-encoded slash, so the whole
     * path stays one segment after startLink, then appends a fixed query; for example root_folder
     * "brush", folder "icons" and nameIcon "a.png" give "brush%2Ficons%2Fa.png" after startLink.
     */
    fun getLinkImage(folder: String, nameIcon: String, startLink: String, root_folder: String): String {
        return "$startLink$root_folder%2F$folder%2F$nameIcon?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    }

    fun setColorFilter(view: ImageView, isSelected: Boolean, context: Context, imageRes: Int, selectedImageRes: Int) {
        if (isSelected) {
            Glide.with(context)
                .load(selectedImageRes)
                .into(view)
        } else {
            Glide.with(context)
                .load(imageRes)
                .into(view)
        }
    }

    /**
     * Acts only when the view is in the opposite state: hiding fades a VISIBLE view to GONE and
     * showing fades a GONE view to VISIBLE, each over 200 ms; an INVISIBLE view is left untouched
     * either way.
     */
    fun startView(view: View, hide: Boolean) {
        if (hide) {
            if (view.visibility == View.VISIBLE) {
                val animate = AlphaAnimation(1f, 0.0f)
                animate.duration = 200
                view.startAnimation(animate)
                view.visibility = View.GONE
            }
        } else {
            if (view.visibility == View.GONE) {
                val animate = AlphaAnimation(0.0f, 1f)
                animate.duration = 200
                view.startAnimation(animate)
                view.visibility = View.VISIBLE
            }
        }
    }

    fun goneView(view: View) {
        if (view.visibility == View.VISIBLE) {
            val animate = AlphaAnimation(1f, 0.0f)
            animate.duration = 1800
            view.startAnimation(animate)
            // The no-argument Handler binds to the calling thread's Looper, so this must be called
            // on a Looper thread such as the main thread; GONE is applied after the same 1800 ms
            // that the fade lasts.
            Handler().postDelayed({
                view.visibility = View.GONE
            }, 1800)
        }
    }

    fun goneSize(view: View) {
        if (view.visibility == View.VISIBLE) {
            val animate = AlphaAnimation(1f, 0.0f)
            animate.duration = 200
            view.startAnimation(animate)
            view.visibility = View.GONE
        }
    }

    fun showSize(view: View) {
        if (view.visibility == View.GONE) {
            val animate = AlphaAnimation(0.3f, 1f)
            animate.duration = 400
            view.startAnimation(animate)
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Returns 0 when nothing has been stored yet, so the nullable return type is never null here.
     */
    fun getTimeData(context: Context): Int? {
        return context.getSharedPreferences("cache_time_brush", Context.MODE_PRIVATE)
            .getInt("key_time_brush", 0)
    }

    fun setTime(context: Context, time: Int) {
        val setData = context.getSharedPreferences("cache_time_brush", Context.MODE_PRIVATE).edit()
        setData.putInt("key_time_brush", time)
        setData.apply()
    }

    @JvmStatic
    fun getUri(data: Intent?): Uri? {
        return data?.getParcelableExtra<Uri>("PATH_INTENT_BRUSH")
    }
}
