/*
 * showDialogBottomSheet stores a continuation and shows the sheet unless a fragment with that tag
 * is already in the manager. OK dismisses the sheet and then runs the continuation.
 */
package com.g3.libstoryui.dialog

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentManager
import com.g3.libstoryui.R

/** Tells the user a purchase went through; closing it runs the caller's continuation. */
class StoryUIDialogBuySuccessBottomSheet : BaseBottomSheetDialog() {
    /**
     * Null until showDialogBottomSheet runs; the form without a lambda stores an empty one.
     */
    private var afterClose: (() -> Unit)? = null

    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView = View.inflate(context, R.layout.storyui_layout_dialog_buy_success, null)
        contentView.findViewById<View>(R.id.storyUiBuySuccessBtnOk).setOnClickListener {
            dismiss()
            afterClose?.invoke()
        }
        dialog.setContentView(contentView)
    }

    fun showDialogBottomSheet(fragmentManager: FragmentManager, tag: String) {
        showDialogBottomSheet(fragmentManager, tag) {}
    }

    fun showDialogBottomSheet(fragmentManager: FragmentManager, tag: String, afterClose: () -> Unit) {
        this.afterClose = afterClose
        // The continuation is replaced even when the sheet is not shown again.
        if (fragmentManager.findFragmentByTag(tag) == null) show(fragmentManager, tag)
    }

    companion object {
        @JvmStatic
        fun getInstance(): StoryUIDialogBuySuccessBottomSheet = StoryUIDialogBuySuccessBottomSheet()
    }
}
