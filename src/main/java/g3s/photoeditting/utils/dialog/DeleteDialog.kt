package g3s.photoeditting.utils.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import g3s.photoeditting.R

/**
 * Asks whether to delete the selected photos; Yes runs [onDelete].
 */
class DeleteDialog(private val activity: Activity, private val onDelete: () -> Unit) {

    fun container(): AlertDialog {
        return AlertDialog.Builder(activity)
            .setMessage(R.string.message_confirm_delete_photos)
            .setPositiveButton(R.string.text_button_yes) { dialog, _ ->
                dialog.dismiss()
                onDelete()
            }
            .setNegativeButton(R.string.text_button_no) { dialog, _ -> dialog.dismiss() }
            .create()
    }
}
