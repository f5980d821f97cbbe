package g3.module.backgroundchanger.ui.dialog.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Shared work of the Bg*Utils: loading a picture and showing a composed preview. */
internal object BgPreview {
    /** Loads [url] as a bitmap and hands it over on the main thread (nothing when it fails). */
    fun load(activity: Activity, url: String?, onLoaded: (Bitmap) -> Unit) {
        if (activity.isFinishing || url == null) return
        Glide.with(activity).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                onLoaded(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /** [background] scaled to cover the person's size, centred, with the person drawn over it. */
    fun overBackground(background: Bitmap, person: Bitmap): Bitmap {
        var width = person.width.toFloat()
        var height = background.height * (width / background.width)
        if (height < person.height) {
            width *= person.height / height
            height = person.height.toFloat()
        }
        val scaled = Bitmap.createScaledBitmap(background, maxOf(1, width.toInt()), maxOf(1, height.toInt()), true)
        val out = Bitmap.createBitmap(person.width, person.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawBitmap(scaled, -((scaled.width - person.width) / 2f), -((scaled.height - person.height) / 2f), null)
        canvas.drawBitmap(person, 0f, 0f, null)
        return out
    }

    /** A view showing [bitmap], filling its parent. */
    fun view(activity: Activity, bitmap: Bitmap): ViewGroup {
        val frame = FrameLayout(activity)
        frame.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val image = ImageView(activity)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        image.setImageBitmap(bitmap)
        frame.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return frame
    }
}
