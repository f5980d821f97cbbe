/*
 * View helpers of the PIP editor: the permissions to request, a press animation, a network check,
 * and turning the catalog's blend-mode names into PorterDuff modes.
 */
package g3.modulepip.utils

import android.Manifest
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/** View helpers of the PIP editor. */
object PIPUtilsView {
    val PERMISSIONS = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** A short press effect on the view. */
    fun scale(view: View) {
        // Cancelling first lets a second quick tap restart the effect from 0.9 rather than resume
        // a running animation.
        view.animate().cancel()
        view.scaleX = 0.9f
        view.scaleY = 0.9f
        view.animate().scaleX(1f).scaleY(1f).setDuration(150).start()
    }

    @Suppress("DEPRECATION")
    fun haveNetworkConnection(context: Context): Boolean {
        // A missing ConnectivityManager counts as no network, as does having no active network.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val info = cm.activeNetworkInfo
        return info != null && info.isConnected
    }

    fun getAlphaCompat(drawable: Drawable): Int = drawable.alpha

    /** The catalog's blend-mode name as a PorterDuff mode; an unknown name draws plainly over. */
    fun getMode(mode: String): PorterDuff.Mode? = when (mode.trim().uppercase()) {
        "SCREEN" -> PorterDuff.Mode.SCREEN
        "OVERLAY" -> PorterDuff.Mode.OVERLAY
        "MULTIPLY", "MULTIPLE" -> PorterDuff.Mode.MULTIPLY
        "LIGHTEN" -> PorterDuff.Mode.LIGHTEN
        "DARKEN" -> PorterDuff.Mode.DARKEN
        "ADD" -> PorterDuff.Mode.ADD
        else -> PorterDuff.Mode.SRC_OVER
    }

    fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }
}
