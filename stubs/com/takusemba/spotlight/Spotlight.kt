/*
 * Stand-in for com.github.takusemba:spotlight 2.x (not served): start() lays a dimmed layer over
 * the container with the target's shape and effect drawn at its anchor and the target's overlay
 * view on top; finish() removes it. No animation.
 */
package com.takusemba.spotlight

import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * start() adds every target's overlay and draws every target at once, each fully open (value 1f);
 * the library shows one target at a time and moves on with next().
 */
class Spotlight private constructor(
    private val activity: Activity,
    private val targets: List<Target>,
    private val backgroundColor: Int,
    private val container: ViewGroup?,
    private val listener: OnSpotlightListener?
) {
    private var layer: FrameLayout? = null

    fun start() {
        val parent = container ?: activity.window.decorView as ViewGroup
        val view = SpotlightLayer(activity, targets, backgroundColor)
        targets.forEach { target -> target.overlay?.let { view.addView(it) } }
        parent.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layer = view
        listener?.onStarted()
    }

    fun finish() {
        val view = layer ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        layer = null
        listener?.onEnded()
    }

    private class SpotlightLayer(context: Context, private val targets: List<Target>, private val color: Int) : FrameLayout(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        init {
            setWillNotDraw(false)
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawColor(color)
            targets.forEach { target ->
                target.effect?.draw(canvas, target.anchor, 1f, paint)
                target.shape?.draw(canvas, target.anchor, 1f, paint)
            }
        }
    }

    class Builder(private val activity: Activity) {
        private var targets: List<Target> = emptyList()
        private var backgroundColor = 0x99000000.toInt()
        private var container: ViewGroup? = null
        private var listener: OnSpotlightListener? = null

        fun setTargets(vararg targets: Target) = apply { this.targets = targets.toList() }
        /** [color]: a colour value (ARGB), as in the library. */
        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }
        /**
         * The duration and interpolator are ignored here; in the library they time the layer's
         * fade in and out.
         */
        fun setDuration(duration: Long) = apply {}
        fun setAnimation(interpolator: TimeInterpolator) = apply {}
        fun setContainer(container: ViewGroup?) = apply { this.container = container }
        fun setOnSpotlightListener(listener: OnSpotlightListener) = apply { this.listener = listener }
        fun build() = Spotlight(activity, targets, backgroundColor, container, listener)
    }
}
