package com.g3.libstoryui.dialog

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar

/** A message at the bottom of the screen (long when isLong). */
class StoryShowStatusDialog {
    fun showSnack(context: Context, view: View, message: String, isLong: Boolean) {
        Snackbar.make(view, message, if (isLong) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT).show()
    }
}
