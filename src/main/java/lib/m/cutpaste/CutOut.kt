package lib.m.cutpaste

import android.app.Activity
import android.content.Intent

/**
 * Opens the cut-out editor on a picture and its mask: CutOut.activity().srcBackground(path)
 * .srcMask(path).start(activity). The edited cut-out comes back (request 368) as a PNG path under
 * CUTOUT_EXTRA_RESULT.
 */
object CutOut {
    const val CUTOUT_ACTIVITY_REQUEST_CODE = 368
    const val CUTOUT_EXTRA_RESULT = "CUTOUT_EXTRA_RESULT"
    const val EXTRA_BACKGROUND = "CUTOUT_EXTRA_BACKGROUND"
    const val EXTRA_MASK = "CUTOUT_EXTRA_MASK"
    const val EXTRA_BORDERED = "CUTOUT_EXTRA_BORDERED"

    fun activity() = ActivityBuilder()

    class ActivityBuilder {
        private var background: String? = null
        private var mask: String? = null
        private var bordered = false

        fun srcBackground(path: String) = apply { background = path }

        fun srcMask(path: String) = apply { mask = path }

        /** A border around the picture being edited. */
        fun bordered() = apply { bordered = true }

        /** No crop step: the result keeps the whole picture's size (the editor has no crop step). */
        fun noCrop() = this

        fun start(activity: Activity) {
            val intent = Intent(activity, CutOutActivity::class.java)
                .putExtra(EXTRA_BACKGROUND, background)
                .putExtra(EXTRA_MASK, mask)
                .putExtra(EXTRA_BORDERED, bordered)
            activity.startActivityForResult(intent, CUTOUT_ACTIVITY_REQUEST_CODE)
        }
    }
}
