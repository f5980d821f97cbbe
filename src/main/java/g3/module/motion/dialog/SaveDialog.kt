/*
 * Each call to showSaveDialog builds and shows a new full-width dialog with cancel, don't-save and
 * save buttons. Cancel dismisses the dialog itself. The other two buttons pass the dialog to
 * saveDialogListener, which decides whether to dismiss it. If no listener is set, those two
 * buttons do nothing.
 */
package g3.module.motion.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import g3.module.motion.R

class SaveDialog {

    /**
     * The listener is read when a button is clicked, so setting it after the dialog is shown still
     * takes effect.
     */
    var saveDialogListener: SaveDialogListener? = null

    fun showSaveDialog(context: Context){
        val dialog = Dialog(context)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.save_dialog)

        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Full width and wrap-content height override the default dialog size.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialog.show()

        //Cancel Button
        val btnCancel = dialog.findViewById<TextView>(R.id.txtCancel)
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Do not Save Button
        val btnDoNotSave = dialog.findViewById<TextView>(R.id.txtDoNotSave)
        btnDoNotSave.setOnClickListener {
            saveDialogListener?.doNotSaveListener(dialog)
        }

        // Save Button
        val btnSave = dialog.findViewById<TextView>(R.id.txtSave)
        btnSave.setOnClickListener {
            saveDialogListener?.saveListener(dialog)
        }

    }
}
