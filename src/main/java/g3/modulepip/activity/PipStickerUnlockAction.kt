/*
 * When invoked, sends a WATCH_VIDEO_COMPLETE event to Firebase, then unlocks the sticker in the
 * activity's sticker view.
 */
package g3.modulepip.activity

import lib.myfirebase.MyFirebase

class PipStickerUnlockAction(private var mainActivity: PipMainActivity) : () -> Unit {
    override fun invoke() {
        MyFirebase.sendEvent(mainActivity, "WATCH_VIDEO_COMPLETE")
        mainActivity.stickerViewV2!!.unLockSticker()
    }
}
