/*
 * Shows a title-less, transparent-background dialog whose texts and button behavior depend on a
 * state string passed to containerNotify. That call fills the texts through setTitle and then
 * wires the three buttons through listener. For the permission state, the buttons post
 * PermissionSetting events on the default EventBus. For the exit state, they report to the
 * optional NotifyListener.
 */
package g3.module.pichmanwithhuawei.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView
import g3.module.pichmanwithhuawei.data.event.PermissionSetting
import g3.module.pichumanwithhuawei.R
import org.greenrobot.eventbus.EventBus

class NotifyDialog(context: Context) : Dialog(context, R.style.ThemeDialog) {
    private var notifyListener: NotifyListener? = null

    /**
     * The feature request must come before setContentView, because Android rejects window features
     * once content has been added.
     */
    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_notify)
    }

    /**
     * Returns the same dialog so the call can be chained. Calling it again replaces the click
     * handlers, since setOnClickListener keeps only one handler.
     */
    fun containerNotify(notifyState: String): NotifyDialog {
        checkState(notifyState)
        return this@NotifyDialog
    }

    private fun checkState(notifyState: String) {
        // Any other string leaves the layout's default texts but still wires the buttons.
        when (notifyState) {
            "notify_permission" -> setTitle(
                R.string.permission,
                R.string.title_permission,
                R.string.not_now,
                R.string.try_again,
                R.string.empty
            )

            "notify_exit" -> setTitle(
                R.string.dialog_exit,
                R.string.dialog_title_save,
                R.string.dialog_no,
                R.string.dialog_yes,
                R.string.cancel

            )
        }
        listener(notifyState)
    }

    /**
     * The arguments map by position, so yes lands on txtSaveDialog.
     */
    private fun setTitle(title: Int, message: Int, no: Int, yes: Int, cancel: Int) {
        findViewById<TextView>(R.id.txtTitle).text = context.getString(title)
        findViewById<TextView>(R.id.txtMessage).text = context.getString(message)
        findViewById<TextView>(R.id.txtNo).text = context.getString(no)
        findViewById<TextView>(R.id.txtSaveDialog).text = context.getString(yes)
        findViewById<TextView>(R.id.txtCancel).text = context.getString(cancel)
    }

    private fun listener(notifyState: String) {
        findViewById<TextView>(R.id.txtSaveDialog).setOnClickListener {
            when (notifyState) {
                "notify_permission" -> {
                    EventBus.getDefault().post(PermissionSetting(true))
                    dismiss()
                }

                "notify_exit" -> notifyListener?.dialogClick(true)
            }

        }
        findViewById<TextView>(R.id.txtNo).setOnClickListener {
            // Every state except exit, including unmatched ones, posts PermissionSetting(false).
            if (notifyState != "notify_exit") {
                EventBus.getDefault().post(PermissionSetting(false))
            }
            notifyListener?.dialogClick(false)
            dismiss()
        }
        findViewById<TextView>(R.id.txtCancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * The lambdas read this field at click time, so it may be set before or after containerNotify.
     */
    fun notifyClickListener(listener: NotifyListener) {
        notifyListener = listener
    }

    interface NotifyListener {
        fun dialogClick(confirmed: Boolean)
    }
}
