/*
 * Runs a two-step intro overlay. The touch hint fades in at once, and the next button swaps it for
 * the zoom hint. The start button fades out the whole overlay and then calls savePrefsPre with the
 * stored context.
 */
package g3.module.libpotrait.ui.view

import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView

import g3.module.libpotrait.utils.UtilsPortrait.hideViewAlpha
import g3.module.libpotrait.utils.UtilsPortrait.savePrefsPre
import g3.module.libpotrait.utils.UtilsPortrait.startViewAlpha

class IntroductionView(private val context: Context) {

    fun createIntroductionView(
        rlIntroduction: RelativeLayout,
        rlTouchIntro: RelativeLayout,
        rlZoomTouch: RelativeLayout,
        btnStart: TextView,
        btnNext: TextView
    ) {
        // The first hint is started here; rlZoomTouch only appears after the next button is
        // clicked.
        startViewAlpha(rlTouchIntro)

        btnNext.setOnClickListener {
            hideViewAlpha(rlTouchIntro)
            startViewAlpha(rlZoomTouch)
        }

        btnStart.setOnClickListener {
            hideViewAlpha(rlIntroduction)
            savePrefsPre(context)
        }

        rlIntroduction.setOnClickListener {
            System.out.print ("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_ID/")
        }
    }
}
