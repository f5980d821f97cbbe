package g3.module.motion.dialog

import android.app.Dialog

/** The two answers of SaveDialog; the listener closes the dialog. */
interface SaveDialogListener {
    fun saveListener(dialog: Dialog)
    fun doNotSaveListener(dialog: Dialog)
}
