/*
 * Builds a FilterRender for a chosen effect position. The render reads the frame into one pixel
 * array, runs the effect's steps in order, each on the output of the one before, and returns a new
 * mutable bitmap. Touch values live in the helper and are read on every frame, so a setTouch call
 * affects every render it has made from the next frame on. Touch x is divided by the frame width,
 * and y is used directly as a pixel row, so both are taken as frame pixels.
 */
package g3.module.cameraglitch.filter_render

import android.app.Activity
import android.graphics.Bitmap
import cn.ezandroid.ezfilter.core.FilterRender

/**
 * The glitch camera's effects, by position in the list (see ConfigData). Each effect is a chain of
 * simple glitch steps; the last touch on the preview sets where and how strongly they act (its x
 * across the frame: strength, its y: the band that is hit).
 */
class ASHA_GLITCH_EFFECT_FilterHelper(private val activity: Activity, private val isCamera: Boolean) {

    enum class Step { RGB_SHIFT, SCANLINES, SLICE, INVERT_BAND, NOISE, PIXELATE, POSTERIZE, MIRROR }

    private var touchX = -1f
    private var touchY = -1f

    fun setTouch(x: Float, y: Float) {
        touchX = x
        touchY = y
    }

    fun setTouch(x: Int, y: Int) = setTouch(x.toFloat(), y.toFloat())

    /**
     * Positions outside 0 to 25 are clamped to the first or last effect.
     */
    fun getSelectedFilter(position: Int): FilterRender = GlitchRender(EFFECTS[position.coerceIn(0, FILTER_COUNT - 1)])

    private inner class GlitchRender(private val steps: List<Step>) : FilterRender() {
        override fun onFilter(frame: Bitmap): Bitmap {
            val w = frame.width
            val h = frame.height
            val px = IntArray(w * h)
            frame.getPixels(px, 0, w, 0, 0, w, h)
            // No touch yet: the middle of the frame.
            val nx = if (touchX < 0) 0.5f else (touchX / w).coerceIn(0f, 1f)
            val cy = if (touchY < 0) h / 2 else touchY.toInt().coerceIn(0, h - 1)
            for (step in steps) apply(step, px, w, h, nx, cy)
            return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true)
        }
    }

    private fun apply(step: Step, px: IntArray, w: Int, h: Int, nx: Float, cy: Int) {
        when (step) {
            Step.RGB_SHIFT -> {
                // Red is taken from s pixels to the right and blue from s pixels to the left, with
                // green and alpha kept. s runs from 4 at the left edge to 24 at the right, and nx
                // 0.5 gives 14. Reading from a copy keeps shifted values from being shifted again.
                val s = (4 + 20 * nx).toInt()
                val src = px.copyOf()
                for (y in 0 until h) for (x in 0 until w) {
                    val r = src[y * w + (x + s).coerceAtMost(w - 1)] and 0xFF0000
                    val b = src[y * w + (x - s).coerceAtLeast(0)] and 0xFF
                    px[y * w + x] = (src[y * w + x] and 0xFF00FF00.toInt()) or r or b
                }
            }
            Step.SCANLINES -> for (y in 0 until h step 4) for (x in 0 until w) {
                val c = px[y * w + x]
                // Every fourth row is halved in brightness; shifting by one and masking with
                // 0x7F7F7F stops each channel's low bit from spilling into the next channel.
                px[y * w + x] = (c and 0xFF000000.toInt()) or ((c shr 1) and 0x7F7F7F)
            }
            Step.SLICE -> {
                // Bands of max(8, h/30) rows, about three bands above and three below the touch
                // row, are each rotated sideways by a shift that depends on k. For k = 1 the shift
                // is (37 % 9 - 4) = -3 times (2 + 10*nx), which is -21 px at nx 0.5.
                val band = maxOf(8, h / 30)
                var y0 = (cy - 3 * band).coerceAtLeast(0)
                var k = 1
                while (y0 < minOf(h, cy + 3 * band)) {
                    val shift = ((k * 37) % 9 - 4) * (2 + (10 * nx).toInt())
                    for (y in y0 until minOf(h, y0 + band)) {
                        val row = px.copyOfRange(y * w, y * w + w)
                        // floorMod wraps negative positions, so each row rotates around instead of
                        // being clipped.
                        for (x in 0 until w) px[y * w + x] = row[Math.floorMod(x - shift, w)]
                    }
                    y0 += band
                    k++
                }
            }
            Step.INVERT_BAND -> {
                // Flips the colour bits, but not alpha, in the rows within h/8 of the touch row.
                val half = h / 8
                for (y in (cy - half).coerceAtLeast(0) until (cy + half).coerceAtMost(h)) for (x in 0 until w) {
                    px[y * w + x] = px[y * w + x] xor 0x00FFFFFF
                }
            }
            Step.NOISE -> {
                // The fixed seed gives the same noise pattern on every frame. One offset in
                // -amp..amp is added to all three channels and clamped to 0..255, with amp running
                // from 20 to 80.
                var seed = 12345
                val amp = (20 + 60 * nx).toInt()
                for (i in px.indices) {
                    seed = seed * 1103515245 + 12345
                    val n = ((seed ushr 16) % (2 * amp + 1)) - amp
                    val c = px[i]
                    val r = ((c shr 16 and 0xFF) + n).coerceIn(0, 255)
                    val g = ((c shr 8 and 0xFF) + n).coerceIn(0, 255)
                    val b = ((c and 0xFF) + n).coerceIn(0, 255)
                    px[i] = (c and 0xFF000000.toInt()) or (r shl 16) or (g shl 8) or b
                }
            }
            Step.PIXELATE -> {
                // Blocks of 8 to 32 px take the colour of their top-left pixel.
                val s = (8 + 24 * nx).toInt()
                for (by in 0 until h step s) for (bx in 0 until w step s) {
                    val c = px[by * w + bx]
                    for (y in by until minOf(h, by + s)) for (x in bx until minOf(w, bx + s)) px[y * w + x] = c
                }
            }
            Step.POSTERIZE -> for (i in px.indices) {
                val c = px[i]
                // Keeps the top two bits of each channel, which leaves four levels per channel.
                px[i] = (c and 0xFF000000.toInt()) or (c and 0xC0C0C0)
            }
            // The right half is overwritten with the left half, reversed.
            Step.MIRROR -> for (y in 0 until h) for (x in w / 2 until w) px[y * w + x] = px[y * w + (w - 1 - x)]
        }
    }

    companion object {
        /**
         * Equals the size of EFFECTS (8 single steps + 18 chains = 26), and getSelectedFilter
         * clamps to it.
         */
        const val FILTER_COUNT = 26
        /**
         * Mapping S gives the eight single-step effects in enum order, so reordering Step changes
         * which effect each thumbnail position gets.
         */
        private val S = Step.values()
        /** 0-7 single steps, 8-24 pairs and triples, 25 the tape look (scan lines and noise). */
        private val EFFECTS: List<List<Step>> = S.map { listOf(it) } + listOf(
            listOf(Step.RGB_SHIFT, Step.SCANLINES), listOf(Step.RGB_SHIFT, Step.SLICE),
            listOf(Step.RGB_SHIFT, Step.NOISE), listOf(Step.SLICE, Step.INVERT_BAND),
            listOf(Step.SLICE, Step.SCANLINES), listOf(Step.PIXELATE, Step.RGB_SHIFT),
            listOf(Step.POSTERIZE, Step.RGB_SHIFT), listOf(Step.MIRROR, Step.RGB_SHIFT),
            listOf(Step.MIRROR, Step.SLICE), listOf(Step.INVERT_BAND, Step.NOISE),
            listOf(Step.POSTERIZE, Step.SCANLINES), listOf(Step.PIXELATE, Step.SLICE),
            listOf(Step.RGB_SHIFT, Step.SLICE, Step.SCANLINES), listOf(Step.RGB_SHIFT, Step.INVERT_BAND, Step.NOISE),
            listOf(Step.MIRROR, Step.POSTERIZE, Step.RGB_SHIFT), listOf(Step.PIXELATE, Step.POSTERIZE, Step.SCANLINES),
            listOf(Step.SLICE, Step.NOISE, Step.SCANLINES), listOf(Step.SCANLINES, Step.NOISE)
        )
    }
}
