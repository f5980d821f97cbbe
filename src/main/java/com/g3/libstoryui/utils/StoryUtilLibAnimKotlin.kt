package com.g3.libstoryui.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** A press effect (the view shrinks while held) and a click when the finger lifts inside it. */
object StoryUtilLibAnimKotlin {
    private const val SCALE_PRESSED = 0.9f
    private var viewPressed: View? = null

    /** Only one view reacts at a time: a second finger on another such view is ignored. */
    @SuppressLint("ClickableViewAccessibility")
    fun setOnCustomTouchViewScaleNotOther(view: View, listener: IStoryOnCustomClickListener) {
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (viewPressed != null && viewPressed !== v) return@setOnTouchListener false
                    viewPressed = v
                    v.scaleX = SCALE_PRESSED
                    v.scaleY = SCALE_PRESSED
                }
                MotionEvent.ACTION_UP -> {
                    v.scaleX = 1f
                    v.scaleY = 1f
                    viewPressed = null
                    if (event.x >= 0 && event.y >= 0 && event.x <= v.width && event.y <= v.height) {
                        listener.OnCustomClick(v, event)
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.scaleX = 1f
                    v.scaleY = 1f
                    viewPressed = null
                }
            }
            true
        }
    }
}
