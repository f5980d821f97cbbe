package com.g3.libstoryui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet whose subclasses build their content in setupDialog. */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {
    @SuppressLint("RestrictedApi")
    abstract override fun setupDialog(dialog: Dialog, style: Int)
}
