/*
 * Wraps the base dust-and-scratch filter screen with ad views. A large native ad with its loading
 * layout, and a small native ad, are inflated and handed to the base class before its onCreate
 * runs. Back presses are ignored while the ad library reports a loading video. The companion
 * starts the screen for result with request code 1002 and the image path in a bundle.
 */
package g3.module.module_camera.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.module.module_camera.R
import g3.dustscratchfilter.activity.DustScratchFilterMainActivity
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

open class MainAutoFilter : DustScratchFilterMainActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        // Both ad layouts are passed to their setters before super.onCreate, so they are already
        // set when the base class runs its own setup.
        val layoutAds: LinearLayout = View.inflate(this, R.layout.layout_l, null) as LinearLayout
        val layout = View.inflate(this, R.layout.ad_loading_ad_lager, null)
        InstanceConnectLibWithAds.loadAdsNative(layoutAds, InstanceConnectLibWithAds.nativeLager)
        setLayoutAds(layoutAds, layout)

        val layoutAdsNative: LinearLayout =
            View.inflate(this, R.layout.layout_l, null) as LinearLayout
        InstanceConnectLibWithAds.loadAdsNative(layoutAdsNative, InstanceConnectLibWithAds.nativeSmall)
        setLayoutAdsNativeSmall(layoutAdsNative)

        super.onCreate(savedInstanceState)
    }


    override fun setCallBackWatchAds() {
        super.setCallBackWatchAds()
        setCallBackWatchVideo(SetCallBackWatchAdsCallBack())
    }

    override fun onBackPressed() {
       // The !! throws if isShowLoadingVideo returns null instead of a boolean.
       if(InstanceConnectLibWithAds.isShowLoadingVideo()!!) return
        super.onBackPressed()
    }

    companion object {
        private const val MDSF_PATH_INTENT = "MDSF_PATH_INTENT"

        @JvmStatic
        fun startActivity(path: String, activity: Activity) {
            val intent = Intent(activity, MainAutoFilter::class.java)
            val bundle = Bundle()
            bundle.putString(MDSF_PATH_INTENT, path)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, 1002)
        }
    }

}
