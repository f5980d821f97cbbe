/*
 * Two callbacks that each receive a Dialog: one for saving, one for not saving.
 */
package g3.libblender.dialog

import android.app.Dialog

interface SaveDialogListener {
    fun saveListener(dialog: Dialog)
    fun doNotSaveListener(dialog: Dialog)
}
