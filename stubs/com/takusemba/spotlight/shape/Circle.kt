/* Stand-in for com.github.takusemba:spotlight 2.x (not served): a round cut-out of the given radius. */
package com.takusemba.spotlight.shape

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator

class Circle(
    private val radius: Float,
    override val duration: Long = 500L,
    override val interpolator: TimeInterpolator = DecelerateInterpolator(2f)
) : Shape {
    override fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) {
        canvas.drawCircle(point.x, point.y, value * radius, paint)
    }
}
