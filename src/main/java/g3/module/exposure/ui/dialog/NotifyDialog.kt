/*
 * Builds a confirm dialog with a title, a message and three text buttons, and reports the user's
 * choice through a NotifyListener. containerNotify() fills the texts from string resources and
 * attaches the click handlers. The listener is read only when a click happens, so
 * notifyClickListener() may be called before or after containerNotify(). If no listener is set,
 * the answer is lost.
 */
package g3.module.exposure.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView

import g3.module.exposure.R

class NotifyDialog(context: Context) : Dialog(context, R.style.ThemeDialog) {
    private var notifyListener: NotifyListener? = null

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_confirm_save_double_exposure)
    }

    /**
     * Call this after construction, because the views come from the layout set in init. It returns
     * this so the call can be chained before show().
     */
    fun containerNotify(): NotifyDialog {
        checkState()
        return this
    }

    private fun checkState() {
        setTitle(R.string.dialog_exit, R.string.dialog_title_save, R.string.dialog_no, R.string.dialog_yes, R.string.cancel)
        listener()
    }

    /**
     * Each Int is a string resource id resolved through context. The "yes" text goes into
     * txtSaveDialog, which acts as the save button.
     */
    private fun setTitle(title: Int, message: Int, no: Int, yes: Int, cancel: Int) {
        findViewById<TextView>(R.id.txtTitle).text = context.getString(title)
        findViewById<TextView>(R.id.txtMessage).text = context.getString(message)
        findViewById<TextView>(R.id.txtNo).text = context.getString(no)
        findViewById<TextView>(R.id.txtSaveDialog).text = context.getString(yes)
        findViewById<TextView>(R.id.txtCancel).text = context.getString(cancel)
    }

    private fun listener() {
        findViewById<TextView>(R.id.txtSaveDialog).apply {
            setOnClickListener {
                // Save reports true and No reports false, and each then dismisses. With a null
                // listener, the dialog just closes.
                notifyListener?.dialogClick(true)
                dismiss()
            }
        }

        findViewById<TextView>(R.id.txtNo).apply {
            setOnClickListener {
                notifyListener?.dialogClick(false)
                dismiss()
            }
        }

        // Cancel closes without calling the listener, so the caller gets no dialogClick at all for
        // this choice.
        findViewById<TextView>(R.id.txtCancel).apply {
            setOnClickListener {
                dismiss()
            }
        }
    }

    interface NotifyListener {
        fun dialogClick(save: Boolean)
    }

    /**
     * Replaces any earlier listener, so only the last one set receives clicks.
     */
    fun notifyClickListener(m: NotifyListener) {
        this.notifyListener = m
    }
}
