/*
 * Glide target that passes a decoded Bitmap to a callback; a failed load invokes nothing, and
 * clearing does nothing.
 */
package g3.modulefastdoubleexposure.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Hands a loaded picture to onSuccess. */
class BitmapOriginTarget(private val onSuccess: (bitmap: Bitmap) -> Unit) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        onSuccess(resource)
    }

    /**
     * Nothing is released, so the bitmap already handed to onSuccess stays in use by its receiver.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
