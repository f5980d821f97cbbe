package g3.module.cameraglitch.util

import android.content.Context
import android.util.TypedValue
import mylibsutil.util.SharePrefUtils

/** Settings and helpers of the glitch camera. */
object Utils {
    /** The folder (under Pictures) where the glitch camera's videos go. */
    const val FOLDER_SAVE_PHOTO = "PhotoEditor"
    /** The folder the app sets for the glitch camera's pictures (the app's own saved folder). */
    var folderSave: String = FOLDER_SAVE_PHOTO
        private set

    @JvmStatic
    fun setFolderGlitch(folder: String) {
        folderSave = folder
    }

    private const val KEY_TIME_CAMERA = "KEY_TIME_CAMERA_GLITCH"
    private const val KEY_INTRO_GLITCH = "KEY_INTRO_GLITCH"

    @JvmStatic
    fun convertDpToPixel(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** Keeps the self-timer's seconds (0, 3, 5 or 7). */
    @JvmStatic
    fun pushTime(time: Int) {
        SharePrefUtils.putInt(KEY_TIME_CAMERA, time)
    }

    @JvmStatic
    fun getTime(): Int? = SharePrefUtils.getInt(KEY_TIME_CAMERA, 0)

    /** Whether the glitch intro shows when the camera opens (until the user turns it off). */
    @JvmStatic
    var isIntroGlitch: Boolean
        get() = SharePrefUtils.getBoolean(KEY_INTRO_GLITCH, true)
        set(value) = SharePrefUtils.putBoolean(KEY_INTRO_GLITCH, value)
}
