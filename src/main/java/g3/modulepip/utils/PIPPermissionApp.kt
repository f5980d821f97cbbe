package g3.modulepip.utils

import android.app.Activity
import g3.module.dripphoto.data.local.PermissionApp
import g3.modulepip.dialog.PIPNotifyDialog

/** Asks for the storage permissions the PIP editor needs and reports the answer to the listener. */
class PIPPermissionApp(activity: Activity, listener: PermissionListener) :
    PermissionApp(activity, listener, PIPUtilsView.PERMISSIONS, REQUEST_CODE) {

    interface PermissionListener : PermissionApp.PermissionListener

    /** A refusal shows the permission notice, whose buttons answer through EventBus (PIPPermissionSetting: settings or close). */
    override fun refused(activity: Activity) {
        PIPNotifyDialog(activity).containerNotify("notify_permission").show()
    }

    companion object {
        const val REQUEST_CODE = 1112
    }
}
