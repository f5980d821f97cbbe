/*
 * Glide target that passes a loaded Bitmap to onSuccess once the resource is ready. The clear and
 * failure callbacks have empty bodies, so only a successful load reaches the caller.
 */
package g3s.photoeditting.utils.photoeditor

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class SequentialFileImageTarget internal constructor(val onSuccess: (bitmap: Bitmap) -> Unit) :
    CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        onSuccess.invoke(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
    }

}
