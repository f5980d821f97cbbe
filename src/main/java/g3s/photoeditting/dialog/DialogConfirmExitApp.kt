package g3s.photoeditting.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import g3s.photoeditting.R

/**
 * Asks whether to leave the app, with room for the home screen's native ad (showAds). Exit runs
 * the exit callback; Cancel closes the dialog.
 */
class DialogConfirmExitApp : DialogFragment() {

    /** What a host does around the dialog: leave, fill the ad slot on open, take the ad back. */
    interface DialogConfirmExitListener {
        fun onFinish()
        fun onDiaLogInit()
        fun onViewAds(view: View)
    }

    private var callbackExit: (() -> Unit)? = null
    private var layoutAds: LinearLayout? = null
    private var pendingAds: View? = null

    fun setCallbackExit(callbackExit: () -> Unit) {
        this.callbackExit = callbackExit
    }

    /** Shows the ad view in the dialog; it must have no parent. */
    fun showAds(view: View) {
        val layout = layoutAds
        if (layout == null) {
            pendingAds = view
            return
        }
        layout.removeAllViews()
        layout.addView(view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_confirm_exit_app, container, false)
        layoutAds = view.findViewById(R.id.layoutAdsExit)
        pendingAds?.let { showAds(it) }
        pendingAds = null
        view.findViewById<TextView>(R.id.btnExitApp).setOnClickListener {
            dismiss()
            callbackExit?.invoke()
        }
        view.findViewById<TextView>(R.id.btnCancelExitApp).setOnClickListener { dismiss() }
        return view
    }

    override fun onDestroyView() {
        layoutAds = null
        super.onDestroyView()
    }
}
