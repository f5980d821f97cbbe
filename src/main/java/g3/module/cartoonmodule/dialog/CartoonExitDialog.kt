/*
 * Builds a title-less, full-width dialog with a transparent window background that asks whether to
 * save, and forwards the choice to an ISaveDialogListener.
 */
package g3.module.cartoonmodule.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import g3.module.cartoonmodule.R

class CartoonExitDialog() {
    /**
     * Read at click time, so it can be set before or after exitDialog.
     */
    var iSaveDialogListener: ISaveDialogListener? = null

    /**
     * Each call creates a new Dialog. Cancel dismisses it, while save and do-not-save pass the
     * dialog to the listener without dismissing it, so the listener must close it.
     */
    fun exitDialog(context: Context): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_save_cartoon)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialog.findViewById<TextView>(R.id.txtCancel).setOnClickListener {
            dialog.dismiss()
        }

        dialog.findViewById<TextView>(R.id.txtDoNotSave).setOnClickListener {
            iSaveDialogListener?.doNotSaveListener(dialog)
        }


        dialog.findViewById<TextView>(R.id.txtSave).setOnClickListener {
            iSaveDialogListener?.saveListener(dialog)
        }

        return dialog
    }

    fun exitDialogListener(listener: ISaveDialogListener) {
        this.iSaveDialogListener = listener
    }
}
