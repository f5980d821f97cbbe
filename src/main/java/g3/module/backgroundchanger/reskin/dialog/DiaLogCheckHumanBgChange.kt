/*
 * A dialog fragment that inflates its layout in onCreateView, then, once the view exists, makes
 * its OK text close the dialog.
 */
package g3.module.backgroundchanger.reskin.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import g3.module.backgroundchanger.R

/** Tells the user that no person was found in the photo. */
class DiaLogCheckHumanBgChange : DialogFragment() {
    /**
     * attachToRoot is false because the fragment adds the returned view to its window itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.bgchange_dialog_check_human, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismiss closes the fragment through the fragment manager, so the dialog is not left
        // behind on rotation.
        view.findViewById<View>(R.id.txtOkCheckHuman).setOnClickListener { dismiss() }
    }
}
