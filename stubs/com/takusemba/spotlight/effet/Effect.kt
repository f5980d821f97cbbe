/* Stand-in for com.github.takusemba:spotlight 2.x (not served): an effect drawn around a target. */
package com.takusemba.spotlight.effet

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

interface Effect {
    fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint)
}

/** A ring growing from [offset] to [radius] in [color]. */
class RippleEffect(private val offset: Float, private val radius: Float, private val color: Int) : Effect {
    override fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) {
        paint.color = color
        canvas.drawCircle(point.x, point.y, offset + (radius - offset) * value, paint)
    }
}
