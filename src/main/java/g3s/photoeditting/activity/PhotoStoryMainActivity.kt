/*
 * Extends the story screen by putting a small native ad into its ad container after the base
 * onCreate runs. The container is looked up once in initView, and if the layout lacks it, no ad is
 * loaded. Back presses are ignored while the ad library reports a loading video.
 */
package g3s.photoeditting.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import g3.modulestory.activity.StoryMainActivity
import g3s.photoeditting.R

class PhotoStoryMainActivity : StoryMainActivity() {

    private var story_act_main_layout_ads: LinearLayout? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // findViewById returns null when the id is absent from the content view, which makes
        // loadNativeAds skip.
        story_act_main_layout_ads = findViewById(R.id.story_act_main_layout_ads)
        loadNativeAds()
    }


    /**
     * load native Ads
     */
    private fun loadNativeAds() {
        if (story_act_main_layout_ads != null) {
            // The inflated layout_l replaces any existing children of the container before
            // loadAdsNative is called on it with the nativeSmall setting.
            val layoutAds = View.inflate(this, R.layout.layout_l, null)
            story_act_main_layout_ads?.removeAllViews()
            story_act_main_layout_ads?.addView(layoutAds)
            InstanceConnectLibWithAds.loadAdsNative(story_act_main_layout_ads!!, InstanceConnectLibWithAds.nativeSmall)
        }
    }


    override fun onBackPressed() {
        // isShowLoadingVideo returns a nullable value, so !! throws on null; while it is true, the
        // back press is consumed.
        if (InstanceConnectLibWithAds.isShowLoadingVideo()!!)
            return
        else
        super.onBackPressed()
    }

}
