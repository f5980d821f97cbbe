/*
 * Offers a category in exchange for watching a video. The dialog shows the category's image, name,
 * item count and tab title, and runs the caller's callback when the watch area is tapped.
 * containerAdsVideo() must be called to fill and wire the views before show().
 */
package g3.module.exposure.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

import g3.module.exposure.R

class VideoAdsDialogDouble(context: Context,
                           private val callbackAdsClick: () -> Unit) : Dialog(context) {
    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The super constructor gets no theme here, so ThemeDialog is applied to the passed
        // Context itself rather than given to this dialog directly.
        context.setTheme(R.style.ThemeDialog)
        setContentView(R.layout.bg_change_layout_dialog_ads_double)
    }

    fun containerAdsVideo(nameFolder: String, sizeCate: Int, image: String, nameTab: String): VideoAdsDialogDouble {
        setDataAds(nameFolder,sizeCate,image,nameTab)
        listenerVideoAds()
        return this
    }

    private fun listenerVideoAds() {
        // The callback runs before dismiss, so it executes while the dialog is still showing. The
        // close area below dismisses without calling it.
        findViewById<RelativeLayout>(R.id.bgchangeViewWathVideoDialog).setOnClickListener {
            callbackAdsClick.invoke()
            dismiss()
        }
        findViewById<LinearLayout>(R.id.bgChangeIcCloseDialogAds).setOnClickListener {
            dismiss()
        }
    }

    private fun setDataAds(nameFolder: String, sizeCate: Int, image: String, nameTab: String) {
        // Glide loads the image string asynchronously into the rounded view, while the text fields
        // below are set immediately.
        Glide.with(context).load(image).into(findViewById<RoundedImageView>(R.id.bgchange_icon_cate_dialog_ads))
        findViewById<TextView>(R.id.bgchange_name_cate_dialog_ads).text = nameFolder
        // The count is shown as the bare number, so 12 becomes "12" with no label.
        findViewById<TextView>(R.id.bgchange_cate_total_item_dialog_ads).text = sizeCate.toString()
        findViewById<TextView>(R.id.bgChangeTvTitleDialog).text = nameTab
    }
}
