package com.example.libcut.utils

import android.content.Context
import android.widget.ImageView

object UtilsView {
    /** Shows the selected or the plain icon. */
    fun setColorFilter(imageView: ImageView, selected: Boolean, context: Context, icon: Int, iconSelected: Int) {
        imageView.setImageResource(if (selected) iconSelected else icon)
    }
}
