/*
 * Shows a small confirm dialog whose texts and button actions depend on a state key, either
 * "notify_permission" or "notify_exit". Callers chain containerNotify(state) after construction,
 * which fills the five text views and binds the click handlers for that state. notifyClickListener
 * may be called before or after that, because the listener is read only when a button is clicked.
 * Permission answers are posted as FDEPermissionSetting events on the default EventBus, and exit
 * answers go through NotifyListener.
 */
package g3.modulefastdoubleexposure.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView

import g3.modulefastdoubleexposure.R
import g3.modulefastdoubleexposure.event.FDEPermissionSetting

import org.greenrobot.eventbus.EventBus

class FDENotifyDialog(context: Context) : Dialog(context, R.style.FDEThemeDialog) {
    private var notifyListener: NotifyListener? = null

    init {
        if (window != null)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.fde_dialog_notify)
    }

    /**
     * Returns this so that construction, setup and show can be written as one chain. With an
     * unknown key the layout's own texts stay and the yes button does nothing.
     */
    fun containerNotify(notifyState: String): FDENotifyDialog {
        checkState(notifyState)
        return this
    }

    private fun checkState(notifyState: String) {
        when (notifyState) {
            "notify_permission" -> {
                setTitle(
                    R.string.fde_permission,
                    R.string.fde_title_permission,
                    R.string.fde_not_now,
                    R.string.fde_try_again,
                    R.string.fde_empty
                )
            }
            "notify_exit" -> {
                setTitle(
                    R.string.fde_dialog_exit,
                    R.string.fde_dialog_title_save,
                    R.string.fde_dialog_no,
                    R.string.fde_dialog_yes,
                    R.string.fde_cancel
                )
            }
        }
        listener(notifyState)
    }

    /**
     * Takes string resource ids and resolves them here. The permission state passes fde_empty as
     * the cancel label.
     */
    private fun setTitle(
        tvTitle: Int,
        tvMessage: Int,
        tvNo: Int,
        tvSaveDialog: Int,
        tvCancel: Int
    ) {
        findViewById<TextView>(R.id.fde_drip_txtTitle).text = context.getString(tvTitle)
        findViewById<TextView>(R.id.fde_drip_txtMessage).text = context.getString(tvMessage)
        findViewById<TextView>(R.id.fde_drip_txtNo).text = context.getString(tvNo)
        findViewById<TextView>(R.id.fde_drip_txtSaveDialog).text = context.getString(tvSaveDialog)
        findViewById<TextView>(R.id.fde_drip_txtCancel).text = context.getString(tvCancel)
    }

    private fun listener(notifyState: String) {
        findViewById<TextView>(R.id.fde_drip_txtSaveDialog).setOnClickListener {
            when (notifyState) {
                "notify_permission" -> {
                    // Posts true, then closes the dialog.
                    EventBus.getDefault().post(FDEPermissionSetting(true))
                    dismiss()
                }
                "notify_exit" -> {
                    // In the exit state the yes button only informs the listener and does not
                    // dismiss the dialog.
                    notifyListener?.dialogClick(true)
                }
                else -> {
                }
            }
        }
        findViewById<TextView>(R.id.fde_drip_txtNo).setOnClickListener {
            // The "no" button posts FDEPermissionSetting(false) in every state except exit.
            if (notifyState != "notify_exit") {
                EventBus.getDefault().post(FDEPermissionSetting(false))
            }
            // Called in both states, so a listener set in the permission state also hears the
            // refusal.
            notifyListener?.dialogClick(false)
            dismiss()
        }
        // Cancel closes the dialog without posting an event or calling the listener.
        findViewById<TextView>(R.id.fde_drip_txtCancel).setOnClickListener {
            dismiss()
        }
    }

    fun notifyClickListener(listener: NotifyListener){
        notifyListener = listener
    }

    interface NotifyListener{
        fun dialogClick(isClick: Boolean)
    }
}
