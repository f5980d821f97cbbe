package g3.module.backgroundchanger.reskin.dialog

import android.widget.FrameLayout
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.model.DataEditModel

/** What the emoji screen's Save does once the interstitial step is over: save the preview for the editor. */
class AfterAdAction(private val activity: BGChangeEmojiDetailActivity, private val data: DataEditModel) : () -> Unit {
    override fun invoke() {
        activity.saveImage(
            activity.findViewById<FrameLayout>(R.id.ivBgChangeDialog), data,
            BGChangeEmojiDetailActivity.ETypeButtonClick.EDIT
        )
    }
}
