/*
 * A frame with a preview above a horizontal style strip, plus back and apply buttons pinned to its
 * top corners. setBitmap stores the source photo and calls selectStyle, which computes the picture
 * for a list position through sketch, shows it, keeps it in current and marks that position in the
 * adapter. Apply and getBitmap both hand out current, so they return whatever selectStyle last
 * produced.
 */
package com.devs.sketchimage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.devs.sketchimage.adapter.SketchAdapter
import com.devs.sketchimage.data.entities.DataSketch
import g3s.photoeditting.R
import kotlin.math.min

/**
 * The editor's sketch tool: the photo as a drawing. The list offers the original (first item) and
 * three sketches: pencil (grey, colour-dodge of the grey picture and its blurred negative), colour
 * pencil (the pencil lines over the photo's colours) and ink (pencil lines made hard). Apply hands
 * the shown picture back; back leaves the tool.
 */
class SketchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface SketchListener {
        fun onSketchApply(bitmap: Bitmap)
        fun onSketchBack()
    }

    private val preview = ImageView(context)
    private val list = RecyclerView(context)
    private val btnBack = ImageView(context)
    private val btnApply = ImageView(context)
    private var source: Bitmap? = null
    /**
     * For position 0 this is the same object as source, not a copy.
     */
    private var current: Bitmap? = null
    private var listener: SketchListener? = null
    /**
     * List order is the style number passed to sketch: position 0 is the unchanged photo, 1 to 3
     * the sketch styles.
     */
    private val styles = arrayListOf(
        DataSketch(R.drawable.ic_sketch1), DataSketch(R.drawable.ic_sketch1_se),
        DataSketch(R.drawable.ic_image_glitch), DataSketch(R.drawable.ic_cartoon1)
    )
    private val adapter: SketchAdapter

    init {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        preview.scaleType = ImageView.ScaleType.FIT_CENTER
        // Height 0 with weight 1 gives the preview all the height the list leaves.
        column.addView(preview, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = SketchAdapter(styles) { _, position -> selectStyle(position) }
        list.adapter = adapter
        column.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // 40 dp in pixels; at density 2.0 this is 80.
        val size = (40 * resources.displayMetrics.density).toInt()
        btnBack.id = R.id.sketchBack
        btnBack.setImageResource(R.drawable.ic_close_cartoon_editor)
        btnBack.setOnClickListener { listener?.onSketchBack() }
        addView(btnBack, LayoutParams(size, size, Gravity.TOP or Gravity.START))
        btnApply.id = R.id.sketchApply
        btnApply.setImageResource(R.drawable.ic_apply_cartoon_editor)
        // Does nothing before a photo is set, while current is still null.
        btnApply.setOnClickListener { current?.let { listener?.onSketchApply(it) } }
        addView(btnApply, LayoutParams(size, size, Gravity.TOP or Gravity.END))
    }

    fun setSketchListener(listener: SketchListener) {
        this.listener = listener
    }

    /** Starts the tool on a photo, showing the pencil sketch. */
    fun setBitmap(bitmap: Bitmap) {
        source = bitmap
        // Opens on position 1, the first sketch, not on the photo itself.
        selectStyle(1)
    }

    fun getBitmap(): Bitmap? = current

    /** Shows style [position] of the list (0 = the photo as it is). */
    fun selectStyle(position: Int) {
        val src = source ?: return
        // Each selection recomputes the sketch from source; nothing is cached, so returning to a
        // style repeats the full pixel pass.
        current = if (position == 0) src else sketch(src, position)
        preview.setImageBitmap(current)
        adapter.checkBgPosition(position)
    }

    companion object {
        /** The sketch of a photo: style 1 pencil, 2 colour pencil, 3 ink. */
        @JvmStatic
        fun sketch(src: Bitmap, style: Int): Bitmap {
            val w = src.width
            val h = src.height
            val px = IntArray(w * h)
            src.getPixels(px, 0, w, 0, 0, w, h)
            // Integer luma with weights summing to 1000; white gives 255, pure red 255*299/1000 =
            // 76.
            val gray = IntArray(px.size) { (Color.red(px[it]) * 299 + Color.green(px[it]) * 587 + Color.blue(px[it]) * 114) / 1000 }
            val inv = IntArray(px.size) { 255 - gray[it] }
            // Blur radius is a sixtieth of the shorter side, at least 2: 1200x900 gives 15, 90x90
            // gives 2.
            val blurred = boxBlur(inv, w, h, maxOf(2, min(w, h) / 60))
            val out = IntArray(px.size)
            for (i in px.indices) {
                val b = blurred[i]
                // Colour dodge, capped at 255; b = 255 is handled first because 255 - b would be
                // zero. Grey 100 with b 55 gives 25500/200 = 127.
                var v = if (b >= 255) 255 else min(255, gray[i] * 255 / (255 - b))
                when (style) {
                    2 -> {
                        val f = v / 255f
                        // Each channel keeps f of the photo's colour plus 15% white times (1 - f):
                        // f = 1 keeps the colour, f = 0 gives 38 on every channel.
                        out[i] = Color.rgb((Color.red(px[i]) * f + 255 * (1 - f) * 0.15f).toInt().coerceIn(0, 255),
                            (Color.green(px[i]) * f + 255 * (1 - f) * 0.15f).toInt().coerceIn(0, 255),
                            (Color.blue(px[i]) * f + 255 * (1 - f) * 0.15f).toInt().coerceIn(0, 255))
                        continue
                    }
                    // Ink threshold: everything darker than 235 turns black, the rest white.
                    3 -> v = if (v < 235) 0 else 255
                }
                // Styles 1 and 3, and any other number, end here as grey.
                out[i] = Color.rgb(v, v, v)
            }
            return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888)
        }

        /**
         * Separable box blur: rows into tmp, then columns into out, each with a running window of
         * 2r+1 samples clipped at the edges; n counts the samples inside, so edge averages divide
         * by fewer.
         */
        private fun boxBlur(v: IntArray, w: Int, h: Int, r: Int): IntArray {
            val tmp = IntArray(v.size)
            val out = IntArray(v.size)
            for (y in 0 until h) {
                var sum = 0
                var n = 0
                for (x in -r..r) if (x in 0 until w) { sum += v[y * w + x]; n++ }
                for (x in 0 until w) {
                    // The average is written before the window slides: drop sample x-r, take in
                    // x+r+1.
                    tmp[y * w + x] = sum / n
                    val xo = x - r
                    val xi = x + r + 1
                    if (xo >= 0) { sum -= v[y * w + xo]; n-- }
                    if (xi < w) { sum += v[y * w + xi]; n++ }
                }
            }
            for (x in 0 until w) {
                var sum = 0
                var n = 0
                for (y in -r..r) if (y in 0 until h) { sum += tmp[y * w + x]; n++ }
                for (y in 0 until h) {
                    out[y * w + x] = sum / n
                    val yo = y - r
                    val yi = y + r + 1
                    if (yo >= 0) { sum -= tmp[yo * w + x]; n-- }
                    if (yi < h) { sum += tmp[yi * w + x]; n++ }
                }
            }
            return out
        }
    }
}
