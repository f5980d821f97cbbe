/*
 * Maps each feature button on the saved-photo screen to a follow-up editing tool. Every handler
 * logs a Firebase event named after the feature and stores the matching ContinueWith code in
 * savedPhotoActivity.typeCate. It then calls continueWith with the saved photo path and that code.
 * The activity serves only as the event-logging context; all state read and written belongs to
 * savedPhotoActivity. mPhotoSavedPath must be set, for example by SetPhotoPathCallback, before any
 * handler runs, because each handler unwraps it with !!.
 */
package g3s.photoeditting.activity

import android.app.Activity
import g3.crophoto.libsticker.myobject.ContinueWith
import g3.module.libfeature.OnListFeaturesNew
import lib.myfirebase.MyFirebase

internal class TopFeatureListener(
    private val activity: Activity,
    private val savedPhotoActivity: SavedPhotoActivity,
) : OnListFeaturesNew {

    /**
     * Passes the enum value directly instead of reading typeCate back, but sends the same code it
     * just stored.
     */
    override fun onAutoFilter() {
        MyFirebase.sendEvent(activity, "SAVE_CONTINUE_AUTO_FILTER")

        // typeCate is written before continueWith, so the activity already holds the chosen
        // feature when the continuation starts.
        savedPhotoActivity.typeCate = ContinueWith.AUTO_FILTER.value
        // Throws NullPointerException if no saved path has been recorded yet; the same holds for
        // every handler below.
        savedPhotoActivity.continueWith(savedPhotoActivity.mPhotoSavedPath!!, ContinueWith.AUTO_FILTER.value)
    }

    /**
     * From here on, each handler reads typeCate back when calling continueWith, so the code passed
     * always equals the one just stored.
     */
    override fun onBlurBackground() {
        MyFirebase.sendEvent(activity, "SAVE_CONTINUE_BLUR")
        savedPhotoActivity.typeCate = ContinueWith.BLUR_BACKGROUND.value
        savedPhotoActivity.continueWith(savedPhotoActivity.mPhotoSavedPath!!, savedPhotoActivity.typeCate)
    }

    override fun onBrush() {
        MyFirebase.sendEvent(activity, "SAVE_CONTINUE_BRUSH")
        savedPhotoActivity.typeCate = ContinueWith.BRUSH.value
        savedPhotoActivity.continueWith(savedPhotoActivity.mPhotoSavedPath!!, savedPhotoActivity.typeCate)
    }

    /**
     * AUTO_CHANGER_BACKGROUND is also the code the background-change result handler passes to
     * nextSavePhoto.
     */
    override fun onAutoChangeBackground() {
        MyFirebase.sendEvent(activity, "SAVE_CONTINUE_CHANGER_BACKGROUND")
        savedPhotoActivity.typeCate = ContinueWith.AUTO_CHANGER_BACKGROUND.value
        savedPhotoActivity.continueWith(savedPhotoActivity.mPhotoSavedPath!!, savedPhotoActivity.typeCate)
    }

    override fun onColorSplash() {
        MyFirebase.sendEvent(activity, "SAVE_CONTINUE_COLOR_SPLASH")
        savedPhotoActivity.typeCate = ContinueWith.COLOR_SPLASH.value
        savedPhotoActivity.continueWith(savedPhotoActivity.mPhotoSavedPath!!, savedPhotoActivity.typeCate)
    }

    override fun onCrown() {
        MyFirebase.sendEvent(activity, "SAVE_CONTINUE_CROWN")
        savedPhotoActivity.typeCate = ContinueWith.CROWN.value
        savedPhotoActivity.continueWith(savedPhotoActivity.mPhotoSavedPath!!, savedPhotoActivity.typeCate)
    }

    /**
     * The auto and manual double-exposure buttons use separate codes and separate event names.
     */
    override fun onAutoDoubleExposure() {
        MyFirebase.sendEvent(activity, "SAVE_CONTINUE_AUTO_DOUBLE_EXPOSURE")
        savedPhotoActivity.typeCate = ContinueWith.AUTO_DOUBLE_EXPOSURE.value
        savedPhotoActivity.continueWith(savedPhotoActivity.mPhotoSavedPath!!, savedPhotoActivity.typeCate)
    }

    override fun onDoubleExposure() {
        MyFirebase.sendEvent(activity, "SAVE_CONTINUE_DOUBLE_EXPOSURE")
        savedPhotoActivity.typeCate = ContinueWith.DOUBLE_EXPOSURE.value
        savedPhotoActivity.continueWith(savedPhotoActivity.mPhotoSavedPath!!, savedPhotoActivity.typeCate)
    }

    override fun onDrip() {
        MyFirebase.sendEvent(activity, "SAVE_CONTINUE_DRIP")
        savedPhotoActivity.typeCate = ContinueWith.DRIP.value
        savedPhotoActivity.continueWith(savedPhotoActivity.mPhotoSavedPath!!, savedPhotoActivity.typeCate)
    }

    /**
     * The emoji button maps to the sticker tool, and its event name says sticker rather than
     * emoji.
     */
    override fun onEmoji() {
        MyFirebase.sendEvent(activity, "SAVE_CONTINUE_ADD_STICKER")
        savedPhotoActivity.typeCate = ContinueWith.STICKER.value
        savedPhotoActivity.continueWith(savedPhotoActivity.mPhotoSavedPath!!, savedPhotoActivity.typeCate)
    }

    /**
     * The frames button sends the PHOTO_FRAMES code; the event name says PHOTO_FRAME.
     */
    override fun onFrames() {
        MyFirebase.sendEvent(activity, "SAVE_CONTINUE_PHOTO_FRAME")
        savedPhotoActivity.typeCate = ContinueWith.PHOTO_FRAMES.value
        savedPhotoActivity.continueWith(savedPhotoActivity.mPhotoSavedPath!!, savedPhotoActivity.typeCate)
    }

    override fun onMirror() {
        MyFirebase.sendEvent(activity, "SAVE_CONTINUE_MIRROR")
        savedPhotoActivity.typeCate = ContinueWith.MIRROR.value
        savedPhotoActivity.continueWith(savedPhotoActivity.mPhotoSavedPath!!, savedPhotoActivity.typeCate)
    }

    override fun onMotion() {
        MyFirebase.sendEvent(activity, "SAVE_CONTINUE_MOTION")
        savedPhotoActivity.typeCate = ContinueWith.MOTION.value
        savedPhotoActivity.continueWith(savedPhotoActivity.mPhotoSavedPath!!, savedPhotoActivity.typeCate)
    }

    override fun onPip() {
        MyFirebase.sendEvent(activity, "SAVE_CONTINUE_PIP")
        savedPhotoActivity.typeCate = ContinueWith.PIP.value
        savedPhotoActivity.continueWith(savedPhotoActivity.mPhotoSavedPath!!, savedPhotoActivity.typeCate)
    }

    override fun onSky() {
        MyFirebase.sendEvent(activity, "SAVE_CONTINUE_SKY")
        savedPhotoActivity.typeCate = ContinueWith.SKY.value
        savedPhotoActivity.continueWith(savedPhotoActivity.mPhotoSavedPath!!, savedPhotoActivity.typeCate)
    }

    override fun onTattoo() {
        MyFirebase.sendEvent(activity, "SAVE_CONTINUE_TATTOO")
        savedPhotoActivity.typeCate = ContinueWith.TATTOO.value
        savedPhotoActivity.continueWith(savedPhotoActivity.mPhotoSavedPath!!, savedPhotoActivity.typeCate)
    }

    override fun onSpiral() {
        MyFirebase.sendEvent(activity, "SAVE_CONTINUE_SPIRAL")
        savedPhotoActivity.typeCate = ContinueWith.SPIRAL.value
        savedPhotoActivity.continueWith(savedPhotoActivity.mPhotoSavedPath!!, savedPhotoActivity.typeCate)
    }

    /**
     * PHOTO_EDITOR is the same code the result handlers use when the click type is the editor.
     */
    override fun onEditor() {
        MyFirebase.sendEvent(activity, "SAVE_CONTINUE_PHOTO_EDITOR")
        savedPhotoActivity.typeCate = ContinueWith.PHOTO_EDITOR.value
        savedPhotoActivity.continueWith(savedPhotoActivity.mPhotoSavedPath!!, savedPhotoActivity.typeCate)
    }

    override fun onCollage() {
        MyFirebase.sendEvent(activity, "SAVE_CONTINUE_PHOTO_COLLAGE")
        savedPhotoActivity.typeCate = ContinueWith.PHOTO_COLLAGE.value
        savedPhotoActivity.continueWith(savedPhotoActivity.mPhotoSavedPath!!, savedPhotoActivity.typeCate)
    }

    /**
     * The add-text button logs a TEXT_EDITOR event but sends the TEXT code.
     */
    override fun onAddText() {
        MyFirebase.sendEvent(activity, "SAVE_CONTINUE_TEXT_EDITOR")
        savedPhotoActivity.typeCate = ContinueWith.TEXT.value
        savedPhotoActivity.continueWith(savedPhotoActivity.mPhotoSavedPath!!, savedPhotoActivity.typeCate)
    }

    override fun onPortrait() {
        MyFirebase.sendEvent(activity, "SAVE_CONTINUE_PORTRAIT")
        savedPhotoActivity.typeCate = ContinueWith.PORTRAIT.value
        savedPhotoActivity.continueWith(savedPhotoActivity.mPhotoSavedPath!!, savedPhotoActivity.typeCate)
    }

    override fun onBlender() {
        MyFirebase.sendEvent(activity, "SAVE_CONTINUE_BLENDER")
        savedPhotoActivity.typeCate = ContinueWith.BLENDER.value
        savedPhotoActivity.continueWith(savedPhotoActivity.mPhotoSavedPath!!, savedPhotoActivity.typeCate)
    }

    /**
     * The event name here uses the SAVE_MENU prefix instead of SAVE_CONTINUE, so analytics queries
     * on SAVE_CONTINUE will not include it.
     */
    override fun onEmojiBackground() {
        MyFirebase.sendEvent(activity, "SAVE_MENU_EMOJI_BACKGROUND")
        savedPhotoActivity.typeCate = ContinueWith.EMOJI_BACKGROUND.value
        savedPhotoActivity.continueWith(savedPhotoActivity.mPhotoSavedPath!!, savedPhotoActivity.typeCate)
    }
}
