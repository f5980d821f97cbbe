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
 * Receives the emoji picture of the emoji screen and lays it in two columns over the photo's
 * area, at the screen's size (percent of a column), rotation and alpha, behind the person.
 */
class EmojiBitmapTarget(private val activity: BGChangeEmojiDetailActivity) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        BgEmojiUtils.emoji = resource
        activity.findViewById<LottieAnimationView>(R.id.bgChangeLoadingItemDialog)?.visibility = View.GONE
        val origin = activity.bitmapOrigin ?: return
        val out = Bitmap.createBitmap(origin.width, origin.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val column = origin.width / 2f
        val w = maxOf(1f, column * maxOf(activity.mCurrentSize, 10) / 100f)
        val h = maxOf(1f, resource.height * w / resource.width)
        val tile = Bitmap.createScaledBitmap(resource, w.toInt().coerceAtLeast(1), h.toInt().coerceAtLeast(1), true)
        val paint = Paint().apply { alpha = activity.mCurrentAlpha }
        canvas.drawColor(android.graphics.Color.WHITE)
        var y = 0f
        while (y < origin.height) {
            for (col in 0..1) {
                val cx = column * col + column / 2
                val cy = y + h / 2
                canvas.save()
                canvas.rotate(activity.mCurrentRotate.toFloat(), cx, cy)
                canvas.drawBitmap(tile, cx - w / 2, cy - h / 2, paint)
                canvas.restore()
            }
            y += h
        }
        activity.findViewById<ImageView>(R.id.ivBgChangeEmoji)?.setImageBitmap(out)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
