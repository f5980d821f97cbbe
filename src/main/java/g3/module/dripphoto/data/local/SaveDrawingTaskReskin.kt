package g3.module.dripphoto.data.local

import android.app.Activity
import g3.module.dripphoto.ui.DripReskinActivity

/** SaveDrawingTask for the reskinned drip editor. */
class SaveDrawingTaskReskin(activity: DripReskinActivity) : SaveDrawingTask(activity) {
    override fun fail(activity: Activity, error: Exception) {
        (activity as DripReskinActivity).exitWithError(error)
    }
}
