/*
 * Shows a bottom-sheet dialog that asks whether to save the image before going back, and puts a
 * native ad in it. The host registers a BottomSheetListener through setCallbackSave. Once the view
 * exists, onActivityCreated fills the ad container and wires the three buttons. Cancel only
 * dismisses the sheet, while save and no first report true or false to the listener.
 */
package g3s.photoeditting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import g3s.photoeditting.R

class BottomSheetFragment: BottomSheetDialogFragment() {

    /**
     * Stays null until setCallbackSave is called; buttons still dismiss the sheet then, but report
     * nothing.
     */
    private var callback: BottomSheetListener? = null

    fun setCallbackSave(callback: BottomSheetListener) {
        this.callback = callback
    }

    interface BottomSheetListener {
        fun onBackSaveImage(isBack: Boolean)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_back_photo, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here instead of in onCreateView, because requireView only returns the inflated
        // layout after onCreateView has returned it.
        InstanceConnectLibWithAds.loadAdsNative(
            requireView().findViewById<LinearLayout>(R.id.llAdsBack),
            InstanceConnectLibWithAds.native180
        )
        listener()
    }

    private fun listener() {
        requireView().findViewById<TextView>(R.id.txtCancel).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.txtSaveDialog).setOnClickListener {
            callback?.onBackSaveImage(true)
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.txtNo).setOnClickListener {
            callback?.onBackSaveImage(false)
            dismiss()
        }
    }

    /**
     * Gives the sheet the app's own bottom-sheet dialog style instead of the default one.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
}
