/*
 * Bridges the exit-confirm dialog and MenuActivity: finishing closes the activity, and for
 * non-premium users the ad view moves from layoutAds into the dialog.
 */
package g3s.photoeditting.activity

import android.view.View
import g3.moduleadsmanager.AdsManager
import g3s.photoeditting.dialog.DialogConfirmExitApp

class OnBackPressedDialogListener(private val activity: MenuActivity) : DialogConfirmExitApp.DialogConfirmExitListener {
    override fun onFinish() {
        activity.finish()
    }

    override fun onDiaLogInit() {
        if (!AdsManager.getInstance()!!.isPremium) {
            if (activity.layoutAds!!.childCount > 0) {
                val v = activity.layoutAds!!.getChildAt(0)
                // A View can have only one parent, so it is detached from layoutAds before the
                // dialog shows it.
                activity.layoutAds!!.removeAllViews()
                activity.dialogConfirmExitApp!!.showAds(v)
            }
        }
    }

    override fun onViewAds(view: View) {
        try {
            // An IllegalStateException, such as the view already having a parent, is swallowed.
            activity.layoutAds!!.addView(view)
        } catch (e: IllegalStateException) {
        }
    }

}
