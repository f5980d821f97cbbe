/*
 * Draws a left-to-right LinearGradient through colors across the view's width. Each touch's x is
 * mapped to a step from 0 to steps, and that step and its blended colour are reported to the
 * listener. colorAt blends evenly spaced stops itself, matching the gradient drawn with null
 * positions. Every touch event (down, move, up) reports, and setGradient changes the colours and
 * the step count.
 */
package g3.module.backgroundchanger.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.ColorUtils

/**
 * A horizontal strip of colours blended between the given ones; touching it picks the colour
 * under the finger (its position among [steps] steps) and reports it.
 */
class ColorSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var colors: IntArray = intArrayOf(0xff000000.toInt(), 0xffffffff.toInt())
    private var steps = 100
    private var listener: ((position: Int, color: Int) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setGradient(colors: IntArray, steps: Int) {
        this.colors = colors
        // Kept at least 1 so that colorAt never divides by zero.
        this.steps = maxOf(1, steps)
        invalidate()
    }

    fun setListener(listener: (position: Int, color: Int) -> Unit) {
        this.listener = listener
    }

    /** The colour at [position] of the steps. */
    fun colorAt(position: Int): Int {
        // Needs at least two colours. With 3 colours and 100 steps, position 75 gives f = 0.75 * 2
        // = 1.5 and i = 1, a half blend of colors[1] and colors[2]. Position 100 gives f = 2 and i
        // = 2, which is capped to 1, so the blend at fraction 1 returns colors[2].
        val f = position.coerceIn(0, steps).toFloat() / steps * (colors.size - 1)
        val i = f.toInt().coerceAtMost(colors.size - 2)
        return ColorUtils.blendARGB(colors[i], colors[i + 1], f - i)
    }

    override fun onDraw(canvas: Canvas) {
        // The shader is rebuilt on each draw so it follows the current width and colours.
        paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Before layout the width is 0 and the division below can't be done; returning false
        // leaves the event unconsumed.
        if (width <= 0) return false
        // Clamped, so a drag past either edge reports 0 or steps; for example, width 400, 100
        // steps and x 410 give 102, clamped to 100.
        val position = ((event.x / width) * steps).toInt().coerceIn(0, steps)
        listener?.invoke(position, colorAt(position))
        return true
    }
}
