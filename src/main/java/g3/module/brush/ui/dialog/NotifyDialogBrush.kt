/*
 * Shows a three-choice confirmation dialog on a transparent, untitled window built from the
 * dialog_confirm_save_brush layout. Callers construct it, call containerNotify() to fill the
 * labels and wire the buttons, register a NotifyListener, then show it. The yes button reports
 * true, the no button reports false, and cancel only closes the dialog.
 */
package g3.module.brush.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView
import g3.module.brush.R

class NotifyDialogBrush(context: Context) : Dialog(context, R.style.ThemeDialog) {
    private var notifyListener: NotifyListener? = null

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_confirm_save_brush)
    }

    /**
     * Must run before the dialog is shown, because only this path sets the label texts and click
     * handlers; it returns the same instance so it can be chained with show().
     */
    fun containerNotify(): NotifyDialogBrush {
        checkState()
        return this
    }

    private fun checkState() {
        setTitle(R.string.dialog_exit, R.string.dialog_title_save, R.string.dialog_no, R.string.dialog_yes, R.string.cancel)
        listener()
    }

    private fun setTitle(title: Int, message: Int, no: Int, yes: Int, cancel: Int) {
        val txt_title_dialog: TextView = findViewById(R.id.txtTitlePortrairRatio)
        val txt_message: TextView = findViewById(R.id.txtMessage)
        val txt_no: TextView = findViewById(R.id.txtNo)
        val txt_save: TextView = findViewById(R.id.txtSaveDialog)
        val txt_cancel: TextView = findViewById(R.id.txtCancel)
        txt_title_dialog.text = context.getString(title)
        txt_message.text = context.getString(message)
        txt_no.text = context.getString(no)
        txt_save.text = context.getString(yes)
        txt_cancel.text = context.getString(cancel)
    }

    private fun listener() {
        val save = findViewById<TextView>(R.id.txtSaveDialog)
        val no = findViewById<TextView>(R.id.txtNo)
        val cancel = findViewById<TextView>(R.id.txtCancel)

        // The listener field is read at click time, so registering it after containerNotify()
        // still works; with no listener registered, each button only dismisses.
        save.setOnClickListener {
            notifyListener?.dialogClick(true)
            dismiss()
        }

        no.setOnClickListener {
            notifyListener?.dialogClick(false)
            dismiss()
        }

        cancel.setOnClickListener {
            dismiss()
        }
    }

    fun notifyClickListener(m: NotifyListener) {
        notifyListener = m
    }

    interface NotifyListener {
        fun dialogClick(isSave: Boolean)
    }
}
