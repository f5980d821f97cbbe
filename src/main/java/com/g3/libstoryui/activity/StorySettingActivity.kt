/*
 * Builds a home screen with a left navigation drawer and a set of feature buttons, and passes each
 * tap to listeners that a caller registers. onCreate inflates the layout, wires the drawer views
 * into a StorySettingModule, then attaches scale-on-touch handlers that forward taps to an
 * IStoryHomeContentListener or an IStoryHomeListener. Those listeners are read only when a tap
 * happens, so they can be set any time after onCreate. The navigation listener is handed straight
 * to the module, so it only takes effect once onCreate has created that module. A splash VideoView
 * can be paused and later resumed from the saved position, and the ads icon can be shown or
 * hidden.
 */
package com.g3.libstoryui.activity

import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.g3.libstoryui.BaseActivityStory
import com.g3.libstoryui.R
import com.g3.libstoryui.callback.IStoryHomeContentListener
import com.g3.libstoryui.callback.IStoryHomeListener
import com.g3.libstoryui.callback.IStoryNavigationEvent
import com.g3.libstoryui.module.StorySettingModule
import com.g3.libstoryui.utils.IStoryOnCustomClickListener
import com.g3.libstoryui.utils.StoryUtilLibAnimKotlin
import com.google.android.material.navigation.NavigationView

open class StorySettingActivity : BaseActivityStory() {

    private var runnable: Runnable? = null
    /**
     * Receives the feature-button taps; while it is null, those buttons still run their touch
     * animation but nothing else happens.
     */
    private var listener: IStoryHomeContentListener? = null
    /**
     * Receives the ads-icon and VIP taps; while it is null, those taps do nothing beyond the
     * animation.
     */
    private var homeListener: IStoryHomeListener? = null
    /**
     * Null until connectView runs in onCreate, so calls made before that through this reference do
     * nothing.
     */
    var storySettingModule:StorySettingModule? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResourceId())
        // Marks the title views selected; if their layout uses marquee ellipsizing, the text only
        // scrolls while a view is selected.
        findViewById<TextView>(R.id.txtPoster).isSelected = true
        findViewById<TextView>(R.id.txtPhotoEditor).isSelected = true
        findViewById<TextView>(R.id.txtFrames).isSelected = true
        findViewById<TextView>(R.id.txtCollage).isSelected = true
        // connectView creates the module that setNavigationListener needs, so it must run here
        // before any caller registers navigation events.
        connectView()
        initView()
        // Toggles the drawer: it opens when closed and closes when open.
        findViewById<ImageView>(R.id.imgOpenNavStory).setOnClickListener {
            if (!findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(
                    GravityCompat.START)){
                findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.LEFT)
            }else{
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.LEFT)
            }
        }
    }

    /**
     * Playback position in milliseconds, saved by pauseVideoSplash and used by
     * resumeStartVideoSplash; at 0 the video restarts from the beginning.
     */
    var mCurrentLocationVideoPlay = 0
    fun pauseVideoSplash(){
        if (findViewById<VideoView?>(R.id.vvSplashStory)!=null){
            // Pauses and saves the position only when the player reports that it can pause;
            // otherwise the previous saved position stays.
            if (findViewById<VideoView?>(R.id.vvSplashStory)?.canPause()!!){
                findViewById<VideoView?>(R.id.vvSplashStory)?.pause()
                mCurrentLocationVideoPlay = findViewById<VideoView>(R.id.vvSplashStory).currentPosition
            }
        }
    }

    /**
     * Seeks before starting, so playback continues from the last paused point rather than from
     * wherever the player currently is.
     */
    fun resumeStartVideoSplash(){
        findViewById<VideoView?>(R.id.vvSplashStory)?.seekTo(mCurrentLocationVideoPlay)
        findViewById<VideoView>(R.id.vvSplashStory).start()
    }

    private fun complete(onVideoComplete : () ->Unit){
        onVideoComplete.invoke()
    }

    private fun setSizeOfSplashVideo(){
        findViewById<VideoView>(R.id.vvSplashStory).setOnPreparedListener {mediaPlayer ->
            val videoRatio = mediaPlayer.videoWidth.toFloat() / mediaPlayer.videoHeight
            val screenRatio = findViewById<VideoView>(R.id.vvSplashStory).width.toFloat() / findViewById<VideoView>(R.id.vvSplashStory).height
            val scale = videoRatio / screenRatio
            if (scale >= 1f) {
                findViewById<VideoView>(R.id.vvSplashStory).scaleX = scale
            } else {
                findViewById<VideoView>(R.id.vvSplashStory).scaleY = 1f / scale
            }
        }
    }


    /**
     * Open, so subclasses can replace or extend the wiring. Each optional view is wrapped in let,
     * so a layout without that view is skipped, and the listener receives the found view as it.
     */
    open fun initView(){
        findViewById<LinearLayout?>(R.id.viewAll)?.let {
            StoryUtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id.viewAll), object : IStoryOnCustomClickListener {
                override fun OnCustomClick(v: View?, event: MotionEvent?) {
                    listener?.onMyStoryClick(it)
                }
            })
        }
        findViewById<LinearLayout?>(R.id.btnPosterStory)?.let {
            StoryUtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id.btnPosterStory), object : IStoryOnCustomClickListener {
                override fun OnCustomClick(v: View?, event: MotionEvent?) {
                    listener?.onCreateStoryClick(it)
                }
            })
        }

        findViewById<LinearLayout?>(R.id.btnPhotoEditor)?.let {
            StoryUtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id.btnPhotoEditor), object : IStoryOnCustomClickListener {
                override fun OnCustomClick(v: View?, event: MotionEvent?) {
                    listener?.onPhotoEditorClick(it)
                }
            })
        }

        findViewById<LinearLayout?>(R.id.btnPip)?.let {
            StoryUtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id.btnPip), object : IStoryOnCustomClickListener {
                override fun OnCustomClick(v: View?, event: MotionEvent?) {
                    listener?.onPIPClick(it)
                }
            })
        }

        findViewById<LinearLayout?>(R.id.btnFrames)?.let {
            StoryUtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id.btnFrames), object : IStoryOnCustomClickListener {
                override fun OnCustomClick(v: View?, event: MotionEvent?) {
                    listener?.onFramesClick(it)
                }
            })
        }

        findViewById<LinearLayout?>(R.id.btnCollage)?.let {
            StoryUtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id.btnCollage), object : IStoryOnCustomClickListener {
                override fun OnCustomClick(v: View?, event: MotionEvent?) {
                    listener?.onCollageClick(it)
                }
            })
        }

        findViewById<ImageView?>(R.id.imgAds)?.let {
            StoryUtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(findViewById<ImageView>(R.id.imgAds), object : IStoryOnCustomClickListener {
                override fun OnCustomClick(v: View?, event: MotionEvent?) {
                    homeListener?.onAdsListener(it)
                }
            })
        }
        // Unlike the views above, the VIP button is not null-checked, and its callback passes the
        // view given to the click handler rather than the looked-up view.
        StoryUtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id.storyBtnVip), object : IStoryOnCustomClickListener {
            override fun OnCustomClick(v: View?, event: MotionEvent?) {
                homeListener?.onVipClick(v)
            }
        })

    }

    /**
     * Gives the module the VIP button, the drawer, the navigation view and the header and row
     * views of the drawer, so it can handle their behaviour.
     */
    private fun connectView(){
        storySettingModule = StorySettingModule(this)
        storySettingModule?.viewConfig(
            findViewById<View>(R.id.storyBtnVip), findViewById<DrawerLayout>(R.id.drawer_layout), findViewById<NavigationView>(R.id.nav_view),
            findViewById<ImageView>(R.id.navHeaderStory),
            findViewById<RelativeLayout>(R.id.navRateStory),
            findViewById<RelativeLayout>(R.id.navPolicyStory),
            findViewById<RelativeLayout>(R.id.navUpdateStory),
            findViewById<RelativeLayout>(R.id.navFeedbackStory),
            findViewById<RelativeLayout>(R.id.navRestoreStory),
        )
    }

    /**
     * Overrides the base activity's layout hook; onCreate inflates whatever this returns, so a
     * subclass that returns another layout must still contain the views looked up without a null
     * check.
     */
    override fun getLayoutResourceId(): Int {
        return R.layout.navigation_view_story
    }

    /**
     * Stores the callback only; the button handlers look it up on every tap, so replacing it takes
     * effect at once.
     */
    open fun setHomeContentListener(callBack: IStoryHomeContentListener){
        this.listener = callBack
    }

    open fun setHomeListener(callBack: IStoryHomeListener){
        this.homeListener = callBack
    }

    /**
     * Does nothing if called before onCreate, because the module does not exist yet.
     */
    open fun setNavigationListener(listener: IStoryNavigationEvent){
        storySettingModule?.setNavigationItemEvent(listener)
    }


    /**
     * Uses GONE rather than INVISIBLE, so the hidden icon also gives up its space in the layout;
     * if the icon is absent, nothing changes.
     */
    fun showHideAdsIconHome(isShow: Boolean) {
        with(isShow){
            if (this){
                findViewById<ImageView?>(R.id.imgAds)?.visibility = View.VISIBLE
            }else{
                findViewById<ImageView?>(R.id.imgAds)?.visibility = View.GONE
            }
        }
    }
    companion object{
        const val TAG ="TTT: "
    }
}
