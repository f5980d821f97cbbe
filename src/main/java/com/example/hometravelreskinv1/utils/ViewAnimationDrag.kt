/*
 * Lets the user drag a ViewPager vertically by moving it up by the distance the finger has
 * travelled since touch-down. Call animation first: it stores the pager and installs the touch
 * listener. On touch-down the listener records the start point and the pager's current
 * translation. Each move then turns the offset from that start into a new translation.
 */
package com.example.hometravelreskinv1.utils

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

class ViewAnimationDrag(private val context: Context) {

    private var llViewMove: ViewPager? = null
    private var llViewTrend: LinearLayout? = null
    var animationDuration = 400

    var deltaX = 0
    var deltaY = 0
    var startX = 0
    var startY = 0
    private var downY = 0f
    /**
     * Pager translation captured at touch-down; every move offsets from this base, so successive
     * moves do not add up.
     */
    private var tranY:Float = 0f
    var linHeight = 0

    fun animation(view: ViewPager, llViewTrend: LinearLayout) {
        this.llViewTrend = llViewTrend
        llViewMove = view
        onTouchView(view)
    }

    private fun onTouchView(view: View) {
        llViewMove!!.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN ->{
                        downY = event.y
                        startX = event.x.toInt()
                        startY = event.rawY.toInt()
                        tranY = llViewMove!!.getTranslationY()
                        // Returning true on touch-down is what lets this listener receive the
                        // following move events. The pager's own onTouchEvent does not run for
                        // these actions.
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        actionMove(event,v)
                        performCalculations(event, llViewMove!!)
                        return true
                    }
                    MotionEvent.ACTION_UP ->{
                        return true
                    }
                    else -> return false
                }
            }
        })
    }

    private fun actionMove(event: MotionEvent, v: View) {

    }

    private fun performCalculations(event: MotionEvent, view: View) {
        deltaX = (startX - event.x).toInt()
        // rawY is in screen coordinates, so moving the pager does not shift the reference point
        // the way view-relative y would.
        deltaY = (startY - event.rawY).toInt()

        // Only upward drags move the pager
        if (deltaY >= 0) {
            // Example: the touch started at rawY 800 and is now at 650, so deltaY is 150 and the
            // pager moves 150 px above its touch-down position.
            llViewMove!!.setTranslationY(tranY-deltaY)

        }
    }

    private fun checkWhatShouldHappen(view: View) {
        view.animate()
                .translationY(-(1000).toFloat())
                .setDuration(400L)
                .withLayer()
    }
}
