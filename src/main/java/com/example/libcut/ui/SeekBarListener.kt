package com.example.libcut.ui

import android.widget.SeekBar
import android.widget.TextView
import com.example.libcut.ui.customview.CutView

/** The brush size bar: the size shows in the text and goes to the cut view. */
class SeekBarListener(private val cutView: CutView, private val tvSize: TextView) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        tvSize.text = progress.toString()
        cutView.setSizeBrush(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
