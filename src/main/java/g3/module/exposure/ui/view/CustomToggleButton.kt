/*
 * Drives a two-option mode toggle. Each button click reports a mode string through onModeSuccess,
 * slides the indicator view and recolors the pair so the clicked button takes the highlight color.
 * The isTran flag remembers which side the indicator is on, so the slide only runs on a real
 * change of side. configButtons sets the starting colors and attaches the listeners.
 */
package g3.module.exposure.ui.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.github.florent37.viewanimator.ViewAnimator

import g3.module.exposure.R

class CustomToggleButton(private val context: Context, private val onModeSuccess: (String) -> Unit) {
    /**
     * True while the indicator is shifted 100dp right. Tapping btn2 twice animates only once, and
     * tapping btn1 first does nothing.
     */
    private var isTran = false

    fun configButtons(btn1: TextView, btn2: TextView, rlMode: LinearLayout, viewTran: View) {
        setColor(btn1, btn2)
        listener(btn1, btn2, viewTran)
    }

    private fun listener(
        btn1: TextView,
        btn2: TextView,
        viewTran: View
    ) {
        btn1.setOnClickListener {
            onModeSuccess("MODE_DEFAULT")
            reViewTr(viewTran)
            setColor(btn1, btn2)
        }
        btn2.setOnClickListener {
            onModeSuccess("MODE_CUT")
            startViewTr(viewTran)
            setColor(btn2, btn1)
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

    private fun reViewTr(view: View) {
        if (isTran) {
            ViewAnimator.animate(view)
                .dp()
                .translationX(100f, 0f)
                .duration(300)
                .start()
            isTran = false
        }
    }

    /**
     * v1 gets colorSaveFile and v2 gets color_ex_background. Passing the same view twice changes
     * nothing.
     */
    private fun setColor(v1: TextView, v2: TextView) {
        if (v2 != v1) {
            v1.setTextColor(context.resources.getColor(R.color.colorSaveFile))
            v2.setTextColor(context.resources.getColor(R.color.color_ex_background))
        }
    }

}
