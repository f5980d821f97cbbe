package g3.crophoto.libintroduction.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.TypedValue
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

object UtilViewIntro {
    /**
     * Fetches one intro picture into Glide's caches, so the slides show it at once; loaded() runs
     * on the main thread once it is there. A failed load is only logged.
     */
    fun loadImageApi(url: String, context: Context, index: Int, loaded: () -> Unit) {
        if (context is Activity && context.isDestroyed) return
        Glide.with(context).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                Log.e("UtilViewIntro", "intro image $index not loaded: $url", e)
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                loaded()
                return false
            }
        }).preload()
    }

    /** dp to pixels on the given context's screen. */
    fun convertDpToPixel(dp: Float, activity: Context): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.resources.displayMetrics)
    }
}
