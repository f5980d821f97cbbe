/*
 * Extends BGChangeActivityV2 to give it native ad layouts and a rewarded-video hook before the
 * parent screen builds itself. onCreate reads the stored KEY_PAY_ADS flag. Only when that flag is
 * false does it inflate a large and a small ad container, start native loads into them and hand
 * them to the parent through setLayoutAds and setLayoutAdsNativeSmall. Back presses are ignored
 * while a video ad is loading. The companion launcher opens BackgroundChangerActivity with the
 * emoji category preselected.
 */
package g3s.photoeditting.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.orhanobut.hawk.Hawk

import g3.module.backgroundchanger.callback.IBGChangeVideoCallBack
import g3.module.backgroundchanger.enumcate.BGChangeTypeCate
import g3.module.backgroundchanger.reskin.BGChangeActivityV2
import g3.module.backgroundchanger.ui.BackgroundChangerActivity
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import g3s.photoeditting.R

class MainEmojiBackgroundActivity : BGChangeActivityV2() {

    private var isShowAdsEmoji: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Defaults to false when the key was never stored, so the ad setup below runs unless the
        // flag was saved as true.
        isShowAdsEmoji = Hawk.get("KEY_PAY_ADS", false)
        if (isShowAdsEmoji) else {
            val layoutLager = View.inflate(this, R.layout.layout_l, null) as LinearLayout
            val viewWairting = View.inflate(this, R.layout.ad_loading_ad_lager, null)
            InstanceConnectLibWithAds.loadAdsNative(layoutLager, InstanceConnectLibWithAds.nativeLager)
            // The waiting view goes to the parent as its own argument, while the small container
            // below gets its waiting view added as a child.
            setLayoutAds(layoutLager, viewWairting)
            val layoutSmall = View.inflate(this, R.layout.layout_l, null) as LinearLayout
            val viewWairtinSmall =
                View.inflate(this, R.layout.loading_ad_small_for_admob_facebook, null)
            layoutSmall.addView(viewWairtinSmall)
            InstanceConnectLibWithAds.loadAdsNative(layoutSmall, InstanceConnectLibWithAds.nativeSmall)
            setLayoutAdsNativeSmall(layoutSmall)
        }
        // Called after the ad setup, so the layouts are already registered with the parent before
        // its own onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun setCallBackWatchAds() {
        setCallBackWatchVideo(object : IBGChangeVideoCallBack {
            // The parent supplies the action to run after a watched video, and it runs only from
            // showVideo's completion callback.
            override fun onWatchVideoCateClick(funCallAfterFinishWatchVideoAds: () -> Unit) {
                InstanceConnectLibWithAds.showVideo {
                    funCallAfterFinishWatchVideoAds()
                }
            }
        })
    }

    override fun onBackPressed() {
        // The !! throws NullPointerException if the ads library returns null here.
        val isShowVideo: Boolean = InstanceConnectLibWithAds.isShowLoadingVideo()!!
        if (isShowVideo) else {
            super.onBackPressed()
        }
    }

    companion object {
        const val REQUEST_IMAGE_BACKGROUND_CHANGE: Int = 1999

        @JvmStatic
        fun startActivity(path: String, activity: Activity) {
            val intent = android.content.Intent(activity, BackgroundChangerActivity::class.java)
            intent.putExtra("PATH", path)
            intent.putExtra(
                "BGCHANGE_CATE_WILL_SHOW",
                BGChangeTypeCate.TYPE_EMOJI.ordinal
            )
            activity.startActivityForResult(intent, REQUEST_IMAGE_BACKGROUND_CHANGE)
        }
    }
}
