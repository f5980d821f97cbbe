/*
 * Shows a titleless, cancelable dialog with Cancel, Do Not Save and Save buttons at full screen
 * width over a transparent background. Cancel closes it directly, while the other two pass the
 * open dialog to saveDialogListener, so the caller decides when to dismiss it.
 */
package g3.libblender.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import g3.libblender.R

class SaveDialog {
    /**
     * This is read when a button is clicked, not when the dialog opens, so it can be assigned
     * after showSaveDialog returns. If it is still null, Save and Do Not Save do nothing.
     */
    var saveDialogListener : SaveDialogListener? =null
    fun showSaveDialog(context: Context){
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.save_dialog_blender)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val window = dialog.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT)

        dialog.show()

        dialog.findViewById<TextView>(R.id.txtCancel).setOnClickListener {
            dialog.dismiss()
        }

       dialog.findViewById<TextView>(R.id.txtDoNotSave).setOnClickListener {
           saveDialogListener?.doNotSaveListener(dialog)
        }
        dialog.findViewById<TextView>(R.id.txtSave).setOnClickListener {
            saveDialogListener?.saveListener(dialog)
        }
    }
}
