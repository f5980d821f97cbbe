/*
 * Asks the user to watch a video ad for a category and shows the category's image, name, item
 * count and tab title. After construction, containerAdsVideo fills those views and wires the
 * buttons, then returns this so show() can be chained. Only a tap on the watch area triggers
 * callbackAdsClick.
 */
package g3.module.modulesky.ui.dialog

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
import g3.module.modulesky.R

class VideoAdsDialog(context: Context,private val callbackAdsClick: () -> Unit) :
    Dialog(context) {
    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The theme is set on the Context passed in, before the layout is inflated.
        context.setTheme(R.style.ThemeDialog)
        setContentView(R.layout.bg_change_layout_dialog_ads_sky)
    }

    fun containerAdsVideo(
        nameFolder: String,
        sizeCate: Int,
        image: String,
        nameTab:String
    ): VideoAdsDialog {
        setDataAds(nameFolder, sizeCate, image, nameTab)
        listenerVideoAds()
        return this
    }

    private fun listenerVideoAds() {
        findViewById<RelativeLayout>(R.id.bgchangeViewWathVideoDialog).setOnClickListener {
            // The callback runs before the dialog closes; the close button below dismisses without
            // calling it.
            callbackAdsClick()
            dismiss()
        }
        findViewById<LinearLayout>(R.id.bgChangeIcCloseDialogAds).setOnClickListener{
            dismiss()
        }
    }

    private fun setDataAds(nameFolder: String, sizeCate: Int, image: String,nameTab:String) {
        Glide.with(context)
            .load(image).into(findViewById<RoundedImageView>(R.id.bgchange_icon_cate_dialog_ads))
        findViewById<TextView>(R.id.bgchange_name_cate_dialog_ads).text = nameFolder
        // The count is shown as a bare number, so 24 becomes "24".
        findViewById<TextView>(R.id.bgchange_cate_total_item_dialog_ads).text =
            sizeCate.toString()
        findViewById<TextView>(R.id.bgChangeTvTitleDialog).text = nameTab
    }
}
