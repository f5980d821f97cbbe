/*
 * Shows a full-screen loading dialog that blocks the screen while an interstitial or video ad is
 * expected. show() runs on the activity's UI thread and starts the dialog as non-cancelable. It
 * then schedules two main-looper callbacks: one makes the dialog cancelable after 5 seconds, and
 * the other dismisses it after timeOut. dismiss() also moves to the UI thread and removes both
 * callbacks, so a dialog closed early gets no late setCancelable or dismiss call.
 */
package lib.admob

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.LinearLayout

class DialogLoadingForShowInterstitialAndVideo(activityParam: Activity) :
    Dialog(activityParam, R.style.Theme_AppCompat_NoActionBar) {
    private var handler: Handler? = null
    private var handlerTimeOut: Handler? = null
    private var runnable: Runnable? = null
    private var runnableTimeOut: Runnable? = null
    /**
     * Auto-dismiss delay in milliseconds: 10000 ms is 10 seconds, twice the 5-second wait before
     * the dialog can be cancelled.
     */
    private val timeOut = 10000L
    /**
     * show() and dismiss() both go through activity?.runOnUiThread, so they do nothing while this
     * is null.
     */
    private var activity: Activity? = activityParam

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout cannot be applied without a window, so the dialog closes itself straight
        // away.
        if (window == null) {
            dismiss()
            return
        }
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        val windowManager: WindowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val params = WindowManager.LayoutParams()
        params.copyFrom(window!!.attributes)
        params.width = outMetrics.widthPixels
        params.height = outMetrics.heightPixels
        setCancelable(false)

        setContentView(R.layout.layout_loading_for_show_interstitial_and_video)
        val layoutRoot = findViewById<LinearLayout>(R.id.layoutRoot)
        // Sizes the root to the display's pixels so the content fills the screen whatever size the
        // layout XML gives it.
        layoutRoot.layoutParams.width = outMetrics.widthPixels
        layoutRoot.layoutParams.height = outMetrics.heightPixels
    }

    override fun show() {
        activity?.runOnUiThread {
            setCancelable(false)
            super.show()
            // The dialog becomes cancelable after 5 seconds
            handler = Handler(Looper.getMainLooper())
            runnable = Runnable {
                // Skips the change if the activity was destroyed before the 5 seconds passed.
                if (activity!!.isDestroyed) return@Runnable
                setCancelable(true)
            }
            handler!!.postDelayed(runnable!!, 5000L)

            // The dialog closes itself after timeOut
            handlerTimeOut = Handler(Looper.getMainLooper())
            runnableTimeOut = Runnable {
                if (activity!!.isDestroyed) return@Runnable
                dismiss()
            }
            handlerTimeOut!!.postDelayed(runnableTimeOut!!, timeOut)
        }
    }

    override fun dismiss() {
        activity?.runOnUiThread {
            super.dismiss()
            // The null checks cover dismiss() running before show() ever scheduled anything, as
            // when onCreate finds no window.
            if (this.handler != null && runnable != null) {
                handler!!.removeCallbacks(runnable!!)
            }
            if (this.handlerTimeOut != null && runnableTimeOut != null) {
                handlerTimeOut!!.removeCallbacks(runnableTimeOut!!)
            }
        }
    }
}
