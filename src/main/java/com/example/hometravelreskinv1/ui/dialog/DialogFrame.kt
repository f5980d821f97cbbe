/*
 * Lets the user choose among a frame, a creative frame and a story. Each tap calls the matching
 * DialogFrameListener method and then dismisses. The dialog inflates dialog_frame_all_crop, and
 * createDialog must be called to attach the touch handlers before the options respond. Because the
 * listener field is read at tap time, setFrameListener may be called before or after createDialog.
 * setGoneStory hides the story row when that option should not be offered.
 */
package com.example.hometravelreskinv1.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import com.example.hometravelreskinv1.R
import lib.mylibutils.OnCustomClickListener
import lib.mylibutils.UtilLibAnimKotlin

class DialogFrame(context: Context) : Dialog(context) {
    init {
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Requested ahead of setContentView, as the window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        context.setTheme(R.style.ThemeDialog)
        setContentView(R.layout.dialog_frame_all_crop)
    }
    /**
     * Attaches the handlers and returns this for chaining with show().
     */
    fun createDialog() : DialogFrame{
        listener()
        return this
    }
    interface DialogFrameListener {
        fun onFrameClick()
        fun onCretiveFrameClick()
        fun onStoryClick()
    }
    /**
     * Null until set, and every handler uses a safe call, so taps still dismiss without a
     * listener.
     */
    private var dialogFrameListener : DialogFrameListener ? = null
    fun setGoneStory(){
        // Marks the story row GONE so it takes no space in the layout.
        findViewById<LinearLayout>(R.id.storyFrame).visibility = View.GONE
    }
    private fun listener(){
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(findViewById(R.id.llFrame), object : OnCustomClickListener {
            override fun OnCustomClick(v: View, event: MotionEvent) {
                dialogFrameListener?.onFrameClick()
                dismiss()
            }
        })
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(findViewById(R.id.cretiveFrame), object : OnCustomClickListener {
            override fun OnCustomClick(v: View, event: MotionEvent) {
                dialogFrameListener?.onCretiveFrameClick()
                dismiss()
            }
        })
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(findViewById(R.id.storyFrame), object : OnCustomClickListener {
            override fun OnCustomClick(v: View, event: MotionEvent) {
                dialogFrameListener?.onStoryClick()
                dismiss()
            }
        })
    }
    /**
     * Replaces any earlier listener, and only the latest one receives clicks.
     */
    fun setFrameListener(callback: DialogFrameListener) {
        dialogFrameListener = callback
    }

}
