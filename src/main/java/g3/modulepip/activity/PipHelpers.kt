package g3.modulepip.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.xiaopo.flying.photo.OnZoomLayoutListener
import com.xiaopo.flying.sticker.StickerView
import g3.modulepip.R
import g3.modulepip.utils.PIPUtilsApp
import mylibsutil.util.T

/* Small callbacks of PipMainActivity, each once a lambda of the activity. */

/** The zoom layout of the editing area reports nothing the editor needs. */
class PipZoomLayoutListener : OnZoomLayoutListener {
    override fun onZoom(scale: Float) {}
}

/** The rewarded video of the sticker library ended with a reward: unlock the stickers. */
class StickerV2VideoAction(private val mainActivity: PipMainActivity) : () -> Unit {
    override fun invoke() {
        PipStickerUnlockAction(mainActivity).invoke()
    }
}

/** The rewarded video of the filter tab ended with a reward: unlock the chosen filter folder. */
class CreateViewFilterVideoAction(private val mainActivity: PipMainActivity) : () -> Unit {
    override fun invoke() {
        mainActivity.viewTabFilterSky?.unLockFilter()
    }
}

/**
 * A frame of the PIP list was tapped. Locked frames (index 1000 and up, until the video was
 * watched) ask for a rewarded video first; the others load at once.
 */
class PIPAdapterClick(private val mainActivity: PipMainActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (position >= 1000 && PIPUtilsApp.isWatchVideoComplete() != true) {
            PipShowVideoAction(mainActivity, position).invoke()
        } else {
            mainActivity.loadItemPIP(position)
        }
    }
}

/** The rewarded video ended with a reward: record it and load the frame. */
class PipShowVideoCompleteAction(private val mainActivity: PipMainActivity, private val position: Int) : () -> Unit {
    override fun invoke() {
        PIPUtilsApp.setWatchVideoComplete()
        mainActivity.mPipAdapter?.notifyDataSetChanged()
        mainActivity.loadItemPIP(position)
    }
}

/** The foreground picture is loaded: keep it (fitted in the square) and load the frame and mask. */
class LoadForegroundCallback(private val mainActivity: PipMainActivity, private val pathPip: String, private val pathMask: String) :
    (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        mainActivity.mBitmapForeground = mainActivity.calculatorSizeBitmapForeground(bitmap)
        mainActivity.loadBitmapPIP(pathPip, pathMask, false)
    }
}

/** A touch on the PIP view (moving the photo) takes the selection handles off the stickers. */
class PipTouchCallback(private val mainActivity: PipMainActivity) : () -> Unit {
    override fun invoke() {
        val stickerView = mainActivity.findViewById<StickerView>(R.id.pip_act_main_sticker_view)
        stickerView.setShowIcons(false)
        stickerView.setShowBorder(false)
        stickerView.invalidate()
    }
}

/** Glide target handing the decoded picture on; a failed load tells the user and hides the loading. */
class SequentialFileTarget(private val onSuccess: (Bitmap) -> Unit, private val mainActivity: PipMainActivity) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        onSuccess(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        mainActivity.hideDialogLoading()
        T.show(R.string.pip_txt_load_image_error)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
