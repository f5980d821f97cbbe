/*
 * Logs a WATCH_VIDEO_COMPLETE event, then unlocks the sticker on the activity's sticker view.
 */
package g3.module.modulesky.ui.activity

import lib.myfirebase.MyFirebase

internal class WatchVideoCompleteAction(private val activity: SkyActivity) : () -> Unit {
    override fun invoke() {
        MyFirebase.sendEvent(activity, "WATCH_VIDEO_COMPLETE")
        activity.stickerViewV2!!.unLockSticker()
    }
}
