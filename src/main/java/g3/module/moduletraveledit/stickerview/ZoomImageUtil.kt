package g3.module.moduletraveledit.stickerview

import android.graphics.PointF
import android.view.MotionEvent
import kotlin.math.atan2
import kotlin.math.sqrt

/** Two-finger gesture measures. */
object ZoomImageUtil {
    /** The distance between the first two fingers (0 with one finger). */
    fun spacing(event: MotionEvent): Float {
        if (event.pointerCount < 2) return 0f
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return sqrt(x * x + y * y)
    }

    /** The angle of the line from the second finger to the first, in degrees (0 with one finger). */
    fun rotation(event: MotionEvent): Float {
        if (event.pointerCount < 2) return 0f
        val x = (event.getX(0) - event.getX(1)).toDouble()
        val y = (event.getY(0) - event.getY(1)).toDouble()
        return Math.toDegrees(atan2(y, x)).toFloat()
    }

    /** Sets point to the middle of the first two fingers (left as it is with one finger). */
    fun midPoint(point: PointF, event: MotionEvent) {
        if (event.pointerCount < 2) return
        point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2)
    }
}
