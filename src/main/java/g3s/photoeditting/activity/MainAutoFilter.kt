/*
 * Dust-and-scratch filter screen. Unless "KEY_PAY_ADS" in Hawk is true, it builds a large and a
 * small native ad container and hands them to the base activity before super.onCreate runs.
 * Video-ad requests from the base class are passed on to InstanceConnectLibWithAds.showVideo, and
 * the back button is ignored while a video ad is loading.
 */
package g3s.photoeditting.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.orhanobut.hawk.Hawk
import g3.dustscratchfilter.activity.DustScratchFilterMainActivity
import g3.dustscratchfilter.listener.IMsdfVideoAdsCallBack
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import g3s.photoeditting.R
import lib.admob.MyAdMob

open class MainAutoFilter : DustScratchFilterMainActivity() {

    private var isShowAdsAuto = false


    override fun onCreate(savedInstanceState: Bundle?) {
        // Defaults to false, so the ad views are built whenever the key was never stored.
        isShowAdsAuto = Hawk.get("KEY_PAY_ADS", false)
        if (!isShowAdsAuto) {
            val view = View.inflate(
                this@MainAutoFilter,
                R.layout.ad_loading_ad_lager,
                null
            )
            val layoutL = View.inflate(
                this@MainAutoFilter,
                R.layout.layout_l,
                null
            ) as LinearLayout

            // A second, separate copy of the same loading layout, passed as its own argument to
            // setLayoutAds.
            val preLoading2: View = View.inflate(
                this@MainAutoFilter,
                R.layout.ad_loading_ad_lager,
                null
            )
            // The loading layout sits inside the large container as a placeholder while the native
            // ad loads into that container.
            layoutL.addView(view)
            //load native lager
            InstanceConnectLibWithAds.loadAdsNative(layoutL, InstanceConnectLibWithAds.nativeLager)
            setLayoutAds(layoutL, preLoading2)

            val layoutSmall = View.inflate(
                this@MainAutoFilter,
                R.layout.layout_l,
                null
            ) as LinearLayout
            layoutSmall.addView(
                View.inflate(
                    this@MainAutoFilter,
                    R.layout.loading_ad_small_for_admob_facebook,
                    null
                )
            )
            // Same pattern as the large ad, using the small native ad and its own loading layout.
            InstanceConnectLibWithAds.loadAdsNative(layoutSmall, InstanceConnectLibWithAds.nativeSmall)
            setLayoutAdsNativeSmall(layoutSmall)


        }
        super.onCreate(savedInstanceState)
    }

    override fun setCallBackWatchAds() {
        super.setCallBackWatchAds()
        setCallBackWatchVideo(object : IMsdfVideoAdsCallBack {
            override fun onWatchVideoCateClick(funCallAfterFinishWatchVideoAds: () -> Unit) {
                // The callback is handed on so that it runs once the video ad has finished.
                InstanceConnectLibWithAds.showVideo(funCallAfterFinishWatchVideoAds)
            }
        })
    }

    override fun onBackPressed() {
        // Back does nothing while a video ad is loading.
        if (InstanceConnectLibWithAds.isShowLoadingVideo() == true) return
        // A null from isShowLoadingVideo is not equal to true, so it falls through to the normal
        // back handling.
        super.onBackPressed()
    }

    companion object {
        @JvmStatic
        fun startActivity(path: String, activity: Activity) {
            // Opens the screen for a result with request code 1002, with the image path stored
            // under "MDSF_PATH_INTENT".
            val intent = Intent(activity, MainAutoFilter::class.java)
            val bundle = Bundle()
            bundle.putString("MDSF_PATH_INTENT", path)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, 1002)
        }
    }
}
