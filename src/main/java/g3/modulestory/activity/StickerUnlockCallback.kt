/*
 * Runs as the callback after a rewarded video: logs a completion event, then unlocks the sticker
 * view.
 */
package g3.modulestory.activity

import lib.myfirebase.MyFirebase

internal class StickerUnlockCallback (
    private val activity: StoryMainActivity
) :
    () -> Unit {
    override fun invoke() {
        MyFirebase.sendEvent(activity, "WATCH_VIDEO_COMPLETE")
        activity.mStickerViewV2!!.unLockSticker()
    }
}
