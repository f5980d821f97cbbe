package g3s.photoeditting.activity

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.StrictMode
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.hometravelreskinv1.data.ConfigDataSource
import com.example.hometravelreskinv1.ui.adapter.HomeDiscoveryAdapter
import com.github.ybq.android.spinkit.SpinKitView
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.hawk.Hawk
import com.dorrilia.activity.PickImageExtendsActivity

import g3.crophoto.libsticker.myobject.ContinueWith
import g3.module.backgroundchanger.enumcate.BGChangeTypeCate
import g3.module.brush.BrushActivity
import g3.module.brush.utils.UtilsViewBrush
import g3.module.dripphoto.utils.UtilViewDrip
import g3.module.exposure.utils.ExposureUtils
import g3.module.libfeature.FeatureUtil
import g3.module.libfeature.OnListFeaturesNew
import g3.module.libpotrait.ui.activity.PortraitActivity
import g3.module.module_camera.activity.BaseActivity
import g3.module.muduleskyhuawei.ui.activity.SkyAppActivity
import g3.module.pichmanwithhuawei.ui.CutBackgroundHuaweiActivity
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import g3s.photoeditting.AppConst
import g3s.photoeditting.AppUtils
import g3s.photoeditting.ControlMoreApp
import g3s.photoeditting.R
import g3s.photoeditting.components.Share
import g3s.photoeditting.creativeframe.data.entities.ListPhotoFrame
import g3s.photoeditting.dialog.RateBottomSheetFragment
import g3s.photoeditting.enums.SortTabIcon
import g3s.photoeditting.enums.TypePhotoEditor
import g3s.photoeditting.utils.photoeditor.FileUtilsEditor
import g3s.photoeditting.utils.photoeditor.LoadDataBitmap
import g3.module.mirror.util.AppDialog

import java.io.File
import java.io.Serializable

import lib.editoremoji.SpiralEditorActivity
import lib.myfirebase.MyFirebase
import lib.mylibutils.OnContinueListener
import lib.mylibutils.UtilLibKotlin
import lib.mylibutils.UtilLibSharePrefKotlin
import lib.mylibutils.model.PhotoFrames

import mylibsutil.myinterface.OnCustomClickListener
import mylibsutil.util.ExtraUtils
import mylibsutil.util.L
import mylibsutil.util.SCREEN
import mylibsutil.util.SharePrefUtils
import mylibsutil.util.T
import mylibsutil.util.UtilLib

/**
 * Implements both click interfaces so that views wired through the UtilLib touch helpers and views
 * with plain click listeners reach the same onClick dispatcher; OnCustomClick simply forwards the
 * view.
 */
class SavedPhotoActivity : BaseActivity(), View.OnClickListener, OnCustomClickListener {

    /**
     * Sent as "IS_SORT_TAB" by the single-argument nextPhotoEditorActivity;
     * nextPicImageForPhotoEditor stores its flag here, and the collage and frame paths reset it to
     * false before launching.
     */
    private var mIsSortTab = false
    /**
     * Frame chosen in the frame screen (request 106); read only when the PHOTO_FRAME editor intent
     * is built.
     */
    private var mPhotoCategorySelected: PhotoFrames? = null
    /**
     * Creative frame chosen in the creative frame screen (request 1101); read only when the
     * PHOTO_CREATIVE_FRAME editor intent is built.
     */
    private var mPhotoCreativeCategorySelected: ListPhotoFrame? = null
    var layoutPhotoRecommended: FrameLayout? = null
    /**
     * Frame file path returned together with mPhotoCategorySelected for request 106.
     */
    private var pathFileFrame: String? = null
    /**
     * Creative frame file path returned together with mPhotoCreativeCategorySelected for request
     * 1101.
     */
    private var pathCreativeFileFrame: String? = null
    /**
     * Continue type that created this screen, read from BUNDLE_KEY_TYPE_CONTINUE_SAVED_ACTIVITY
     * and defaulting to 0 when the extra is absent.
     */
    private var typeContinueWith = 0
    private var fullPathSave = ""
    /**
     * Decides whether back asks for confirmation or finishes at once; it defaults to true and is
     * overwritten from the intent extra.
     */
    private var isShowPopupConfirmBack = true
    /**
     * Tells handlePicImage, handlePicListImage and nextSavePhoto which feature started the current
     * pick; each picPhotoFor* helper sets it before the picker opens, because the value is only
     * read when the result returns.
     */
    private var callFrom = ContinueWith.NONE.value
    /**
     * First editor tab sent as "BUNDLE_KEY_FIRST_TAB_NAME" by the single-argument
     * nextPhotoEditorActivity.
     */
    private var mTabFirst = SortTabIcon.TATTOO
    /**
     * Picker mode for the pending request 110: 0 returns a list into pathList, 1 returns one path
     * into pathFile; -1 means no pick has started, so neither branch runs.
     */
    private var actionPicPhoto = -1
    /**
     * Path of the photo on display; onCreate may replace it with the path of the copy made in the
     * shared folder.
     */
    internal var mPhotoSavedPath: String? = null
    internal var typeCate = ContinueWith.NONE.value
    /**
     * Single image path from the picker, read by handlePicImage, nextCropPhoto and the
     * PHOTO_EDITOR branch of nextPhotoEditorActivity.
     */
    var pathFile: String = ""
    /**
     * Shared by nextSpiral and nextColorSplash, so both results return through the same
     * onActivityResult branch, which always tags them as SPIRAL.
     */
    private val CODE_REQUEST_EMOJI_EDITOR = 1010

    companion object {
        /**
         * Extra keys written by intentSave and read back by onCreate of the next instance.
         */
        const val BUNDLE_KEY_TYPE_CONTINUE_SAVED_ACTIVITY =
            "BUNDLE_KEY_TYPE_CONTINUE_SAVED_ACTIVITY"
        const val BUNDLE_KEY_SHOW_POPUP_BACK_SAVE_ACTIVITY =
            "BUNDLE_KEY_SHOW_POPUP_BACK_SAVE_ACTIVITY"
        private const val TAG = "SavedPhotoActivity"
        /**
         * Extra keys that gotoHomeContinueWith uses to send a continue type and a path to
         * MenuActivity.
         */
        const val KEY_VALUE_TYPE_EXTRA_CONTINUE_WITH = "KEY_VALUE_TYPE_EXTRA_CONTINUE_WITH"
        const val KEY_VALUE_PATH_EXTRA_CONTINUE_WITH = "KEY_VALUE_PATH_EXTRA_CONTINUE_WITH"

        private const val ICON_ORIGIN_WIDTH = 139
        private const val ICON_ORIGIN_HEIGHT = 117
        private const val FOOTER_ORIGIN_HEIGHT = 133
    }

    /**
     * Created inside the continue listener; onClick and showImage dereference it with !!, and
     * every view that leads there is wired in that same listener.
     */
    private var share: Share? = null
    /**
     * Made by initFileUtils before any result can arrive; nextSavePhoto uses it both for the
     * isThanQ check and for saveExternal.
     */
    private var fileUtilsEditor: FileUtilsEditor? = null
    /**
     * Starts with the saved photo path; a list pick (action 0) replaces it entirely with the
     * picker's result.
     */
    var pathList: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saved_photo)
        layoutPhotoRecommended = findViewById(R.id.layoutPhotoRecommended)
        // Runs before the intent extras are read: it decides on the rate prompt and sizes the
        // preview, the share row and the wallpaper icon.
        init()
        mPhotoSavedPath = intent.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH")

        // The !! throws when the launching intent carries no "BUNDLE_KEY_PHOTO_SAVED_PATH".
        pathList.add(mPhotoSavedPath!!)
        initFileUtils()
        // All display and button setup sits in this listener, because on Android Q and later the
        // copy below finishes in a callback and mPhotoSavedPath has to hold the copy's path before
        // the label, preview and share targets use it.
        val listener = object : OnContinueListener {
            override fun onContinueListener() {
                fullPathSave = "file:///$mPhotoSavedPath"
                isShowPopupConfirmBack =
                    intent.getBooleanExtra(BUNDLE_KEY_SHOW_POPUP_BACK_SAVE_ACTIVITY, true)
                typeContinueWith = intent.getIntExtra(BUNDLE_KEY_TYPE_CONTINUE_SAVED_ACTIVITY, 0)
                share = Share()
                // Shortens the shown path only; for example "/mnt/sdcard/a.jpg" is displayed as
                // "/sdcard/a.jpg", while the real path stays unchanged.
                val pathDisplay = mPhotoSavedPath!!.replace("mnt/", "")
                val strPhotoPath = String.format(getString(R.string.title_path), pathDisplay)
                val view = findViewById<TextView>(R.id.text_save_path)
                view.text = strPhotoPath
                showPhoto()

                // The touch helpers deliver their events through OnCustomClick, which calls
                // onClick; the scale variant is used for these buttons and the alpha variant for
                // the preview image below.
                UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(
                    findViewById(R.id.btnBack) as LinearLayout,
                    this@SavedPhotoActivity
                )
                UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(
                    findViewById(R.id.btnHome) as ImageView,
                    this@SavedPhotoActivity
                )

                UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(
                    findViewById(R.id.btnShareFacebook) as LinearLayout,
                    this@SavedPhotoActivity
                )
                UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(
                    findViewById(R.id.btnShareInstagram) as LinearLayout,
                    this@SavedPhotoActivity
                )
                UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(
                    findViewById(R.id.btnShareMessageDefault) as LinearLayout,
                    this@SavedPhotoActivity
                )
                UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(
                    findViewById(R.id.btnShareGooglePlus) as LinearLayout,
                    this@SavedPhotoActivity
                )
                UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(
                    findViewById(R.id.btnShareMessageFacebook) as LinearLayout,
                    this@SavedPhotoActivity
                )
                UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(
                    findViewById(R.id.btnShareMessageMore) as LinearLayout,
                    this@SavedPhotoActivity
                )
                UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(
                    findViewById(R.id.btnShareTwitter) as LinearLayout,
                    this@SavedPhotoActivity
                )
                UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(
                    findViewById(R.id.image_photo_saved) as RoundedImageView,
                    this@SavedPhotoActivity
                )

                // These three views use plain click listeners instead of the touch helpers, but
                // they still end in the same onClick.
                findViewById<TextView>(R.id.btnSetLiveWallpaper).setOnClickListener(
                    this@SavedPhotoActivity
                )

                findViewById<TextView>(R.id.btnTryItOutTattooDesign).setOnClickListener(
                    this@SavedPhotoActivity
                )

                findViewById<TextView>(R.id.btnTryItOutPhotoFrame).setOnClickListener(
                    this@SavedPhotoActivity
                )

                // Passes an empty callback; the SpinKitView is handed over so the helper can use
                // it while the list loads.
                ControlMoreApp.loadMoreApp(
                    this@SavedPhotoActivity, findViewById<RecyclerView>(R.id.listMoreAppsRecyclerView),
                    { }, findViewById<SpinKitView>(R.id.loadingTopAppsSavePhoto)
                )

                InstanceConnectLibWithAds.loadAdsNative(
                    findViewById(R.id.layoutAdRecommendedSave) as LinearLayout,
                    InstanceConnectLibWithAds.nativeSmall
                )

                // features offered to continue with, depending on the previous one
                val listContinue: ArrayList<Int> = ArrayList()
                // The list always starts with the incoming type, then BLENDER and
                // AUTO_DOUBLE_EXPOSURE, followed by extras per type; for DRIP it becomes DRIP,
                // BLENDER, AUTO_DOUBLE_EXPOSURE, DRIP, SPIRAL, COLOR_SPLASH, BLUR_BACKGROUND, so
                // the incoming type can appear twice.
                listContinue.add(typeContinueWith)
                listContinue.add(ContinueWith.BLENDER.value)
                listContinue.add(ContinueWith.AUTO_DOUBLE_EXPOSURE.value)
                if (typeContinueWith == ContinueWith.SPIRAL.value) {
                    listContinue.add(ContinueWith.SPIRAL.value)
                    listContinue.add(ContinueWith.COLOR_SPLASH.value)
                    listContinue.add(ContinueWith.BLUR_BACKGROUND.value)
                } else if (typeContinueWith == ContinueWith.DRIP.value) {
                    listContinue.add(ContinueWith.DRIP.value)
                    listContinue.add(ContinueWith.SPIRAL.value)
                    listContinue.add(ContinueWith.COLOR_SPLASH.value)
                    listContinue.add(ContinueWith.BLUR_BACKGROUND.value)
                } else if (typeContinueWith == ContinueWith.DOUBLE_EXPOSURE.value) {
                    listContinue.add(ContinueWith.BLUR_BACKGROUND.value)
                } else if (typeContinueWith == ContinueWith.COLOR_SPLASH.value) {
                    listContinue.add(ContinueWith.COLOR_SPLASH.value)
                    listContinue.add(ContinueWith.BLUR_BACKGROUND.value)
                }
            }

        }
        // A path that contains the package name points into app-specific storage, so the photo is
        // copied into the shared photo folder first; any other path is shown in place.
        if (mPhotoSavedPath!!.contains(packageName)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Q and later: the bitmap is read and written through saveExternal under a
                // timestamp name and ".jpg"; the setup listener runs only after the save callback
                // has stored the new path.
                LoadDataBitmap().readBitmap(this@SavedPhotoActivity, mPhotoSavedPath) { bitmap ->
                    val editor = FileUtilsEditor(this@SavedPhotoActivity) { }
                    editor.saveExternal(
                        bitmap!!,
                        "" + System.currentTimeMillis(),
                        ".jpg",
                        "image/jpeg",
                        AppConst.FOLDER_SAVE_PHOTO
                    ) { savedPath ->
                        mPhotoSavedPath = savedPath
                        listener.onContinueListener()
                    }
                }
            } else {
                // Below Q the copy is synchronous; saveSdkLessQ returns "" when decoding or saving
                // fails, and the listener still runs with that value.
                mPhotoSavedPath = saveSdkLessQ(mPhotoSavedPath!!)
                listener.onContinueListener()
            }
        } else {
            listener.onContinueListener()
        }

        /**
         * add adapter home one
         */
        initAdapterHomeOne()
    }

    /**
     * Fills rcViewTopFeature as a two-column vertical staggered grid from ConfigDataSource's
     * discovery data; the adapter's click lambda passes only data.key to onClickItemDiscovery.
     */
    private fun initAdapterHomeOne() {
        val rcLayoutManager = StaggeredGridLayoutManager(
            2, StaggeredGridLayoutManager.VERTICAL
        )
        findViewById<RecyclerView>(R.id.rcViewTopFeature).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rcViewTopFeature).setLayoutManager(rcLayoutManager)
        // Lets the layout manager move items between the two spans to fill gaps that uneven item
        // heights leave.
        rcLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        val adapter = HomeDiscoveryAdapter(
            ConfigDataSource(this).getDataDiscovery()!!
        ) { _, data -> onClickItemDiscovery(data.key) }
        findViewById<RecyclerView>(R.id.rcViewTopFeature).setItemAnimator(
            DefaultItemAnimator()
        )
        findViewById<RecyclerView>(R.id.rcViewTopFeature).setAdapter(adapter)
    }

    /**
     * Maps a discovery key to a flow; keys not listed here are ignored. Frame keys open the
     * chooser screens with request codes 106 and 1101, which onActivityResult turns into editor
     * launches, while most others set callFrom and open the picker.
     */
    private fun onClickItemDiscovery(key: String) {
        when (key) {
            "CREATIVE_FRAME" -> {
                MyFirebase.sendEvent(this, "MENU_CREATIVE_FRAME")
                val intent = Intent(
                    this,
                    PhotoCreativeActivity::class.java
                )
                // Request 1101 comes back with a creative frame path and selection, which
                // onActivityResult turns into a PHOTO_CREATIVE_FRAME editor launch.
                startActivityForResult(intent, 1101)
            }
            "FRAME" -> {
                MyFirebase.sendEvent(this, "MENU_PHOTO_FRAME")
                val intent = Intent(
                    this,
                    PhotoFrameActivity::class.java
                )
                startActivityForResult(intent, 106)
            }
            "COLLAGE" -> {
                nextPicListImageForPhotoCollage()
            }
            "PHOTO_EDITOR" -> {
                // callFrom NONE matches no branch in handlePicImage, so the picked image falls
                // through to the generic PHOTO_EDITOR launch.
                callFrom = ContinueWith.NONE.value
                nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
            }
            "CREATIVE_COLLAGE" -> {
                // The story screen answers on request 8001 with "MSTORY_PATH_SUCCESS"; because
                // callFrom is POST_STORY, nextSavePhoto copies that file before opening the next
                // saved screen.
                callFrom = ContinueWith.POST_STORY.value
                startActivityForResult(
                    Intent(
                        this,
                        PhotoStoryModuleListTemplateActivity::class.java
                    ), 8001
                )
            }
            "GLITCH" -> {
                // When the camera permission is not already granted, nothing is started here.
                if (AppUtils.isPermissionAllow(this, Manifest.permission.CAMERA)) {
                    startActivity(
                        Intent(
                            this,
                            MainCameraGlitchActivity::class.java
                        )
                    )
                }
            }
            "AUTO_FILTER" -> {
                // AUTO_FILTER has no branch of its own in handlePicImage, so the picked image
                // opens the plain PHOTO_EDITOR through the fallback launch.
                picPhotoForAutoFilter()
            }
            "PIP" -> {
                callFrom = ContinueWith.PIP.value
                picPhotoForPIP()
            }
            "MIRROR" -> {
                callFrom = ContinueWith.MIRROR.value
                picPhotoForMirror()
            }
            "DRIP" -> {
                picPhotoForDrip()
            }
            "PORTRAIT" -> {
                callFrom = ContinueWith.PORTRAIT.value
                picPhotoForPortrait()
            }
            "SPIRAL" -> {
                callFrom = ContinueWith.SPIRAL.value
                picPhotoForSpiral()
            }
        }
    }

    /**
     * Limits the list picker to one or two images; handlePicListImage then uses the single image
     * for both PIP slots, or one image per slot when there are two.
     */
    private fun picPhotoForPIP() {
        callFrom = ContinueWith.PIP.value
        nextPicListImageForPhotoCollage(1, 2)
    }

    /**
     * Uses the fixed limits of pickImage(action), so a collage may start from one to nine images.
     */
    fun nextPicListImageForPhotoCollage() {
        mIsSortTab = false
        callFrom = ContinueWith.PHOTO_COLLAGE.value
        pickImage(0)
    }

    /**
     * Each helper sets callFrom before picking because handlePicImage reads it only when the
     * result returns; MOTION has no dedicated branch there and ends in the generic PHOTO_EDITOR
     * launch.
     */
    private fun picPhotoForMotion() {
        callFrom = ContinueWith.MOTION.value
        nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
    }

    /**
     * The picked image goes to nextColorSplash, which opens the spiral editor on its color splash
     * tab.
     */
    private fun picPhotoForColorSplash() {
        callFrom = ContinueWith.COLOR_SPLASH.value
        nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
    }

    private fun picPhotoForSpiral() {
        callFrom = ContinueWith.SPIRAL.value
        nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
    }

    /**
     * Calls pickImage(1) directly, so mTabFirst and mIsSortTab keep whatever an earlier pick left;
     * handlePicImage has no BLUR_BACKGROUND branch, so the fallback editor launch sends those old
     * values.
     */
    private fun picPhotoForBlurBackground() {
        callFrom = ContinueWith.BLUR_BACKGROUND.value
        pickImage(1)
    }

    /**
     * BG_COLOR also has no branch in handlePicImage and ends in the fallback PHOTO_EDITOR launch.
     */
    private fun picPhotoForColor() {
        callFrom = ContinueWith.BG_COLOR.value
        pickImage(1)
    }

    /**
     * BG_EFFECT follows the same fallback as BG_COLOR.
     */
    private fun picPhotoForEffect() {
        callFrom = ContinueWith.BG_EFFECT.value
        pickImage(1)
    }

    /**
     * The picked image goes to BrushActivity; its result on request 10101 is saved with the BRUSH
     * type.
     */
    private fun picPhotoForBrush() {
        callFrom = ContinueWith.BRUSH.value
        nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
    }

    /**
     * The picked image goes to the cutout screen; its result on
     * CutBackgroundHuaweiActivity.REQUEST_CODE is passed to OpenDripReskinAction.
     */
    private fun picPhotoForDrip() {
        callFrom = ContinueWith.DRIP.value
        nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
    }

    private fun picPhotoForPortrait() {
        callFrom = ContinueWith.PORTRAIT.value
        nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
    }

    /**
     * EMOJI_BACKGROUND has no branch in handlePicImage, so it ends in the generic editor launch
     * rather than in nextEmojiBackground.
     */
    private fun picPhotoForEmojiBackground() {
        callFrom = ContinueWith.EMOJI_BACKGROUND.value
        nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
    }

    private fun picPhotoForMirror() {
        callFrom = ContinueWith.MIRROR.value
        nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
    }

    private fun picPhotoForAutoFilter() {
        callFrom = ContinueWith.AUTO_FILTER.value
        nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
    }

    /**
     * AUTO_CHANGER_BACKGROUND likewise ends in the fallback editor launch.
     */
    private fun picPhotoForAutoBackgroundChanger() {
        callFrom = ContinueWith.AUTO_CHANGER_BACKGROUND.value
        nextPicImageForPhotoEditor(false, SortTabIcon.NONE)
    }

    /**
     * Stores the tab settings that the single-argument nextPhotoEditorActivity sends, then opens
     * the single-image picker.
     */
    fun nextPicImageForPhotoEditor(isSortTab: Boolean, tabFirst: SortTabIcon) {
        mTabFirst = tabFirst
        mIsSortTab = isSortTab
        pickImage(1)
    }

    /**
     * List pick with caller-chosen limits; it leaves callFrom alone, so the caller has to set it
     * first.
     */
    fun nextPicListImageForPhotoCollage(min: Int, max: Int) {
        mIsSortTab = false
        pickImage(0, min, max)
    }

    /**
     * action 0 asks the picker for a list and 1 for a single image; the limits are fixed at one to
     * nine, and every pick uses request code 110 so that onActivityResult tells the modes apart
     * only through actionPicPhoto.
     */
    private fun pickImage(action: Int) {
        actionPicPhoto = action
        val intent = Intent(this@SavedPhotoActivity, PickImageExtendsActivity::class.java)
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9)
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", 1)
        intent.putExtra("KEY_ACTION", action)
        startActivityForResult(intent, 110)
    }

    /**
     * Same as pickImage(action) but with the picker's limits given by the caller.
     */
    private fun pickImage(action: Int, min: Int, max: Int) {
        actionPicPhoto = action
        val intent = Intent(this@SavedPhotoActivity, PickImageExtendsActivity::class.java)
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", max)
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", min)
        intent.putExtra("KEY_ACTION", action)
        startActivityForResult(intent, 110)
    }

    private fun initFileUtils() {
        // Built with an empty callback; nextSavePhoto relies on this instance for isThanQ and
        // saveExternal.
        fileUtilsEditor = FileUtilsEditor(this) { }
    }

    /**
     * import top feature, user can use some in saved
     */
    private fun initTopFeature() {
        // Builds the feature list under the "KEY_SAVE" key into rcViewTopFeature, the same
        // RecyclerView that initAdapterHomeOne fills, with a TopFeatureListener for clicks.
        val util = FeatureUtil(this, "KEY_SAVE")
        util.createFeature(findViewById<View>(R.id.rcViewTopFeature) as RecyclerView)
        util.setOnListenerNew(TopFeatureListener(this, this))
    }

    /**
     * Clears the task and opens MenuActivity with a continue type and path in its extras, then
     * finishes this screen.
     */
    private fun gotoHomeContinueWith(continueWith: ContinueWith, path: String) {
        val intent = Intent(this, MenuActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra(KEY_VALUE_TYPE_EXTRA_CONTINUE_WITH, continueWith.value)
        intent.putExtra(KEY_VALUE_PATH_EXTRA_CONTINUE_WITH, path)
        startActivity(intent)
        finish()
    }

    /**
     * Copies the image as "image" plus the current millis plus ".jpg" under
     * AppConst.PATH_FILE_SAVE_PHOTO and returns that path, or "" when decoding or saving fails;
     * the source file is only marked with deleteOnExit, not deleted right away.
     */
    private fun saveSdkLessQ(pathFile: String): String {
        val name = "image" + System.currentTimeMillis() + ".jpg"
        val pathSave = AppConst.PATH_FILE_SAVE_PHOTO + name
        val bitmap = BitmapFactory.decodeFile(pathFile)
        val file = File(pathFile)
        file.deleteOnExit()
        return if (bitmap != null && ExtraUtils.saveBitmapToJPG(bitmap, pathSave)) {
            pathSave
        } else ""
    }

    /**
     * On the very first run (FIRST_SHOW_RATE still true) the rate sheet is shown and the flag is
     * cleared; after that it is shown only when getRandomIndex(0, 2) returns 0 and the user has
     * not rated yet.
     */
    private fun init() {
        if (getFirstShowCached()) {
            showRateAppDialog()
            setFirstShowRateCached()
        } else if (UtilLib.getInstance().getRandomIndex(0, 2) == 0) {
            if (!getRateCached()) {
                showRateAppDialog()
            }
        }
        resizeAll()
        findViewById<RoundedImageView>(R.id.image_photo_saved).scaleType =
            ImageView.ScaleType.CENTER_INSIDE
    }

    /**
     * Sizes the preview as a square 30% of SCREEN.width, for example 1080 gives 324 px per side.
     */
    private fun resizeAll() {
        val outSize = SCREEN.width / 100f * 30f
        (findViewById<RoundedImageView>(R.id.image_photo_saved)).layoutParams.width =
            outSize.toInt()
        (findViewById<RoundedImageView>(R.id.image_photo_saved)).layoutParams.height =
            outSize.toInt()
        // Share row sizes need the scroll view's measured width, so they are set in a global
        // layout listener that removes itself after the first pass.
        findViewById<HorizontalScrollView>(R.id.layoutHorizontalButtonShare).viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val width =
                        findViewById<HorizontalScrollView>(R.id.layoutHorizontalButtonShare).width
                            .toFloat()
                    L.e(TAG, "width = $width")
                    // Each of the seven buttons is one sixth of the row's width, so the row is
                    // wider than the view and scrolls; for a 1080 px row each button is 180 px
                    // square.
                    val widthButton = width / 6f
                    val lp = findViewById<LinearLayout>(R.id.btnShareFacebook)
                        .layoutParams as LinearLayout.LayoutParams
                    // All seven buttons receive this single LayoutParams object, so they share the
                    // same size.
                    lp.width = widthButton.toInt()
                    lp.height = lp.width
                    (findViewById<LinearLayout>(R.id.btnShareTwitter)).layoutParams = lp
                    (findViewById<LinearLayout>(R.id.btnShareFacebook)).layoutParams = lp
                    (findViewById<LinearLayout>(R.id.btnShareInstagram)).layoutParams = lp
                    (findViewById<LinearLayout>(R.id.btnShareMessageDefault)).layoutParams =
                        lp
                    (findViewById<LinearLayout>(R.id.btnShareGooglePlus)).layoutParams =
                        lp
                    (findViewById<LinearLayout>(R.id.btnShareMessageFacebook)).layoutParams =
                        lp
                    (findViewById<LinearLayout>(R.id.btnShareMessageMore)).layoutParams = lp
                    // Icons are 70% of a button, for example 0.7 of 180 gives 126 px, and the
                    // seven icons share one LayoutParams object in the same way.
                    val widthIcon = widthButton / 100f * 70f
                    val lpIcon = findViewById<ImageView>(R.id.iconShareFacebook)
                        .layoutParams as LinearLayout.LayoutParams
                    lpIcon.width = widthIcon.toInt()
                    lpIcon.height = lpIcon.width
                    (findViewById<ImageView>(R.id.iconShareTwitter)).layoutParams =
                        lpIcon
                    (findViewById<ImageView>(R.id.iconShareFacebook)).layoutParams =
                        lpIcon
                    (findViewById<ImageView>(R.id.iconShareInstagram)).layoutParams =
                        lpIcon
                    (findViewById<ImageView>(R.id.iconShareMessageDefault)).layoutParams =
                        lpIcon
                    (findViewById<ImageView>(R.id.iconShareGooglePlus)).layoutParams =
                        lpIcon
                    (findViewById<ImageView>(R.id.iconShareMessageFacebook)).layoutParams =
                        lpIcon
                    (findViewById<ImageView>(R.id.iconShareMessageMore)).layoutParams =
                        lpIcon
                    L.e(TAG, "widthButton = $widthIcon")
                    ExtraUtils.removeGlobalOnLayoutListener(
                        findViewById<HorizontalScrollView>(R.id.layoutHorizontalButtonShare),
                        this
                    )
                }
            })

        val displayInfo = ExtraUtils.getDisplayInfo()
        // The wallpaper icon is 20% of the display width and its height follows the drawable's
        // aspect ratio; for a 1080 px display and a 100×80 drawable that is 216 px wide and 172 px
        // high after truncation.
        val widthDialog = displayInfo.widthPixels / 100f * 20f
        val heightDialog =
            widthDialog * (findViewById<ImageView>(R.id.iconWallpaper)).drawable.intrinsicHeight /
                    (findViewById<ImageView>(R.id.iconWallpaper)).drawable.intrinsicWidth

        val lpDialogIcon = findViewById<ImageView>(R.id.iconWallpaper)
            .layoutParams
        lpDialogIcon.width = widthDialog.toInt()
        lpDialogIcon.height = heightDialog.toInt()
    }

    /**
     * Registers the file with the gallery through AppUtils, then loads it with Glide, showing a
     * placeholder first and fading the image in; DiskCacheStrategy.RESOURCE keeps only the decoded
     * result in the disk cache.
     */
    private fun showPhoto() {
        AppUtils.addPhotoToGallery(this, mPhotoSavedPath)
        Glide.with(this).load(mPhotoSavedPath)
            .placeholder(R.drawable.mylibsutil_bg_null)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .transition(GenericTransitionOptions.with(R.anim.fade_in))
            .into(findViewById<View>(R.id.image_photo_saved) as RoundedImageView)
    }

    /**
     * Appends a store link built from packageName to the share message and passes it with the
     * photo path to UtilLib's share helper.
     */
    private fun shareImage() {
        val linkApp = "https://play.google.com/store/apps/details?id=$packageName"
        val msgShare = resources.getString(R.string.message_share) + linkApp
        UtilLib.getInstance().shareImageAndText(
            this,
            mPhotoSavedPath,
            getString(R.string.app_name),
            msgShare
        )
    }

    private fun setPhotoWallpaper() {
        if (ExtraUtils.getCurrentSdkVersion() >= 24) {
            try {
                val m = StrictMode::class.java.getMethod("disableDeathOnFileUriExposure")
                m.invoke(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // ACTION_ATTACH_DATA with an image type lets the user pick any app that accepts the
        // picture, such as a wallpaper setter, through a chooser.
        val intent = Intent(Intent.ACTION_ATTACH_DATA)
        intent.setDataAndType(Uri.fromFile(File(mPhotoSavedPath!!)), "image/*")
        intent.putExtra("jpg", "image/*")
        startActivityForResult(
            Intent.createChooser(
                intent,
                getString(R.string.text_set_wallpaper)
            ), 1
        )
    }

    /**
     * Single dispatcher for the plain listeners and for OnCustomClick; ids that are not listed do
     * nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnHome -> {
                MyFirebase.sendEvent(this, "SAVE_BUTTON_HOME")
                gotoHome()
            }
            R.id.btnSetLiveWallpaper -> {
                MyFirebase.sendEvent(this, "SAVE_SET_WALLPAPER")
                setPhotoWallpaper()
            }
            // Opens the editor on the saved photo with the sort tab on and TATTOO as the first
            // tab, and keeps this screen open underneath.
            R.id.btnTryItOutTattooDesign -> {
                val photoEditorIntent = Intent(
                    this@SavedPhotoActivity,
                    PhotoEditorActivity::class.java
                )
                photoEditorIntent.putExtra(
                    "BUNDLE_KEY_PATH_FILE_EDITOR",
                    mPhotoSavedPath
                )
                photoEditorIntent.putExtra(
                    "BUNDLE_KEY_TYPE_PHOTO_EDITOR",
                    TypePhotoEditor.PHOTO_EDITOR as Serializable
                )
                photoEditorIntent.putExtra("IS_SORT_TAB", true)
                photoEditorIntent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", SortTabIcon.TATTOO as Serializable)
                startActivity(photoEditorIntent)
            }
            R.id.btnTryItOutPhotoFrame -> {
                val photoFrameIntent = Intent(
                    this@SavedPhotoActivity,
                    PhotoFrameActivity::class.java
                )
                // Request 106 returns to the same branch as the FRAME discovery key, which then
                // launches the PHOTO_FRAME editor.
                photoFrameIntent.putExtra("MENU_GO_PHOTO_FRAME", false)
                startActivityForResult(photoFrameIntent, 106)
            }
            R.id.image_photo_saved -> {
                try {
                    // ActivityNotFoundException means no app can show the image; the user then
                    // gets an error toast instead of a crash.
                    showImage(mPhotoSavedPath!!)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    T.show(R.string.error_view_photo)
                }
            }
            R.id.btnBack -> {
                onBackPressed()
            }
            R.id.btnShareFacebook -> {
                MyFirebase.sendEvent(this, "SAVE_SHARE_FACEBOOK")
                share!!.shareFacebook(this, fullPathSave)
            }
            R.id.btnShareInstagram -> {
                MyFirebase.sendEvent(this, "SAVE_SHARE_INSTAGRAM")
                share!!.shareInstagram(this, fullPathSave)
            }
            R.id.btnShareMessageDefault -> share!!.shareSMS(this, fullPathSave)
            R.id.btnShareGooglePlus -> share!!.shareGooglePlus(this, fullPathSave)
            R.id.btnShareMessageFacebook -> {
                MyFirebase.sendEvent(this, "SAVE_SHARE_MESSAGE_FACEBOOK")
                share!!.shareMessages(this, fullPathSave)
            }
            R.id.btnShareMessageMore -> {
                MyFirebase.sendEvent(this, "SAVE_SHARE_MORE")
                shareImage()
            }
            R.id.btnShareTwitter -> {
                MyFirebase.sendEvent(this, "SAVE_SHARE_TWITTER")
                share!!.shareTwitter(this, fullPathSave)
            }
        }
    }

    /**
     * Yes finishes and returns to the previous screen, the bottom icon goes home with the task
     * cleared, and No only closes the dialog; show is skipped when the built dialog is already
     * showing.
     */
    private fun showDialogConfirmBackNew() {
        val dialog = AppDialog()
        dialog.setTitle(getString(R.string.txt_back))
        dialog.setContent(getString(R.string.message_confirm_back_to_editor))
        dialog.setShowIconBottom(true)
        dialog.setNegativeButtonText(R.string.text_button_no)
        dialog.setPositiveButtonText(R.string.text_button_yes)
        dialog.setAction(object : AppDialog.IAction2 {
            override fun onPositive() {
                finish()
            }

            override fun onIconClick() {
                gotoHome()
            }

            override fun onNegative() {
            }
        })
        val m_dialog = dialog.build(this@SavedPhotoActivity)
        if (!m_dialog.isShowing) {
            m_dialog.show()
        }
    }

    private fun showImage(url: String) {
        share!!.disableExposure()
        Log.d("showImage", "url=$url")
        val imageUri = Uri.fromFile(File(url))
        val intent = Intent(Intent.ACTION_VIEW, imageUri)
        // Always sends "image/jpeg" as the type, whatever the file's extension.
        intent.setDataAndType(imageUri, "image/jpeg")
        startActivity(intent)
    }

    /**
     * Screens started through intentSave get this flag from nextSavePhoto, and every call in this
     * code passes false, so those screens finish on back without asking.
     */
    override fun onBackPressed() {
        if (isShowPopupConfirmBack) {
            showDialogConfirmBackNew()
        } else {
            finish()
        }
    }

    /**
     * Stores a true "FOLDER_GO_TO_HOME" flag through Hawk, then opens MenuActivity with the task
     * cleared so that no editor screens remain behind it.
     */
    private fun gotoHome() {
        Hawk.put("FOLDER_GO_TO_HOME", true)
        val intent = Intent(this, MenuActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        this@SavedPhotoActivity.finish()
    }

    /*
     * Show rate app dialog
     * */
    private fun showRateAppDialog() {
        val bottomSheet = RateBottomSheetFragment()
        bottomSheet.show(supportFragmentManager, "RateBottomSheet")
        bottomSheet.setCallbackSave(object : RateBottomSheetFragment.BottomSheetListener {
            override fun onRate() {
                setRateCached()
            }
        })
    }

    override fun OnCustomClick(v: View, event: MotionEvent) {
        onClick(v)
    }

    /**
     * Once true, init stops offering the random rate prompt.
     */
    private fun setRateCached() {
        SharePrefUtils.putBoolean(
            "RATE_APP_CACHED",
            true
        )
    }

    private fun getRateCached(): Boolean {
        return SharePrefUtils.getBoolean(
            "RATE_APP_CACHED",
            false
        )
    }

    private fun setFirstShowRateCached() {
        SharePrefUtils.putBoolean(
            "FIRST_SHOW_RATE",
            false
        )
    }

    /**
     * Defaults to true, so it reads true until setFirstShowRateCached has written false once.
     */
    private fun getFirstShowCached(): Boolean {
        return SharePrefUtils.getBoolean(
            "FIRST_SHOW_RATE",
            true
        )
    }

    /**
     * Called after every editor launch here so that the editor opens its sticker pages at index 0.
     */
    private fun resetIndexStickerPage() {
        SharePrefUtils.putInt(
            "STICKER_INDEX_PAGE",
            0
        )
    }

    /**
     * Opens a PHOTO_FRAME editor directly, without a callback and with no sort tab, then resets
     * the sticker page and finishes this screen.
     */
    private fun goToPhotoEditor(pathFrame: String?, photoFrameSelected: PhotoFrames?) {
        val photoEditorIntent = Intent(
            this@SavedPhotoActivity,
            PhotoEditorActivity::class.java
        )
        photoEditorIntent.putExtra(
            "BUNDLE_KEY_PATH_FILE_FRAME",
            pathFrame
        )
        photoEditorIntent.putExtra(
            "BUNDLE_KEY_FRAME_SELECTED",
            photoFrameSelected as Serializable?
        )
        photoEditorIntent.putExtra(
            "BUNDLE_KEY_TYPE_PHOTO_EDITOR",
            TypePhotoEditor.PHOTO_FRAME as Serializable
        )
        photoEditorIntent.putExtra("IS_SORT_TAB", false)
        photoEditorIntent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", SortTabIcon.NONE as Serializable)
        startActivity(photoEditorIntent)
        resetIndexStickerPage()
        finish()
    }

    /**
     * Same as goToPhotoEditor, but for a creative frame with its own path and selection keys.
     */
    private fun goToPhotoEditors(pathFrame: String?, photoFrameSelected: PhotoFrames?) {
        val phEdIntent = Intent(
            this@SavedPhotoActivity,
            PhotoEditorActivity::class.java
        )
        phEdIntent.putExtra(
            "BUNDLE_KEY_PATH_FILE_CREATIVE_FRAME",
            pathFrame
        )
        phEdIntent.putExtra(
            "BUNDLE_KEY_PHOTO_CREATIVE_FRAME_SELECTED",
            photoFrameSelected as Serializable?
        )
        phEdIntent.putExtra(
            "BUNDLE_KEY_TYPE_PHOTO_EDITOR",
            TypePhotoEditor.PHOTO_CREATIVE_FRAME as Serializable
        )
        phEdIntent.putExtra("IS_SORT_TAB", false)
        phEdIntent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", SortTabIcon.NONE as Serializable)
        startActivity(phEdIntent)
        resetIndexStickerPage()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Most types open the plain PHOTO_EDITOR and pass the type as "BUNDLE_KEY_TYPE_CONTINUE_WITH";
     * PHOTO_FRAMES and PHOTO_COLLAGE open a one-image collage instead, while BLENDER and any type
     * not listed do nothing.
     */
    fun continueWith(pathFile: String, type: Int) {
        if (type == ContinueWith.PORTRAIT.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, type)
        } else if (type == ContinueWith.SPIRAL.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, type)
        } else if (type == ContinueWith.DRIP.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, type)
        } else if (type == ContinueWith.DOUBLE_EXPOSURE.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, type)
        } else if (type == ContinueWith.PHOTO_EDITOR.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, type)
        } else if (type == ContinueWith.COLOR_SPLASH.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, type)
        } else if (type == ContinueWith.PHOTO_FRAMES.value) {
            nextPhotoEditorActivityContinuePhotoCollage(pathFile)
        } else if (type == ContinueWith.PHOTO_COLLAGE.value) {
            nextPhotoEditorActivityContinuePhotoCollage(pathFile)
        } else if (type == ContinueWith.BLUR_BACKGROUND.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, type)
        } else if (type == ContinueWith.BRUSH.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, type)
        } else if (type == ContinueWith.STICKER.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, type)
        } else if (type == ContinueWith.AUTO_CHANGER_BACKGROUND.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, type)
        } else if (type == ContinueWith.EMOJI_BACKGROUND.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, type)
        } else if (type == ContinueWith.TEXT.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, type)
        } else if (type == ContinueWith.TATTOO.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, type)
        } else if (type == ContinueWith.CROWN.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, type)
        } else if (type == ContinueWith.SKY.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, type)
        } else if (type == ContinueWith.MOTION.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, type)
        } else if (type == ContinueWith.BLENDER.value) {
        } else if (type == ContinueWith.MIRROR.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, type)
        } else if (type == ContinueWith.AUTO_FILTER.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, type)
        } else if (type == ContinueWith.PIP.value) {
            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, pathFile, type)
        }
    }

    /**
     * Direct launch with no callback: the editor gets the path, editor type and continue type, and
     * this screen finishes right after.
     */
    private fun nextPhotoEditorActivity(
        type_photo_editor: TypePhotoEditor,
        pathFile: String?,
        typeContinue: Int
    ) {
        val mPhotoEditorIntent = Intent(
            this@SavedPhotoActivity,
            PhotoEditorActivity::class.java
        )
        mPhotoEditorIntent.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", pathFile)
        mPhotoEditorIntent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", type_photo_editor as Serializable)
        mPhotoEditorIntent.putExtra("BUNDLE_KEY_TYPE_CONTINUE_WITH", typeContinue)
        startActivity(mPhotoEditorIntent)
        resetIndexStickerPage()
        finish()
    }

    /**
     * A collage of exactly one image, so grid style is 1 and the index is 0; unlike the other
     * direct launch, this screen stays open.
     */
    private fun nextPhotoEditorActivityContinuePhotoCollage(pathFile: String) {
        val photoEditor = Intent(
            this@SavedPhotoActivity,
            PhotoEditorActivity::class.java
        )
        val strings = ArrayList<String>()
        strings.add(pathFile)
        photoEditor.putExtra("BUNDLE_KEY_GRID_STYLE", strings.size)
        photoEditor.putExtra("BUNDLE_KEY_IMAGE_INDEX", 0)
        photoEditor.putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK", strings)
        photoEditor.putExtra(
            "BUNDLE_KEY_TYPE_PHOTO_EDITOR",
            TypePhotoEditor.PHOTO_COLLAGE as Serializable
        )
        photoEditor.putExtra("IS_SORT_TAB", false)
        startActivity(photoEditor)
        resetIndexStickerPage()
    }

    /**
     * Only RESULT_OK results are handled, and cancelled or failed returns are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("LOC_VP_SIZE", "requestCode=$requestCode")
        Log.d("LOC_VP_SIZE", "KEY_PAY_ADS=" + Activity.RESULT_OK)
        Log.d("LOC_VP_SIZE", "resultCode=$resultCode")
        if (resultCode == Activity.RESULT_OK) {
            Log.d("LOC_VP_PATH_PO", "requestCode  REQUEST SAVE 0=$requestCode")
            // Picker result: actionPicPhoto, set by pickImage, decides whether the extras hold a
            // list or a single path; the return keeps the request-code chain below from running
            // for this code.
            if (requestCode == 110) {
                if (actionPicPhoto == 0) {
                    val bundle = data!!.extras
                    pathList =
                        bundle!!.getStringArrayList("KEY_DATA_RESULT")!!
                    if (pathList != null && !pathList.isEmpty()) {
                        handlePicListImage()
                    }
                } else if (actionPicPhoto == 1) {
                    val bundle = data!!.extras
                    pathFile = bundle!!.getString("KEY_PATH_IMAGE_RESULT").toString()
                    Log.d("LOC_VP_SIZE", "pathFile=$pathFile")
                    handlePicImage()
                }
                return
            }
            Log.d("LOC_VP_PATH_PO", "requestCode  REQUEST SAVE 1=$requestCode")
            // 8001 is checked on its own before the chain; since no later code matches it, it also
            // passes through the final else without effect.
            if (requestCode == 8001) {
                val path = data!!.getStringExtra("MSTORY_PATH_SUCCESS")
                nextSavePhoto(path, ContinueWith.POST_STORY.value, false)
            }

            // Keeps the frame path and selection in fields because the PHOTO_FRAME launch reads
            // them later, inside its callback.
            if (requestCode == 106) {
                pathFileFrame = data!!.getStringExtra("BUNDLE_KEY_FRAME_PATH")
                mPhotoCategorySelected =
                    data.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED") as PhotoFrames?
                nextPhotoEditorActivity(TypePhotoEditor.PHOTO_FRAME)
            } else if (requestCode == 1101) {
                pathCreativeFileFrame = data!!.getStringExtra("BUNDLE_KEY_FRAME_PATH")
                mPhotoCreativeCategorySelected = data.getSerializableExtra(
                    "BUNDLE_KEY_FRAME_SELECTED"
                ) as ListPhotoFrame?
                nextPhotoEditorActivity(TypePhotoEditor.PHOTO_CREATIVE_FRAME)
            } else if (CutBackgroundHuaweiActivity.REQUEST_CODE == requestCode) {
                // The cutout result URI is handed to OpenDripReskinAction, which runs through
                // showInterstitialWithTime.
                val resultUri = UtilViewDrip.getUri(data)!!
                InstanceConnectLibWithAds.showInterstitialWithTime(
                    OpenDripReskinAction(resultUri, this), InstanceConnectLibWithAds.time90s
                )
            } else if (2020 == requestCode) {
                InstanceConnectLibWithAds.showInterstitialWithTime(
                    { }, InstanceConnectLibWithAds.time90s
                )
            } else if (requestCode == CODE_REQUEST_EMOJI_EDITOR) { // SPIRAL
                if (!UtilLib.getInstance().haveNetworkConnection(this@SavedPhotoActivity)) {
                    Toast.makeText(
                        this@SavedPhotoActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                // The editor passes its output through shared preferences, not the result intent;
                // the key is cleared at once so that a later result cannot reuse an old path.
                val outputExtra =
                    UtilLibSharePrefKotlin.getString("PUT_EXTRA_SAVE_SUCCESS", "")
                UtilLibSharePrefKotlin.putString(
                    "PUT_EXTRA_SAVE_SUCCESS",
                    ""
                )
                nextSavePhoto(outputExtra, ContinueWith.SPIRAL.value, false)
            } else if (1002 == requestCode) {
                val path = data!!.getStringExtra("MDSF_PATH_SHARE")
                val nameEn = data
                    .getStringExtra("MDSF_DATA_SUCCESS_NAME_EN")
                val position = data
                    .getIntExtra("MDSF_DATA_SUCCESS_POSITION", 0)

                if (path != null) {
                    if (nameEn != null && position != -1) {
                        continueWith(path, ContinueWith.PHOTO_EDITOR.value)
                    } else {
                        nextSavePhoto(path, ContinueWith.AUTO_FILTER.value, false)
                    }
                }
            } else if (1001 == requestCode) {
                val outputSave =
                    data!!.getStringExtra("MDSF_PATH_SHARE")
                if (outputSave != null && outputSave.isNotEmpty()) {
                    nextSavePhoto(outputSave, ContinueWith.AUTO_DOUBLE_EXPOSURE.value, false)
                } else {
                    val editorDoublePath =
                        data.getStringExtra("FDE_PATH_EDITOR")
                    if (editorDoublePath != null) {
                        continueWith(editorDoublePath, ContinueWith.PHOTO_EDITOR.value)
                    }
                }
            } else if (1996 == requestCode) {
                nextSavePhoto(
                    data!!.getStringExtra("INTERNAL_STORAGE_FILE_MOTION"),
                    ContinueWith.MOTION.value, false
                )
            } else if (1995 == requestCode) {
                val pathSave =
                    data!!.getStringExtra("INTERNAL_STORAGE_FILE_BLENDER")
                nextSavePhoto(pathSave, ContinueWith.BLENDER.value, false)
            } else if (1112 == requestCode) {
                nextSavePhoto(data!!.getStringExtra("MPIP_PATH_SUCCESS"), ContinueWith.PIP.value, false)
            } else if (100 == requestCode) {
                // The sky result comes back as a URI, and its encoded path is used as the file
                // path.
                val uri = SkyAppActivity.getUri(data)!!
                nextSavePhoto(uri.encodedPath, ContinueWith.SKY.value, false)
            } else if (2020 == requestCode) {
                InstanceConnectLibWithAds.showInterstitialWithTime(
                    { }, InstanceConnectLibWithAds.time90s
                )
            } else {
                Log.d("LOC_VP_PATH_PO", "requestCode 1=$requestCode")
                if (10010 == requestCode) {
                    val uri = PortraitActivity.getUri(data)!!
                    val path = uri.encodedPath
                    Log.d("LOC_VP_PATH_PO", "pathFile=$path")
                    nextSavePhoto(path, ContinueWith.PORTRAIT.value, false)
                } else if (1999 == requestCode) {
                    val path = data!!.getStringExtra("BGCHANGE_PATH_SHARE")
                    val typeClick = data.getStringExtra("BGCHANGE_TYPE_CLICK")!!
                    // "BGCHANGE_TYPE_CLICK_EDITOR" sends the image to the editor with continue
                    // type NONE; any other click value saves it with AUTO_CHANGER_BACKGROUND.
                    if (typeClick == "BGCHANGE_TYPE_CLICK_EDITOR") {
                        nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, path, ContinueWith.NONE.value)
                    } else {
                        nextSavePhoto(path, ContinueWith.AUTO_CHANGER_BACKGROUND.value, false)
                    }
                } else if (requestCode == 1811) {
                    // 1811 is the request code that nextMirror passes to MainMirrorActivity.start.
                    val path = data!!.getStringExtra("EXTRA_IMAGE_PATH_OUTPUT")
                    nextSavePhoto(path, ContinueWith.MIRROR.value, false)
                } else if (requestCode == ExposureUtils.REQUEST_CODE_DOUBLE_EXPOSURE) { // double exposure
                    val uri = ExposureUtils.getUri(data)!!
                    // This branch uses the decoded uri.path, while the sky, portrait, drip and
                    // brush branches use encodedPath.
                    nextSavePhoto(uri.path, ContinueWith.DOUBLE_EXPOSURE.value, false)
                } else if (requestCode == 1000) { // drip
                    val uri = UtilViewDrip.getUri(data)
                    if (uri != null) {
                        nextSavePhoto(uri.encodedPath, ContinueWith.DRIP.value, false)
                    }
                } else if (requestCode == 10101) {
                    val uri = UtilsViewBrush.getUri(data)
                    if (uri != null) {
                        nextSavePhoto(uri.encodedPath, ContinueWith.BRUSH.value, false)
                    }
                }
            }
        }
    }

    /**
     * Save after editing from the editor, a frame or a collage.
     */
    fun nextSavePhoto(pathFile: String?, typeContinue: Int, isShowPopupBack: Boolean) {
        if (pathFile != null && pathFile.isNotEmpty()) {
            if (callFrom == ContinueWith.PHOTO_EDITOR.value
                || callFrom == ContinueWith.PHOTO_FRAMES.value
                || callFrom == ContinueWith.PHOTO_COLLAGE.value
            ) {
                InstanceConnectLibWithAds.showInterstitialWithTime({
                    intentSave(
                        pathFile,
                        typeContinue,
                        isShowPopupBack
                    )
                }, InstanceConnectLibWithAds.time90s
                )
            } else {
                // Q and later copy asynchronously through saveExternal; below Q, saveSdkLessQ
                // copies synchronously, and the next screen is skipped when it returns "".
                if (fileUtilsEditor!!.isThanQ) {
                    LoadDataBitmap().readBitmap(this@SavedPhotoActivity, pathFile) { bitmap ->
                        fileUtilsEditor!!.saveExternal(
                            bitmap!!,
                            "" + System.currentTimeMillis(),
                            ".jpg",
                            "image/jpeg",
                            AppConst.FOLDER_SAVE_PHOTO
                        ) { savedPath ->
                            intentSave(savedPath, typeContinue, isShowPopupBack)
                        }
                    }
                } else {
                    val savedPath = saveSdkLessQ(pathFile)
                    if (savedPath.isNotEmpty()) {
                        intentSave(savedPath, typeContinue, isShowPopupBack)
                    }
                }
            }
        }
    }

    /**
     * Starts a new SavedPhotoActivity for the file, passing on the continue type and popup flag,
     * and finishes this one; finish is posted with runOnUiThread so that it runs on the UI thread
     * whichever thread runs the callback.
     */
    fun intentSave(pathFile: String?, typeContinue: Int, isShowPopupBack: Boolean) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
            val intent = Intent(
                this@SavedPhotoActivity,
                SavedPhotoActivity::class.java
            )
            intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", pathFile)
            intent.putExtra(BUNDLE_KEY_TYPE_CONTINUE_SAVED_ACTIVITY, typeContinue)
            intent.putExtra(BUNDLE_KEY_SHOW_POPUP_BACK_SAVE_ACTIVITY, isShowPopupBack)
            startActivity(intent)
            runOnUiThread { this@SavedPhotoActivity.finish() }
        }, InstanceConnectLibWithAds.time30s)
    }

    /**
     * The motion screen is started from inside the callback, and the !! requires a non-null path.
     */
    fun nextMotion(pathFile: String?) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
            MainMotionActivity.startActivityIntent(
                this@SavedPhotoActivity,
                pathFile!!
            )
        }, InstanceConnectLibWithAds.time90s)
    }

    /**
     * Opens the portrait screen with "START_PHOTO_EDIT" from inside the callback.
     */
    fun nextPortrait(pathFile: String?) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
            MainPortraitActivity.startActivity(pathFile!!, this@SavedPhotoActivity, "START_PHOTO_EDIT")
        }, InstanceConnectLibWithAds.time90s)
    }

    /**
     * Launches the emoji background screen with the emoji category ordinal on request 1999, so its
     * result goes through the same branch as the background changer.
     */
    fun nextEmojiBackground(pathFile: String?, cate: Int) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
            val intent = Intent(
                this@SavedPhotoActivity,
                MainEmojiBackgroundActivity::class.java
            )
            intent.putExtra("PATH", pathFile)
            intent.putExtra(
                "BGCHANGE_CATE_WILL_SHOW",
                BGChangeTypeCate.TYPE_EMOJI.ordinal
            )
            startActivityForResult(intent, 1999)
        }, InstanceConnectLibWithAds.time90s)
    }

    /**
     * Starts double exposure directly, without the callback wrapper used by the other launchers.
     */
    fun nextDoubleExposure(pathFile: String?) {
        ExposureUtils.startDoubleExposure(pathFile!!, this)
    }

    /**
     * Needs a network connection; it crops the pathFile field, not a parameter, and sends the save
     * and back button labels taken from the blur strings.
     */
    fun nextCropPhoto() {
        if (!UtilLib.getInstance().haveNetworkConnection(this@SavedPhotoActivity)) {
            Toast.makeText(
                this@SavedPhotoActivity,
                R.string.message_network_not_available,
                Toast.LENGTH_LONG
            ).show()
            return
        }
        val intent = Intent(this@SavedPhotoActivity, CropActivity::class.java)
        intent.putExtra(
            "BUNDLE_KEY_URI_CROP",
            Uri.fromFile(File(pathFile)) as Parcelable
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
     * An empty path returns without launching anything; request 1811 brings the mirror result back
     * to the matching branch in onActivityResult.
     */
    fun nextMirror(pathFile: String?) {
        if (pathFile!!.isEmpty()) {
            return
        }
        InstanceConnectLibWithAds.showInterstitialWithTime({
            MainMirrorActivity.start(
                this@SavedPhotoActivity,
                1811,
                pathFile,
                "START_PHOTO_EDIT"
            )
        }, InstanceConnectLibWithAds.time90s)
    }

    /**
     * Spiral and color splash open the same editor on different tabs under one request code.
     */
    fun nextSpiral(pathFileOptimize: String?) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
            val intent = Intent(
                this@SavedPhotoActivity,
                SpiralEditorActivity::class.java
            )
            intent.putExtra(SpiralEditorActivity.KEY_PATH_FILE_EMOJI_EDITOR, pathFileOptimize)
            intent.putExtra(SpiralEditorActivity.KEY_TAB, SpiralEditorActivity.TAB_SPIRAL)
            startActivityForResult(intent, CODE_REQUEST_EMOJI_EDITOR)
        }, InstanceConnectLibWithAds.time90s)
    }

    fun nextColorSplash(pathFileOptimize: String?) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
            val intent = Intent(
                this@SavedPhotoActivity,
                SpiralEditorActivity::class.java
            )
            intent.putExtra(SpiralEditorActivity.KEY_PATH_FILE_EMOJI_EDITOR, pathFileOptimize)
            intent.putExtra(SpiralEditorActivity.KEY_TAB, SpiralEditorActivity.TAB_COLOR_SPLASH)
            startActivityForResult(intent, CODE_REQUEST_EMOJI_EDITOR)
        }, InstanceConnectLibWithAds.time90s)
    }

    /**
     * Decodes the file and auto-rotates it unless it was cropped; when it is wider than
     * SCREEN.width it is scaled to that width with the height in proportion (4000×3000 on a 1080
     * px screen becomes 1080×810, using integer division) and saved as "optimize_file.jpg" in
     * internal storage, which replaces the previous one. Otherwise the original path is returned
     * unchanged.
     */
    fun optimizeFile(pathFile: String, isCrop: Boolean): String? {
        var pathFile: String? = pathFile
        var bitmap = BitmapFactory.decodeFile(pathFile)
        if (!isCrop) {
            bitmap = ExtraUtils.autoRotateBitmap(bitmap, pathFile)
        }
        val outputPath = "optimize_file.jpg"
        if (bitmap.width > SCREEN.width) {
            val newWidth = SCREEN.width
            val newHeight = newWidth * bitmap.height / bitmap.width
            // The helper takes the height before the width.
            bitmap = UtilLib.getInstance().getResizedBitmap(bitmap, newHeight, newWidth)
            pathFile = UtilLibKotlin.saveToInternalStorage(
                this@SavedPhotoActivity,
                bitmap,
                outputPath,
                true,
                Bitmap.CompressFormat.JPEG
            )
            Log.e("nextEmojiEditor", "optimizeFile pathOptimize = $pathFile")
        }
        return pathFile
    }

    /**
     * Dispatches a single picked image by callFrom. Most tool values open the editor with that
     * value as the continue type; PHOTO_EDITOR passes NONE, and any value without a branch (for
     * example AUTO_FILTER or NONE) uses the callback launch that also sends the stored tab
     * settings.
     */
    private fun handlePicImage() {
        if (callFrom == ContinueWith.PORTRAIT.value) {
            nextPortrait(pathFile)
        } else if (callFrom == ContinueWith.MIRROR.value) {
            nextMirror(pathFile)
        } else if (callFrom == ContinueWith.SPIRAL.value) {
            nextSpiral(pathFile)
        } else if (callFrom == ContinueWith.COLOR_SPLASH.value) {
            nextColorSplash(pathFile)
        } else if (callFrom == ContinueWith.DRIP.value) {
            CutBackgroundHuaweiActivity.startActivity(pathFile, this)
        } else if (callFrom == ContinueWith.BRUSH.value) {
            BrushActivity.startActivity(pathFile, this)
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
     * For PIP, one image fills both slots and two images fill one slot each, and any other count
     * does nothing; every other flow opens a collage from the whole list.
     */
    private fun handlePicListImage() {
        Log.d("handlePicListImage", "callFrom=$callFrom")
        if (callFrom == ContinueWith.PIP.value) {
            if (pathList.size == 1) {
                InstanceConnectLibWithAds.showInterstitialWithTime(
                    {
                        MainPIPActivity.startActivity(
                            pathList[0],
                            pathList[0],
                            this@SavedPhotoActivity,
                            "START_MENU"
                        )
                    }, InstanceConnectLibWithAds.time90s
                )
            } else if (pathList.size == 2) {
                InstanceConnectLibWithAds.showInterstitialWithTime(
                    {
                        MainPIPActivity.startActivity(
                            pathList[0],
                            pathList[1],
                            this@SavedPhotoActivity,
                            "START_MENU"
                        )
                    }, InstanceConnectLibWithAds.time90s
                )
            }
        } else {
            InstanceConnectLibWithAds.showInterstitialWithTime(
                {
                    nextPhotoEditorActivity(TypePhotoEditor.PHOTO_COLLAGE)
                },
                InstanceConnectLibWithAds.time90s
            )
        }
    }

    /**
     * Launch from inside a callback; which extras are added depends on the type: PHOTO_EDITOR
     * sends pathFile, PHOTO_COLLAGE sends pathList with its size as the grid style (three images
     * give grid 3), and both frame types send their stored path and selection and clear
     * mIsSortTab. This screen is not finished.
     */
    fun nextPhotoEditorActivity(type_photo_editor: TypePhotoEditor) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
            val mPhotoEditorIntent =
                Intent(
                    this@SavedPhotoActivity,
                    PhotoEditorActivity::class.java
                )
            if (type_photo_editor == TypePhotoEditor.PHOTO_EDITOR) {
                mPhotoEditorIntent.putExtra(
                    "BUNDLE_KEY_PATH_FILE_EDITOR",
                    pathFile
                )
            } else if (type_photo_editor == TypePhotoEditor.PHOTO_COLLAGE) {
                mPhotoEditorIntent.putExtra("BUNDLE_KEY_GRID_STYLE", pathList.size)
                mPhotoEditorIntent.putExtra("BUNDLE_KEY_IMAGE_INDEX", 0)
                mPhotoEditorIntent.putStringArrayListExtra(
                    "BUNDLE_KEY_LIST_IMG_PICK",
                    pathList
                )
            } else if (type_photo_editor == TypePhotoEditor.PHOTO_FRAME) {
                mIsSortTab = false
                mPhotoEditorIntent.putExtra(
                    "BUNDLE_KEY_PATH_FILE_FRAME",
                    pathFileFrame
                )
                mPhotoEditorIntent.putExtra(
                    "BUNDLE_KEY_FRAME_SELECTED",
                    mPhotoCategorySelected as Serializable?
                )
            } else if (type_photo_editor == TypePhotoEditor.PHOTO_CREATIVE_FRAME) {
                mIsSortTab = false
                mPhotoEditorIntent.putExtra(
                    "BUNDLE_KEY_PATH_FILE_CREATIVE_FRAME",
                    pathCreativeFileFrame
                )
                mPhotoEditorIntent.putExtra(
                    "BUNDLE_KEY_PHOTO_CREATIVE_FRAME_SELECTED",
                    mPhotoCreativeCategorySelected as Serializable?
                )
            }
            mPhotoEditorIntent.putExtra(
                "BUNDLE_KEY_TYPE_PHOTO_EDITOR",
                type_photo_editor as Serializable
            )
            // The sort flag and first tab are sent for every type, so values stored by an earlier
            // nextPicImageForPhotoEditor call carry over unless a frame branch has cleared
            // mIsSortTab.
            mPhotoEditorIntent.putExtra("IS_SORT_TAB", mIsSortTab)
            mPhotoEditorIntent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", mTabFirst as Serializable)
            startActivity(mPhotoEditorIntent)
            resetIndexStickerPage()
        }, InstanceConnectLibWithAds.time90s)
    }
}
