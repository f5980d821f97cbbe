package g3.libblender.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Receives the second (upper) picture: crops it to a centred square, then sizes the blend view and
 * hands both pictures to the module (the first one is already loaded).
 */
internal class SecondImageTarget(private val activity: BlenderReskinActivity) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.bitmapAbove = activity.centerCropBitmap(resource)
        activity.setMaxSize(activity.bitmapBelow!!, activity.bitmapAbove!!)
        activity.connectView()
    }

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onLoadFailed(errorDrawable: Drawable?) {
        activity.onImageLoadFailed()
    }
}
