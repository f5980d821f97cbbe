/*
 * Runs the photo app's home screen. It builds a full-screen layout, attaches touch and click
 * handlers to the tool tiles, the side menu and the drawer, and fills a two-column staggered grid
 * from ConfigDataSource. Nearly every user action is passed on to one OnHomeHdPhotoListener kept
 * in the companion object, which setHomeListener replaces. The permission helper is created 100 ms
 * after onCreate, so requestPermission (started by hideSplash or hideIntro) does nothing until
 * then. Splash and intro display is handed to the ManagerIntroStart view with id manageTutorial.
 */
package com.example.hometravelreskinv1.ui.activity

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.hometravelreskinv1.R
import com.example.hometravelreskinv1.data.ConfigDataSource
import com.example.hometravelreskinv1.ui.adapter.HomeDiscoveryAdapter
import com.example.hometravelreskinv1.ui.interfacehd.OnHomeHdPhotoListener
import com.example.hometravelreskinv1.ui.tutorial.ManagerIntroStart
import com.example.hometravelreskinv1.utils.PermissionApp
import com.orhanobut.hawk.Hawk
import lib.mylibutils.OnCustomClickListener
import lib.mylibutils.UtilLibAnimKotlin.Companion.setOnCustomTouchViewAlphaNotOther
import lib.mylibutils.UtilLibAnimKotlin.Companion.setOnCustomTouchViewScaleNotOther

/**
 * Declared open so a subclass can set the listener, paths and splash timing before or after
 * onCreate.
 */
open class HomePhotoTravelReskinV1 : AppCompatActivity() {

    private lateinit var displayMetrics: DisplayMetrics
    /**
     * Set by the camera tile; when the PermissionApp callback runs while this is true, the camera
     * callback fires again and the flag is cleared, so one tap gives at most one replay.
     */
    internal var isCameraClick  =false
    /**
     * Stays null until the delayed initPermission body runs; every use goes through a null-safe
     * call.
     */
    private var permissionApp: PermissionApp ?=null

    var pathColorSplash = ""
    var nameSave = ""

    /**
     * Milliseconds, returned by getTimeEndAnimationSplash1; a var so callers can change it.
     */
    var timeEndAnimationSplash = 2000L

    fun setPath(path: String, nameSave: String) {
        pathColorSplash = path
        this.nameSave = nameSave
    }

    fun getOnHomeHdPhotoListener(): OnHomeHdPhotoListener? {
        return onHomeHdPhotoListener
    }

    /**
     * Being in the companion, the listener is shared by every instance of this activity, and the
     * most recent setHomeListener call wins.
     */
    companion object {
        var onHomeHdPhotoListener: OnHomeHdPhotoListener? = null
    }

    /**
     * The order matters: the window feature must be requested before setContentView, Hawk must be
     * ready before pushTypeColor writes, and views must be inflated before listener and
     * initAdapterHomeOne look them up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android throws if a window feature is requested after content has been added, so this
        // stays ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_home_type_one_supper_travel_reskin)
        displayMetrics = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(displayMetrics)
        Hawk.init(this).build()
        initPermission()
       // Handlers are attached now and attached again inside initPermission, which replaces each
       // listener with an identical one.
       listener()
        initAdapterHomeOne()
    }

    /**
     * Only starts the permission request; no view is hidden here.
     */
    fun hideSplash() {
        requestPermission()
    }
    fun hideIntro() {
        findViewById<ManagerIntroStart>(R.id.manageTutorial).hideSlide()
        requestPermission()
    }

    /**
     * Back handling relies on this: while the tutorial view reports itself shown, back presses are
     * swallowed.
     */
    fun isShowTutorial(): Boolean {
       return findViewById<ManagerIntroStart>(R.id.manageTutorial).isShowView()
    }

    fun showSplash() {
        findViewById<ManagerIntroStart>(R.id.manageTutorial).apply {
            showSplash()
        }
    }
    fun showIntro(isInter: Boolean, isOpenAds: Boolean) {
        findViewById<ManagerIntroStart>(R.id.manageTutorial).apply {
            showIntro(isInter,isOpenAds)
        }
    }
    /**
     * Cancels the tutorial view's countdown if one exists; with none pending this does nothing.
     */
    fun cancelTimeOpenIntro() {
        findViewById<ManagerIntroStart>(R.id.manageTutorial).apply {
            countTimeOpenAds?.let {
                countTimeOpenAds?.cancel()
            }
        }
    }
    /**
     * Makes each icon a square of about one sixth of the given width, truncated: for example 1080
     * gives 1080 × 0.1667 = 180.036, so 180 px.
     */
    private fun updateSize(width: Int) {
        val size = (width * 0.1667).toInt()
        findViewById<ImageView>(R.id.imgIconEffect).layoutParams.width = size
        findViewById<ImageView>(R.id.imgIconEmoji).layoutParams.width = size
        findViewById<ImageView>(R.id.imgIconSky).layoutParams.width = size
        findViewById<ImageView>(R.id.imgIconBlur).layoutParams.width = size
        findViewById<ImageView>(R.id.imgIconColor).layoutParams.width = size

        findViewById<ImageView>(R.id.imgIconEffect).layoutParams.height = size
        findViewById<ImageView>(R.id.imgIconEmoji).layoutParams.height = size
        findViewById<ImageView>(R.id.imgIconSky).layoutParams.height = size
        findViewById<ImageView>(R.id.imgIconBlur).layoutParams.height = size
        findViewById<ImageView>(R.id.imgIconColor).layoutParams.height = size
    }


    /**
     * Stores the value under the key FOLDER_BACKGROUND_COLOR, overwriting any previous one.
     */
    private fun pushTypeColor(type: String) {
        Hawk.put("FOLDER_BACKGROUND_COLOR", type)
    }

    /**
     * The Int is a resource id that Glide decodes as a Bitmap; loadSuccess runs only when the
     * resource is ready, so on failure the caller hears nothing, and the empty onLoadCleared keeps
     * no reference to release.
     */
    private fun loadBitmap(path: Int, loadSuccess: (Bitmap) -> Unit) {
        Glide.with(this)
            .asBitmap()
            .load(path)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    loadSuccess.invoke(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }


    fun getTimeEndAnimationSplash1() = timeEndAnimationSplash

    /**
     * The 100 ms delay defers creating PermissionApp; its callback replays a pending camera tap
     * via isCameraClick.
     */
    private fun initPermission() {
        delayTime({
            permissionApp = PermissionApp(this) {
                if(isCameraClick){
                    onHomeHdPhotoListener?.onCameraFilterClick()
                    isCameraClick = false
                }
            }
            listener()
        }, 100)
    }


    /**
     * Expects an animator producing Float values; an Int animator would fail the cast. The
     * fraction is dropped, so 123.7 becomes 123.
     */
    fun getHeight(it: ValueAnimator): Int {
        val height = it.animatedValue as Float
        return height.toInt()
    }
    fun setHomeListener(callback: OnHomeHdPhotoListener) {
        onHomeHdPhotoListener = callback
    }
    /**
     * Handler() binds to the calling thread's Looper, so this must be called from a thread that
     * has one; here that is the main thread.
     */
    fun delayTime(data: () -> Unit, time: Long) {
        Handler().postDelayed({
            data.invoke()
        }, time)
    }

    /**
     * Returns without calling onBackSuccess while the tutorial is shown; otherwise invokes it
     * once.
     */
    fun backPressUiHome(onBackSuccess: () -> Unit) {
        if(isShowTutorial()){
           return
        }else{
            onBackSuccess.invoke()
        }
    }

    /**
     * Has no effect before initPermission has created permissionApp.
     */
    fun requestPermission() {
        permissionApp?.let {
            it.requestPermission(this)
        }
    }


    /**
     * Every forward uses a null-safe call, so taps do nothing while no home listener is set.
     */
    private fun listener() {
        findViewById<RelativeLayout>(R.id.rlCameraFilter).setOnCustomTouchViewAlphaNotOther(OnCustomClickListener{view, motionEvent ->
            isCameraClick  =true
            onHomeHdPhotoListener?.onCameraFilterClick()
        })
        findViewById<RelativeLayout>(R.id.rlViewGallery).setOnCustomTouchViewScaleNotOther(OnCustomClickListener{view, motionEvent ->
            onHomeHdPhotoListener?.onViewAll()
        })
        findViewById<RelativeLayout>(R.id.rlAdsMenu).setOnCustomTouchViewAlphaNotOther(OnCustomClickListener{view, motionEvent ->

        })

        findViewById<ImageView>(R.id.imgCloseHome).setOnClickListener {
            toggleDrawerLayout()
        }
        findViewById<RelativeLayout>(R.id.btnVip).setOnCustomTouchViewAlphaNotOther(OnCustomClickListener{view, motionEvent ->
            onHomeHdPhotoListener?.showVipPremium()
        })

        // Restores purchases, then toggles the drawer, which closes it when this menu item is
        // tapped from the open drawer.
        findViewById<LinearLayout>(R.id.btnRestoreMenu).setOnClickListener {
            onHomeHdPhotoListener?.restorePremium()
            toggleDrawerLayout()
        }
        findViewById<LinearLayout>(R.id.btnPrivacyMenu).setOnClickListener {
            onHomeHdPhotoListener?.onPrivacy()
        }

        findViewById<LinearLayout>(R.id.btnFeedbackMenu).setOnClickListener {
            onHomeHdPhotoListener?.onFeedback()
        }

        findViewById<LinearLayout>(R.id.btnRateUsMenu).setOnClickListener {
            onHomeHdPhotoListener?.onRate()
        }


        // Registering a click listener makes this view clickable, so taps on it are consumed here
        // instead of reaching views beneath.
        findViewById<RelativeLayout>(R.id.rlViewBottom).setOnClickListener {
            false.also { print(it) }
        }

        findViewById<LinearLayout>(R.id.btnSettingMenu).setOnCustomTouchViewScaleNotOther(OnCustomClickListener{view, motionEvent ->
            toggleDrawerLayout()
        })

        findViewById<LinearLayout>(R.id.imgBGEffect).setOnCustomTouchViewScaleNotOther(OnCustomClickListener{view, motionEvent ->
            onHomeHdPhotoListener?.onEffectBackground()
        })
        findViewById<LinearLayout>(R.id.imgBgEmoij).setOnCustomTouchViewScaleNotOther(OnCustomClickListener{view, motionEvent ->
            onHomeHdPhotoListener?.onEmojiBackground()
        })
        findViewById<LinearLayout>(R.id.imgBgSkys).setOnCustomTouchViewScaleNotOther(OnCustomClickListener{view, motionEvent ->
            onHomeHdPhotoListener?.onSkyPhoto()
        })

        findViewById<LinearLayout>(R.id.imgBgColor).setOnCustomTouchViewScaleNotOther(OnCustomClickListener{view, motionEvent ->
            onHomeHdPhotoListener?.onColorBackground()
        })

        findViewById<LinearLayout>(R.id.imgBGBlur).setOnCustomTouchViewScaleNotOther(OnCustomClickListener{view, motionEvent ->
            onHomeHdPhotoListener?.onBlurBackground()
        })

        findViewById<ImageView>(R.id.imgTravelHome).setOnCustomTouchViewScaleNotOther(OnCustomClickListener{view, motionEvent ->
            onHomeHdPhotoListener?.onTravelBackground()
        })


    }

    /**
     * Works on the drawer at the END edge only; each call flips its state.
     */
    private fun toggleDrawerLayout(){
        if (findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(Gravity.END)) {
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.END)
            // Drawer is open
        } else {
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.END)
            // Drawer is closed
        }
    }

    /**
     * Two vertical columns; the gap strategy lets the layout manager move items between columns to
     * close gaps left by uneven heights.
     */
    private fun initAdapterHomeOne() {
        val mLayoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Tells RecyclerView that adapter content changes do not change its own size, so it can
        // skip a full relayout on item changes.
        findViewById<RecyclerView>(R.id.rcViewTravel).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rcViewTravel).layoutManager = mLayoutManager
        mLayoutManager.gapStrategy =
            StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        // The !! throws a NullPointerException if the data source returns null, ending onCreate.
        val discoverDatas = ConfigDataSource(this).getDataDiscovery()!!
        val mHomeDiscoveryAdapter =
            HomeDiscoveryAdapter(discoverDatas) { _, discoveryFunc ->
                onClickItemDiscovery(discoveryFunc.key)
            }
        findViewById<RecyclerView>(R.id.rcViewTravel).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.rcViewTravel).adapter = mHomeDiscoveryAdapter
    }
    /**
     * Maps a discovery item key to one listener callback; CREATIVE_COLLAGE goes to onPosterStory,
     * and any key not listed is ignored.
     */
    private fun onClickItemDiscovery(key: String) {
        when (key) {
            "MIRROR" -> {
                onHomeHdPhotoListener?.onMirror()
            }
            "SPIRAL" -> {
                onHomeHdPhotoListener?.onSprial()
            }
            "CREATIVE_FRAME" -> {
                onHomeHdPhotoListener?.onCretiveFrame()
            }
            "AUTO_FILTER" -> {
                onHomeHdPhotoListener?.onAutoFilter()
            }
            "PIP" -> {
                onHomeHdPhotoListener?.onPip()
            }
            "DRIP" -> {
                onHomeHdPhotoListener?.onDrip()
            }
            "FRAME" -> {
                onHomeHdPhotoListener?.onFrame()
            }
            "CREATIVE_COLLAGE" -> {
                onHomeHdPhotoListener?.onPosterStory()
            }
            "PORTRAIT" -> {
                onHomeHdPhotoListener?.onPortrait()
            }
            "COLLAGE" -> {
                onHomeHdPhotoListener?.onCollage()
            }
            "PHOTO_EDITOR" -> {
                onHomeHdPhotoListener?.onPhotoEditor()
            }
            "GLITCH" -> {
                onHomeHdPhotoListener?.onCameraGlitch()
            }


        }
    }




}
