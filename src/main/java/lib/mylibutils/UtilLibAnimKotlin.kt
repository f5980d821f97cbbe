/*
 * Every setter installs one touch listener through setTouch. ACTION_DOWN applies the pressed look
 * and records the view in viewPressed. ACTION_UP restores the look and calls the listener only
 * when the lift is inside the view, and ACTION_CANCEL only restores. viewPressed is shared by all
 * views wired here, which lets the NotOther forms refuse a press while a different view is held.
 */
package lib.mylibutils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Press feedback for buttons: the view shrinks (or fades) while pressed and the listener runs when
 * the finger is lifted over it. The "NotOther" forms take no tap while another such view is
 * pressed.
 */
class UtilLibAnimKotlin {
    companion object {
        private const val SCALE_PRESSED = 0.9f
        private const val ALPHA_PRESSED = 0.5f
        /**
         * Static, so it spans every view wired here; null means no view is held.
         */
        private var viewPressed: View? = null

        @JvmStatic
        fun setOnCustomTouchViewScale(view: View, listener: OnCustomClickListener) {
            setTouch(view, listener, false, false)
        }

        @JvmStatic
        fun setOnCustomTouchViewScaleNotOther(view: View, listener: OnCustomClickListener) {
            setTouch(view, listener, false, true)
        }

        @JvmStatic
        fun setOnCustomTouchViewAlphaNotOther(view: View, listener: OnCustomClickListener) {
            setTouch(view, listener, true, true)
        }

        /**
         * Without the JvmName, this extension would compile to the same JVM signature as the
         * static form above.
         */
        @JvmName("setOnCustomTouchViewScaleNotOtherOf")
        fun View.setOnCustomTouchViewScaleNotOther(listener: OnCustomClickListener) {
            setTouch(this, listener, false, true)
        }

        @JvmName("setOnCustomTouchViewAlphaNotOtherOf")
        fun View.setOnCustomTouchViewAlphaNotOther(listener: OnCustomClickListener) {
            setTouch(this, listener, true, true)
        }

        @SuppressLint("ClickableViewAccessibility")
        private fun setTouch(view: View, listener: OnCustomClickListener, isAlpha: Boolean, isNotOther: Boolean) {
            view.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Returning false on DOWN refuses the whole gesture, so this view shows no
                        // press and gets no UP.
                        if (isNotOther && viewPressed != null && viewPressed !== v) return@setOnTouchListener false
                        viewPressed = v
                        press(v, isAlpha, true)
                    }
                    MotionEvent.ACTION_UP -> {
                        press(v, isAlpha, false)
                        viewPressed = null
                        // Coordinates are view-local. A lift at x = -5, after sliding off the left
                        // edge, only resets the look, with no click.
                        if (event.x >= 0 && event.y >= 0 && event.x <= v.width && event.y <= v.height) {
                            listener.OnCustomClick(v, event)
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        press(v, isAlpha, false)
                        viewPressed = null
                    }
                }
                // Consuming every event keeps the gesture coming here and keeps the view's own
                // click handling from running.
                true
            }
        }

        private fun press(view: View, isAlpha: Boolean, pressed: Boolean) {
            if (isAlpha) {
                view.alpha = if (pressed) ALPHA_PRESSED else 1f
            } else {
                // Both axes use the same factor, so 0.9 shrinks a 100 px button to 90 px across.
                view.scaleX = if (pressed) SCALE_PRESSED else 1f
                view.scaleY = if (pressed) SCALE_PRESSED else 1f
            }
        }
    }
}
