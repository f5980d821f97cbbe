/*
 * Runs a two-step intro overlay. The touch hint fades in first, Next swaps it for the zoom hint,
 * and Start fades the whole overlay out and calls UtilsViewSky.savePrefsPre.
 */
package g3.module.modulesky.ui.view

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.github.florent37.viewanimator.ViewAnimator
import g3.module.modulesky.utils.UtilsViewSky

class IntroductionView(private val context: Context) {
    fun createIntroductionView(
        rlIntroduction: RelativeLayout, rlTouchIntro: RelativeLayout,
        rlZoomTouch: RelativeLayout, btnStart: TextView, btnNext: TextView
    ) {
        startViewAlpha(rlTouchIntro)
        btnNext.setOnClickListener {
            hideViewAlpha(rlTouchIntro)
            startViewAlpha(rlZoomTouch)
        }
        btnStart.setOnClickListener {
            hideViewAlpha(rlIntroduction)
            UtilsViewSky.savePrefsPre(context)
        }
        // A click listener makes the overlay clickable, so taps on it do not reach the views
        // underneath.
        rlIntroduction.setOnClickListener {
            System.out.print("https://firebasestorage.googleapis.com/v0/b/storage-bucket.example/")
        }
    }
    private fun startViewAlpha(view: View) {
        view.visibility = View.VISIBLE
        ViewAnimator.animate(view).alpha(0f, 1f).duration(300).start()
    }

    private fun hideViewAlpha(view: View) {
        ViewAnimator.animate(view).alpha(1f, 0f).duration(300).start()
        // GONE is set 400 ms later, after the 300 ms fade has ended, so the view does not vanish
        // mid-fade and does not keep taking touches afterwards.
        Handler().postDelayed({ view.visibility = View.GONE }, 400)
    }
}
