/*
 * Sets up app-wide libraries when the process starts, tracks the current activity through
 * lifecycle callbacks, and connects the ads library to a shared set of lambdas that other modules
 * call to load native ads, show interstitials and show rewarded video. onCreate initializes
 * storage and preferences first. It then loads the remote ads-control JSON, from the Hawk cache or
 * over the network, and runs setupForAds, which registers those lambdas with
 * InstanceConnectLibWithAds. The lambdas read activityCurrent when invoked, and the lifecycle
 * callbacks keep it updated. Reload timers started for a view are stored per activity class name
 * so onActivityDestroyed can dispose them, and when the live activity count reaches zero the ads
 * manager is reset.
 */
package g3s.photoeditting

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.multidex.MultiDex

import com.downloader.PRDownloader
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk

import g3.module.dripphoto.utils.ModelPreferencesManager
import g3.module.dripphoto.utils.PreferencesManager
import g3.module.libfacebookads.MyFacebookAds
import g3.moduleadsmanager.AdMobID
import g3.moduleadsmanager.AdsControl
import g3.moduleadsmanager.AdsManager
import g3.moduleadsmanager.FacebookID
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import g3.modulehouseads.DialogHouseAds

import g3s.photoeditting.utils.AdsUtils

import io.reactivex.disposables.Disposable

import lib.managerstorage.ManagerStorage
import lib.managerstorage.OnGetStringFromUrlListener
import lib.mylibutils.MyLog
import lib.mylibutils.OnCustomClickListener
import lib.mylibutils.UtilLibAnimKotlin
import lib.mylibutils.UtilLibSharePrefKotlin

import mylibsutil.util.L
import mylibsutil.util.SharePrefUtils
import mylibsutil.util.T
import mylibsutil.util.UtilLib

/**
 * Registers itself as its own lifecycle callback in onCreate, so the Application holds the
 * per-process state: current activity, pause flag, live activity count and the timer map.
 */
class GlobalApplication : Application(), Application.ActivityLifecycleCallbacks {

    companion object {
        const val TAG = "GlobalApplication"
        val instance: GlobalApplication? = null

        var isMenu = false
        var messageLoadVideo = ""
        var timeCloseVip = 0
        const val isRelease = true
        const val isShowInterstitialAndVideo = true
        @JvmField
        var startActivity = false
        @JvmField
        var startCamera = false
        var is_interstitial_startActivity = true
        var percent_interstitial_startActivity = 50
        var timeWaitForShowInterstitialStartActivity = 15000

        var timeClearAdsVideo = -1
        /**
         * Size keys matched against adsSize in the loadNative lambda of setupForAds; nativeFull
         * has no branch there, so a request with it loads nothing.
         */
        const val nativeSmall = 0
        const val native180 = 1
        const val nativeLager = 2
        const val native50 = 3
        const val nativeFull = 4
        const val nativeLagerItem = 6
        const val nativeLagerStory = 7
        @JvmField
        var isNextActivity = false
        @JvmField
        var isCapView = false
        /**
         * Builds ID sets from string resources and hands both to AdsManager. For native, video and
         * interstitial slots the IDs are added in the order all-prices, medium, high, and
         * AdsManager receives them in that list order. initInterstitial is called only after init
         * has received both the AdMob and Facebook ID sets.
         */
        fun initKeyAds(activity: Activity) {
            val admobID = AdMobID()
            admobID.reset()
            admobID.appID = activity.resources.getString(R.string.admob_app_id)
            admobID.listIdNative.add(activity.resources.getString(R.string.admob_id_native_ecpm_all_prices))
            admobID.listIdNative.add(activity.resources.getString(R.string.admob_id_native_ecpm_medium))
            admobID.listIdNative.add(activity.resources.getString(R.string.admob_id_native_ecpm_high))
            admobID.listIdNativeImage.add(activity.resources.getString(R.string.admob_id_native_image))
            admobID.listIdNativeVideo.add(activity.resources.getString(R.string.admob_id_native_video))
            admobID.listIdVideo.add(activity.resources.getString(R.string.admob_id_video_ecpm_all_prices))
            admobID.listIdVideo.add(activity.resources.getString(R.string.admob_id_video_ecpm_medium))
            admobID.listIdVideo.add(activity.resources.getString(R.string.admob_id_video_ecpm_high))
            admobID.listIdBanner.add(activity.resources.getString(R.string.admob_id_banner))
            admobID.listIdInterstitial.add(activity.resources.getString(R.string.admob_id_interstitial_ecpm_all_prices))
            admobID.listIdInterstitial.add(activity.resources.getString(R.string.admob_id_interstitial_ecpm_medium))
            admobID.listIdInterstitial.add(activity.resources.getString(R.string.admob_id_interstitial_ecpm_high))
            admobID.listIdRewardInterstitial.add(activity.resources.getString(R.string.admob_id_reward_interstitial))

            // FacebookID
            val facebookID = FacebookID()
            facebookID.listIdInterstitial.add(activity.resources.getString(R.string.facebook_interstitial))
            facebookID.listIdNative.add(activity.resources.getString(R.string.facebook_native))
            AdsManager.getInstance().init(activity, admobID, facebookID, true)
            AdsManager.getInstance().initInterstitial(activity)
        }
    }

    /**
     * Incremented in onActivityCreated and decremented in onActivityDestroyed; reaching zero or
     * below triggers clearCache.
     */
    var countTotalActivityLive = 0
    val tag = "javaClass"
    /**
     * Set on create, start and resume. Every ads lambda and loadNative method reads it when
     * invoked, so each acts on whichever activity most recently reached one of those callbacks.
     */
    var activityCurrent: Activity? = null
    /**
     * Dismissed in onActivityDestroyed when it is showing.
     */
    var dialogHouseAds: DialogHouseAds? = null
    /**
     * Notified by isAppInBackground and set through setOnVisibilityChangeListener; while it is
     * null, no one is told.
     */
    private var visibilityChangeListener: ValueChangeListener? = null

    override fun onCreate() {
        super.onCreate()
        MyLog.setDebug(false)
        L.setDEBUG(false)

        // Hawk must be ready before loadJsonAdsControl reads the cached ads-control JSON at the
        // end of onCreate.
        Hawk.init(this)
            .build()
        MultiDex.install(this)
        PRDownloader.initialize(applicationContext)
        AppOpenManager(this)
        registerActivityLifecycleCallbacks(this)
        // Initialized before loadJsonAdsControl, which may fetch the ads-control JSON through
        // ManagerStorage.
        ManagerStorage.init()
        T.init(applicationContext)
        SharePrefUtils.init(applicationContext)
        UtilLibSharePrefKotlin.init(applicationContext)
        // The builder gets no detect or penalty calls, so the installed VM policy enables no
        // StrictMode checks.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

        ModelPreferencesManager.with(this)
        PreferencesManager.with(this)
        // A second lifecycle callback registered after this one; both receive every activity
        // event.
        val activityLifecycleHandler = ActivityLifecycleHandler(this)
        registerActivityLifecycleCallbacks(activityLifecycleHandler)

        // With a cached JSON the callback runs synchronously inside this call, so setupForAds runs
        // twice back to back. With a network fetch it runs on success; on failure, only the direct
        // call on the next line has run.
        loadJsonAdsControl { this.setupForAds() }
        setupForAds()
    }

    /**
     * Keyed by Activity.localClassName, so two live instances of the same activity class share one
     * list, and destroying either one disposes the timers of both.
     */
    private val hasMap = HashMap<String, ArrayList<Disposable>>()
    /**
     * Does nothing if either argument is null, and creates the list on first use of a key.
     */
    private fun pushToHasMap(activity: Activity?, disposable: Disposable?) {
        activity?.let {
            disposable?.let { timer ->
                val key = it.localClassName
                if (!hasMap.containsKey(key)) hasMap[key] = arrayListOf()
                hasMap[key]?.add(timer)
            }
        }
    }

    /**
     * Removes the class-name entry first, then disposes each timer in it, so a later call for the
     * same class finds nothing to dispose.
     */
    private fun removeHasMap(activity: Activity?) {
        activity?.let {
            val timers = hasMap.remove(it.localClassName)
            timers?.let { list ->
                Log.d(tag,"removeHasMap total = ${list.size}")
                list.forEach { timer ->
                    timer.dispose()
                }
            }
        }
    }

    /**
     * Reads the three interstitial wait times when called and passes them to the bridge with the
     * lambdas. Because onCreate can call this again after the ads control arrives, the bridge is
     * then initialized again with the values read at that point.
     */
    private fun setupForAds() {
        /** khởi tạo connect lib with ads */
        val timeWaitForShowInterstitial30S = AdsManager.getInstance().getTimeWaitForShowInterstitial30S()
        val timeWaitForShowInterstitial60S = AdsManager.getInstance().getTimeWaitForShowInterstitial60S()
        val timeWaitForShowInterstitial90S = AdsManager.getInstance().getTimeWaitForShowInterstitial90S()
        messageLoadVideo = resources.getString(R.string.message_video_load_fail)

        // Arguments are an ads key (not read here), the target layout, a size key, reload seconds
        // and a VIP flag. Each size branch repeats the same steps: seconds must be positive, and
        // the layout must carry no tag yet. The tag is then set to the current activity's class
        // name, followed by either one immediate load or a timer whose callback loads.
        val loadNative =
            { adsKey: Int?, linearLayout: LinearLayout?, adsSize: Int?, timeReload: Int, isVip: Boolean ->
                var seconds = timeReload
                activityCurrent?.let {

                    // a zero reload time falls back to the remote ads control value
                    if (seconds == 0) {
                        // Example: timeReload 0 with a control timeWaitForLoadNative of 20 gives
                        // seconds 20. With no control loaded, seconds stays 0 and every branch
                        // below skips loading.
                        AdsManager.getInstance().adsControl?.let {
                            seconds = AdsManager.getInstance().adsControl!!.timeWaitForLoadNative
                        }
                    }

                    // A null adsSize, or any value without a branch, matches nothing, so no ad
                    // loads.
                    when (adsSize) {
                        nativeLagerItem -> {
                            if(seconds > 0) {
                                // linearLayout must be non-null here or the !! throws. A layout
                                // that already carries a tag is skipped, so repeated calls for the
                                // same layout never set it up twice.
                                if(linearLayout!!.tag == null) {
                                    linearLayout.tag = activityCurrent!!.localClassName
                                    if(!isVip) {
                                        loadNativeLagerItem(linearLayout , adsSize)
                                    }else {
                                        // When it fires, the callback compares the tag with the
                                        // activity current at that moment and skips while paused.
                                        // A timer that fires after the user moved to a different
                                        // activity class therefore does not load into this layout.
                                        val disposable = AdsUtils.startTimer(seconds) {
                                            // tránh check trùng
                                            if (linearLayout.tag == activityCurrent!!.localClassName && !isPauseActivity) {
                                                Log.d(tag,"reload nativeLagerItem linearLayout.isAttachedToWindow = ${linearLayout.isAttachedToWindow}")
                                                loadNativeLagerItem(linearLayout, adsSize)
                                            }
                                        }
                                        // Stored under the current activity so that
                                        // onActivityDestroyed disposes it.
                                        pushToHasMap(activityCurrent , disposable)
                                    }
                                }
                            }
                        }
                        // Same steps as the nativeLagerItem branch, loading through
                        // loadNativeLagerStory.
                        nativeLagerStory -> {
                            if(seconds > 0) {
                                if(linearLayout!!.tag == null) {
                                    linearLayout.tag = activityCurrent!!.localClassName
                                    if(!isVip) {
                                        loadNativeLagerStory(linearLayout , adsSize)
                                    }else {
                                        val disposable = AdsUtils.startTimer(seconds) {
                                            // tránh check trùng
                                            if (linearLayout.tag == activityCurrent!!.localClassName && !isPauseActivity) {
                                                loadNativeLagerStory(linearLayout, adsSize)
                                                Log.d(tag,"reload nativeLagerStory linearLayout.isAttachedToWindow = ${linearLayout.isAttachedToWindow}")
                                            }
                                        }
                                        pushToHasMap(activityCurrent , disposable)
                                    }
                                }
                            }
                        }
                        // Same steps again, loading through loadNativeLager; the three branches
                        // that follow differ only in the load method they call.
                        nativeLager -> {
                            if (seconds > 0) {
                                if (linearLayout!!.tag == null) {
                                    linearLayout.tag = activityCurrent!!.localClassName
                                    if (!isVip) {
                                        loadNativeLager(linearLayout, adsSize)
                                    } else {
                                        val disposable = AdsUtils.startTimer(seconds) {
                                            // tránh check trùng
                                            if (linearLayout.tag == activityCurrent!!.localClassName && !isPauseActivity) {
                                                loadNativeLager(linearLayout, adsSize)
                                                Log.d(tag, "reload nativeLager")
                                            }
                                        }
                                        pushToHasMap(activityCurrent , disposable)
                                    }
                                }
                            }
                        }
                        nativeSmall -> {
                            if (seconds > 0) {
                                if (linearLayout!!.tag == null) {
                                    linearLayout.tag = activityCurrent!!.localClassName
                                    if (!isVip) {
                                        loadNativeSmall(linearLayout, adsSize)
                                    } else {
                                        val disposable = AdsUtils.startTimer(seconds) {
                                            // tránh check trùng
                                            if (linearLayout.tag == activityCurrent!!.localClassName && !isPauseActivity) {
                                                loadNativeSmall(linearLayout, adsSize)
                                                Log.d(tag, "reload nativeSmall")
                                            }
                                        }
                                        pushToHasMap(activityCurrent , disposable)
                                    }
                                }
                            }
                        }
                        native180 -> {
                            if (seconds > 0) {
                                if (linearLayout!!.tag == null) {
                                    linearLayout.tag = activityCurrent!!.localClassName
                                    if (!isVip) {
                                        loadNative180(linearLayout, adsSize)
                                    } else {
                                        val disposable = AdsUtils.startTimer(seconds) {
                                            // tránh check trùng
                                            if (linearLayout.tag == activityCurrent!!.localClassName && !isPauseActivity) {
                                                loadNative180(linearLayout, adsSize)
                                                Log.d(tag, "reload native180")
                                            }
                                        }
                                        pushToHasMap(activityCurrent , disposable)
                                    }
                                }
                            }
                        }
                        native50 -> {
                            if (seconds > 0) {
                                if (linearLayout!!.tag == null) {
                                    linearLayout.tag = activityCurrent!!.localClassName
                                    if (!isVip) {
                                        loadNative50(linearLayout, adsSize)
                                    } else {
                                        val disposable = AdsUtils.startTimer(seconds) {
                                            // tránh check trùng
                                            if (linearLayout.tag == activityCurrent!!.localClassName && !isPauseActivity) {
                                                loadNative50(linearLayout, adsSize)
                                                Log.d(tag, "reload native50")
                                            }
                                        }
                                        pushToHasMap(activityCurrent , disposable)
                                    }
                                }
                            }
                        }
                    }
                }
            }

        // A non-zero timeCheckShow goes through showInterstitialWithTime with that value, while
        // zero shows without a time check. With no current activity neither call is made, and
        // onContinue is not invoked here.
        val showInterstitial = { onContinue: (() -> Unit), timeCheckShow: Int ->
            activityCurrent?.run {
                if (timeCheckShow != 0) {
                    Log.d(tag, "showInterstitial show check timeCheckShow")

                    AdsManager.getInstance().showInterstitialWithTime(
                        this@run,
                        { onContinue() },
                        timeCheckShow
                    )
                } else {
                    Log.d(tag, "showInterstitial show Not timeCheckShow")
                    AdsManager.getInstance().showInterstitial(
                        this@run
                    ) { onContinue() }
                }

            }
        }
        // Copies the video IDs into a new list on each call, so adMobID must be non-null by then.
        // videoClose and videoCloseAndReward are forwarded as the plain close and rewarded close
        // callbacks.
        val showVideo = { videoClose: (() -> Unit), videoCloseAndReward: (() -> Unit), frameLayout: FrameLayout? ->
            activityCurrent?.run {
                AdsManager.getInstance().loadAndShowVideo(
                    this,
                    frameLayout,
                    arrayListOf<String>().apply {
                        addAll(AdsManager.getInstance().adMobID!!.listIdVideo)
                    },
                    messageLoadVideo, { videoClose() }, { videoCloseAndReward() }
                )
            }

        }
        // Returns false when there is no current activity, without asking AdsManager.
        val isShowLoadingVideo = {
            activityCurrent?.run {
                AdsManager.getInstance().isShowLoadingVideo()
            } ?: false
        }
        InstanceConnectLibWithAds.init(
            loadNative = loadNative,
            showInterstitial = showInterstitial,
            showVideo = showVideo,
            getIsShowLoadingVideo = isShowLoadingVideo,
            time30s = timeWaitForShowInterstitial30S,
            time60s = timeWaitForShowInterstitial60S,
            time90s = timeWaitForShowInterstitial90S
        )
        // Invokes the continuation straight away, so the house-ads interstitial hook in AdsManager
        // proceeds without showing anything extra.
        var callLoadInterstitialWithHouseAds = { onContinueListener: () -> Unit ->
            // show onContinueListener
            onContinueListener()
        }
        AdsManager.getInstance().callLoadInterstitialWithHouseAds =
            callLoadInterstitialWithHouseAds
    }


    /**
     * Each loadNative method passes its own layout resource to the matching AdsManager call. The
     * trailing lambda hands the layout it receives, with the size key, to
     * ControlMoreApp.loadNative.
     */
    fun loadNativeLager(linearLayout: LinearLayout, adsSize: Int) {
        AdsManager.getInstance().showNativeAdsLager(
            activityCurrent,
            linearLayout,
            R.layout.admob_native_ad_lager_layout
        ) { layoutAds: LinearLayout? ->
            ControlMoreApp.loadNative(
                activityCurrent,
                layoutAds,
                adsSize
            )
        }
    }

    fun loadNative50(linearLayout: LinearLayout, adsSize: Int) {
        AdsManager.getInstance().showNativeAds50dp(
            activityCurrent,
            linearLayout,
            R.layout.admob_native_ad_50dp_layout
        ) { layoutAds: LinearLayout? ->
            ControlMoreApp.loadNative(
                activityCurrent,
                layoutAds,
                adsSize
            )
        }
    }

    /**
     * Unlike the other loadNative methods, this one also passes the string VIDEO to AdsManager.
     */
    fun loadNativeLagerStory(linearLayout: LinearLayout, adsSize: Int) {
        AdsManager.getInstance().showNativeAdsLagerStory(
            activityCurrent,
            linearLayout,
            R.layout.admob_native_ad_story_layout,
            "VIDEO"
        ) { layoutAds: LinearLayout? ->
            ControlMoreApp.loadNative(
                activityCurrent,
                layoutAds,
                adsSize
            )
        }
    }

    fun loadNativeLagerItem(linearLayout: LinearLayout, adsSize: Int) {
            AdsManager.getInstance().showNativeAdsLagerItem(
                activityCurrent,
                linearLayout,
                R.layout.admob_native_ad_item_layout
        ) { layoutAds: LinearLayout? ->
            ControlMoreApp.loadNative(
                activityCurrent,
                layoutAds,
                adsSize
            )
        }
    }

    fun loadNativeSmall(linearLayout: LinearLayout, adsSize: Int) {
        AdsManager.getInstance().showNativeAdsSmall(
            activityCurrent,
            linearLayout,
            R.layout.admob_native_ad_small_layout
        ) { layoutAds: LinearLayout? ->
            ControlMoreApp.loadNative(
                activityCurrent,
                layoutAds,
                adsSize
            )
        }
    }
    fun loadNative180(linearLayout: LinearLayout, adsSize: Int) {
        AdsManager.getInstance().showNativeAds180(
            activityCurrent, linearLayout,
            R.layout.admob_native_ad_180_layout
        ) { layoutAds: LinearLayout? ->
            ControlMoreApp.loadNative(
                activityCurrent,
                layoutAds,
                adsSize
            )
        }
    }

    /**
     * Inflates viewInApp against the current activity, replaces every child of layoutAds with it,
     * and attaches the touch handler from UtilLibAnimKotlin; the click callback body is empty.
     */
    private fun addViewInApp(layoutAds: LinearLayout?, viewInApp: Int) {
        layoutAds?.run {
            val view = View.inflate(activityCurrent, viewInApp, null)
            layoutAds.removeAllViews()
            layoutAds.addView(view)
            UtilLibAnimKotlin.setOnCustomTouchViewAlphaNotOther(view, object :
                OnCustomClickListener {
                override fun OnCustomClick(view: View, event: MotionEvent) {
                }
            })
        }
    }

    /**
     * Returns true only when the ads control and its inApp section both exist,
     * replace-native-with-inapp is on, percent_native is at least the random draw, and the user is
     * not premium. Example: percent_native 30 passes with a draw of 25 and fails with a draw of
     * 40.
     */
    private fun isShowInApp(): Boolean {
        val random: Int = UtilLib.getInstance().getRandomIndex(0, 100)
        if (AdsManager.getInstance().adsControl != null) {
            if (AdsManager.getInstance().adsControl!!.inApp != null) {
                if (AdsManager.getInstance().adsControl!!.inApp!!.percent_native >= random
                    && AdsManager.getInstance().adsControl!!.inApp!!.isReplace_native_with_inapp
                ) {
                    if (!AdsManager.getInstance().isPremium) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Installs MultiDex as soon as the base context is attached, which happens before onCreate
     * runs.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /*------------ update ads control ---------------------------*/
    private fun loadJsonAdsControl(onSuccess: () -> Unit) {
        // Hawk key for the cached ads-control JSON; this method only reads it.
        val key = "KEY_SAVE_DATA_CONTROL_ADS_VIA_API"
        val contentDefault: String =
            Hawk.get(key, "")
        // đọc được data
        if (contentDefault.isNotEmpty()) {
            // The cached string goes to AdsManager as is, without the Gson parse that the network
            // path performs.
            val jsonAdsControl = contentDefault
            if (jsonAdsControl.isNotEmpty()) {
                AdsManager.getInstance().setAdsControl(jsonAdsControl)
            }
            onSuccess()
            return
        }
        // tải data
        ManagerStorage.getStringFromUrl(this@GlobalApplication, AppConst.API_CONTROL_ADS, object :
            OnGetStringFromUrlListener {
            // Both the parsed object and the raw string are given to AdsManager before onSuccess,
            // so the second setupForAds run sees the new control.
            override fun OnSuccessListener(jsonString: String) {
                val adsControl = Gson().fromJson(
                    jsonString,
                    AdsControl::class.java
                )
                AdsManager.getInstance().adsControl = adsControl
                AdsManager.getInstance().setAdsControl(jsonString)
                onSuccess()
            }

            // On failure onSuccess is not called, so setupForAds does not run a second time.
            override fun OnFailListener() {}
        })
    }

    /**
     * True from onActivityPaused until the next create, start or resume; the native reload timers
     * skip loading while it is set.
     */
    var isPauseActivity = false
    /**
     * Only creation counts toward countTotalActivityLive; start and resume just update the current
     * activity and the pause flag.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityCurrent = activity
        countTotalActivityLive++
        isPauseActivity = false
    }

    override fun onActivityStarted(activity: Activity) {
        activityCurrent = activity
        isPauseActivity = false
        Log.d("GIOI" ,"onActivityStarted activity = $activity")
    }

    override fun onActivityResumed(activity: Activity) {
        activityCurrent = activity
        isPauseActivity = false
        Log.d("GIOI" ,"onActivityResumed activity = $activity")
    }

    override fun onActivityPaused(activity: Activity) {
        isPauseActivity = true
        Log.d("GIOI" ,"onActivityPaused activity = $activity")
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d("GIOI" ,"onActivityStopped activity = $activity")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.d("GIOI" ,"onActivitySaveInstanceState activity = $activity")
    }

    /**
     * Timers for the activity class are disposed before the count drops, and the ads cache is
     * cleared once no activity is left.
     */
    override fun onActivityDestroyed(activity: Activity) {
        removeHasMap(activity)
        countTotalActivityLive--
        Log.d(tag, "onActivityDestroyed countTotalActivityLive = $countTotalActivityLive")
        if (countTotalActivityLive <= 0) clearCache()
        // dialogHouseAds clearCache
        if (dialogHouseAds != null) {
            if (dialogHouseAds!!.isShowing) {
                dialogHouseAds?.dismiss()
            }
        }
    }

    /**
     * Drops the AdsManager instance and the Facebook native ads manager. Anything still holding them
     * keeps its old reference.
     */
    private fun clearCache() {
        AdsManager.reset()
        MyFacebookAds.nativeAdsManager = null
    }

    /**
     * Forwards the flag to the registered listener, if one is set.
     */
    private fun isAppInBackground(isBackground: Boolean) {
        if (visibilityChangeListener != null) {
            visibilityChangeListener!!.onChanged(isBackground)
        }
    }

    /**
     * Receives the flag that isAppInBackground passes on.
     */
    interface ValueChangeListener {
        fun onChanged(value: Boolean?)
    }

    fun setOnVisibilityChangeListener(listener: ValueChangeListener?) {
        visibilityChangeListener = listener
    }

    fun startPushNotificationByTime(timeDelay: Long) {
    }

    fun startPushNotification() {
    }

    fun cancelPushNotification() {
    }

}
