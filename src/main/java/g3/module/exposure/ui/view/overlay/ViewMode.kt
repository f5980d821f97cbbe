/*
 * Connects six blend-mode labels, their six indicator views and a seek bar to the two callbacks
 * given to the constructor. createMode must run first. It marks the screen label as selected and
 * sets txtView and viewAni, which every click handler reads with !!. Each click passes the old and
 * new selection to setColor, stores the new pair and sends a PorterDuff.Mode to updateMode. The
 * seek bar starts at 200 and sends each progress change to updateAlpha and to the label beside it.
 */
package g3.module.exposure.ui.view.overlay

import android.content.Context
import android.graphics.PorterDuff
import android.os.Handler
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import com.github.florent37.viewanimator.ViewAnimator

import g3.module.exposure.R
import g3.module.exposure.utils.Constant

class ViewMode constructor(
    private val context: Context,
    private val updateMode: (PorterDuff.Mode) -> Unit,
    private val updateAlpha: (Int) -> Unit
) {

    /**
     * Label that is selected now. It stays null until createMode sets it, and the handlers in
     * listener need it to be set.
     */
    private var txtView: TextView? = null
    /**
     * Indicator view of the current selection. hideAlpha checks it later, so a view chosen again
     * during the delay is not hidden.
     */
    private var viewAni: View? = null

    fun createMode(
        txtModeScreen: TextView,
        txtModeAdd: TextView,
        txtModeDarken: TextView,
        txtModeLighten: TextView,
        txtModeOverlay: TextView,
        txtModeMultiply: TextView,
        seekBar: SeekBar,
        txtSeek: TextView,
        viewScreen: View,
        viewOverlay: View,
        viewLighten: View,
        viewAdd: View,
        viewMultiply: View,
        viewDarken: View
    ) {
        // The screen mode starts selected. This only colors the label; updateMode is not called
        // for this default.
        txtModeScreen.setTextColor(context.resources.getColor(R.color.color_B97AE7))
        txtView = txtModeScreen
        viewAni = viewScreen
        listener(
            txtModeScreen,
            txtModeAdd, txtModeDarken, txtModeLighten, txtModeOverlay, txtModeMultiply, viewScreen, viewOverlay, viewLighten,
            viewAdd, viewMultiply, viewDarken
        )
        createSeekBar(seekBar, txtSeek)
    }

    private fun listener(
        txtModeScreen: TextView,
        txtModeAdd: TextView,
        txtModeDarken: TextView,
        txtModeLighten: TextView,
        txtModeOverlay: TextView,
        txtModeMultiply: TextView,
        viewScreen: View,
        viewOverlay: View,
        viewLighten: View,
        viewAdd: View,
        viewMultiply: View,
        viewDarken: View
        ) {


        // Each handler hands the previous selection to setColor before it overwrites txtView and
        // viewAni. If the fields were assigned first, old and new would be equal and setColor
        // would skip the swap.
        txtModeScreen.setOnClickListener {
            setColor(txtModeScreen, txtView!!, viewScreen, viewAni!!)
            txtView = txtModeScreen
            viewAni = viewScreen
            updateMode(Constant.SCREEN)
        }
        txtModeAdd.setOnClickListener {
            setColor(txtModeAdd, txtView!!, viewAdd, viewAni!!)
            viewAni = viewAdd
            txtView = txtModeAdd
            updateMode(Constant.ADD)
        }
        txtModeDarken.setOnClickListener {
            setColor(txtModeDarken, txtView!!, viewDarken, viewAni!!)
            txtView = txtModeDarken
            viewAni = viewDarken
            updateMode(Constant.DARKEN)
        }
        txtModeLighten.setOnClickListener {
            setColor(txtModeLighten, txtView!!, viewLighten, viewAni!!)
            viewAni = viewLighten
            txtView = txtModeLighten
            updateMode(Constant.LIGHTEN)
        }
        txtModeOverlay.setOnClickListener {
            setColor(txtModeOverlay, txtView!!, viewOverlay, viewAni!!)
            txtView = txtModeOverlay
            viewAni = viewOverlay
            updateMode(Constant.OVERLAY)
        }
        txtModeMultiply.setOnClickListener {
            setColor(txtModeMultiply, txtView!!, viewMultiply, viewAni!!)
            txtView = txtModeMultiply
            viewAni = viewMultiply
            updateMode(Constant.MULTIPLY)
        }

    }

    // Highlights the newly chosen mode and fades out the previous one
    private fun setColor(newTxt : TextView, oldTxt: TextView, newView: View, oldView: View) {
        // Clicking the label that is already selected skips the color swap and the animations, but
        // the caller still sends the mode again.
        if (oldTxt != newTxt) {
            newTxt.setTextColor(context.resources.getColor(R.color.color_B97AE7))
            oldTxt.setTextColor(context.resources.getColor(R.color.color_6B7984))
            startAlpha(newView)
            hideAlpha(oldView)
        }
    }

    /**
     * Progress is set before the listener is attached, so the starting 200 never reaches
     * updateAlpha. The label text is set by hand instead.
     */
    private fun createSeekBar(seekBar: SeekBar, textSize: TextView) {
        seekBar.progress = 200
        textSize.text = seekBar.progress.toString()
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Runs for changes from the user and from code alike, since fromUser is ignored. The
            // raw progress goes out, and its range depends on the bar's max.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                textSize.text = progress.toString()
                updateAlpha(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * The view is made visible before the fade because hideAlpha may have left it GONE.
     */
    private fun startAlpha(view: View) {
        view.visibility = View.VISIBLE
        ViewAnimator.animate(view).alpha(0f,1f).duration(200).start()
    }

    private fun hideAlpha(view: View) {
        ViewAnimator.animate(view).alpha(1f,0f).duration(200).start()
        // Waits 400 ms, twice the 200 ms fade, then hides the view only if it is not the selection
        // again. For example, a quick Screen, Add, Screen keeps the screen view showing.
        Handler().postDelayed({
            if (view != viewAni) view.visibility = View.GONE
        },400)
    }
}
