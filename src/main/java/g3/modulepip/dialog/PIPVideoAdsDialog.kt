/*
 * Dialog that advertises a category behind a video ad: it shows a thumbnail through Glide, a name
 * and an item count, and runs callbackAdsClick when the watch-video area is tapped. One of the two
 * container methods must be called after construction to fill the views and wire the clicks, and
 * both return the dialog for chaining. containerAdsVideo takes its data from a PIPBgImageFilterSky
 * item, while containerAdsVideoPIP takes a count and thumbnail and uses the module's app name as
 * the title.
 */
package g3.modulepip.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

import g3.modulepip.R
import g3.modulepip.entities.PIPBgImageFilterSky
import g3.modulepip.utils.ResourcesLocale

import java.util.Locale

import mylibsutil.util.ExtraUtils

class PIPVideoAdsDialog(context: Context, private val callbackAdsClick: () -> Unit) : Dialog(context) {

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE) // must be called before setContentView
        context.setTheme(R.style.PIPThemeDialog)
        setContentView(R.layout.pip_dialog_ads_sky)
    }

    fun containerAdsVideo(item : PIPBgImageFilterSky): PIPVideoAdsDialog {
        // Picks the Vietnamese folder name when ExtraUtils reports a Vietnamese locale, otherwise
        // the default name.
        val name = if (ExtraUtils.isLocaleVn()) {
            item.nameFolderVi
        } else {
            item.nameFolder
        }
        Log.e("TAG", " item.nameFolder "+item.nameFolder+" item.nameFolderVi "+item.nameFolderVi )
        setDataAds(name,item.sizeCate,item.uriThumb)
        listenerVideoAds()

        return this
    }

    fun containerAdsVideoPIP(sizeCate : Int,thumb: String): PIPVideoAdsDialog {
        val name = if (ExtraUtils.isLocaleVn()) {
            // The app name is read through a ResourcesLocale with en as the default locale and vi
            // here, or en below, as the target.
            getResources("en","vi") ?.getString(R.string.pip_app_name)
        } else {
            getResources("en","en") ?.getString(R.string.pip_app_name)
        }
        setDataAds(name!!,sizeCate,thumb)
        listenerVideoAds()
        return this
    }

    fun getResources(localeDefault : String, localeTarget : String) : ResourcesLocale {
        return ResourcesLocale(context, Locale(localeDefault), Locale(localeTarget))
    }

    private fun listenerVideoAds() {
        findViewById<LinearLayout?>(R.id.bgchangeViewWathVideoDialog)!!.setOnClickListener {
            // The callback runs before dismiss, so it fires while the dialog is still showing.
            callbackAdsClick()
            dismiss()
        }
        findViewById<LinearLayout?>(R.id.bgChangeIcCloseDialogAds)!!.setOnClickListener { dismiss() }
    }

    private fun setDataAds(nameFolder: String,sizeCate : Int,image :String) {
        Glide.with(context)
            .load(image)
            .into(findViewById<RoundedImageView>(R.id.bgchange_icon_cate_dialog_ads)!!)

        findViewById<TextView?>(R.id.bgchange_name_cate_dialog_ads)!!.text = nameFolder
        // The count is shown as a plain number, so a sizeCate of 12 reads "12".
        findViewById<TextView?>(R.id.bgchange_cate_total_item_dialog_ads)!!.text = sizeCate.toString()
    }

}
