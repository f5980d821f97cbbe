/*
 * Shows the premium purchase screen by inflating its layout and handing the back button, both buy
 * buttons, both price labels and the rules text to a StoryGetPremiumModule, which wires their
 * click behaviour.
 */
package com.g3.libstoryui.billing

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.g3.libstoryui.BaseActivityStory
import com.g3.libstoryui.R

open class StoryGetPremiumActivity : BaseActivityStory() {
    /**
     * Public so callers can register a purchase callback on it through setPremiumCallback. It
     * stays null until onCreate has run connectView.
     */
    var wallpaperGetPremiumModule: StoryGetPremiumModule? = null
    override fun getLayoutResourceId(): Int {
        return R.layout.activity_get_premium_story
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before connectView, because findViewById finds these views only
        // once they are inflated.
        setContentView(getLayoutResourceId())
        connectView()
    }

    private fun connectView() {
        wallpaperGetPremiumModule = StoryGetPremiumModule(this)
        wallpaperGetPremiumModule!!.viewConfig(
            findViewById<View>(R.id.imgBack) as ImageView,
            findViewById<View>(R.id.btnBuy1Month) as RelativeLayout,
            findViewById<View>(R.id.btnBuy12Months) as RelativeLayout,
            findViewById<View>(R.id.tvStoryPremiumPrice) as TextView,
            findViewById<View>(R.id.tvStoryNoAdsPrice) as TextView,
            findViewById<View>(R.id.txtRules) as TextView
        )
    }
}
