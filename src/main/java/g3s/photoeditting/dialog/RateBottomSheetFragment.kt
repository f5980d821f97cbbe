package g3s.photoeditting.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import g3s.photoeditting.R
import mylibsutil.util.UtilLib

/**
 * Bottom sheet asking the user to rate the app: "Rate" opens the app's store page and tells the
 * listener (onRate), "Later" only closes the sheet.
 */
class RateBottomSheetFragment : BottomSheetDialogFragment() {

    interface BottomSheetListener {
        fun onRate()
    }

    private var listener: BottomSheetListener? = null

    fun setCallbackSave(listener: BottomSheetListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_rate_bottom_sheet, container, false)
        view.findViewById<View>(R.id.btnRateNow).setOnClickListener {
            val activity = requireActivity()
            UtilLib.getInstance().showDetailApp(activity, activity.packageName)
            listener?.onRate()
            dismiss()
        }
        view.findViewById<View>(R.id.btnRateLater).setOnClickListener { dismiss() }
        return view
    }
}
