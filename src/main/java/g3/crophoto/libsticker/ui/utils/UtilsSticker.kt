package g3.crophoto.libsticker.ui.utils

import android.view.View
import com.github.florent37.viewanimator.ViewAnimator

/** View helpers of the sticker library. */
object UtilsSticker {
    fun startViewAlpha(view: View) {
        view.visibility = View.VISIBLE
        ViewAnimator.animate(view).alpha(0f, 1f).duration(300).start()
    }

    /** Fades the view out; it is gone at once, so it takes no more touches. */
    fun hideViewAlpha(view: View) {
        ViewAnimator.animate(view).alpha(1f, 0f).duration(300).start()
        view.visibility = View.GONE
        view.alpha = 1f
    }
}
