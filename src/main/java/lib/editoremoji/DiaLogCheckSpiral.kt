package lib.editoremoji

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Tells that no person was found in the photo; the editor stays open. */
class DiaLogCheckSpiral : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.spiral_no_person)
            .setPositiveButton(android.R.string.ok) { d, _ -> d.dismiss() }
            .create()
}
