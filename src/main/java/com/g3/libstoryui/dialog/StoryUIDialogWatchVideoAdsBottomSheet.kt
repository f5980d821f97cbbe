/*
 * Shows a bottom sheet that offers to unlock a photo category either by watching a video ad or by
 * going premium, and passes the choice to the matching constructor callback. setupDialog builds
 * the content from dataPhotoObject and the shared TemplateStoryCacheData settings and wires the
 * two choices plus a close view. Every path out of the sheet dismisses it. onCreateDialog and
 * onViewCreated both force the sheet into the expanded state, one when the dialog is shown and one
 * on layout passes.
 */
package com.g3.libstoryui.dialog

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.g3.libstoryui.network.DataPhotoObject
import com.g3.libstoryui.network.PhotoObject
import com.g3.libstoryui.utils.TemplateStoryCacheData
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class StoryUIDialogWatchVideoAdsBottomSheet (private val dataPhotoObject : DataPhotoObject?,
                                                      private val photoObject: PhotoObject?,
                                                      private val total : Int,
                                                      private val clickWatchAds : () -> Unit,
                                                      private val clickPremium : () -> Unit) : BaseBottomSheetDialog() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is never removed, so each layout pass re-applies the expanded state and a
        // zero peek height.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val bottomSheet =
                dialog!!.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(bottomSheet).state =
                BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(0)

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // The screen height from system resources is used as the peek height, so the sheet
                // shows at full size once it is displayed.
                val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                behavior.peekHeight = screenHeight
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView = View.inflate(context, com.g3.libstoryui.R.layout.storyui_layout_dialog_ads_qa, null)

        val iconCateDialog = contentView.findViewById<ImageView>(com.g3.libstoryui.R.id.storyui_icon_cate_dialog_ads)
        val icIlustrateDialog = contentView.findViewById<View>(com.g3.libstoryui.R.id.storyuiIcCloseDialogAds)

        val storyUiDialogAdsCateName = contentView.findViewById<TextView>(com.g3.libstoryui.R.id.storyui_name_cate_dialog_ads)
        val storyUiDialogAdsCateTotalItem = contentView.findViewById<TextView>(com.g3.libstoryui.R.id.storyui_cate_total_item_dialog_ads)

        val viewWatchVideo = contentView.findViewById<View>(com.g3.libstoryui.R.id.storyuiViewWathVideoDialog)
        val viewPremium = contentView.findViewById<View>(com.g3.libstoryui.R.id.storyuiViewPremiumDialog)

        // The icon, name and count are filled only when dataPhotoObject is non-null. The
        // photoObject argument is not read here.
        dataPhotoObject?.let { objData->
            iconCateDialog?.let {
                // The path parts are joined with "%2F", a URL-encoded slash, and the token is
                // appended last. For example, rootFolder "a", category "b", folderName "c" and
                // thumbnail "d.png" give linkStart + "a%2Fb%2Fc%2Fd.png" + token.
                val urlImage = TemplateStoryCacheData.templateStoryObject.linkStart +
                        TemplateStoryCacheData.templateStoryObject.rootFolder+"%2F"+
                        dataPhotoObject.category+"%2F"+
                        dataPhotoObject.folderName+"%2F"+
                        dataPhotoObject.thumbnailImage+
                        TemplateStoryCacheData.templateStoryObject.token
                // Glide.with(this) ties the image load to this fragment's lifecycle.
                Glide.with(this).load(urlImage).into(it)
            }

            // The title shows the category, not the folder name.
            storyUiDialogAdsCateName.text = dataPhotoObject.category.toString()

            storyUiDialogAdsCateTotalItem.text=total.toString()

        }

        // Here the callback runs before dismiss, which is the opposite order to the purchase
        // sheet's buttons.
        viewWatchVideo.setOnClickListener {
            clickWatchAds.invoke()
            dismiss()
        }

        viewPremium.setOnClickListener {
            clickPremium.invoke()
            dismiss()
        }
        // This view is bound to the close id and only dismisses the sheet, without calling either
        // callback.
        icIlustrateDialog.setOnClickListener {
            dismiss()
        }

        dialog.setContentView(contentView)

    }
}
