/*
 * Runs a two-step overlay tutorial for the mode toggle. The first next button swaps to the second
 * dialog, slides the indicator, highlights the second option and reports "MODE_CUT". The second
 * next button calls onNextSuccess, hides the overlay, reports "MODE_DEFAULT" and saves a
 * preference through UtilView.savePrefsOver. createIntroOver must run first, to show the overlay,
 * set the default highlight and attach the listeners.
 */
package g3.module.exposure.ui.view.introview

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.github.florent37.viewanimator.ViewAnimator

import g3.module.exposure.R
import g3.module.exposure.utils.UtilView

class IntroOverlay(
    private val context: Context,
    private val onIntroSuccess: (String) -> Unit,
    private val onNextSuccess: () -> Unit
) {
    /**
     * This class only ever sets isTran to true, so the indicator slides once and is never slid
     * back here.
     */
    private var isTran = false
    fun createIntroOver(
        rlModeOver: RelativeLayout,
        btnNextOver: TextView,
        rlDialogOver1: RelativeLayout,
        viewInTroTran: View,
        btnDefaultIntro: TextView,
        btn2Intro: TextView,
        rlDialogOver2: RelativeLayout,
        btnNextOver2: TextView,
        icIntroOver: View,
        rlModeTest: RelativeLayout
    ) {
        UtilView.startViewAlpha(icIntroOver)
        setColor(btnDefaultIntro, btn2Intro)
        listener(
            btnNextOver,
            rlDialogOver2,
            rlDialogOver1,
            viewInTroTran,
            btnNextOver2,
            icIntroOver,
            btnDefaultIntro,
            btn2Intro,
            rlModeOver
        )
    }

    private fun listener(
        btnNextOver: TextView,
        rlDialogOver2: RelativeLayout,
        rlDialogOver1: RelativeLayout,
        viewInTroTran: View,
        btnNextOver2: TextView,
        icIntroOver: View,
        btnDefaultIntro: TextView,
        btn2IntroOver: TextView,
        rlModeOver: RelativeLayout
    ) {
        btnNextOver.setOnClickListener {
            UtilView.startViewAlpha(rlDialogOver2)
            UtilView.hideViewAlpha(rlDialogOver1)
            startViewTr(viewInTroTran)
            setColor(btn2IntroOver, btnDefaultIntro)
            onIntroSuccess("MODE_CUT")
        }

        // The button colors are not reset here, so the second option keeps its highlight after
        // "MODE_DEFAULT" is reported.
        btnNextOver2.setOnClickListener {
            onNextSuccess()
            UtilView.hideViewAlpha(icIntroOver)
            onIntroSuccess("MODE_DEFAULT")
            UtilView.savePrefsOver(context)
        }

        // Setting a click listener makes the overlay consume taps, so they do not reach the views
        // beneath it. The handler itself only prints a tag.
        icIntroOver.setOnClickListener {
            print("g3_image")
        }

    }

    private fun startViewTr(view: View) {
        if (!isTran) {
            ViewAnimator.animate(view)
                .dp()
                .translationX(0f, 100f)
                .duration(300)
                .start()
            isTran = true
        }
    }

    /**
     * v1 gets colorSaveFile and v2 gets color_ex_background. The same view passed twice is left
     * unchanged.
     */
    private fun setColor(v1: TextView, v2: TextView) {
        if (v2 != v1) {
            v1.setTextColor(context.resources.getColor(R.color.colorSaveFile))
            v2.setTextColor(context.resources.getColor(R.color.color_ex_background))
        }
    }
}
