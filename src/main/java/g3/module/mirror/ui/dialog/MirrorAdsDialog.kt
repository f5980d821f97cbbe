/*
 * Shows a full-screen dialog with a transparent window and a close control. A second control
 * dismisses the dialog and then runs the clickWatchAds callback. title, subTitle and idResource
 * are only copied into the views by showDialog, so callers set them first.
 */
package g3.module.mirror.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import g3.module.mirror.R

class MirrorAdsDialog(activity: Activity, clickWatchAds: () -> Unit) :
    Dialog(activity) {

    /**
     * These values are read only in initData. Changing them after showDialog has no effect until
     * it is called again.
     */
    var title: String = ""
    var subTitle: String = ""
    var idResource: Int? = 0

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        context.setTheme(R.style.ThemeDialogEditor)
        setContentView(R.layout.mirror_layout_dialog_ads_qa)
        window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        this.findViewById<LinearLayout>(R.id.mirrorIcCloseDialogAds)?.let {
            it.setOnClickListener {
                dismiss()
            }
        }

        // The dialog is dismissed before the callback runs, so the callback starts with the dialog
        // already closed.
        this.findViewById<RelativeLayout>(R.id.mirrorViewWathVideoDialog)?.let {
            it.setOnClickListener {
                dismiss()
                clickWatchAds.invoke()
            }
        }
    }

    /**
     * The views are filled just before show(), so each call reflects the current property values.
     */
    fun showDialog() {
        initData()
        show()
    }

    private fun initData() {
        this.findViewById<TextView>(R.id.mirror_name_cate_dialog_ads)?.apply {
            text = title
        }
        this.findViewById<TextView>(R.id.mirror_name_item_dialog_ads)?.apply {
            text = subTitle
        }
        this.findViewById<RoundedImageView>(R.id.mirror_icon_cate_dialog_ads)?.apply {
            Glide.with(this@MirrorAdsDialog.context).load(idResource).into(this)
        }
    }

    fun setIdResourceImage(idResourceImage: Int) {
        this.idResource = idResourceImage
    }
}
