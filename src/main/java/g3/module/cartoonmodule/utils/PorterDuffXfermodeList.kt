package g3.module.cartoonmodule.utils

import android.graphics.PorterDuff

/** The blend modes offered between the photo and its styled copy, and their labels. */
object PorterDuffXfermodeList {
    val LIST_MODE = listOf(
        PorterDuff.Mode.SRC_OVER,
        PorterDuff.Mode.MULTIPLY,
        PorterDuff.Mode.SCREEN,
        PorterDuff.Mode.OVERLAY,
        PorterDuff.Mode.DARKEN,
        PorterDuff.Mode.LIGHTEN,
        PorterDuff.Mode.ADD
    )
    val LIST_MODE_VIEW = listOf("Normal", "Multiply", "Screen", "Overlay", "Darken", "Lighten", "Add")
}
