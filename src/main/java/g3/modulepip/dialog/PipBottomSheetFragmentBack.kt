/*
 * Bottom-sheet form of the exit prompt: it inflates the same pip_dialog_notify layout as
 * PIPNotifyDialog, sets it up in the exit-and-save state, and has InstanceConnectLibWithAds load a
 * native ad into llAdsBack. Save and No report true or false to the NotifyListener, and Cancel
 * only closes the sheet. The permission branch, which posts PIPPermissionSetting on EventBus, is
 * not reached from this class, because its only caller passes notify_exit.
 */
package g3.modulepip.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import g3.modulepip.R
import g3.modulepip.event.PIPPermissionSetting

import org.greenrobot.eventbus.EventBus

class PipBottomSheetFragmentBack : BottomSheetDialogFragment() {
    private var notifyListener: NotifyListener? = null

    interface NotifyListener {
        fun dialogClick(clicked: Boolean)
    }

    fun notifyClickListener(listener: NotifyListener) {
        notifyListener = listener
    }

    /**
     * Supplies the sheet style used when the fragment builds its dialog.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.pip_dialog_notify, container, false)
    }

    /**
     * Runs after onCreateView, so requireView() returns the inflated layout; calling these helpers
     * before the view exists would throw.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.containerNotify("notify_exit")
        // native180 is passed through as is; what it selects is up to InstanceConnectLibWithAds.
        InstanceConnectLibWithAds.loadAdsNative(requireView().findViewById<LinearLayout>(R.id.llAdsBack), InstanceConnectLibWithAds.native180)
    }

    private fun containerNotify(notifyState: String) {
        this.checkState(notifyState)
    }

    private fun checkState(notifyState: String) {
        if (notifyState == "notify_permission") {
            setTitle(    R.string.pip_dialog_exit, R.string.pip_title_permission, R.string.pip_not_now,
                R.string.pip_try_again, R.string.pip_empty)
        } else if (notifyState == "notify_exit") {
            setTitle(R.string.pip_dialog_exit, R.string.pip_dialog_title_save, R.string.pip_dialog_no,
                R.string.pip_dialog_yes, R.string.pip_cancel)
        }
        listener(notifyState)
    }

    private fun setTitle(title: Int, message: Int, no: Int, yes: Int, cancel: Int) {
        // context!! holds while the fragment is attached, as it is during onActivityCreated.
        requireView().findViewById<TextView?>(R.id.pip_drip_txtTitle)!!.text = context!!.getString(title)
        requireView().findViewById<TextView?>(R.id.pip_drip_txtMessage)!!.text = context!!.getString(message)
        requireView().findViewById<TextView?>(R.id.pip_drip_txtNo)!!.text = context!!.getString(no)
        requireView().findViewById<TextView?>(R.id.pip_drip_txtSaveDialog)!!.text = context!!.getString(yes)
        requireView().findViewById<TextView?>(R.id.pip_drip_txtCancel)!!.text = context!!.getString(cancel)
    }

    private fun listener(notifyState: String) {
            requireView().findViewById<TextView?>(R.id.pip_drip_txtSaveDialog)!!.setOnClickListener {
                if (notifyState == "notify_permission") {
                    EventBus.getDefault()
                        .post(PIPPermissionSetting(true))
                    dismiss()
                } else if (notifyState == "notify_exit") {
                    notifyListener?.dialogClick(true)
                    dismiss()
                }
            }
            requireView().findViewById<TextView?>(R.id.pip_drip_txtNo)!!.setOnClickListener {
                if (notifyState == "notify_permission") {
                    EventBus.getDefault()
                        .post(PIPPermissionSetting(false))
                    dismiss()
                } else if (notifyState == "notify_exit") {
                    // As in PIPNotifyDialog, No closes the sheet before the listener is told,
                    // while Save tells it first.
                    dismiss()
                    notifyListener?.dialogClick(false)
                }
            }
            // Cancel only closes the sheet and sends nothing to the listener or to EventBus.
            requireView().findViewById<TextView?>(R.id.pip_drip_txtCancel)!!.setOnClickListener { dismiss() }
    }


}
