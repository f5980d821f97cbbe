/*
 * Specializes the story template list screen. Unlocking a category plays a video ad through the
 * ads library before the library-supplied continuation runs. Time-gated ads are skipped, and the
 * start intent opens PhotoStoryMainActivity.
 */
package g3s.photoeditting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import g3.modulestory.activity.ui.StoryModuleListTemplateActivity
import g3.modulestory.callback.IStoryFrameVideoAdsCallBack

class PhotoStoryModuleListTemplateActivity : StoryModuleListTemplateActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCallBackVideoAdsStory(object : IStoryFrameVideoAdsCallBack {
            override fun onWatchVideoCateClick(funCallAfterFinishWatchVideoAds: () -> Unit) {
                // The continuation runs only inside the showVideo completion lambda, so nothing
                // proceeds until the ads library calls back.
                InstanceConnectLibWithAds.showVideo {
                    funCallAfterFinishWatchVideoAds.invoke()
                }
            }
        })
    }

    /**
     * Overrides the base behavior: no ad is shown and the action runs at once.
     */
    override fun showAdsWithTime(afterShowAds: () -> Unit) {
        afterShowAds.invoke()
    }

    override fun getIntentStart(context: Context): Intent {
        return Intent(context, PhotoStoryMainActivity::class.java)
    }
}
