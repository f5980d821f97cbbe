/*
 * Shows a dialog with no title and a transparent window that displays a category's image, name,
 * item count and tab title, and offers a watch-video action. Callers construct it, then call
 * containerAdsVideo, which fills the views, attaches the click listeners and returns the same
 * dialog so a call such as show() can be chained. Tapping the video area runs the callback and
 * closes the dialog; the close icon only closes it.
 */
package g3.module.modulefilter_new.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import g3.module.modulefilter_new.R

class VideoAdsDialog (context: Context, private val callbackAdsClick : ()-> Unit):Dialog(context) {
    init {
        val window = window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(0))
        }
        // Android requires window features to be requested before content is added, so this call
        // has to stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        context.setTheme(R.style.ThemeDialog)
        setContentView(R.layout.bg_change_layout_dialog_ads_filter_new)
    }

    fun containerAdsVideo(nameFolder : String, sizeCate: Int,image: String, nameTab :String):VideoAdsDialog{
        setDataAds(nameFolder,sizeCate,image,nameTab)
        listenerVideoAds()
        return this
    }

    private fun listenerVideoAds(){
            findViewById<RelativeLayout>(R.id.bgchangeViewWathVideoDialog).setOnClickListener {
                // The callback runs before dismiss, while the dialog is still showing.
                callbackAdsClick.invoke()
                dismiss()
            }
        findViewById<LinearLayout>(R.id.bgChangeIcCloseDialogAds).setOnClickListener {
            dismiss()
        }
    }

    private fun setDataAds(nameFolder : String, sizeCate: Int,image: String, nameTab :String){
        Glide.with(context).load(image).into(findViewById<RoundedImageView>(R.id.bgchange_icon_cate_dialog_ads))
        findViewById<TextView>(R.id.bgchange_name_cate_dialog_ads).text = nameFolder
        findViewById<TextView>(R.id.bgchange_cate_total_item_dialog_ads).text = "$sizeCate"
        findViewById<TextView>(R.id.bgChangeTvTitleDialog).text= nameTab
    }




}
