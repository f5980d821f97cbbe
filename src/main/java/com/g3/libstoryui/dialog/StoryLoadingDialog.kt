/*
 * loadingDialog builds a new, titleless dialog with a transparent background on each call, without
 * showing it; the caller shows it and dismisses it.
 */
package com.g3.libstoryui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.g3.libstoryui.R

/** The spinner shown while the catalog or the store answers. */
class StoryLoadingDialog {
    fun loadingDialog(activity: Activity): Dialog {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.story_dialog_loading)
        // Back presses and outside taps don't close it, so the caller must dismiss it on every
        // outcome.
        dialog.setCancelable(false)
        return dialog
    }
}
