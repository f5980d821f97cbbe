/*
 * Draws the tutorial's spotlight hole for the Spotlight library. The library calls draw with the
 * target point and an animated value, and the circle grows with that value over 300 ms on a
 * decelerating curve.
 */
package g3.module.backgroundchanger.view

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator
import com.takusemba.spotlight.shape.Shape

/** The tutorial's spotlight shape: a clear circle of [radius] with a white ring. */
class MyTutorialCircle(private val radius: Float) : Shape {
    override val duration: Long = 300L
    override val interpolator: TimeInterpolator = DecelerateInterpolator(2f)

    override fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) {
        paint.style = Paint.Style.FILL
        // The radius scales with value, so value 0.5 with radius 100 draws a circle of radius 50.
        canvas.drawCircle(point.x, point.y, radius * value, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 4f
        paint.color = Color.WHITE
        canvas.drawCircle(point.x, point.y, radius * value, paint)
        // Only the style is put back, so the paint is left white with a stroke width of 4.
        paint.style = Paint.Style.FILL
    }
}
