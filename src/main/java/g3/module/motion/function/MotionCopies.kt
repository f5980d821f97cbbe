package g3.module.motion.function

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import g3.module.motion.`object`.TranslationObject
import g3.module.motion.module.MotionModule

/**
 * The copies of the person that the motion bars lay out in MotionModule.layoutImage, over the
 * photo (imgMainBackground) and behind or in front of the person (imgMain). Seek-bar values run
 * 0..100: size gives the copies' scale (50 + size) / 150, opacity the alpha of the nearest copy.
 */
abstract class MotionCopies(protected val context: Context) {
    var listImageMotion: ArrayList<TranslationObject>? = ArrayList()
    var opacityValue = 60
    var sizeValue = 100
    protected var bitmap: Bitmap? = null

    protected val layout: FrameLayout get() = MotionModule.layoutImage
    private var listening = false

    /** The picture's width on screen (the copies are laid out in parts of it). */
    protected val width get() = layout.width.toFloat()

    /** Adds a copy behind the person (or in front of it) and returns it. */
    protected fun addCopy(inFront: Boolean): TranslationObject {
        if (!listening) {
            // the picture gets its size after the bars are turned on: lay the copies out again then
            layout.addOnLayoutChangeListener { _, l, _, r, _, oldL, _, oldR, _ -> if (r - l != oldR - oldL) place() }
            listening = true
        }
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.FIT_XY
        image.setImageBitmap(bitmap)
        val index = layout.indexOfChild(MotionModule.imgMain)
        if (inFront) layout.addView(image) else layout.addView(image, if (index < 0) layout.childCount else index)
        MotionModule.setCenterParam(image)
        return TranslationObject(image).also { listImageMotion!!.add(it) }
    }

    /** Removes every copy. */
    open fun cleanView() {
        listImageMotion?.forEach { layout.removeView(it.imageView) }
        listImageMotion?.clear()
    }

    fun opacityChange(value: Int) {
        opacityValue = value
        place()
    }

    fun sizeControl(value: Int) {
        sizeValue = value
        place()
    }

    protected val scale get() = (50 + sizeValue) / 150f

    protected fun visibility(copies: List<TranslationObject>, status: String) {
        copies.forEach { it.imageView?.visibility = if (status == "GONE") View.GONE else View.VISIBLE }
    }

    /** Lays the copies out from the current values. */
    protected abstract fun place()
}
