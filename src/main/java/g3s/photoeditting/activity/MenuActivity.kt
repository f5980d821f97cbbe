/*
 * Home screen that sends each menu tile to an editing module and collects what the module returns.
 * A tile handler checks the network, logs an event, stores the chosen feature in callFrom and
 * opens the image picker or a feature screen for a result. onActivityResult reads the request
 * code: picker results (request 110) go through actionPicPhoto and callFrom into
 * handlePicListImage or handlePicImage, and module results go into nextSavePhoto, which stores the
 * output and opens SavedPhotoActivity. continueWith jumps straight into a feature with a path that
 * already exists, either from launch extras or from a module result. Most launches are handed to
 * InstanceConnectLibWithAds.showInterstitialWithTime as callbacks, and premium and ads state is
 * synced from Hawk and the cached remote config at startup and on resume.
 */
package g3s.photoeditting.activity

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.os.PersistableBundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.example.hometravelreskinv1.data.filtersky.DataFilterFolder
import com.example.hometravelreskinv1.ui.activity.HomePhotoTravelReskinV1
import com.example.hometravelreskinv1.ui.interfacehd.OnHomeHdPhotoListener
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.dorrilia.activity.PickImageExtendsActivity

import g3.crophoto.libsticker.myobject.ContinueWith
import g3.module.backgroundchanger.enumcate.BGChangeTypeCate
import g3.module.brush.BrushActivity
import g3.module.brush.utils.UtilsViewBrush
import g3.module.cameraglitch.util.Utils
import g3.module.dripphoto.utils.UtilViewDrip
import g3.module.exposure.utils.ExposureUtils
import g3.module.libpotrait.ui.activity.PortraitActivity
import g3.module.module_camera.utils.AppConstCamera
import g3.module.muduleskyhuawei.ui.activity.SkyAppActivity
import g3.module.pichmanwithhuawei.ui.CutBackgroundHuaweiActivity
import g3.moduleadsmanager.AdsManager
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import g3.modulefastdoubleexposure.ui.G3FastDoubleExposure

import g3s.photoeditting.AppConst
import g3s.photoeditting.AppOpenManager
import g3s.photoeditting.AppUtils
import g3s.photoeditting.R
import g3s.photoeditting.creativeframe.data.entities.ListPhotoFrame
import g3s.photoeditting.dialog.DialogConfirmExitApp
import g3s.photoeditting.dialog.DialogConfirmSure
import g3s.photoeditting.enums.SortTabIcon
import g3s.photoeditting.enums.TypePhotoEditor
import g3s.photoeditting.notification.LocalNotification
import g3s.photoeditting.obj.DataRemoteConfig
import g3s.photoeditting.utils.photoeditor.FileUtilsEditor
import g3s.photoeditting.utils.photoeditor.LoadDataBitmap
import g3s.photoeditting.utils.vip.VipUtils

import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.Calendar

import lib.editoremoji.SpiralEditorActivity
import lib.myfirebase.MyFirebase
import lib.myfirebase.OnFetch
import lib.mylibutils.MyLog
import lib.mylibutils.OnContinueListener
import lib.mylibutils.UtilLibKotlin
import lib.mylibutils.UtilLibSharePrefKotlin
import lib.mylibutils.model.PhotoFrames

import mylibsutil.myinterface.IDoBackGround
import mylibsutil.myinterface.OnCustomClickListener
import mylibsutil.util.ExtraUtils
import mylibsutil.util.SCREEN
import mylibsutil.util.SharePrefUtils
import mylibsutil.util.UtilLib

/**
 * Supplies the base home screen's OnHomeHdPhotoListener, so a tile tap on the base layout ends up
 * in one of the handlers registered by listenerConfigItem. State passes through fields rather than
 * intent extras. A handler sets callFrom, and sometimes actionPicPhoto, mIsSortTab and mTabFirst,
 * before it starts a screen for a result. onActivityResult reads those fields back later, so they
 * must be set before the picker is launched.
 */
class MenuActivity : HomePhotoTravelReskinV1(), OnCustomClickListener {
    /**
     * Created in initConfig. The rate and top-app handlers dereference it with !!, so they depend
     * on initConfig having run during onCreate.
     */
    var dialogConfirmSure: DialogConfirmSure? = null
    /**
     * Container for the native ad that initConfig loads with
     * InstanceConnectLibWithAds.nativeLager.
     */
    var layoutAds: LinearLayout? = null
    /**
     * Full-screen overlay. initConfig hides it at startup, and nextEmojiEditorWithPath shows it
     * only while optimizeFile runs in the background.
     */
    var layoutLoadingOptimize: LinearLayout? = null
    /**
     * Receives the loading GIF in initConfig while the overlay is still hidden, so the animation
     * is already in place when nextEmojiEditorWithPath shows the overlay.
     */
    var loadingOptimize: ImageView? = null
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, which is one day.
     */
    private val timeDelay = 86400000
    /**
     * Computed once, when the activity instance is constructed. The reminder set in onDestroy is
     * therefore due one day after creation, not one day after destruction. Example: created at
     * time T and destroyed at T + 3 h, the alarm is still set for T + 24 h.
     */
    private val timeStart = Calendar.getInstance().timeInMillis + timeDelay
    /**
     * Built in initVip. Its callback re-runs checkShowAdsPayPremium, and the restore and show-VIP
     * handlers go through it.
     */
    private var vipUtils: VipUtils? = null
    /**
     * Single image path from a picker result (request 110, action 1). It is read by
     * handlePicImage, by the one-argument nextPhotoEditorActivity and by nextCropPhoto. Several
     * methods have a parameter with the same name that shadows this field inside them.
     */
    private var pathFile: String? = null
    /**
     * Frame image path returned with request 106. The PHOTO_FRAME branch of
     * nextPhotoEditorActivity forwards it.
     */
    private var pathFileFrame: String? = null
    /**
     * Creative frame path returned with request 1101. The PHOTO_CREATIVE_FRAME branch forwards it.
     */
    private var pathCreativeFileFrame: String? = null
    /**
     * Paths from a multi-image picker result. Its size becomes the collage grid style, so three
     * picked images give a grid style of 3.
     */
    private var pathList: ArrayList<String>? = null
    /**
     * Frame object deserialized from the 106 result and sent back out as a Serializable extra.
     */
    private var mPhotoCategorySelected: PhotoFrames? = null
    /**
     * Creative frame object read as a Parcelable from the 1101 result and forwarded as a
     * Parcelable.
     */
    private var mPhotoCreativeCategorySelected: ListPhotoFrame? = null

    /**
     * Reminder helper. Its alarm is cancelled in onCreate and set again in onDestroy, so no
     * reminder is pending while the menu exists.
     */
    protected var localNotification: LocalNotification? = null
    /**
     * Forwarded to PhotoEditorActivity as IS_SORT_TAB. nextPicImageForPhotoEditor sets it, and the
     * collage, frame and two-image pickers reset it to false.
     */
    private var mIsSortTab = false
    /**
     * Forwarded as BUNDLE_KEY_FIRST_TAB_NAME. nextPicImageForPhotoEditor overwrites it, and every
     * tile handler shown passes SortTabIcon.NONE.
     */
    private var mTabFirst = SortTabIcon.TATTOO

    /**
     * A new dialog is created on each back press that reaches the callback in onBackPressed.
     */
    internal var dialogConfirmExitApp: DialogConfirmExitApp? = null

    /**
     * ContinueWith value of the feature the user last picked. It starts at NONE, which makes
     * handlePicImage fall through to the plain editor and handlePicListImage fall through to the
     * collage editor. A cancelled pick leaves it unchanged.
     */
    internal var callFrom = ContinueWith.NONE.value

    /**
     * Created in initFileUtils during onCreate. nextSavePhoto calls its isThanQ and saveExternal
     * through !!, so it must exist before any result is saved.
     */
    private var fileUtilsEditor: FileUtilsEditor? = null

    private val ADMOB_ADS = "ADMOB"

    /**
     * Starts as "ADMOB". initConfig replaces it only with type_ads_native_menu from the remote
     * config cached in Hawk.
     */
    private var typeAds = ADMOB_ADS

    /**
     * -1 means no picker has been launched yet. A 110 result arriving with -1 matches neither
     * branch in onActivityResult and is dropped.
     */
    private var actionPicPhoto = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Placed before super.onCreate so the window features are requested before any content
        // view exists. Android rejects requestWindowFeature once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // 2 × 60 × 1000 = 120,000 ms, or two minutes, stored as a Long under the album cache key.
        // It is written before super.onCreate, so the value is already saved when the base class
        // runs.
        SharePrefUtils.putLong(
            "KEY_SAVE_TIME_CACHE_DATA_ALBUM",
            (2 * 60 * 1000).toLong()
        )
        super.onCreate(savedInstanceState)
        // Clears the folder-detail entry in Hawk each time the menu is created, so a folder chosen
        // in an earlier session is not carried over.
        Hawk.put("KEY_FOLDER_DETAIL", null)
        // Points the camera module's saves at the app's own save folder.
        AppConstCamera.setFolderName(AppConst.FOLDER_SAVE_PHOTO)
        // Runs before the views are looked up. The VipUtils callback only touches AdsManager, not
        // the views.
        initVip()

        // These lookups come after super.onCreate. This class never calls setContentView itself
        // and relies on the layout being present by then.
        layoutAds = findViewById<LinearLayout>(R.id.llAdsHome)
        layoutLoadingOptimize = findViewById(R.id.layoutLoadingOptimize)
        loadingOptimize = findViewById(R.id.loadingOptimize)
        localNotification = LocalNotification(this)
        // Cancels the reminder that onDestroy set, so it does not fire while the user is on the
        // menu.
        localNotification!!.cancelAlarm()
        // Must run before nextSavePhoto, which dereferences fileUtilsEditor with !!.
        initFileUtils()
        // Binds ButterKnife fields only after the base layout exists.
        ButterKnife.bind(this)
        // Creates the temp folder and, if it is missing, an empty marker file at the second path.
        // The same pattern is applied to the share folder on the next line.
        createHideFile(AppConst.TEMP_PHOTO, AppConst.HIDE_FOLDER_TEMP_PHOTO)
        createHideFile(AppConst.PATH_FILE_SAVE_SHARE_PHOTO, AppConst.HIDE_FOLDER_SHARE)
        Utils.setFolderGlitch(AppConst.FOLDER_SAVE_PHOTO)
        // Called last because it uses the views found above and may immediately continue into a
        // feature through continueWith.
        initConfig()


    }

    /**
     * Sets up VipUtils with a callback that re-syncs the premium flag, so a change reported by
     * VipUtils updates AdsManager.isPremium at once.
     */
    private fun initVip() {
        vipUtils = VipUtils(this) {
            checkShowAdsPayPremium()
        }
        vipUtils?.creative(null)
    }

    /**
     * Sets the file-provider authority, creates the confirm dialog, starts the remote config
     * fetch, applies the cached ads config, loads the native ad and, if the launch intent asks for
     * it, continues straight into a feature.
     */
    private fun initConfig() {

        // The authority is the package name followed by ".fileprovider". It is set here, before
        // any screen that shares files can be opened from the menu.
        AppConst.CAPTURE_IMAGE_FILE_PROVIDER = packageName + ".fileprovider"
        dialogConfirmSure = DialogConfirmSure(this)
        val key_remote_firebase = resources.getString(R.string.key_remote_firebase)
        // The fetch is asynchronous. On success the raw JSON is cached in Hawk and the ads control
        // is applied again. On failure nothing changes, so the previous cache stays in use.
        MyFirebase.initFirebaseRemote(this, R.xml.remote_config_defaults, key_remote_firebase, false, object : OnFetch {
            override fun OnSuccess(data: String) {
                Hawk.put("KEY_SAVE_DATA_REMOTE_CONFIG", data)
                Log.d("LOC_VP_FIREBASE", "data=$data")
                applyAdsControlFromFirebase()
            }

            override fun OnFail() {
            }
        })
        // Applies whatever a previous run cached, without waiting for the fetch. On the very first
        // run the cache is empty and this does nothing.
        applyAdsControlFromFirebase()
        // typeAds is read from the cache only here, at creation. A fetch that finishes later
        // updates Hawk but not typeAds until the activity is created again.
        val data = Hawk.get<String>("KEY_SAVE_DATA_REMOTE_CONFIG", "")
        Log.d("MyFirebase", "Get Data from cache = $data")
        if (data.length > 0) {
            try {
                val dataRemoteConfig = Gson().fromJson(data, DataRemoteConfig::class.java)
                typeAds = dataRemoteConfig.type_ads_native_menu
                Log.d("MyFirebase", "typeAds = $typeAds")
            } catch (e: Exception) {
                // A malformed cache is only logged, and typeAds keeps its current value.
                Log.e("JSON", e.toString())
            }
        }

        layoutLoadingOptimize!!.visibility = View.GONE
        Glide.with(this).asGif().load(R.raw.loading_menu).into(
            loadingOptimize!!
        )
        // Registers the tile handlers. Before this call a tile tap has no listener in this class
        // to reach.
        listenerConfigItem()
        InstanceConnectLibWithAds.loadAdsNative(layoutAds!!, InstanceConnectLibWithAds.nativeLager)
        val bundle = intent.extras
        //check CONTINUE_WITH
        if (bundle != null) {
            // getInt returns 0 when the key is absent. The launch below happens only if a path is
            // present and the type is not NONE.
            val typeContinueWith: Int = bundle.getInt("KEY_VALUE_TYPE_EXTRA_CONTINUE_WITH")
            val pathContinueWith: String? = bundle.getString("KEY_VALUE_PATH_EXTRA_CONTINUE_WITH")

            MyLog.d("CONTINUE_WITH", "typeContinueWith = $typeContinueWith")
            MyLog.d("CONTINUE_WITH", "pathContinueWith = $pathContinueWith")
            if (pathContinueWith != null && typeContinueWith != ContinueWith.NONE.value) {
                continueWith(pathContinueWith,typeContinueWith)
            }
        }
    }

    /**
     * Loads the cached remote config JSON into AdsManager. It overwrites the current control only
     * if none is set yet or the current one has priorityFirebaseRemoteConfig true, so a control
     * with that flag false is kept as is. An empty cache does nothing, and an exception from
     * setAdsControl is only logged.
     */
    fun applyAdsControlFromFirebase() {
        Log.e("LOC_VP_FIREBASE", "applyAdsControlFromFirebase")
        val data = Hawk.get<String>("KEY_SAVE_DATA_REMOTE_CONFIG", "")
        Log.e("LOC_VP_FIREBASE", "applyAdsControlFromFirebase data = $data")
        if (data.length > 0) {
            try {
                Log.e(
                    "LOC_VP_FIREBASE",
                    "applyAdsControlFromFirebase AdsManager.getInstance().adsControl?.isPriorityFirebaseRemoteConfig = ${AdsManager.getInstance().adsControl?.priorityFirebaseRemoteConfig}"
                )

                if (AdsManager.getInstance().adsControl == null || AdsManager.getInstance().adsControl?.priorityFirebaseRemoteConfig == true) {
                    Log.d(
                        "LOC_VP_FIREBASE",
                        "initRemoteData GlobalApplication.adsControl=" + AdsManager.getInstance().adsControl
                    )
                    AdsManager.getInstance().setAdsControl(data)
                }

            } catch (e: Exception) {
                Log.e("LOC_VP_FIREBASE", "initRemoteData $e")
            }
        }
    }

    /**
     * Developer name, page id and email are read from resources once and captured by the handlers
     * below.
     */
    private fun listenerConfigItem() {
        val name_developer = resources.getString(R.string.name_developer)
        val id_page_developer = resources.getString(R.string.id_page_developer)
        val email_developer = resources.getString(R.string.email_developer)
        // Most handlers follow one pattern: with no network, show a toast and return before
        // logging or changing any state. Otherwise log an event, set callFrom and open a picker.
        // The picker result is then routed by callFrom in onActivityResult.
        setHomeListener(object : OnHomeHdPhotoListener {

            // Opens the travel category screen directly, with no network check and no result.
            override fun onTravelBackground() {
                val newIntent = Intent(this@MenuActivity, CateTravelActivity::class.java)
                startActivity(newIntent)
            }

            // Sets callFrom to BG_COLOR and picks one image. handlePicImage then opens the
            // background changer on its colour category.
            override fun onColorBackground() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                MyFirebase.sendEvent(this@MenuActivity, "MENU_COLOR")
                picPhotoForColor()
            }

            override fun onItemFilterClick(
                startLink: String,
                endLink: String,
                item: DataFilterFolder,
                title: String
            ) {
                throw NotImplementedError("An operation is not implemented: Not yet implemented")

            }

            // First launch with isFinish: cancel the intro timer, then show the intro at once if
            // an interstitial is loaded, otherwise after an open-app ad if one is available,
            // otherwise at once with false. First launch without isFinish: act only if an
            // interstitial or an open-app ad is ready, otherwise return and leave the timer
            // running. Later launches go to checkAdsOpenApp.
            override fun checkLoadOpenAdsAndInter(isFinish: Boolean, isFirstTime: Boolean) {
                super.checkLoadOpenAdsAndInter(isFinish, isFirstTime)
                if (isFirstTime) {
                    if (isFinish) {
                        cancelTimeOpenIntro()
                        if (AdsManager.getInstance()!!.isInterstitialLoaded()) {
                            showIntro(AdsManager.getInstance()!!.isInterstitialLoaded(), false)
                        }
                        else {
                            if (AppOpenManager.instance!!.isAdAvailable()) {
                                // The intro is shown from the ad's dismiss callback, and the
                                // interstitial state is read again at that moment.
                                showAdsOpen { showIntro(AdsManager.getInstance()!!.isInterstitialLoaded(), false) }
                            } else {
                                showIntro(AdsManager.getInstance()!!.isInterstitialLoaded(), false)
                            }
                        }
                        return
                    } else {
                        // Not finished yet. Cancel the timer only when an ad can actually be
                        // shown, so the wait continues when nothing is ready.
                        if (AdsManager.getInstance()!!.isInterstitialLoaded()) {
                            cancelTimeOpenIntro()
                            showIntro(AdsManager.getInstance()!!.isInterstitialLoaded(), false)
                            return
                        } else {
                            if (AppOpenManager.instance!!.isAdAvailable()) {
                                cancelTimeOpenIntro()
                                showAdsOpen { showIntro(AdsManager.getInstance()!!.isInterstitialLoaded(), false) }
                                return
                            }
                        }
                    }
                } else {
                    checkAdsOpenApp(isFinish)
                }
            }

            override fun onReLoadAds() {

            }

            // No network check here. The creative frame screen reports back with request 1101.
            override fun onCretiveFrame() {
                MyFirebase.sendEvent(this@MenuActivity, "MENU_CREATIVE_FRAME")
                val newIntent = Intent(this@MenuActivity, PhotoCreativeActivity::class.java)
                startActivityForResult(newIntent, 1101)
            }

            // Uses the collage flow with exactly one image (min 1, max 1). handlePicListImage
            // falls to its last branch and opens the collage editor with grid style 1.
            override fun onSquareBlur() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                MyFirebase.sendEvent(this@MenuActivity, "MENU_PHOTO_COLLAGE")
                callFrom = ContinueWith.PHOTO_COLLAGE.value
                nextPicListImageForPhotoCollage(1, 1)
            }

            // position is not used. The handler opens the same creative frame screen as
            // onCretiveFrame, but after a network check.
            override fun onCreativeFrameClick(position: Int) {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                MyFirebase.sendEvent(this@MenuActivity, "MENU_CREATIVE_FRAME")
                val newIntent = Intent(this@MenuActivity, PhotoCreativeActivity::class.java)
                startActivityForResult(newIntent, 1101)
            }

            override fun onEffectBackground() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                // Sets callFrom to BG_EFFECT and picks one image, which opens the background
                // changer on its effect category.
                MyFirebase.sendEvent(this@MenuActivity, "MENU_COLOR")
                picPhotoForEffect()
            }

            override fun onTopApp() {
                // The store action runs only after the user confirms. If no app handles the market
                // URI, ActivityNotFoundException is caught and the developer page is opened as a
                // web URL instead.
                dialogConfirmSure!!.show(object : OnContinueListener {
                    override fun onContinueListener() {
                        val uri = Uri.parse("market://dev?id=$id_page_developer")

                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {

                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/developer?id=$name_developer")
                                )
                            )

                        }

                    }
                })
            }

            // Splash is shown either way: after the interstitial if one is loaded, otherwise at
            // once.
            override fun onCheckInterstitialAds() {
                super.onCheckInterstitialAds()
                if (AdsManager.getInstance()!!.isInterstitialLoaded()) {
                    InstanceConnectLibWithAds.showInterstitial {
                        showSplash()
                    }
                } else {
                    showSplash()
                }
            }

            // The next group of handlers (crop, rotate, text, style transfer, cartoon, sketch,
            // border, tattoo, sticker, crown) differ only in the ContinueWith value they set.
            // handlePicImage forwards that value to PhotoEditorActivity with the picked path.
            override fun onCrop() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                MyFirebase.sendEvent(this@MenuActivity, "MENU_CROP")
                callFrom = ContinueWith.CROP.value
                nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
            }

            override fun onRotate() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                MyFirebase.sendEvent(this@MenuActivity, "MENU_TEXT_ON")
                callFrom = ContinueWith.ROTATE.value
                nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
            }

            override fun onText() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                MyFirebase.sendEvent(this@MenuActivity, "MENU_TEXT_ON")
                callFrom = ContinueWith.TEXT.value
                nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
            }

            override fun onStyleTransfer() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                MyFirebase.sendEvent(this@MenuActivity, "MENU_STYLE_TRANSFER")
                callFrom = ContinueWith.STYLE_TRANSFER.value
                nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
            }

            override fun onCartoon() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                MyFirebase.sendEvent(this@MenuActivity, "MENU_CARTOON")
                callFrom = ContinueWith.CARTOON.value
                nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
            }

            override fun onSketch() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                MyFirebase.sendEvent(this@MenuActivity, "MENU_CARTOON")
                callFrom = ContinueWith.SKETCH.value
                nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
            }

            override fun onBorder() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                MyFirebase.sendEvent(this@MenuActivity, "MENU_BORDER")
                callFrom = ContinueWith.BORDER.value
                nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
            }

            override fun onPosterStory() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                // The story screen is opened directly, not through the picker. Its result arrives
                // as request 8001 with the saved path under MSTORY_PATH_SUCCESS.
                callFrom = ContinueWith.POST_STORY.value
                val intent = Intent(
                    this@MenuActivity,
                    PhotoStoryModuleListTemplateActivity::class.java
                )
                startActivityForResult(intent, 8001)
            }

            override fun onTatto() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                MyFirebase.sendEvent(this@MenuActivity, "MENU_TATTOO")
                callFrom = ContinueWith.TATTOO.value
                nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
            }

            override fun onMotion() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                // Unlike most handlers, no analytics event is sent here before picking.
                picPhotoForMotion()
            }

            override fun onSticker() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                MyFirebase.sendEvent(this@MenuActivity, "MENU_STICKER")
                callFrom = ContinueWith.STICKER.value
                nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
            }

            override fun onDrip() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                picPhotoForDrip()
            }

            override fun onBlender() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                // Two-image pick. The result goes to nextBlender through handlePicListImage.
                pickBlender()
            }

            override fun onAutoDoubleExpo() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                // Two-image pick. The result goes to nextAutoDoubleExposure through
                // handlePicListImage.
                pickAutoDoubleExposure()
            }

            override fun onCrown() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                MyFirebase.sendEvent(this@MenuActivity, "MENU_CROWN")
                callFrom = ContinueWith.CROWN.value
                nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
            }

            override fun onColorSplash() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                MyFirebase.sendEvent(this@MenuActivity, "MENU_COLOR_SPLASH")
                // Sets COLOR_SPLASH and picks one image. handlePicImage opens the spiral editor on
                // its colour splash tab.
                picPhotoForColorSplash()
            }

            override fun onBrush() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                MyFirebase.sendEvent(this@MenuActivity, "MENU_BRUSH")
                picPhotoForBrush()
            }

            override fun onBlurBackground() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                MyFirebase.sendEvent(this@MenuActivity, "MENU_BLUR")
                // Sets BLUR_BACKGROUND and picks one image. handlePicImage opens the background
                // changer on its blur category.
                picPhotoForBlurBackground()
            }

            override fun onEmojiBackground() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                picPhotoForEmojiBackground()
            }

            override fun onMirror() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                picPhotoForMirror()
            }

            override fun onAutoFilter() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                picPhotoForAutoFilter()
            }

            override fun onSkyPhoto() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                pickImageForSky()
            }

            // Restoring needs no network check here, unlike showVipPremium below.
            override fun restorePremium() {
                vipUtils?.restoreVip()
            }

            override fun showVipPremium() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                vipUtils?.showVip()
            }

            override fun onCameraGlitch() {
                // The camera screen opens only if the CAMERA permission is already granted.
                // Otherwise requestPermission is called and the user has to tap again.
                if (AppUtils.isPermissionAllow(this@MenuActivity, Manifest.permission.CAMERA)) {
                    val intent = Intent(this@MenuActivity, MainCameraGlitchActivity::class.java)
                    startActivity(intent)
                } else {
                    requestPermission()
                }
            }

            override fun onCameraFilterClick() {
                if (AppUtils.isPermissionAllow(this@MenuActivity, Manifest.permission.CAMERA)) {
                    // Clears leftover sticker data first, so the camera screen does not start with
                    // stickers from an earlier session.
                    MainCameraActivity.clearDataSticker()
                    val intent = Intent(this@MenuActivity, MainCameraActivity::class.java)
                    // The camera screen receives the base file name, the extension and the save
                    // folder as separate extras.
                    intent.putExtra("NAME_PHOTO_SAVE", "image")
                    intent.putExtra("FORMAT_FILE_SAVE", ".jpg")
                    intent.putExtra("PATH_FILE_SAVE_PHOTO", AppConst.PATH_FILE_SAVE_PHOTO)
                    startActivity(intent)
                } else {
                    requestPermission()
                }
            }

            override fun onPip() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                // PIP accepts one or two images. handlePicListImage reuses the single path for
                // both slots when only one is picked.
                picPhotoForPIP()
            }

            override fun onBackgroundChanger() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                picPhotoForAutoBackgroundChanger()
            }

            override fun onPortrait() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                picPhotoForPortrait()
            }

            override fun onDoubleExpo() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                // The picked image goes to nextDoubleExposure. Its result comes back under
                // ExposureUtils.REQUEST_CODE_DOUBLE_EXPOSURE.
                MyFirebase.sendEvent(this@MenuActivity, "MENU_DOUBLE_EXPOSURE")
                callFrom = ContinueWith.DOUBLE_EXPOSURE.value
                nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
            }

            override fun onSprial() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                MyFirebase.sendEvent(this@MenuActivity, "MENU_SPIRAL")
                picPhotoForSpiral()
            }

            override fun onFilter() {

            }

            override fun onCollage() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                MyFirebase.sendEvent(this@MenuActivity, "MENU_PHOTO_COLLAGE")
                // Multi-image pick with the default bounds of 1 to 9. callFrom is set inside
                // nextPicListImageForPhotoCollage.
                nextPicListImageForPhotoCollage()
            }

            // No network check. The frame screen reports back with request 106, which fills
            // pathFileFrame and mPhotoCategorySelected.
            override fun onFrame() {
                MyFirebase.sendEvent(this@MenuActivity, "MENU_PHOTO_FRAME")
                var intent = Intent(this@MenuActivity, PhotoFrameActivity::class.java)
                startActivityForResult(intent, 106)
            }

            override fun onPhotoEditor() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(
                        this@MenuActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                MyFirebase.sendEvent(this@MenuActivity, "MENU_PHOTO_EDITOR")
                callFrom = ContinueWith.PHOTO_EDITOR.value
                nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
            }

            override fun onSelectTitleSpiral(title: String, type: String) {
            }

            override fun onViewAll() {
                // The manage-photos screen is launched from the callback passed to
                // showInterstitialWithTime with the 90 s interval.
                InstanceConnectLibWithAds.showInterstitialWithTime({
                    startActivity(Intent(this@MenuActivity, ListFolderManagePhotoLibActivity::class.java))
                }, InstanceConnectLibWithAds.time90s)
            }

            override fun showDetailImage(path: Int) {
            }

            override fun onRate() {
                // Asks for confirmation, then opens this app's store details page by packageName
                // in a browser.
                dialogConfirmSure!!.show(object : OnContinueListener {
                    override fun onContinueListener() {
                        ExtraUtils.openBrowser(
                            this@MenuActivity,
                            "http://play.google.com/store/apps/details?id=$packageName"
                        )
                    }
                })
            }

            // Opens the privacy page in a browser without a confirmation dialog.
            override fun onPrivacy() {
                ExtraUtils.openBrowser(
                    this@MenuActivity,
                    "https://policy.example/home"
                )
            }

            override fun onFeedback() {
                // Sends feedback to the developer email, with packageName passed along.
                ExtraUtils.feedBack(this@MenuActivity, email_developer, packageName)
            }

            override fun onSetting() {

            }

            override fun onLoadAds(layoutAds: LinearLayout) {

            }
        })
    }

    /**
     * If AppOpenManager.instance is null, the safe call skips everything and dismiss never runs.
     */
    private fun showAdsOpen(dismiss: () -> Unit) {
        AppOpenManager.instance?.showAdIfAvailable {
            dismiss()
        }
    }

    /**
     * With no network the intro is hidden at once. With an open-app ad available, the timer is
     * cancelled and the intro is hidden when the ad is dismissed. With no ad, the intro is hidden
     * only if isPriority is true; otherwise the intro timer keeps running.
     */
    private fun checkAdsOpenApp(isPriority: Boolean) {
        if (!UtilLib.getInstance().haveNetworkConnection(this)) {
            hideIntro()
            return
        }
        Log.d("LOC_VP_ADS", "AppOpenManager.Instance=" + AppOpenManager.instance!!.isAdAvailable())
        if (AppOpenManager.instance != null) {
            if (AppOpenManager.instance!!.isAdAvailable()) {
                cancelTimeOpenIntro()
                showAdsOpen { hideIntro() }
            } else if (isPriority) {
                hideIntro()
            }
        }
    }

    private fun initFileUtils() {
        // The completion callback is empty. The helper is only needed for isThanQ and saveExternal
        // in nextSavePhoto.
        fileUtilsEditor = FileUtilsEditor(this) { }
    }

    /**
     * Mirrors the persisted KEY_PAY_ADS flag (default false) into AdsManager.isPremium. It runs
     * from the VipUtils callback, on every onResume and after a successful 1004 result.
     */
    private fun checkShowAdsPayPremium() {
        val payAds = Hawk.get<Boolean>("KEY_PAY_ADS", false)
        if (payAds) {
            AdsManager.getInstance()!!.isPremium = true
        } else {
            AdsManager.getInstance()!!.isPremium = false
        }
    }

    /**
     * PIP picks between one and two images (min 1, max 2) through the list picker, so its result
     * is handled by handlePicListImage.
     */
    private fun picPhotoForPIP() {
        this.callFrom = ContinueWith.PIP.value
        nextPicListImageForPhotoCollage(1, 2)
    }

    private fun pickImageForSky() {
        this.callFrom = ContinueWith.SKY.value
        nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
    }

    /**
     * Both limits are 2, so the picker only returns exactly two images. actionPicPhoto is set
     * directly because the intent is built here rather than through pickImage, and the result
     * still comes back as request 110.
     */
    private fun pickAutoDoubleExposure() {
        mIsSortTab = false
        actionPicPhoto = 0
        callFrom = ContinueWith.AUTO_DOUBLE_EXPOSURE.value
        val intent = Intent(this, PickImageExtendsActivity::class.java)
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", 2)
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", 2)
        intent.putExtra("KEY_ACTION", actionPicPhoto)
        startActivityForResult(intent, 110)
    }

    /**
     * Same two-image setup as pickAutoDoubleExposure. Only callFrom differs, and it is what sends
     * the result to nextBlender.
     */
    private fun pickBlender() {
        mIsSortTab = false
        actionPicPhoto = 0
        callFrom = ContinueWith.BLENDER.value
        val intent = Intent(this, PickImageExtendsActivity::class.java)
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", 2)
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", 2)
        intent.putExtra("KEY_ACTION", actionPicPhoto)
        startActivityForResult(intent, 110)
    }

    private fun picPhotoForMotion() {
        this.callFrom = ContinueWith.MOTION.value
        nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
    }

    private fun picPhotoForColorSplash() {
        this.callFrom = ContinueWith.COLOR_SPLASH.value
        nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
    }

    private fun picPhotoForSpiral() {
        this.callFrom = ContinueWith.SPIRAL.value
        nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
    }

    /**
     * These single-pick helpers call pickImage(1) without touching mIsSortTab or mTabFirst, so
     * those fields keep the values from the previous editor pick.
     */
    private fun picPhotoForBlurBackground() {
        this.callFrom = ContinueWith.BLUR_BACKGROUND.value
        pickImage(1)
    }

    private fun picPhotoForColor() {
        this.callFrom = ContinueWith.BG_COLOR.value
        pickImage(1)
    }

    private fun picPhotoForEffect() {
        this.callFrom = ContinueWith.BG_EFFECT.value
        pickImage(1)
    }

    private fun picPhotoForBrush() {
        this.callFrom = ContinueWith.BRUSH.value
        nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
    }

    private fun picPhotoForDrip() {
        this.callFrom = ContinueWith.DRIP.value
        nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
    }

    private fun picPhotoForPortrait() {
        this.callFrom = ContinueWith.PORTRAIT.value
        nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
    }

    private fun picPhotoForEmojiBackground() {
        this.callFrom = ContinueWith.EMOJI_BACKGROUND.value
        nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
    }

    private fun picPhotoForMirror() {
        this.callFrom = ContinueWith.MIRROR.value
        nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
    }

    private fun picPhotoForAutoFilter() {
        this.callFrom = ContinueWith.AUTO_FILTER.value
        nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
    }

    private fun picPhotoForAutoBackgroundChanger() {
        this.callFrom = ContinueWith.AUTO_CHANGER_BACKGROUND.value
        nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
    }

    /**
     * Creates the folder, then an empty file at targetNoMediaPath if it is missing. An IOException
     * is printed and ignored, so startup goes on without the marker file.
     */
    private fun createHideFile(folder: String, targetNoMediaPath: String)
    {
        ExtraUtils.createFolder(folder)
        val tempPhoto = File(targetNoMediaPath)
        if(!tempPhoto.exists())
            try
            {
                tempPhoto.createNewFile()
            }
            catch (e: IOException)
            {
                e.printStackTrace();
            }
    }

    private fun resetIndexStickerPage() {
        // Resets the sticker page to 0. Each editor launch calls this right after startActivity,
        // so the editor's sticker pager starts from page 0.
        SharePrefUtils.putInt(
            "STICKER_INDEX_PAGE",
            0
        )
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {

    }

    override fun onResume() {
        // Premium is re-synced every time the menu returns to the foreground, for example after
        // coming back from the VIP screen.
        super.onResume()
        checkShowAdsPayPremium()
    }

    /**
     * Builds the editor intent from fields rather than parameters. PHOTO_EDITOR sends the field
     * pathFile. PHOTO_COLLAGE sends the pathList size as grid style, so three picked paths give
     * grid 3 and index 0. Both frame types reset mIsSortTab to false before it is written below.
     */
    fun nextPhotoEditorActivity(type_photo_editor: TypePhotoEditor) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
            val intent = Intent(this@MenuActivity, PhotoEditorActivity::class.java)
            if (type_photo_editor == TypePhotoEditor.PHOTO_EDITOR) {
                intent.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", pathFile)
            } else if (type_photo_editor == TypePhotoEditor.PHOTO_COLLAGE) {
                // pathList must already be filled by a list pick, or !! throws inside the ad
                // callback.
                intent.putExtra("BUNDLE_KEY_GRID_STYLE", pathList!!.size)
                intent.putExtra("BUNDLE_KEY_IMAGE_INDEX", 0)
                intent.putStringArrayListExtra(
                    "BUNDLE_KEY_LIST_IMG_PICK",
                    pathList
                )
            } else if (type_photo_editor == TypePhotoEditor.PHOTO_FRAME) {
                mIsSortTab = false
                intent.putExtra("BUNDLE_KEY_PATH_FILE_FRAME", pathFileFrame)
                intent.putExtra(
                    "BUNDLE_KEY_FRAME_SELECTED",
                    mPhotoCategorySelected as Serializable?
                )
            } else if (type_photo_editor == TypePhotoEditor.PHOTO_CREATIVE_FRAME) {
                mIsSortTab = false
                intent.putExtra(
                    "BUNDLE_KEY_PATH_FILE_CREATIVE_FRAME",
                    pathCreativeFileFrame
                )
                intent.putExtra(
                    "BUNDLE_KEY_PHOTO_CREATIVE_FRAME_SELECTED",
                    mPhotoCreativeCategorySelected as Parcelable?
                )
            }
            intent.putExtra(
                "BUNDLE_KEY_TYPE_PHOTO_EDITOR",
                type_photo_editor as Serializable
            )
            // Written after the branches, so the frame cases always send false.
            intent.putExtra("IS_SORT_TAB", mIsSortTab)
            intent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", mTabFirst as Serializable)
            startActivity(intent)
            resetIndexStickerPage()
        }, InstanceConnectLibWithAds.time90s)
    }

    /**
     * Minimal overload: sends only the path, the editor type and the ContinueWith value under
     * BUNDLE_KEY_TYPE_CONTINUE_WITH. No sort-tab or first-tab extras are added, and pathList and
     * the frame fields are ignored.
     */
    fun nextPhotoEditorActivity(
        type_photo_editor: TypePhotoEditor?,
        pathFile: String?,
        typeContinue: Int
    ) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
            val intent = Intent(this@MenuActivity, PhotoEditorActivity::class.java)
            intent.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", pathFile)
            intent.putExtra(
                "BUNDLE_KEY_TYPE_PHOTO_EDITOR",
                type_photo_editor as Serializable?
            )
            intent.putExtra("BUNDLE_KEY_TYPE_CONTINUE_WITH", typeContinue)
            startActivity(intent)
            resetIndexStickerPage()
        }, InstanceConnectLibWithAds.time90s)
    }

    /**
     * Same branches as the one-argument overload, but PHOTO_EDITOR takes the path from the
     * parameter, which shadows the field. continueWith uses this overload for its PHOTO_EDITOR
     * case.
     */
    fun nextPhotoEditorActivity(type_photo_editor: TypePhotoEditor, pathFile: String?) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
            val intent = Intent(this@MenuActivity, PhotoEditorActivity::class.java)
            if (type_photo_editor == TypePhotoEditor.PHOTO_EDITOR) {
                intent.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", pathFile)
            } else if (type_photo_editor == TypePhotoEditor.PHOTO_COLLAGE) {
                intent.putExtra("BUNDLE_KEY_GRID_STYLE", pathList!!.size)
                intent.putExtra("BUNDLE_KEY_IMAGE_INDEX", 0)
                intent.putStringArrayListExtra(
                    "BUNDLE_KEY_LIST_IMG_PICK",
                    pathList
                )
            } else if (type_photo_editor == TypePhotoEditor.PHOTO_FRAME) {
                mIsSortTab = false
                intent.putExtra("BUNDLE_KEY_PATH_FILE_FRAME", pathFileFrame)
                intent.putExtra(
                    "BUNDLE_KEY_FRAME_SELECTED",
                    mPhotoCategorySelected as Serializable?
                )
            } else if (type_photo_editor == TypePhotoEditor.PHOTO_CREATIVE_FRAME) {
                mIsSortTab = false
                intent.putExtra(
                    "BUNDLE_KEY_PATH_FILE_CREATIVE_FRAME",
                    pathCreativeFileFrame
                )
                intent.putExtra(
                    "BUNDLE_KEY_PHOTO_CREATIVE_FRAME_SELECTED",
                    mPhotoCreativeCategorySelected as Parcelable?
                )
            }
            intent.putExtra(
                "BUNDLE_KEY_TYPE_PHOTO_EDITOR",
                type_photo_editor as Serializable
            )
            intent.putExtra("IS_SORT_TAB", mIsSortTab)
            intent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", mTabFirst as Serializable)
            startActivity(intent)
            resetIndexStickerPage()
        }, InstanceConnectLibWithAds.time90s)
    }

    /**
     * Wraps one path in a new list, so the collage editor gets grid style 1 with that single
     * image, without touching the pathList field.
     */
    fun nextPhotoEditorActivityContinuePhotoCollage(pathFile: String?) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
            val intent = Intent(this@MenuActivity, PhotoEditorActivity::class.java)
            val pathListNew: ArrayList<String?> = ArrayList()
            pathListNew.add(pathFile)
            intent.putExtra("BUNDLE_KEY_GRID_STYLE", pathListNew.size)
            intent.putExtra("BUNDLE_KEY_IMAGE_INDEX", 0)
            intent.putStringArrayListExtra(
                "BUNDLE_KEY_LIST_IMG_PICK",
                pathListNew
            )
            intent.putExtra(
                "BUNDLE_KEY_TYPE_PHOTO_EDITOR",
                TypePhotoEditor.PHOTO_COLLAGE as Serializable
            )
            intent.putExtra("IS_SORT_TAB", mIsSortTab)
            intent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", mTabFirst as Serializable)
            startActivity(intent)
            resetIndexStickerPage()
        }, InstanceConnectLibWithAds.time90s)
    }

    /**
     * Stores the tab settings for the later editor launch, then opens a single-image pick (action
     * 1).
     */
    fun nextPicImageForPhotoEditor(isSortTab: Boolean, tabFirst: SortTabIcon) {
        mTabFirst = tabFirst
        mIsSortTab = isSortTab
        pickImage(1)
    }

    /**
     * Collage entry with the default 1 to 9 bounds. It sets callFrom itself, so the result falls
     * to the collage branch of handlePicListImage.
     */
    fun nextPicListImageForPhotoCollage() {
        mIsSortTab = false
        callFrom = ContinueWith.PHOTO_COLLAGE.value
        pickImage(0)
    }

    /**
     * Leaves callFrom as the caller set it, for example PIP or PHOTO_COLLAGE, so
     * handlePicListImage can tell them apart.
     */
    fun nextPicListImageForPhotoCollage(min: Int, max: Int) {
        mIsSortTab = false
        pickImage(0, min, max)
    }

    fun openMyPhoto(position: Int) {
        gotoSavedPhoto(position)
    }

    /**
     * Builds the list of saved files under the share folder, newest first, limited to the listed
     * video and image extensions. It hands the list to the manage screen through a static setter
     * before opening the detail pager, so position must be a valid index into that freshly built
     * list.
     */
    private fun gotoSavedPhoto(position: Int) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
            AppConst.pathListFolder = AppUtils.getList(
                false, AppConst.SORT_TYPE_DECREASING,
                AppConst.PATH_FILE_SAVE_SHARE_PHOTO, "mp4", "MP4", "Mp4", "jpg", "png"
            )
            ListFolderManagePhotoLibActivity.setListSortedPaths(AppConst.pathListFolder)
            val intent = Intent(
                this@MenuActivity,
                DetailPhotoManagerLibActivity::class.java
            )
            intent.putExtra("POSITION_IMAGE_VIEWPAGER", position)
            intent.putExtra("ROOT_FOLDER_DETAIL_PHOTO", true)
            intent.putExtra(
                "KEY_FOLDER_SHARE",
                AppConst.PATH_FILE_SAVE_SHARE_PHOTO
            )
            startActivity(intent)
        }, InstanceConnectLibWithAds.time90s)
    }

    private fun pickImage(action: Int) {
        // actionPicPhoto is set before the picker starts so onActivityResult knows whether to read
        // a list or a single path. Both overloads report with request 110.
        actionPicPhoto = action
        val intent = Intent(this, PickImageExtendsActivity::class.java)
        // The default bounds are at least 1 and at most 9 images, sent whatever the action.
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9)
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", 1)
        intent.putExtra("KEY_ACTION", action)
        startActivityForResult(intent, 110)
    }

    /**
     * Same as pickImage(action) but with caller-supplied bounds, for example 1 and 2 for PIP.
     */
    private fun pickImage(action: Int, min: Int, max: Int) {
        actionPicPhoto = action
        val intent = Intent(this, PickImageExtendsActivity::class.java)
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", max)
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", min)
        intent.putExtra("KEY_ACTION", action)
        startActivityForResult(intent, 110)
    }

    /**
     * Two independent chains follow. The first handles the intro codes and 8001. The second,
     * starting at request 110, handles pickers and module results, so a code listed in both chains
     * would run both handlers.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("LOC_VP_SIZE", "requestCode=$requestCode")
        Log.d("LOC_VP_SIZE", "resultCode=$resultCode")
        // The purchase result is saved before the RESULT_OK guard below, and no later branch
        // matches 1004.
        if(requestCode == 1004 && resultCode == Activity.RESULT_OK)
        {
            Hawk.put("KEY_PAY_ADS", true)
            checkShowAdsPayPremium()
        }
        // Any cancelled or failed result stops here, so callFrom, pathFile and pathList keep their
        // previous values.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // An intro screen returning OK re-runs the matching feature's picker, so the user goes on
        // to choose a photo.
        if (requestCode == REQUEST_CODE_INTRO_PIP) {
            picPhotoForPIP()
        } else if (requestCode == REQUEST_CODE_INTRO_SKY) {
            pickImageForSky()
        } else if (requestCode == REQUEST_CODE_INTRO_MOTION) {
            picPhotoForMotion()
        } else if (requestCode == REQUEST_CODE_INTRO_AUTO_BACKGROUND_CHANGER) {
            picPhotoForAutoBackgroundChanger()
        } else if (requestCode == REQUEST_CODE_INTRO_AUTO_FILTER) {
            picPhotoForAutoFilter()
        } else if (requestCode == REQUEST_CODE_INTRO_DRIP) {
            picPhotoForDrip()
        } else if (requestCode == REQUEST_CODE_INTRO_MIRROR) {
            picPhotoForMirror()
        } else if (requestCode == REQUEST_CODE_INTRO_PORTRAIT) {
            picPhotoForPortrait()
        } else if (requestCode == REQUEST_CODE_INTRO_EMOJI_BACKGROUND) {
            picPhotoForEmojiBackground()
        } else if (requestCode == REQUEST_CODE_INTRO_BLUR_BACKGROUND) {
        } else if (requestCode == REQUEST_CODE_INTRO_SPIRAL) {
        } else if (requestCode == REQUEST_CODE_INTRO_COLOR_SPLASH) {
            picPhotoForColorSplash()
        } else if (requestCode == REQUEST_CODE_INTRO_DOUBLE_EXPOSURE) {

        } else if (requestCode == 8001) {
            // Assumes the story screen always returns data. The saved path is then stored as a
            // POST_STORY result.
            val pathPhoto: String? = data!!.getStringExtra("MSTORY_PATH_SUCCESS")
            nextSavePhoto(pathPhoto, ContinueWith.POST_STORY.value, false)
        }
        if (requestCode == 110) {
            // action 0 returns a list of picked images, action 1 a single image path
            if (actionPicPhoto == 0) {
                // A null or empty list from the picker is ignored without any message.
                val bundle = data!!.extras
                pathList = bundle!!.getStringArrayList("KEY_DATA_RESULT")
                if (pathList != null) {
                    if (pathList!!.isNotEmpty()) {
                        handlePicListImage()
                    }
                }
            } else if (actionPicPhoto == 1) {
                val bundle = data!!.extras
                // The path is stored and routed even if the key is missing, in which case it is
                // null.
                pathFile = bundle!!.getString("KEY_PATH_IMAGE_RESULT")
                Log.d("LOC_VP_SIZE", "pathFile=$pathFile")
                handlePicImage()
            }
        } else if (requestCode == 106) {
            // The frame screen returns the frame path and the selected frame. Both are stored in
            // fields before the editor is opened as PHOTO_FRAME.
            pathFileFrame = data!!.getStringExtra("BUNDLE_KEY_FRAME_PATH")
            val bundle = data.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED")
            mPhotoCategorySelected = bundle as PhotoFrames?
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_FRAME)
        } else if (requestCode == 1101) {
            pathCreativeFileFrame = data!!.getStringExtra("BUNDLE_KEY_FRAME_PATH")
            mPhotoCreativeCategorySelected = data.getParcelableExtra("BUNDLE_KEY_FRAME_SELECTED")
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_CREATIVE_FRAME)
        } else if (requestCode == 111) {
            // A crop result opens the emoji editor through nextEmojiEditorWithPath with isCrop
            // true, so optimizeFile skips auto-rotation. A missing or empty path is ignored.
            val pathFileCrop = data!!.getStringExtra("BUNDLE_KEY_PATH_FILE_CROP")
            if (pathFileCrop != null && pathFileCrop.isNotEmpty()) {
                nextEmojiEditorWithPath(pathFileCrop, true)
            }
        } else if (requestCode == CutBackgroundHuaweiActivity.REQUEST_CODE) {
            // The returned URI is passed, together with this activity, to OpenDripReskinAction,
            // which becomes the interstitial callback.
            val resultUri = UtilViewDrip.getUri(data)!!
            InstanceConnectLibWithAds.showInterstitialWithTime(OpenDripReskinAction(resultUri, this), InstanceConnectLibWithAds.time90s)
        } else if (requestCode == CODE_REQUEST_EMOJI_EDITOR) {
            // The network is checked before the result is handled. Without it the saved image is
            // left unhandled.
            if (!UtilLib.getInstance().haveNetworkConnection(this)) {
                Toast.makeText(
                    this,
                    R.string.message_network_not_available,
                    Toast.LENGTH_LONG
                ).show()
                return
            }
            // This screen reports its output through a shared preference instead of the intent.
            // The value is cleared right after reading, so an old path cannot be picked up by a
            // later result.
            val pathFile = UtilLibSharePrefKotlin.getString("PUT_EXTRA_SAVE_SUCCESS", "")
            UtilLibSharePrefKotlin.putString("PUT_EXTRA_SAVE_SUCCESS", "")
            nextSavePhoto(pathFile, ContinueWith.SPIRAL.value, false)
        } else if (1002 == requestCode) {
            val pathPhoto: String? =
                data!!.getStringExtra("MDSF_PATH_SHARE")
            val pathFilterName: String? =
                data.getStringExtra("MDSF_DATA_SUCCESS_NAME_EN")
            val positionFilter: Int =
                data.getIntExtra("MDSF_DATA_SUCCESS_POSITION", 0)
            if (pathPhoto != null) {
                // A missing filter name or position -1 means the image is saved as an auto-filter
                // result. Otherwise the returned path is sent on to the photo editor.
                if (pathFilterName == null || positionFilter == -1) {
                    nextSavePhoto(pathPhoto, ContinueWith.AUTO_FILTER.value, false)
                } else {
                    continueWith(pathPhoto, ContinueWith.PHOTO_EDITOR.value)
                }
            }
        } else if (1001 == requestCode) {
            val pathPhoto: String? =
                data!!.getStringExtra("MDSF_PATH_SHARE")
            // A non-empty share path is saved as a double exposure result. Otherwise the editor
            // path, if any, is sent on to the photo editor.
            if (pathPhoto != null && pathPhoto.isNotEmpty()) {
                nextSavePhoto(pathPhoto, ContinueWith.AUTO_DOUBLE_EXPOSURE.value, false)
            } else {
                val pathSuccess: String? =
                    data.getStringExtra("FDE_PATH_EDITOR")
                if (pathSuccess != null) {
                    continueWith(pathSuccess, ContinueWith.PHOTO_EDITOR.value)
                }
            }
        } else if (1996 == requestCode) {
            // The motion, blender and PIP screens each return a file path under their own extra
            // key, and that path is saved with the matching ContinueWith type.
            val pathPhoto: String? = data!!.getStringExtra("INTERNAL_STORAGE_FILE_MOTION")
            nextSavePhoto(pathPhoto, ContinueWith.MOTION.value, false)
        } else if (1995 == requestCode) {
            val pathPhoto: String? = data!!.getStringExtra("INTERNAL_STORAGE_FILE_BLENDER")
            nextSavePhoto(pathPhoto, ContinueWith.BLENDER.value, false)
        } else if (1112 == requestCode) {
            val pathPhoto: String? = data!!.getStringExtra("MPIP_PATH_SUCCESS")
            nextSavePhoto(pathPhoto, ContinueWith.PIP.value, false)
        } else if (100 == requestCode) {
            val resultUri = SkyAppActivity.getUri(data)
            // encodedPath is the raw path of the returned URI. !! assumes the sky screen always
            // returns one.
            nextSavePhoto(resultUri!!.encodedPath, ContinueWith.SKY.value, false)
        } else if (REQUEST_CODE_BACKGROUND_CHANGE == requestCode) {
            // The extra is read inside the ad callback, so data is used only when the callback
            // runs.
            InstanceConnectLibWithAds.showInterstitialWithTime({
                val pathFileNew =
                    data!!.getStringExtra("BGCHANGE_PATH_SHARE")
                nextSavePhoto(pathFileNew, ContinueWith.AUTO_CHANGER_BACKGROUND.value, false)
            }, InstanceConnectLibWithAds.time90s)

        } else if (10010 == requestCode) {
            val resultUri = PortraitActivity.getUri(data)
            nextSavePhoto(resultUri!!.encodedPath, ContinueWith.PORTRAIT.value, false)
        } else if (1999 == requestCode) {
            val pathFile: String? = data!!.getStringExtra("BGCHANGE_PATH_SHARE")
            // Emoji background results name the button that was tapped.
            // "BGCHANGE_TYPE_CLICK_EDITOR" opens the photo editor with NONE; any other value saves
            // the image as a background changer result.
            val typeClick: String = data.getStringExtra("BGCHANGE_TYPE_CLICK")!!
            if (typeClick == "BGCHANGE_TYPE_CLICK_EDITOR") {
                nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, ContinueWith.NONE.value)
            } else {
                nextSavePhoto(pathFile, ContinueWith.AUTO_CHANGER_BACKGROUND.value, false)
            }
        } else if (REQUEST_CODE_MIRROR == requestCode) {
            nextSavePhoto(
                data!!.getStringExtra("EXTRA_IMAGE_PATH_OUTPUT"),
                ContinueWith.MIRROR.value,
                false
            )
        } else if (ExposureUtils.REQUEST_CODE_DOUBLE_EXPOSURE == requestCode) {
            val uri = ExposureUtils.getUri(data)
            // Uses uri.path, the decoded form, unlike the encodedPath used for the sky, portrait,
            // drip and brush results.
            nextSavePhoto(uri!!.path, ContinueWith.DOUBLE_EXPOSURE.value, false)
        } else if(1000 ==  requestCode) {
            val uri = UtilViewDrip.getUri(data)
            // A null URI from the drip or brush screen is ignored.
            if(uri != null) {
                nextSavePhoto(uri.encodedPath, ContinueWith.DRIP.value, false)
            }
        } else if(10101 ==  requestCode) {
            val uri = UtilsViewBrush.getUri(data)
            if(uri != null) {
                nextSavePhoto(uri.encodedPath, ContinueWith.BRUSH.value, false)
          }
        }

    }

    internal fun nextSavePhoto(
        pathFile: String?,
        typeContinue: Int,
        isShowPopupBack: Boolean
    ) {
        // A null or empty path returns before anything is saved or launched.
        if (pathFile == null || pathFile.isEmpty()) return
        // The branch depends on callFrom, not on typeContinue. For the editor, frames and collage
        // sources, the path is passed on as is; every other source is first copied into the save
        // folder.
        if (callFrom == ContinueWith.PHOTO_EDITOR.value
            || callFrom == ContinueWith.PHOTO_FRAMES.value
            || callFrom == ContinueWith.PHOTO_COLLAGE.value
        ) {
            InstanceConnectLibWithAds.showInterstitialWithTime({
                intentSave(pathFile, typeContinue, isShowPopupBack)
            }, InstanceConnectLibWithAds.time90s)
        } else {
            // When isThanQ is true, the file is decoded and written through saveExternal as
            // "<current millis>.jpg" with type image/jpeg in the save folder. The path returned by
            // saveExternal is what intentSave receives.
            if (fileUtilsEditor!!.isThanQ) {
                LoadDataBitmap().readBitmap(
                    this, pathFile
                ) { bitmap ->
                    fileUtilsEditor!!.saveExternal(
                        bitmap!!, System.currentTimeMillis().toString() + "", ".jpg",
                        "image/jpeg",
                        AppConst.FOLDER_SAVE_PHOTO
                    ) { savedPath ->
                        intentSave(savedPath, typeContinue, isShowPopupBack)
                    }
                }
            } else {
                // Otherwise the file is written directly by saveSdkLessQ.
                saveSdkLessQ(pathFile, typeContinue, isShowPopupBack)
            }
        }
    }

    /**
     * Decodes the source and writes it as a JPEG named "image" plus the current milliseconds plus
     * ".jpg" under PATH_FILE_SAVE_PHOTO. The saved-photo screen is opened only if decoding and
     * writing both succeed; otherwise nothing happens and no message is shown.
     */
    private fun saveSdkLessQ(
        pathFile: String?,
        typeContinue: Int,
        isShowPopupBack: Boolean
    ) {
        val name = "image" + System.currentTimeMillis() + ".jpg"
        val NameFile = AppConst.PATH_FILE_SAVE_PHOTO + name
        var bitmap = BitmapFactory.decodeFile(pathFile)
        // The source is only marked for deletion when the process exits. Motion sources are
        // deleted at once, after the bitmap has already been decoded.
        File(pathFile).deleteOnExit()
        if(typeContinue == ContinueWith.MOTION.value) {
            File(pathFile).delete()
        }
        if (bitmap != null) {
            if (ExtraUtils.saveBitmapToJPG(bitmap, NameFile)) {
                InstanceConnectLibWithAds.showInterstitialWithTime({
                    val intent = Intent(this@MenuActivity, SavedPhotoActivity::class.java)
                    intent.putExtra(
                        "BUNDLE_KEY_PHOTO_SAVED_PATH",
                        NameFile
                    )
                    intent.putExtra(
                        "BUNDLE_KEY_TYPE_CONTINUE_SAVED_ACTIVITY",
                        typeContinue
                    )
                    intent.putExtra(
                        "BUNDLE_KEY_SHOW_POPUP_BACK_SAVE_ACTIVITY",
                        isShowPopupBack
                    )
                    startActivity(intent)
                }, InstanceConnectLibWithAds.time30s)

            }
        }
    }

    /**
     * Opens the saved-photo screen with the path, the ContinueWith type and the popup flag. Both
     * save paths end here or in the matching launch inside saveSdkLessQ.
     */
    internal fun intentSave(pathFile: String?, typeContinue: Int, isShowPopupBack: Boolean) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
            val intent = Intent(this@MenuActivity, SavedPhotoActivity::class.java)
            intent.putExtra(
                "BUNDLE_KEY_PHOTO_SAVED_PATH",
                pathFile
            )
            intent.putExtra(
                "BUNDLE_KEY_TYPE_CONTINUE_SAVED_ACTIVITY",
                typeContinue
            )
            intent.putExtra(
                "BUNDLE_KEY_SHOW_POPUP_BACK_SAVE_ACTIVITY",
                isShowPopupBack
            )
            startActivity(intent)
        }, InstanceConnectLibWithAds.time30s)
    }

    private fun nextSky(pathFile: String?) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
            MainSkyEditorActivity.startActivity(pathFile, this@MenuActivity, "START_MENU")
        }, InstanceConnectLibWithAds.time90s)
    }

    /**
     * cate -1 leaves BGCHANGE_CATE_WILL_SHOW out of the intent. Other callers pass
     * BGChangeTypeCate ordinals, so reordering that enum changes the numbers sent. The result
     * comes back as REQUEST_CODE_BACKGROUND_CHANGE.
     */
    private fun nextAutoBackgroundChanger(pathFile: String?, cate: Int) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
            val intent = Intent(this@MenuActivity, MainAutoBackgroundChanger::class.java)
            intent.putExtra("PATH", pathFile)
            if (cate != -1) {
                intent.putExtra("BGCHANGE_CATE_WILL_SHOW", cate)
            }
            startActivityForResult(intent, REQUEST_CODE_BACKGROUND_CHANGE)
        }, InstanceConnectLibWithAds.time90s)
    }

    private fun nextAutoDoubleExposure(pathList: ArrayList<String>) {
        // Exactly two paths are needed. Any other count is ignored, and no interstitial is shown
        // before this launch.
        if (pathList.size == 2) {
            G3FastDoubleExposure.startActivity(
                pathList[0],
                pathList[1],
                this
            )
        }
    }

    private fun nextBlender(pathList: ArrayList<String>) {
        // Also needs exactly two paths. Unlike the double exposure launch, this one is handed to
        // the interstitial helper.
        if (pathList.size == 2) {
            InstanceConnectLibWithAds.showInterstitialWithTime({
                MainBlenderActivity.startActivityIntent(
                    this@MenuActivity,
                    pathList[0],
                    pathList[1]
                )
            }, InstanceConnectLibWithAds.time90s)

        }
    }

    private fun nextAutoFilter(pathFile: String?) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
            // the auto filter screen's own start (request 1002, extra MDSF_PATH_INTENT)
            MainAutoFilter.startActivity(pathFile!!, this@MenuActivity)
        }, InstanceConnectLibWithAds.time90s)
    }

    /**
     * Routes a multi-image pick by callFrom. Blender and auto double exposure need two paths, PIP
     * takes one or two, and everything else, including NONE, opens the collage editor.
     */
    private fun handlePicListImage() {
        Log.d("handlePicListImage", "callFrom=$callFrom")
        if (callFrom == ContinueWith.BLENDER.value) {
            nextBlender(pathList!!)
        } else if (callFrom == ContinueWith.AUTO_DOUBLE_EXPOSURE.value) {
            nextAutoDoubleExposure(pathList!!)
        } else if (callFrom == ContinueWith.PIP.value) {
            // With one image, the same path fills both PIP slots. A list with more than two paths
            // matches neither case and is ignored.
            if (pathList!!.size == 1) {
                InstanceConnectLibWithAds.showInterstitialWithTime({
                    MainPIPActivity.startActivity(
                        pathList!![0],
                        pathList!![0],
                        this@MenuActivity,
                        "START_MENU"
                    )
                }, InstanceConnectLibWithAds.time90s)
            } else if (pathList!!.size == 2) {
                InstanceConnectLibWithAds.showInterstitialWithTime({
                    MainPIPActivity.startActivity(
                        pathList!![0],
                        pathList!![1],
                        this@MenuActivity,
                        "START_MENU"
                    )
                }, InstanceConnectLibWithAds.time90s)
            }
        } else {
            InstanceConnectLibWithAds.showInterstitialWithTime({
                // The collage editor launch is nested inside a second interstitial call, because
                // nextPhotoEditorActivity makes its own.
                nextPhotoEditorActivity(TypePhotoEditor.PHOTO_COLLAGE)
            }, InstanceConnectLibWithAds.time90s)
        }
    }

    /**
     * Routes a single-image pick by callFrom. Special modules get their own launchers, the editor
     * tools open PhotoEditorActivity with their ContinueWith value, and any other value falls to
     * the plain editor using the field pathFile.
     */
    private fun handlePicImage() {
        if (callFrom == ContinueWith.MOTION.value) {
            nextMotion(pathFile)
        } else if (callFrom == ContinueWith.EMOJI_BACKGROUND.value) {
            nextEmojiBackground(pathFile, -1)
        } else if (callFrom == ContinueWith.PORTRAIT.value) {
            nextPortrait(pathFile)
        } else if (callFrom == ContinueWith.MIRROR.value) {
            nextMirror(pathFile)
        } else if (callFrom == ContinueWith.AUTO_FILTER.value) {
            nextAutoFilter(pathFile)
        } else if (callFrom == ContinueWith.AUTO_CHANGER_BACKGROUND.value) {
            nextAutoBackgroundChanger(pathFile, -1)
        } else if (callFrom == ContinueWith.SKY.value) {
            nextSky(pathFile)
        } else if (callFrom == ContinueWith.SPIRAL.value) {
            nextSpiral(pathFile)
        } else if (callFrom == ContinueWith.COLOR_SPLASH.value) {
            nextColorSplash(pathFile)
        } else if (callFrom == ContinueWith.BLUR_BACKGROUND.value) {
            nextAutoBackgroundChanger(pathFile, BGChangeTypeCate.TYPE_BLUR.ordinal)
        } else if (callFrom == ContinueWith.BG_COLOR.value) {
            nextAutoBackgroundChanger(pathFile, BGChangeTypeCate.TYPE_COLOR.ordinal)
        } else if (callFrom == ContinueWith.BG_EFFECT.value) {
            nextAutoBackgroundChanger(pathFile, BGChangeTypeCate.TYPE_EFFECT.ordinal)
        } else if (callFrom == ContinueWith.DRIP.value) {
            // Drip and brush start immediately, without the interstitial wrapper that continueWith
            // uses for the same features.
            CutBackgroundHuaweiActivity.startActivity(pathFile!!, this)
        } else if (callFrom == ContinueWith.BRUSH.value) {
            BrushActivity.startActivity(pathFile!!, this)
        } else if (callFrom == ContinueWith.TATTOO.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, ContinueWith.TATTOO.value)
        } else if (callFrom == ContinueWith.BORDER.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, ContinueWith.BORDER.value)
        } else if (callFrom == ContinueWith.CARTOON.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, ContinueWith.CARTOON.value)
        } else if (callFrom == ContinueWith.ROTATE.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, ContinueWith.ROTATE.value)
        } else if (callFrom == ContinueWith.STYLE_TRANSFER.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, ContinueWith.STYLE_TRANSFER.value)
        } else if (callFrom == ContinueWith.SKETCH.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, ContinueWith.SKETCH.value)
        } else if (callFrom == ContinueWith.TEXT.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, ContinueWith.TEXT.value)
        } else if (callFrom == ContinueWith.STICKER.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, ContinueWith.STICKER.value)
        } else if (callFrom == ContinueWith.CROWN.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, ContinueWith.CROWN.value)
        } else if (callFrom == ContinueWith.CROP.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, ContinueWith.CROP.value)
        } else if (callFrom == ContinueWith.PHOTO_EDITOR.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, ContinueWith.NONE.value)
        } else if (callFrom == ContinueWith.DOUBLE_EXPOSURE.value) {
            nextDoubleExposure(pathFile)
        } else {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR)
        }
    }

    /**
     * Opens the motion screen, whose result is read as request 1996 in onActivityResult.
     */
    fun nextMotion(pathFile: String?) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
            MainMotionActivity.startActivityIntent(
                this@MenuActivity,
                pathFile!!
            )
        }, InstanceConnectLibWithAds.time90s)
    }

    /**
     * Opens the portrait screen with "START_PHOTO_EDIT". Its URI result is handled under request
     * 10010.
     */
    fun nextPortrait(pathFile: String?) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
            MainPortraitActivity.startActivity(pathFile!!, this@MenuActivity, "START_PHOTO_EDIT")
        }, InstanceConnectLibWithAds.time90s)
    }

    /**
     * Always sends the TYPE_EMOJI category ordinal and reports back with request 1999, where the
     * tapped button chooses between editor and save.
     */
    fun nextEmojiBackground(pathFile: String?, cate: Int) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
            val intent = Intent(this@MenuActivity, MainEmojiBackgroundActivity::class.java)
            intent.putExtra("PATH", pathFile)
            intent.putExtra(
                "BGCHANGE_CATE_WILL_SHOW",
                BGChangeTypeCate.TYPE_EMOJI.ordinal
            )
            startActivityForResult(intent, 1999)
        }, InstanceConnectLibWithAds.time90s)
    }

    /**
     * Starts directly with no interstitial. The result returns under
     * ExposureUtils.REQUEST_CODE_DOUBLE_EXPOSURE.
     */
    fun nextDoubleExposure(pathFile: String?) {
        ExposureUtils.startDoubleExposure(pathFile!!, this)
    }

    /**
     * Builds a file URI from the field pathFile, so a picked image must already be stored there.
     * The two button labels come from string resources, and the crop result returns as request
     * 111.
     */
    fun nextCropPhoto() {
        if (!UtilLib.getInstance().haveNetworkConnection(this)) {
            Toast.makeText(
                this,
                R.string.message_network_not_available,
                Toast.LENGTH_LONG
            ).show()
            return
        }
        val intent = Intent(this, CropActivity::class.java)
        intent.putExtra(
            "BUNDLE_KEY_URI_CROP",
            Uri.fromFile(File(pathFile!!))
        )
        intent.putExtra(
            "BUNDLE_KEY_TEXT_BUTTON_SAVE",
            resources.getString(R.string.txt_button_save_for_blur)
        )
        intent.putExtra(
            "BUNDLE_KEY_TEXT_BUTTON_BACK",
            resources.getString(R.string.txt_button_back_for_blur)
        )
        startActivityForResult(intent, 111)
    }

    /**
     * An empty path stops here, before any ad or launch. The mirror result comes back under
     * REQUEST_CODE_MIRROR.
     */
    fun nextMirror(pathFile: String?) {
        if (pathFile!!.isEmpty()) {
            return
        }
        InstanceConnectLibWithAds.showInterstitialWithTime({
            MainMirrorActivity.start(
                this@MenuActivity,
                REQUEST_CODE_MIRROR,
                pathFile,
                "START_PHOTO_EDIT"
            )
        }, InstanceConnectLibWithAds.time90s)
    }

    /**
     * Shows the loading overlay, shrinks the image on a background thread through optimizeFile,
     * then hides the overlay. The emoji tab of the spiral editor opens only if a non-empty path
     * came back.
     */
    fun nextEmojiEditorWithPath(pathFileCrop: String?, isCrop: Boolean) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
            layoutLoadingOptimize!!.visibility = View.VISIBLE
            // The empty click listener swallows taps, so the tiles underneath cannot be pressed
            // while optimization runs.
            layoutLoadingOptimize!!.setOnClickListener { }
            UtilLib.getInstance().doBackGround(object : IDoBackGround {
                private var pathOptimize: String? = null

                override fun onDoBackGround(isCancelled: Boolean) {
                    // The result is kept in a field of the anonymous object because onCompleted
                    // reads it later.
                    pathOptimize = optimizeFile(pathFileCrop, isCrop)
                }

                override fun onCompleted() {
                    layoutLoadingOptimize!!.visibility = View.GONE
                    if (!pathOptimize.isNullOrEmpty()) {
                        val intent = Intent(
                            this@MenuActivity,
                            SpiralEditorActivity::class.java
                        )
                        intent.putExtra(
                            SpiralEditorActivity.KEY_PATH_FILE_EMOJI_EDITOR,
                            pathOptimize
                        )
                        intent.putExtra(SpiralEditorActivity.KEY_TAB, SpiralEditorActivity.TAB_EMOJI)
                        startActivityForResult(intent, CODE_REQUEST_EMOJI_EDITOR)
                    }
                }
            })
        }, InstanceConnectLibWithAds.time90s)
    }

    /**
     * nextSpiral and nextColorSplash open the same editor on different tabs. Both use
     * CODE_REQUEST_EMOJI_EDITOR, so their results are saved through the same branch with type
     * SPIRAL.
     */
    fun nextSpiral(pathFileOptimize: String?) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
            val intent = Intent(
                this@MenuActivity,
                SpiralEditorActivity::class.java
            )
            intent.putExtra(
                SpiralEditorActivity.KEY_PATH_FILE_EMOJI_EDITOR,
                pathFileOptimize
            )
            intent.putExtra(
                SpiralEditorActivity.KEY_TAB,
                SpiralEditorActivity.TAB_SPIRAL
            )
            startActivityForResult(intent, CODE_REQUEST_EMOJI_EDITOR)
        }, InstanceConnectLibWithAds.time90s)
    }

    fun nextColorSplash(pathFileOptimize: String?) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
            val intent = Intent(
                this@MenuActivity,
                SpiralEditorActivity::class.java
            )
            intent.putExtra(
                SpiralEditorActivity.KEY_PATH_FILE_EMOJI_EDITOR,
                pathFileOptimize
            )
            intent.putExtra(
                SpiralEditorActivity.KEY_TAB,
                SpiralEditorActivity.TAB_COLOR_SPLASH
            )
            startActivityForResult(intent, CODE_REQUEST_EMOJI_EDITOR)
        }, InstanceConnectLibWithAds.time90s)
    }

    /**
     * Decodes the file, rotates it from its EXIF data unless it came from the crop screen, and
     * scales it down to screen width only when it is wider. Example: SCREEN.width 1080 and a 4000
     * × 3000 bitmap give height 3000 × 1080 / 4000 = 810, so the image is resized to 1080 × 810
     * and saved. An image no wider than the screen returns its original path.
     */
    fun optimizeFile(pathFileCrop: String?, isCrop: Boolean): String? {
        var pathFileOptimize: String?
        var bitmap = BitmapFactory.decodeFile(pathFileCrop)
        if (!isCrop) {
            bitmap = ExtraUtils.autoRotateBitmap(bitmap, pathFileCrop)
        }

        if (bitmap.width > SCREEN.width) {
            var width = SCREEN.width
            // The multiply comes before the integer divide so the aspect ratio is not lost to
            // truncation.
            var height = bitmap.height * width / bitmap.width
            var bitmapOptimize = UtilLib.getInstance().getResizedBitmap(bitmap, height, width)

            // Always uses the same internal file name, so each optimization replaces the previous
            // optimized file.
            pathFileOptimize = UtilLibKotlin.saveToInternalStorage(
                this,
                bitmapOptimize,
                "optimize_file.jpg",
                true,
                Bitmap.CompressFormat.JPEG
            )
            Log.e("nextEmojiEditor", "optimizeFile pathOptimize = $pathFileOptimize")
        } else {
            pathFileOptimize = pathFileCrop
        }
        return pathFileOptimize
    }

    override fun onBackPressed() {
        // backPressUiHome decides whether the lambda runs. When it does, the exit dialog is shown
        // and finish runs only from its exit callback.
        backPressUiHome {
            dialogConfirmExitApp = DialogConfirmExitApp()
            dialogConfirmExitApp!!.show(supportFragmentManager, "Jordan")
            dialogConfirmExitApp!!.setCallbackExit {
                finish()
            }
        }
    }

    /**
     * Opens a feature directly with an existing path, without going through the picker. It is used
     * for launch extras from initConfig and for the auto filter and double exposure editor
     * results. Types not listed do nothing.
     */
    internal fun continueWith(pathFile: String?, type: Int) {
        if (type == ContinueWith.PORTRAIT.value) {
            nextPortrait(pathFile)
        } else if (type == ContinueWith.SPIRAL.value) {
            nextSpiral(pathFile)
        } else if (type == ContinueWith.DRIP.value) {
            InstanceConnectLibWithAds.showInterstitialWithTime({
                CutBackgroundHuaweiActivity.startActivity(pathFile!!, this@MenuActivity)
            }, InstanceConnectLibWithAds.time90s)
        } else if (type == ContinueWith.DOUBLE_EXPOSURE.value) {
            nextDoubleExposure(pathFile)
        } else if (type == ContinueWith.PHOTO_EDITOR.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile)
        } else if (type == ContinueWith.COLOR_SPLASH.value) {
            nextColorSplash(pathFile)
        } else if (type == ContinueWith.PHOTO_FRAMES.value) {
            // Frames open the frame screen with the path and wait for request 106, which then
            // leads on to the editor.
            val intent = Intent(this, PhotoFrameActivity::class.java)
            intent.putExtra(
                "KEY_BUNDLE_PATH_FILE",
                pathFile
            )
            startActivityForResult(intent, 106)
        } else if (type == ContinueWith.PHOTO_COLLAGE.value) {
            nextPhotoEditorActivityContinuePhotoCollage(pathFile)
        } else if (type == ContinueWith.BLUR_BACKGROUND.value) {
            BlurBackgroundActivity.nextBlurBackground(this, pathFile)
        } else if (type == ContinueWith.BRUSH.value) {
            InstanceConnectLibWithAds.showInterstitialWithTime({
                BrushActivity.startActivity(pathFile!!, this@MenuActivity)
            }, InstanceConnectLibWithAds.time90s)
        } else if (type == ContinueWith.STICKER.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, type)
        } else if (type == ContinueWith.AUTO_CHANGER_BACKGROUND.value) {
            nextAutoBackgroundChanger(pathFile, -1)
        } else if (type == ContinueWith.EMOJI_BACKGROUND.value) {
            nextEmojiBackground(pathFile, -1)
        } else if (type == ContinueWith.TEXT.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, type)
        } else if (type == ContinueWith.TATTOO.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, type)
        } else if (type == ContinueWith.CROWN.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, type)
        } else if (type == ContinueWith.SKY.value) {
            nextSky(pathFile)
        } else if (type == ContinueWith.MOTION.value) {
            nextMotion(pathFile)
        } else if (type == ContinueWith.BLENDER.value) {

        } else if (type == ContinueWith.MIRROR.value) {
            nextMirror(pathFile)
        } else if (type == ContinueWith.AUTO_FILTER.value) {
            nextAutoFilter(pathFile)
        } else if (type == ContinueWith.PIP.value) {
            InstanceConnectLibWithAds.showInterstitialWithTime({
                // The same path fills both PIP slots.
                MainPIPActivity.startActivity(pathFile!!, pathFile, this@MenuActivity, "START_MENU")
            }, InstanceConnectLibWithAds.time90s)
        }
    }

    override fun onDestroy() {
        Log.v("sdmmndqwdwdw", "oNDestroy")
        // Sets the reminder just before the activity is destroyed, using the time computed at
        // construction and fixed title, text and icons.
        localNotification!!
            .startAlarm(
                timeStart,
                "Text On Photo",
                "I miss you!",
                R.drawable.icon_196,
                R.drawable.icon_196
            )
        super.onDestroy()
    }

    /**
     * Request codes compared in onActivityResult. They must stay distinct from each other and from
     * the literal codes used there (100, 106, 110, 111, 1000, 1001, 1002, 1004, 1101, 1112, 1995,
     * 1996, 1999, 8001, 10010, 10101), or one result would be handled by the wrong branch.
     */
    companion object {
        private val TAG = "MenuActivity"
        private val REQUEST_CODE_INTRO_DRIP = 1011
        private val REQUEST_CODE_INTRO_BLUR_BACKGROUND = 1311
        private val REQUEST_CODE_INTRO_SPIRAL = 1211
        private val REQUEST_CODE_INTRO_COLOR_SPLASH = 1511
        private val REQUEST_CODE_INTRO_DOUBLE_EXPOSURE = 1711
        private val REQUEST_CODE_INTRO_MIRROR = 1611
        private val REQUEST_CODE_INTRO_PORTRAIT = 1911
        private val REQUEST_CODE_INTRO_EMOJI_BACKGROUND = 1998
        private val REQUEST_CODE_INTRO_AUTO_FILTER = 2023
        private val REQUEST_CODE_INTRO_AUTO_BACKGROUND_CHANGER = 1411
        private val REQUEST_CODE_INTRO_SKY = 2025
        private val REQUEST_CODE_INTRO_PIP = 2022
        private val REQUEST_CODE_INTRO_MOTION = 2021
        const val REQUEST_CODE_BACKGROUND_CHANGE = 2020
        const val REQUEST_CODE_MIRROR = 1811
    }

    /**
     * Request code shared by the emoji, spiral and colour splash tabs of the same editor. It is an
     * instance field rather than a companion constant.
     */
    private val CODE_REQUEST_EMOJI_EDITOR = 1010

    override fun OnCustomClick(v: View, event: MotionEvent) {

    }

}
