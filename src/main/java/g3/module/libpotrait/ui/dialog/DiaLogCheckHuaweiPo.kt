/*
 * A DialogFragment that inflates the portrait notice layout with a transparent window background
 * and no title bar. Its OK button dismisses it.
 */
package g3.module.libpotrait.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import g3.module.libpotrait.R

/** The portrait editor's "no person found" notice; OK closes it. */
class DiaLogCheckHuaweiPo : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // dialog is null when the fragment is not shown as a dialog, and the ?. calls then skip
        // the window setup.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.popup_no_face_layout_portrait, container, false)
        view.findViewById<View>(R.id.btnOk).setOnClickListener { dismiss() }
        return view
    }
}
