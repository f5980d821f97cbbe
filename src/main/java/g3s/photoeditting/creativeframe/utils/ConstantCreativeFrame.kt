/*
 * Holds the endpoint, layer file names and zip naming shared by the frame feature, plus a Glide
 * bitmap helper. getBitmap skips Glide's disk cache and reports through one callback: the bitmap
 * on success, null on failure.
 */
package g3s.photoeditting.creativeframe.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

@SuppressLint("StaticFieldLeak")
object ConstantCreativeFrame {

    const val PARRAME_FRAME = "o/API%2Fnew_framev1.json?alt=media&token=YOUR_TOKEN"
    const val TYPE_ZIP = ".zip"
    const val URL_API_FRAME = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/"
    const val NAME_LAYER_1 = "Layer_1.jpg"
    const val NAME_LAYER_2 = "layer_2_mask.png"
    const val NAME_LAYER_3 = "Layer_3.png"
    /**
     * A var, unlike the constants beside it, so the folder that DownloadFile.getPathFolder builds
     * paths under can be reassigned at runtime.
     */
    var FOLDER_CACHE_THEME_ZIP = "RPSquareGridZip"

    fun getBitmap(context: Context, link: String, bitmapSuccess: (Bitmap?) -> Unit) {
        try {
            // CustomTarget is built without dimensions, so Glide loads the image at its original
            // size.
            Glide.with(context).asBitmap().load(link).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        bitmapSuccess.invoke(null)
                    }

                    // Clearing the target does not invoke the callback, so callers get no signal
                    // here.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        bitmapSuccess.invoke(resource)

                    }

                })
        } catch (e: Exception) {
            // Null is passed if starting the request throws; a load that fails later also
            // passes null.
            bitmapSuccess.invoke(null)
        }
    }


}
