/* Stand-in for com.github.takusemba:spotlight 2.x (not served): a spotlight target (anchor, shape, effect, overlay). */
package com.takusemba.spotlight

import android.graphics.PointF
import android.view.View
import com.takusemba.spotlight.effet.Effect
import com.takusemba.spotlight.shape.Shape

class Target(val anchor: PointF, val shape: Shape?, val effect: Effect?, val overlay: View?) {
    class Builder {
        private var anchor = PointF()
        /**
         * The shape stays null unless it is set, so nothing is drawn for it; the library's builder
         * defaults to Circle(100f).
         */
        private var shape: Shape? = null
        private var effect: Effect? = null
        private var overlay: View? = null

        fun setShape(shape: Shape) = apply { this.shape = shape }
        fun setEffect(effect: Effect) = apply { this.effect = effect }
        fun setOverlay(overlay: View) = apply { this.overlay = overlay }
        fun setAnchor(view: View?) = apply {
            if (view != null) {
                val location = IntArray(2)
                view.getLocationInWindow(location)
                anchor = PointF(location[0] + view.width / 2f, location[1] + view.height / 2f)
            }
        }

        fun setAnchor(x: Float, y: Float) = apply { anchor = PointF(x, y) }

        fun build() = Target(anchor, shape, effect, overlay)
    }
}
