/*
 * The caller sets title, subTitle and either bitmapOrigin or iconUrl before showDialog. onCreate
 * reads them once, so later changes don't show until the dialog is created again. The icon uses
 * the bitmap first and loads iconUrl with Glide only when there is no bitmap. The watch button
 * dismisses the dialog, then runs onWatch.
 */
package g3.module.backgroundchanger.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import g3.module.backgroundchanger.R

/** Offers a locked category (its title, size and picture) for a rewarded video; [onWatch] runs on the watch button. */
class BGChangeAdsDialog(private val activity: Activity, private val onWatch: () -> Unit) : Dialog(activity) {
    var title: String? = null
    var subTitle: String? = null
    var bitmapOrigin: Bitmap? = null
    var iconUrl: String? = null

    fun showDialog() = show()

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before content is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bgchange_dialog_ads)
        findViewById<TextView>(R.id.tvBgChangeAdsTitle).text = title
        findViewById<TextView>(R.id.tvBgChangeAdsSubTitle).text = subTitle
        val icon = findViewById<ImageView>(R.id.ivBgChangeAdsIcon)
        // With neither source, the icon keeps the layout's own image.
        if (bitmapOrigin != null) icon.setImageBitmap(bitmapOrigin)
        else if (iconUrl != null) Glide.with(activity).load(iconUrl).into(icon)
        findViewById<TextView>(R.id.tvBgChangeAdsWatch).setOnClickListener {
            dismiss()
            onWatch()
        }
    }
}
