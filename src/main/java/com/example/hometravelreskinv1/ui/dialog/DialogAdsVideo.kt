/*
 * Shows a dialog that leads into a video ad and runs the startVideoAds lambda given at
 * construction. After building it, callers call showDialogVideoAds, which sets the title and picks
 * a mode from the key. With "REWARD", the user taps a button to start the ad. With any other key,
 * a five-second countdown starts the ad on its own. In both modes the no-thanks view closes the
 * dialog and cancels any running countdown.
 */
package com.example.hometravelreskinv1.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.TextView
import com.example.hometravelreskinv1.R
import lib.mylibutils.OnCustomClickListener
import lib.mylibutils.UtilLibAnimKotlin

class DialogAdsVideo(context: Context, private val startVideoAds: () -> Unit) : Dialog(context) {
    /**
     * Assigned only on the countdown path and left null in REWARD mode, which is why the no-thanks
     * handler uses a safe call.
     */
    var countDownTimer: CountDownTimer? = null
    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        context.setTheme(R.style.ThemeDialog)
        // Back presses and outside taps cannot close the dialog, so only the handlers below
        // dismiss it.
        setCancelable(false)
        setContentView(R.layout.layout_dialog_ads)
    }

    fun showDialogVideoAds(title: String, Key: String): DialogAdsVideo {
        findViewById<TextView>(R.id.txtTitleFilter).text = title
        // The match is exact and case-sensitive, so any other value, including an empty key, takes
        // the countdown branch.
        if (Key == "REWARD") {
            findViewById<TextView>(R.id.txtTimeStart).text = context.resources.getString(R.string.watch_video)
            UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(findViewById(R.id.txtTimeStart), object : OnCustomClickListener {
                override fun OnCustomClick(v: View, event: MotionEvent) {
                    startVideoAds()
                    dismiss()
                }
            })
        } else {
            // Ticks every 1000 ms across 5000 ms, and the label shows whole seconds from integer
            // division, so 4999 ms left reads "4s".
            countDownTimer = object : CountDownTimer(5000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    findViewById<TextView>(R.id.txtTimeStart).text =
                        context.resources.getString(R.string.start_video_ads) + " " + millisUntilFinished / 1000 + "s"
                }

                override fun onFinish() {
                    startVideoAds()
                    countDownTimer!!.cancel()
                    dismiss()
                }
            }.start()
        }
        // Runs in both modes, and returning this lets the caller chain show().
        listener()
        return this
    }
    private fun listener(){
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(findViewById(R.id.txtNoThanks), object : OnCustomClickListener {
            override fun OnCustomClick(v: View, event: MotionEvent) {
                countDownTimer?.cancel()
                dismiss()
            }
        })
    }
}
