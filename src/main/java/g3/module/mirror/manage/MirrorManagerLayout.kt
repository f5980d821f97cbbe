/*
 * setPathImage must come before setRootView, which decodes the photo, wraps it in a MirrorDrawable
 * and adds an ImageView filling the root behind its existing children. If no path was set or
 * decoding fails, no view or drawable is made and showMirror then does nothing. Otherwise
 * showMirror sets the drawable's type and redraws.
 */
package g3.module.mirror.manage

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import g3.module.mirror.bean.MirrorEffect

/** Shows the photo in the editor's image area, mirrored by the chosen effect. */
class MirrorManagerLayout(private val activity: Activity) {
    private var pathImage: String? = null
    private var rootView: FrameLayout? = null
    private var maskView: ImageView? = null
    private var imageView: ImageView? = null
    private var drawable: MirrorDrawable? = null

    fun setPathImage(path: String) {
        pathImage = path
    }

    fun setRootView(root: FrameLayout) {
        rootView = root
        val photo = pathImage?.let { PhotoLoader.load(it) } ?: return
        val mirrorDrawable = MirrorDrawable(photo)
        drawable = mirrorDrawable
        imageView = ImageView(activity).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageDrawable(mirrorDrawable)
        }
        root.addView(imageView, 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setMaskView(mask: ImageView) {
        maskView = mask
    }

    /** Draws the photo with the effect (null: the photo as it is). */
    fun showMirror(effect: MirrorEffect?) {
        drawable?.type = effect?.type ?: MirrorEffect.TYPE_NONE
        // Changing the type alone does not redraw; invalidate makes the drawable draw with it.
        imageView?.invalidate()
        rootView?.requestLayout()
    }
}
