/*
 * Shows a dialog with a title, a message and three text buttons, styled by R.style.ThemeDialog.
 * The constructor only prepares the window and inflates the layout. containerNotify then fills all
 * five text views from fixed string resources and attaches the click handlers. Save and No report
 * true or false to the registered NotifyListener before dismissing, while Cancel only dismisses.
 */
package com.example.libcut.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView
import com.example.libcut.R

class NotifyDialog(context: Context) : Dialog(context, R.style.ThemeDialog) {

    /**
     * The click handlers read this field at click time, so it may be set before or after
     * containerNotify. While it is null, a click still dismisses the dialog but reports nothing.
     */
    private var notifyListener: NotifyListener? = null

    init {
        val window = getWindow()
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_notify)
    }

    /**
     * Call this before show, or the labels and click handlers are never set. It returns the same
     * instance so calls can be chained.
     */
    fun containerNotify(): NotifyDialog {
        checkState()
        return this
    }

    private fun checkState() {
        setTitle(R.string.dialog_exit,
            R.string.dialog_title_save,
            R.string.dialog_no,
            R.string.dialog_yes,
            R.string.cancel)
        listener()
    }

    private fun setTitle(title: Int, message: Int, no: Int, yes: Int, cancel: Int) {
        findViewById<TextView>(R.id.txtTitle).text = context.getString(title)
        findViewById<TextView>(R.id.txtMessage).text =
            context.getString(message)
        findViewById<TextView>(R.id.txtNo).text = context.getString(no)
        findViewById<TextView>(R.id.txtSaveDialog).text =
            context.getString(yes)
        findViewById<TextView>(R.id.txtCancel).text =
            context.getString(cancel)
    }

    private fun listener() {
        findViewById<TextView>(R.id.txtSaveDialog).setOnClickListener {
            notifyListener?.dialogClick(true)
            dismiss()
        }
        findViewById<TextView>(R.id.txtNo).setOnClickListener {
            notifyListener?.dialogClick(false)
            dismiss()
        }
        findViewById<TextView>(R.id.txtCancel).setOnClickListener {
            dismiss()
        }
    }

    fun notifyClickListener(listener: NotifyListener) {
        notifyListener = listener
    }

    interface NotifyListener {
        fun dialogClick(save: Boolean)
    }
}
