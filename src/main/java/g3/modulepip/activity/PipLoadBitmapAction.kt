/*
 * Runs once the PIP mask bitmap has loaded. It resizes the mask, stores it on the activity and
 * passes all four activity bitmaps with the screen width to PIPView. It then rebinds touch
 * handling, records the path and clears the loading state.
 */
package g3.modulepip.activity

import android.graphics.Bitmap
import g3.modulepip.R
import g3.modulepip.view.PIPView
import lib.mylibutils.MyLog
import mylibsutil.util.SCREEN
import java.util.Calendar

class PipLoadBitmapAction(private var mainActivity: PipMainActivity, private val pathPip: String, private val sendClick: Boolean) :
    (Bitmap) -> Unit {
    override fun invoke(bmPIPMask: Bitmap) {
        mainActivity.mBitmapPIPMask = mainActivity.calculatorSizeBitmap(bmPIPMask)
        // The foreground matrix is reset once after a foreground change, then the flag is cleared.
        if (mainActivity.isChangerForeground) {
            mainActivity.findViewById<PIPView>(R.id.pip_act_main_pip_view).resetMatrixForeground()
            mainActivity.isChangerForeground = false
        }
        mainActivity.findViewById<PIPView>(R.id.pip_act_main_pip_view).setBitmapToView(
            mainActivity.mBitmapBackground,
            mainActivity.mBitmapForeground,
            mainActivity.mBitmapPIPOrigin,
            mainActivity.mBitmapPIPMask,
            SCREEN.width
        )
        mainActivity.findViewById<PIPView>(R.id.pip_act_main_pip_view).setOunTouch(
            mainActivity.findViewById<PIPView>(R.id.pip_act_main_pip_view),
            PipTouchCallback(mainActivity)
        )
        mainActivity.addDataSave(pathPip)
        // On the first load the flag is only set to true; later loads reset the adapter's loading
        // marker at the current position.
        if (mainActivity.resetLoading) {
            mainActivity.mPipAdapter?.resetPositionLoading(mainActivity.mCurrentPositionPip)
        } else mainActivity.resetLoading = true
        mainActivity.hideDialogLoading()
        MyLog.e("hideDialogLoading ${Calendar.getInstance().time}")
        // The item click is reported only when sendClick was set.
        if (sendClick) mainActivity.mG3PIPListener?.onClickItemPIP()
    }
}
