package g3.module.mirror.manage

import android.app.Activity
import android.graphics.BitmapFactory
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import g3.module.mirror.bean.MirrorEffect

/** Lays the chosen 3D shape over the photo: inside the shape, the photo reflected. */
class ShapeManagerLayout(private val activity: Activity) {
    private var pathImage: String? = null
    private var rootView: FrameLayout? = null
    private var maskView: ImageView? = null
    private val photo by lazy { pathImage?.let { PhotoLoader.load(it) } }

    fun setPathImage(path: String) {
        pathImage = path
    }

    fun setRootView(root: FrameLayout) {
        rootView = root
    }

    fun setMaskView(mask: ImageView) {
        maskView = mask
    }

    /** Shows the shape over the photo, or hides the overlay when effect is null. */
    fun showShape(effect: MirrorEffect?) {
        val mask = maskView ?: return
        val photo = photo
        if (effect == null || photo == null) {
            mask.visibility = View.GONE
            return
        }
        mask.scaleType = ImageView.ScaleType.FIT_XY
        mask.setImageDrawable(MirrorDrawable(photo).apply {
            shape = BitmapFactory.decodeResource(activity.resources, effect.idResourceShape)
        })
        mask.visibility = View.VISIBLE
    }
}
