/*
 * Offers a video ad in a dialog with a transparent window, no title and no back-press cancel, and
 * runs the startVideoAds lambda when the ad should begin. It is built like the plain ad dialog but
 * inflates the layout_dialog_ads_video layout. Callers call showDialogVideoAds after constructing
 * it, and that call chooses the mode. The "REWARD" key waits for a tap on the start view. Any
 * other key counts down five seconds and then starts the ad and dismisses. The no-thanks view is
 * wired in both modes.
 */
package com.example.hometravelreskinv1.ui.dialog

import android.annotation.SuppressLint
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

class DialogAdsVideoReward(context: Context, private val startVideoAds: () -> Unit) : Dialog(context) {
    /**
     * Stays null unless the countdown branch runs, and the no-thanks handler cancels it only when
     * set.
     */
    var countDownTimer: CountDownTimer? = null
    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Calls setTheme on the Context passed in, so it acts on that object rather than on a
        // copy.
        context.setTheme(R.style.ThemeDialog)
        setCancelable(false)
        setContentView(R.layout.layout_dialog_ads_video)
    }

    fun showDialogVideoAds(title: String, Key: String): DialogAdsVideoReward {
        findViewById<TextView>(R.id.txtTitleFilter).text = title
        // Only the exact string "REWARD" skips the automatic countdown.
        if (Key == "REWARD") {
            findViewById<TextView>(R.id.txtTimeStart).text = context.resources.getString(R.string.watch_video)
            UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(findViewById(R.id.txtTimeStart), object : OnCustomClickListener {
                override fun OnCustomClick(v: View, event: MotionEvent) {
                    startVideoAds()
                    dismiss()
                }
            })
        } else {
            countDownTimer = object : CountDownTimer(5000, 1000) {
                // Silences the lint warning about building display text by concatenation, since
                // the label joins a string resource, the seconds and "s".
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    // millisUntilFinished / 1000 uses Long division, so 3200 ms shows "3s".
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
        listener()
        return this
    }
    /**
     * Lets the user decline in either mode, cancelling a pending countdown so the ad does not
     * start after dismissal.
     */
    private fun listener(){
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(findViewById(R.id.txtNoThanks), object : OnCustomClickListener {
            override fun OnCustomClick(v: View, event: MotionEvent) {
                countDownTimer?.cancel()
                dismiss()
            }
        })
    }
}
