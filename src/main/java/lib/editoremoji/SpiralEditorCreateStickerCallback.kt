/*
 * Runs as a () -> Unit callback after a watched video: it logs WATCH_VIDEO_COMPLETE, then unlocks
 * the activity's sticker.
 */
package lib.editoremoji

import lib.myfirebase.MyFirebase

internal class SpiralEditorCreateStickerCallback(private val activity: SpiralEditorActivity) :
    Function0<Unit> {
    override fun invoke() = unlockAfterVideo()
    fun unlockAfterVideo() {
        MyFirebase.sendEvent(activity, "WATCH_VIDEO_COMPLETE")
        activity.stickerViewV2!!.unLockSticker()
    }
}
