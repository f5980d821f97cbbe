package g3.module.motion.function

import android.content.Context
import android.graphics.Bitmap
import g3.module.motion.`object`.TranslationObject
import kotlin.math.cos
import kotlin.math.sin

/**
 * Bars four and five: copies set around the person, behind it, evenly spread on a circle: 4 for
 * turnOn(3) (from 0 degrees), 5 for turnOn(4) (from 18 degrees). Rotate 0..100 turns the circle
 * by up to 360 degrees; spacing 0..100 sets its radius up to the picture's width.
 */
class BarItemPosition23(context: Context) : MotionCopies(context) {
    var rotateValue = 0
    var spacingValue = 30
    private var startAngle = 0.0

    fun turnOn(position: Int, bitmap: Bitmap) {
        this.bitmap = bitmap
        startAngle = if (position == 4) 18.0 else 0.0
        repeat(position + 1) { addCopy(false) }
        place()
    }

    fun motionStatus(status: String) = visibility(listImageMotion!!, status)

    fun rotateChange(value: Int) {
        rotateValue = value
        place()
    }

    /** The angle where the rotate bar was let go. */
    fun loadAngle(value: Int) = rotateChange(value)

    fun spacingChange(value: Int) {
        spacingValue = value
        place()
    }

    override fun place() {
        val copies: List<TranslationObject> = listImageMotion!!
        val radius = width * spacingValue / 100f
        copies.forEachIndexed { i, copy ->
            val angle = Math.toRadians(startAngle + rotateValue * 3.6 + i * 360.0 / copies.size)
            copy.imageView?.apply {
                translationX = (cos(angle) * radius).toFloat()
                translationY = (sin(angle) * radius).toFloat()
                scaleX = scale
                scaleY = scale
                alpha = opacityValue / 100f
            }
        }
    }
}
