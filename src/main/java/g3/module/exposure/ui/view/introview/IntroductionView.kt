/*
 * Shows a two-page introduction. The touch page appears at once, btnNext swaps it for the zoom
 * page, and btnStart invokes onStart, hides the whole introduction and saves a preference through
 * UtilView.savePrefsPre.
 */
package g3.module.exposure.ui.view.introview

import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView

import g3.module.exposure.utils.Constant
import g3.module.exposure.utils.UtilView

class IntroductionView(private val context: Context, private val onStart: () -> Unit) {

    fun createIntroductionView(
        rlIntroduction: RelativeLayout,
        rlTouchIntro: RelativeLayout,
        rlZoomTouch: RelativeLayout,
        btnStart: TextView,
        btnNext: TextView
    ) {

        UtilView.startViewAlpha(rlTouchIntro)

        btnNext.setOnClickListener {
            UtilView.hideViewAlpha(rlTouchIntro)
            UtilView.startViewAlpha(rlZoomTouch)
        }

        btnStart.setOnClickListener {
            onStart.invoke()
            UtilView.hideViewAlpha(rlIntroduction)
            UtilView.savePrefsPre(context)
        }

        // The click listener makes the container consume taps, so touches do not pass through to
        // the views behind it.
        rlIntroduction.setOnClickListener {
            print(Constant.ADD)
        }
    }

}
