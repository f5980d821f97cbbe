package g3.module.cartoonmodule.dialog

import android.app.Dialog

interface ISaveDialogListener {
    fun saveListener(dialog: Dialog)
    fun doNotSaveListener(dialog: Dialog)
}
