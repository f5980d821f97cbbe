/*
 * Presents a bottom sheet offering to continue editing or to save and share, and reports each
 * choice to a BottomSheetListener. Once the activity is created, it wires the touch handlers and
 * calls onDiaLogInit. At that point the view exists, so the caller can pass an ad to showAds. On
 * dismiss the ad is removed from its container and handed back through onViewAds.
 */
package g3.module.moduletraveledit.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import g3.module.moduletraveledit.R
import g3.module.moduletraveledit.appinterface.OnCustomClickListener
import g3.module.moduletraveledit.utils.TravelUtilsLibAnimKotlin

class SaveDiaLog : BottomSheetDialogFragment() {
    private var callback: BottomSheetListener? = null
    private var viewAds: View? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_dialog_save, container, false)
    }

    /**
     * The view exists here because onCreateView has already run, so the lookups in listener
     * succeed. onDiaLogInit tells the caller that showAds is now usable.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        listener()
        callback?.onDiaLogInit()
    }

    /**
     * Neither handler dismisses the sheet itself; closing is left to the callback.
     */
    private fun listener() {
        val layoutContinue = view!!.findViewById<LinearLayout>(R.id.uiEditContinueEditing)
        TravelUtilsLibAnimKotlin.setOnCustomTouchViewScaleNotOther(layoutContinue, object :
            OnCustomClickListener {
            override fun onCustomClick(v: View, event: MotionEvent) {
                callback?.onContinue()
            }
        })
        val layoutSave = view!!.findViewById<LinearLayout>(R.id.uiEditSaveAndShare)
        TravelUtilsLibAnimKotlin.setOnCustomTouchViewScaleNotOther(layoutSave, object :
            OnCustomClickListener {
            override fun onCustomClick(v: View, event: MotionEvent) {
                callback?.onSaveAndShare()
            }
        })


    }

    /**
     * view!! throws before onCreateView or after the view is destroyed, so call this from
     * onDiaLogInit or later.
     */
    fun showAds(viewAds: View) {
        this.viewAds = viewAds
        val layoutAds = view!!.findViewById<LinearLayout>(R.id.uiHomeLayoutAds)!!
        layoutAds.addView(viewAds)
    }

    /**
     * Clears the container so the ad view has no parent when the callback receives it and can be
     * added elsewhere.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewAds?.let {
            val layoutAds = view!!.findViewById<LinearLayout>(R.id.uiHomeLayoutAds)
            layoutAds?.removeAllViews()
            callback?.onViewAds(it)
        }
    }

    interface BottomSheetListener {
        fun onDiaLogInit()
        fun onContinue()
        fun onSaveAndShare()
        fun onViewAds(view: View)
    }

    /**
     * Set this before the sheet is shown; otherwise onDiaLogInit and the button events are dropped
     * by the safe calls.
     */
    fun setCallbackSave(callback: BottomSheetListener) {
        this.callback = callback
    }


}
