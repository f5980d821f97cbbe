package g3.module.motion.function

import android.content.Context
import android.graphics.Bitmap
import g3.module.motion.`object`.TranslationObject

/**
 * Bars one and two: a trail of copies behind the person, along the way the user drags it (to
 * the left until then). Bar one (mode 0) has the trail only ("backend"); bar two (mode 1) adds
 * as many copies ahead of the person, in front of it ("frontend"). Density 0..100 gives 2..10
 * copies a side; the farther a copy, the fainter.
 */
class BarItemPosition01(context: Context) : MotionCopies(context) {
    var densityValue = 40
    private var mode = 0
    private val backend = ArrayList<TranslationObject>()
    private val frontend = ArrayList<TranslationObject>()
    // the trail's far end, in parts of the picture's width
    private var baseX = -0.3f
    private var baseY = 0f
    private var offsetX = baseX
    private var offsetY = baseY

    private val count get() = 2 + densityValue * 8 / 100

    fun turnOn(bitmap: Bitmap, mode: Int) {
        this.bitmap = bitmap
        this.mode = mode
        repeat(count) { backend.add(addCopy(false)) }
        if (mode == 1) repeat(count) { frontend.add(addCopy(true)) }
        place()
    }

    /** The drag so far (from the touch-down point) moves the trail's far end. */
    fun actionMove(dx: Float, dy: Float) {
        if (width <= 0f) return
        offsetX = baseX + dx / width
        offsetY = baseY + dy / width
        place()
    }

    fun actionUp() {
        baseX = offsetX
        baseY = offsetY
    }

    fun backendStatus(status: String) = visibility(backend, status)

    fun frontendStatus(status: String) = visibility(frontend, status)

    fun densityChange(value: Int) {
        densityValue = value
        val image = bitmap ?: return
        cleanView()
        turnOn(image, mode)
    }

    override fun cleanView() {
        super.cleanView()
        backend.clear()
        frontend.clear()
    }

    override fun place() {
        for ((side, copies) in listOf(1f to backend, -1f to frontend)) {
            copies.forEachIndexed { i, copy ->
                val k = (i + 1).toFloat() / copies.size
                copy.imageView?.apply {
                    translationX = side * offsetX * k * width
                    translationY = side * offsetY * k * width
                    scaleX = scale
                    scaleY = scale
                    alpha = opacityValue / 100f * (1.1f - k)
                }
            }
        }
    }
}
