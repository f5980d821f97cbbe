/*
 * Shows a bottom sheet that asks whether to save an image before going back, with a slot for a
 * native ad, and reports the choice through BottomSheetListener. The host calls setCallbackSave
 * before showing it. Once the view exists, onActivityCreated loads the ad and wires the buttons,
 * and every button dismisses the sheet.
 */
package g3.module.cartoonmodule.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import g3.module.cartoonmodule.R
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

class BottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Stays null until setCallbackSave runs; while it is null, the save and no buttons only
     * dismiss the sheet.
     */
    private var callback: BottomSheetListener? = null

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_back_photo, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        InstanceConnectLibWithAds.loadAdsNative(requireView().findViewById<LinearLayout>(R.id.llAdsBack), InstanceConnectLibWithAds.native180)
        listener()
    }

    /**
     * Cancel dismisses without a callback, save reports true and no reports false, each before
     * dismiss.
     */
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

    fun setCallbackSave(callback: BottomSheetListener) {
        this.callback = callback
    }

    interface BottomSheetListener {
        fun onBackSaveImage(action : Boolean)
    }

}
