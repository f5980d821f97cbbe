/*
 * Extends PortraitReskinActivity to add ads around saving. The launcher stores the caller's type
 * in the static keyBottom and passes the path under PATH_INTENT_PORTRAIT. onCreate toggles the
 * save button from that type and loads a small native ad into layoutAdsPortrait. When the parent
 * saves, saveShowAds shows a timed interstitial and only then calls resultAds with the saved Uri.
 */
package g3s.photoeditting.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import g3.module.libpotrait.ui.activity.PortraitReskinActivity
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

class MainPortraitActivity : PortraitReskinActivity() {
    override fun saveShowAds(ex: Uri) {

        InstanceConnectLibWithAds.showInterstitialWithTime(interfaceOnContinue = {
            resultAds(ex)

        }, InstanceConnectLibWithAds.time30s)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setButtonSave(keyBottom)
        InstanceConnectLibWithAds.loadAdsNative(
            layoutAdsPortrait!!,
            InstanceConnectLibWithAds.nativeSmall
        )
    }

    private fun setButtonSave(keyBottom: String) {
        // Passes false only for START_PHOTO_EDIT; the empty default and every other type pass
        // true.
        setViewButtonSave(keyBottom != "START_PHOTO_EDIT")
    }

    companion object {
        private var keyBottom = ""

        @JvmStatic
        fun startActivity(path: String, activity: Activity, type: String) {
            val intent = Intent(activity, MainPortraitActivity::class.java)
            val bundle = Bundle()
            // Set before launch because onCreate of the new instance reads this shared static
            // value.
            keyBottom = type
            bundle.putString("PATH_INTENT_PORTRAIT", path)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, PortraitReskinActivity.REQUEST_CODE_PORTRAIT)
        }
    }

}
