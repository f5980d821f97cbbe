/*
 * Small helpers for the category screen: a connectivity check, screen metrics, view resizing in
 * pixels and Glide image loading.
 */
package g3.module.modulecate.utils

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

class CateUtils {
    fun isNetworkAvailable(context: Context): Boolean {
        // This is false when the service, the active network or its connection is missing.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /**
     * System resources give the display's metrics, independent of any activity's configuration.
     */
    fun getDisplayMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics

    /**
     * Width and height are pixels; the view must already have layout params, which are changed in
     * place before a new layout is requested.
     */
    fun resizeViewByPixel(view: View, width: Int, height: Int) {
        view.layoutParams.width = width
        view.layoutParams.height = height
        view.requestLayout()
    }

    fun setImage(imageView: ImageView, url: String) {
        Glide.with(imageView).load(url).into(imageView)
    }
}
