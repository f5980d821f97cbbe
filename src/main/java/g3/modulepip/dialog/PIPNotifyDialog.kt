/*
 * Shows a full-screen, transparent dialog that is either a permission prompt or an exit-and-save
 * prompt, chosen by a state string, and can host an ad view in llAdsBack. Construction sets the
 * content view, and containerNotify must then run to fill the texts and wire the buttons. In the
 * permission state the answer is posted as a PIPPermissionSetting event on the default EventBus;
 * in the exit state it goes to the NotifyListener. An ad view given to showAds is detached and
 * handed back through onViewAds when the dialog closes.
 */
package g3.modulepip.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import g3.modulepip.R
import g3.modulepip.event.PIPPermissionSetting

import org.greenrobot.eventbus.EventBus

class PIPNotifyDialog(context: Context) : Dialog(context) {

    private var notifyListener: NotifyListener? = null
    /**
     * Ad view currently placed in llAdsBack, kept so it can be removed and returned on close; null
     * when no ad is shown.
     */
    private var viewAds: View? = null

    interface NotifyListener {
        fun dialogClick(clicked: Boolean)
        /**
         * Receives the ad view back after it has been removed from llAdsBack.
         */
        fun onViewAds(view: View)
    }

    fun notifyClickListener(listener: NotifyListener) {
        notifyListener = listener
    }

    /**
     * Returns the dialog itself so the caller can chain show(); an unknown state leaves the
     * layout's texts as they are, and Save and No clicks then do nothing.
     */
    fun containerNotify(notifyState: String): PIPNotifyDialog {
        this.checkState(notifyState)
        return this
    }

    fun showAds(viewAds: View) {
        this.viewAds = viewAds
        // Needs the content view set in init, otherwise findViewById returns null and the !!
        // throws.
        val llAdsBack = findViewById<LinearLayout>(R.id.llAdsBack)!!
        llAdsBack.addView(viewAds)
    }

    /**
     * After the window closes, any ad view still held is removed from llAdsBack and passed to
     * onViewAds.
     */
    override fun dismiss() {
        super.dismiss()
        viewAds?.run {
            val llAdsBack = this@PIPNotifyDialog.findViewById<LinearLayout?>(R.id.llAdsBack)
            llAdsBack?.removeAllViews()
            notifyListener?.onViewAds(this)
        }
    }

    private fun checkState(notifyState: String) {
        if (notifyState == "notify_permission") {
            setTitle(
                R.string.pip_dialog_exit, R.string.pip_title_permission, R.string.pip_not_now,
                R.string.pip_try_again, R.string.pip_empty
            )
        } else if (notifyState == "notify_exit") {
            setTitle(
                R.string.pip_dialog_exit, R.string.pip_dialog_title_save, R.string.pip_dialog_no,
                R.string.pip_dialog_yes, R.string.pip_cancel
            )
        }
        listener(notifyState)
    }

    /**
     * Each parameter is a string resource id, written in turn to the title, message, No, Save and
     * Cancel views.
     */
    private fun setTitle(title: Int, message: Int, no: Int, yes: Int, cancel: Int) {
        findViewById<TextView>(R.id.pip_drip_txtTitle)!!.text = context.getString(title)
        findViewById<TextView>(R.id.pip_drip_txtMessage)!!.text = context.getString(message)
        findViewById<TextView>(R.id.pip_drip_txtNo)!!.text = context.getString(no)
        findViewById<TextView>(R.id.pip_drip_txtSaveDialog)!!.text = context.getString(yes)
        findViewById<TextView>(R.id.pip_drip_txtCancel)!!.text = context.getString(cancel)
    }

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE) // must be called before setContentView
        setContentView(R.layout.pip_dialog_notify)
        // The window fills the screen, and with the transparent background set above only the
        // layout's own views show.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    /**
     * Each click handler captures notifyState, so the buttons act on the state given when
     * containerNotify ran.
     */
    private fun listener(notifyState: String) {
        findViewById<TextView>(R.id.pip_drip_txtSaveDialog)!!.setOnClickListener {
            if (notifyState == "notify_permission") {
                EventBus.getDefault()
                    .post(PIPPermissionSetting(true))
                dismiss()
            } else if (notifyState == "notify_exit") {
                notifyListener?.dialogClick(true)
                dismiss()
            }
        }
        findViewById<TextView>(R.id.pip_drip_txtNo)!!.setOnClickListener {
            if (notifyState == "notify_permission") {
                EventBus.getDefault()
                    .post(PIPPermissionSetting(false))
                dismiss()
            } else if (notifyState == "notify_exit") {
                // Unlike Save, No closes the dialog before the listener hears the answer.
                dismiss()
                notifyListener?.dialogClick(false)
            }
        }
        findViewById<TextView>(R.id.pip_drip_txtCancel)!!.setOnClickListener {
            // Setting viewAds to null before dismiss() keeps the overridden dismiss from removing
            // the ad view and calling onViewAds a second time.
            viewAds?.run {
                val llAdsBack = this@PIPNotifyDialog.findViewById<LinearLayout>(R.id.llAdsBack)
                llAdsBack?.removeAllViews()
                notifyListener?.onViewAds(this)
                this@PIPNotifyDialog.viewAds = null
                Log.d("LOCVP", "vonDismiss")
            }
            dismiss()
        }
    }

}
