/*
 * Connects a CutView image editor to its controls. It wires the brush-size seek bar, the brush and
 * erase buttons with a sliding indicator, and undo/redo. It also reacts to CutView callbacks by
 * retinting the undo/redo icons and resizing the view. Call createCutView before the other
 * methods, because they reach the views through fields it fills. Saving shows the progress view
 * and hands the resulting bitmap to saveFileSuccess on the UI thread. Back press opens a dialog
 * that either saves or finishes the Activity.
 */
package com.example.libcut.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.example.libcut.R
import com.example.libcut.ui.customview.CutView
import com.example.libcut.ui.dialog.NotifyDialog
import com.example.libcut.utils.UtilsView
import com.github.florent37.viewanimator.ViewAnimator

/**
 * The context must be an Activity, since several methods cast it for the window manager,
 * runOnUiThread and finish.
 */
class CutUtils(private val context: Context,
               private val saveFileSuccess: (bitmap:Bitmap) -> Unit) : CutView.CutViewListener, NotifyDialog.NotifyListener {
    private var cutImageView: CutView? = null
    private var imgUndoView: ImageView? = null
    private var imgRedoView: ImageView? = null
    private var prCutView: RelativeLayout? = null
    private var rlImageSuccessView: RelativeLayout? = null
    private var imgTran: ImageView? = null

    /**
     * Does nothing if createCutView has not yet stored the CutView.
     */
    fun setBitmap(bitmapDefault: Bitmap, bitmapOrigin: Bitmap) {
        cutImageView?.setBitmap(bitmapDefault, bitmapOrigin)
    }

     fun createCutView(
        cutImage: CutView,
        sbCut: SeekBar,
        imgUndo: ImageView,
        imgRedo: ImageView,
        rlBrush: RelativeLayout,
        rlBgBrush: RelativeLayout,
        rlErase: RelativeLayout,
        rlBgErase: RelativeLayout,
        tvSizeSeekBar: TextView,
        rlImageSuccess: RelativeLayout,
        prView: RelativeLayout,
        imgTran: ImageView
    ) {
        this.imgTran = imgTran
        this.prCutView = prView
        this.imgUndoView = imgUndo
        this.imgRedoView = imgRedo
        this.cutImageView = cutImage
        this.rlImageSuccessView = rlImageSuccess
        cutImage.setOnBrushListener(this)
        createSeekBar(sbCut, tvSizeSeekBar, cutImage)
        // Runs after the fields are assigned because listener dereferences imgUndoView and
        // imgRedoView with !!.
        listener(rlBrush, rlBgBrush, rlErase, rlBgErase, cutImage)
    }

    private fun createSeekBar(
        sbCut: SeekBar,
        tvSizeSeekBar: TextView,
        cutImage: CutView
    ) {
        val display = (context as Activity).windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x
        // The seek bar's upper bound is half the screen width in pixels; a 1080 px wide screen
        // gives a max of 540.
        sbCut.max = width / 2
        tvSizeSeekBar.text = sbCut.progress.toString()

        sbCut.setOnSeekBarChangeListener(SeekBarListener(cutImage, tvSizeSeekBar))
    }

    /**
     * With isTran true the indicator slides from -5 dp to 90 dp; with false it slides back over
     * the same range.
     */
    private fun tranAnimation(view: View, isTran: Boolean) {
        if (isTran) {
            ViewAnimator.animate(view)
                .translationX(-convertDpToPixel(5f, context), convertDpToPixel(90f, context))
                .duration(300).start()
        } else {
            ViewAnimator.animate(view)
                .translationX(convertDpToPixel(90f, context), -convertDpToPixel(5f, context))
                .duration(300)
                .start()
        }
    }

    private fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // Scales by densityDpi over the 160 dpi baseline; at 480 dpi 90 dp becomes 270 px.
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    private fun listener(
        rlBrush: RelativeLayout,
        rlBgBrush: RelativeLayout,
        rlErase: RelativeLayout,
        rlBgErase: RelativeLayout,
        cutImage: CutView
    ) {
        // The brush row puts CutView in mode 1 and slides imgTran back. The erase row puts it in
        // mode 2 and slides it forward.
        rlBrush.setOnClickListener {
            cutImage.setMode(1)
            tranAnimation(imgTran!!, false)
        }
        rlErase.setOnClickListener {
            cutImage.setMode(2)
            tranAnimation(imgTran!!, true)
        }
        imgRedoView!!.setOnClickListener {
            cutImage.redoClick()
        }
        imgUndoView!!.setOnClickListener {
            cutImage.undoClick()
        }

        prCutView?.setOnClickListener {
            print(1)
        }
    }

    fun saveFile() {
        prCutView?.visibility = View.VISIBLE
        // runOnUiThread runs the callback on the main thread whatever thread CutView calls back
        // on, so saveFileSuccess can update views.
        cutImageView?.saveFile {
            (context as Activity).runOnUiThread {
                saveFileSuccess.invoke(it)
            }
        }
    }

    /**
     * Gives the selected view the custom_select drawable and the other one custom_un_select.
     */
    private fun setBackground(selectedView: View, unselectedView: View) {
        selectedView.background =
            context.resources.getDrawable(R.drawable.custom_select)
        unselectedView.background =
            context.resources.getDrawable(R.drawable.custom_un_select)
    }

    /**
     * Called by CutView with the undo state; UtilsView picks between the two undo drawables from
     * the flag.
     */
    override fun undoSelected(selected: Boolean) {
        UtilsView.setColorFilter(
            imgUndoView!!,
            selected,
            context,
            R.drawable.ic_previous_focus,
            R.drawable.ic_previous_focus_select
        )
    }

    override fun redoSelect(selected: Boolean) {
        UtilsView.setColorFilter(
            imgRedoView!!,
            selected,
            context,
            R.drawable.ic_next_focus,
            R.drawable.ic_next_focus_select
        )
    }

    override fun updateHeight(height: Int, width: Int) {
        val handler = Handler()
        // The size is applied 50 ms later through a Handler bound to the calling thread's looper.
        // requestLayout then makes the new width and height take effect.
        handler.postDelayed({
            cutImageView!!.layoutParams.height = height
            cutImageView!!.layoutParams.width = width
            cutImageView!!.requestLayout()
        }, 50)
    }

    fun backPress() {
        val dialog = NotifyDialog(context)
        dialog.containerNotify().show()
        // The listener is attached after show; the answer arrives in dialogClick.
        dialog.notifyClickListener(this)
    }

    override fun dialogClick(confirmed: Boolean) {
        // Confirming follows the same save path as saveFile; declining closes the Activity without
        // saving.
        if(confirmed) {
            prCutView?.visibility = View.VISIBLE
            cutImageView?.saveFile {
                (context as Activity).runOnUiThread {
                    saveFileSuccess.invoke(it)
                }
            }
        } else {
            (context as Activity).finish()
        }
    }


}
