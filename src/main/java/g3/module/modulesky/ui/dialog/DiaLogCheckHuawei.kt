package g3.module.modulesky.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import g3.module.modulesky.R

/** Tells that no sky was found in the picture; the editor stays open. */
class DiaLogCheckHuawei : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.sky_not_found)
            .setPositiveButton(android.R.string.ok) { d, _ -> d.dismiss() }
            .create()
}
