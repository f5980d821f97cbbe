/*
 * Background job that first prepares the cropped image with MenuActivity.optimizeFile. It then
 * routes to an editor picked by comparing activity.callFrom against ContinueWith values in order.
 * The spiral and color-splash screens receive the optimized path. Blur background, drip and brush
 * receive the raw pathFileCrop instead. onCompleted hides the optimize loading layout.
 */
package g3s.photoeditting.activity

import android.view.View
import g3.crophoto.libsticker.myobject.ContinueWith
import g3.module.brush.BrushActivity
import g3.module.pichmanwithhuawei.ui.CutBackgroundHuaweiActivity
import mylibsutil.myinterface.IDoBackGround

class EmojiEditorBackgroundTask(private val activity: MenuActivity, private val pathFileCrop: String?, private val isCrop: Boolean) : IDoBackGround {
    override fun onDoBackGround(isCancelled: Boolean) {
        // This runs for every callFrom, including the branches that ignore its result; a callFrom
        // that matches no listed value does nothing after it.
        val s = activity.optimizeFile(pathFileCrop, isCrop)
        if (activity.callFrom == ContinueWith.SPIRAL.value) {
            activity.nextSpiral(s)
        } else if (activity.callFrom == ContinueWith.COLOR_SPLASH.value) {
            activity.nextColorSplash(s)
        } else if (activity.callFrom == ContinueWith.BLUR_BACKGROUND.value) {
            BlurBackgroundActivity.nextBlurBackground(activity, pathFileCrop)
        } else if (activity.callFrom == ContinueWith.DRIP.value) {
            // The drip case opens the cut-background screen, and !! throws here if pathFileCrop is
            // null.
            CutBackgroundHuaweiActivity.startActivity(pathFileCrop!!, activity)
        } else if (activity.callFrom == ContinueWith.BRUSH.value) {
            BrushActivity.startActivity(pathFileCrop!!, activity)
        }
    }

    override fun onCompleted() {
        activity.layoutLoadingOptimize!!.visibility = View.GONE
    }
}
