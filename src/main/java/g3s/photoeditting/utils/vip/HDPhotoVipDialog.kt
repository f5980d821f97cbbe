/*
 * Shows a full-screen VIP offer dialog that cannot be cancelled. It reports taps on close, buy and
 * policy to an IntroVipDialogListener supplied through setCallback. Taps made before setCallback
 * reach no listener, though close still dismisses. The close image and registering a dismiss
 * listener both cancel timePaste when one exists.
 */
package g3s.photoeditting.utils.vip

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.g3.libstoryui.utils.IntroVipDialogListener

import g3s.photoeditting.R

import lib.mylibutils.OnCustomClickListener
import lib.mylibutils.UtilLibAnimKotlin

class HDPhotoVipDialog(activity: Activity) : Dialog(activity)  {
    var activity = activity
    private var introVipDialogListener: IntroVipDialogListener? = null
    private var timePaste: CountDownTimer? = null
    private var timeCancel: Int? = null

    init {
        // The fullscreen no-title theme, transparent window background and MATCH_PARENT layout let
        // layout_dialog_vip cover the screen with its own visuals.
        getContext().setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Together with the empty onBackPressed, touches outside and back presses leave the dialog
        // open.
        setCancelable(false)
        getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setContentView(R.layout.layout_dialog_vip)
        getWindow()!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val metrics = DisplayMetrics()
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics)
        setOnClickListener()
    }

    private fun setOnClickListener() {

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            if (timePaste != null) timePaste!!.cancel()
            introVipDialogListener?.let { it1 -> it1?.onCloseClick() }
            dismiss()
        }

        findViewById<RelativeLayout>(R.id.mgLayoutFree7Day).let {
            // Routes the buy action through the library's custom touch callback rather than
            // setOnClickListener.
            UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(
                it,
                object : OnCustomClickListener {
                    override fun OnCustomClick(v: View?, event: MotionEvent?) {
                        introVipDialogListener?.onBuyClick()
                    }
                })
        }

        findViewById<TextView>(R.id.txtPolicy).let {
            UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(
                it,
                object : OnCustomClickListener {
                    override fun OnCustomClick(v: View?, event: MotionEvent?) {
                        introVipDialogListener?.onPolicy()
                    }
                })
        }
    }

    fun setPrice(price:String) {
        findViewById<TextView>(R.id.txtPriceVirtual).setText(price)
    }

    /**
     * Maps ISO 8601 subscription periods such as P3M or P1W to localized labels; any other code,
     * including P2W or lowercase forms, yields an empty string.
     */
    private fun convertTextSubscriptionPeriod(subscriptionPeriod: String): String {
        return when (subscriptionPeriod) {
            "P3M" -> {
                activity.getString(R.string.month3)
            }
            "P1W" -> {
                activity.getString(R.string.week1)
            }
            "P1Y" -> {
                activity.getString(R.string.year1)
            }
            "P6M" -> {
                activity.getString(R.string.month6)
            }
            "P1M" -> {
                activity.getString(R.string.month1)
            }
            else -> ""
        }
    }

    /**
     * Only logs the countdown value and returns this, so it can sit in a builder-style chain with
     * createVip.
     */
    fun loadingDialog(time_countdown: Int): HDPhotoVipDialog {
        Log.d("LOC_VP_TIME", "time_countdown=" + time_countdown)
        return this
    }

    fun setCallback(_listener: IntroVipDialogListener) {
        introVipDialogListener = _listener
    }

    /**
     * Registering a dismiss listener also cancels any running timePaste, whether or not the dialog
     * is dismissed.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
        if (timePaste != null) {
            timePaste!!.cancel()
        }
    }

    fun createVip(): HDPhotoVipDialog {
        return this
    }

    /**
     * Does not call super, so the system back key never dismisses the dialog.
     */
    override fun onBackPressed() {

    }

}
