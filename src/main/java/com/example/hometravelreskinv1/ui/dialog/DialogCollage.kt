/*
 * Offers three start options, a classic collage, a creative frame and a story. Each option
 * forwards to a DialogFrameListener and then dismisses the dialog. Callers must call createDialog
 * to attach the touch handlers before the options respond. setFrameListener can come before or
 * after that, because each handler reads the field only when it is tapped. setGoneStory hides the
 * story option. No setCancelable call is made, so the Dialog default applies.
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

class DialogCollage(context: Context) : Dialog(context) {
    init {
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Must come before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        context.setTheme(R.style.ThemeDialog)
        setContentView(R.layout.dialog_frame_all_collage)
    }
    /**
     * Returns this so that wiring and show() can be chained.
     */
    fun createDialog() : DialogCollage{
        listener()
        return this
    }
    interface DialogFrameListener {
        fun onCollageClassicClick()
        fun onCretiveFrameClick()
        fun onStoryClick()
    }
    /**
     * Null until setFrameListener is called, so a tap without a listener only dismisses the
     * dialog.
     */
    private var dialogFrameListener : DialogFrameListener ? = null
    fun setGoneStory(){
        // GONE removes the story option from the layout entirely instead of leaving a blank gap.
        findViewById<LinearLayout>(R.id.storyFrame).visibility = View.GONE
    }
    private fun listener(){
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(findViewById(R.id.llCollageClassic), object : OnCustomClickListener {
            override fun OnCustomClick(v: View, event: MotionEvent) {
                dialogFrameListener?.onCollageClassicClick()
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
    fun setFrameListener(callback: DialogFrameListener) {
        dialogFrameListener = callback
    }

}
