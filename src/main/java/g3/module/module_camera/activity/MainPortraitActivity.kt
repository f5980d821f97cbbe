/*
 * Extends the base portrait screen in two ways: it loads a small native ad into layoutAdsPortrait
 * after setup, and it shows an interstitial before the saved image reaches the base resultAds. The
 * companion launches the screen for result, with the path in a bundle under PATH_INTENT_PORTRAIT
 * and the base REQUEST_CODE_PORTRAIT.
 */
package g3.module.module_camera.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import g3.module.libpotrait.ui.activity.PortraitReskinActivity
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

class MainPortraitActivity : PortraitReskinActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        InstanceConnectLibWithAds.loadAdsNative(layoutAdsPortrait, InstanceConnectLibWithAds.nativeSmall)
    }


    override fun saveShowAds(ex: Uri) {
        Log.d("saveShowAds", "saveShowAds")
        // The saved Uri reaches resultAds only through this lambda, so the result is delivered
        // only if the ad call invokes it, with time30s passed as its timing value.
        InstanceConnectLibWithAds.showInterstitialWithTime({ resultAds(ex) }, InstanceConnectLibWithAds.time30s)
    }

    companion object {
        private const val PATH_INTENT_PORTRAIT = "PATH_INTENT_PORTRAIT"

        @JvmStatic
        fun startActivity(path: String, activity: Activity) {
            val intent = Intent(activity, MainPortraitActivity::class.java)
            val bundle = Bundle()
            bundle.putString(PATH_INTENT_PORTRAIT, path)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, PortraitReskinActivity.REQUEST_CODE_PORTRAIT)
        }
    }


}
