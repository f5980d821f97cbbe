package g3.module.backgroundchanger.reskin.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.ui.dialog.utils.BgEmojiUtils

/**
 * Receives the emoji picture of the emoji screen and tiles it over the photo's area at the
 * screen's size (50: two tiles a row), rotation and alpha, behind the person.
 */
class EmojiBitmapTarget(private val activity: BGChangeEmojiDetailActivity) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        BgEmojiUtils.emoji = resource
        activity.findViewById<LottieAnimationView>(R.id.bgChangeLoadingItemDialog)?.visibility = View.GONE
        val origin = activity.bitmapOrigin ?: return
        val out = Bitmap.createBitmap(origin.width, origin.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        // size 50 (the default) gives tiles half the photo wide, two to a row, as the other screens save them
        val w = maxOf(1f, origin.width / 2f * maxOf(activity.mCurrentSize, 10) / 50f)
        val h = maxOf(1f, resource.height * w / resource.width)
        val tile = Bitmap.createScaledBitmap(resource, w.toInt().coerceAtLeast(1), h.toInt().coerceAtLeast(1), true)
        val paint = Paint().apply { alpha = activity.mCurrentAlpha }
        var y = 0f
        while (y < origin.height) {
            var x = 0f
            while (x < origin.width) {
                canvas.save()
                canvas.rotate(activity.mCurrentRotate.toFloat(), x + w / 2, y + h / 2)
                canvas.drawBitmap(tile, x, y, paint)
                canvas.restore()
                x += w
            }
            y += h
        }
        activity.findViewById<ImageView>(R.id.ivBgChangeEmoji)?.setImageBitmap(out)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
