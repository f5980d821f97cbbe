/*
 * Runs an editor screen that stacks a cut-out mask over a background photo and lets the user add
 * spiral overlays, blur, effects, a tiled emoji layer, stickers and text, then saves the composed
 * layout as a JPEG. onCreate reads the background path from the intent, wires the seek bars and
 * list loaders, and starts a cut-out activity under request code 10001. Its result feeds
 * showPhoto, which waits for the container's layout before sizing the layers, applying the first
 * blur and reloading the mask. Background edits share bitmapCurrent, rotationCurrent, pathFileMask
 * and pathFileTmpForEffect, so rotation, blur, effects and feathering start from these rather than
 * from what is on screen. Bottom buttons, the SprialReskin list and back presses all switch the
 * tab FrameLayouts inside layoutAllTab through hideAllTab. save captures layoutLayer, writes it
 * off the UI thread and returns through saveFinish.
 */
package lib.editoremoji

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.effects.FilterEffectsActivity
import com.example.apiimage.ui.CallApiSpiralUtilsReskin
import com.github.florent37.viewanimator.ViewAnimator
import com.makeramen.roundedimageview.RoundedImageView
import com.xiaopo.flying.sticker.BitmapStickerIcon
import com.xiaopo.flying.sticker.DeleteIconEvent
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.FlipHorizontallyEvent
import com.xiaopo.flying.sticker.ResetRotationEvent
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerIconEvent
import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.TextSticker
import com.xiaopo.flying.sticker.ZoomIconEvent

import g3.crophoto.libsticker.ui.fragment.ItemStickerListener
import g3.crophoto.libsticker.ui.utils.UtilsSticker
import g3.crophoto.libsticker.ui.view.StickerViewV2Reskin
import g3.module.list.ui.CallApiUtilsHorizontalReskin
import g3.module.loaderphoto.PickImageActivity
import g3.module.pichmanwithhuawei.ui.CutBackgroundHuaweiActivity
import g3.module.pichmanwithhuawei.util.UtilView
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import g3.moduletextonphoto.interfaces.MTManagerTextListener
import g3.moduletextonphoto.view.MTInputText
import g3.moduletextonphoto.view.MTManagerTextEditor2

import java.io.IOException

import lib.background.ListColorBackgroundReskin
import lib.background.OnListBackgroundListener
import lib.editoremoji.data.ui.view.EmojiUtils
import lib.editoremoji.data.ui.view.SprialReskin
import lib.editoremoji.utils.UtilsViewSky1
import lib.m.cutpaste.CutOut
import lib.myfirebase.MyFirebase
import lib.mylibutils.MyLog
import lib.mylibutils.OnCustomClickListener
import lib.mylibutils.UtilLibAnimKotlin
import lib.mylibutils.UtilLibKotlin
import lib.mylibutils.UtilLibSharePrefKotlin
import lib.mylibutils.customactivity.BaseThreadActivity

import mylibsutil.util.ExtraUtils
import mylibsutil.util.UtilLib

/**
 * Implements OnCustomClickListener for the scale-on-touch buttons, OnListBackgroundListener for
 * colour and photo backgrounds from ListColorBackgroundReskin, and OnZoomImageViewListener for
 * touches on the front spiral layer; all three callbacks act on the same layer views.
 */
@SuppressLint("NonConstantResourceId", "ClickableViewAccessibility")
class SpiralEditorActivity : BaseThreadActivity(), OnCustomClickListener, OnListBackgroundListener,
    OnZoomImageViewListener {

    companion object {
        /**
         * Intent extra holding the background photo path; a blank value makes onCreate finish at
         * once. It is declared var, so the key string itself can be reassigned.
         */
        var KEY_PATH_FILE_EMOJI_EDITOR = "KEY_PATH_FILE_EMOJI_EDITOR"
        const val KEY_PATH_TITLE_SPIRAL = "KEY_PATH_TITLE_SPIRAL"


        /**
         * Values for IS_TAB that choose the starting mode: TAB_BACKGROUND opens the background tab
         * once the photo is shown, TAB_COLOR_SPLASH opens the effect tab and clears the spiral,
         * TAB_EMOJI opens the emoji tab with the default emoji, and TAB_SPIRAL is used when the
         * intent has no KEY_TAB.
         */
        val TAB_SPIRAL = 1
        val TAB_BACKGROUND = 2
        val TAB_COLOR_SPLASH = 3
        val TAB_EMOJI = 4
        /**
         * Lives in the companion object, so it is shared by every instance of this activity and
         * keeps the last value set by onCreate even after the activity finishes.
         */
        var IS_TAB = TAB_SPIRAL

        /**
         * Base address and query for the spiral list, passed by createApi to
         * CallApiSpiralUtilsReskin.configApi together with the cache folder and cache-time names
         * below; the background list uses its own set of names, so the two caches do not share
         * folders.
         */
        const val urlApi =
            "https://firebasestorage.googleapis.com/v0/b/photo-app-storage.example/"

        const val parameterApi =
            "o/API%2Fspiral.json?alt=media&token=YOUR_SPIRAL_TOKEN"
        const val cacheApiFolder = "cacheApiFolderSpiral"
        const val folderCacheAdapter = "folderAdapterSpiral"

        const val folderCacheTime = "cache_time_spiral"


        const val urlApiListBackground =
            "https://firebasestorage.googleapis.com/v0/b/photo-app-storage.example/"

        const val parameterApiListBackground =
            "o/API%2Fbackground.json?alt=media&token=YOUR_BACKGROUND_TOKEN"
        const val cacheApiFolderListBackground = "cacheApiFolderListBackground"
        const val folderCacheAdapterListBackground = "folderAdapterListBackground"

        const val folderCacheTimeListBackground = "cache_timeListBackground"

        /**
         * Intent extra read with getInt; when it is absent the starting tab is TAB_SPIRAL.
         */
        val KEY_TAB = "EmojiActivityKeyTab"
    }

    private val TAG = "SpiralEditorActivity"

    /**
     * Sticker picker created in createSticker; its pages show inside layoutStickerVersion2 and
     * picks come back through onStickerClick.
     */
    var stickerViewV2: StickerViewV2Reskin? = null

    private var emojiUtils: EmojiUtils? = null
    /**
     * Path of the untouched background photo from the intent; setBgOrigin, showPhoto, focus and
     * the effect entries decode or pass it again whenever the original is needed, so it must stay
     * readable for the activity's lifetime.
     */
    var pathBgOrigin = ""

    /**
     * Screen width in pixels, the base for layer sizing, emoji sizes, bottom button widths and
     * spiral scaling.
     */
    var widthScreen = 0
    /**
     * Feathering radius used when the photo is first shown; 0 means changeOpacity reloads the mask
     * without antialiasing.
     */
    var OPACITY_DEFAULT = 0
        private set
    val ALPHA_DEFAULT = 255

    /**
     * Emoji tile widths as percentages of the screen width; with widthScreen 1080 they are 216
     * (20%), 540 (50%) and 21 (2% of 1080 is 21.6, truncated by toInt).
     */
    var whEmojiDefault = 0
    var whMaxEmoji = 0
    var whMinEmoji = 0

    /**
     * Unscaled emoji bitmap; changeSizeEmoji resizes and rotates from this one each time, so
     * repeated size or angle changes do not compound. It stays uninitialised until the first emoji
     * is chosen, which changeSizeEmoji checks.
     */
    lateinit var bitmapEmojiOrigin: Bitmap

    /**
     * Height of layoutContainer, read after layout in showPhoto; fitBitmapWithLayoutContainer and
     * rotation cap the layer height to it, so it must be set before those run.
     */
    var heightLayoutContainer = 0

    /**
     * File path of the cut-out mask; changeOpacity rereads it on every call and focus needs it
     * non-blank.
     */
    private var pathFileMask = ""

    /**
     * File copy of the current photo background, written by applyPhotoToBackground and reset to
     * pathBgOrigin by onNoneImage and onNoneColor; effect entries send it when typeBackground is
     * BG_PHOTO.
     */
    private var pathFileTmpForEffect = ""

    /**
     * Unblurred current background in its current rotation; blurImage blurs from it and puts the
     * result only in layerBg, so moving the blur bar again does not stack blurs.
     */
    lateinit var bitmapCurrent: Bitmap

    private var animFadeIn: Animation? = null
    private var animFadeOut: Animation? = null

    /**
     * Chooses which file the effect entries open: BG_PHOTO sends pathFileTmpForEffect, any other
     * value sends pathBgOrigin.
     */
    var typeBackground = TypeBackground.BG_ORIGIN

    /**
     * viewSelectedOld holds the bottom button shown as selected; tab switches clear it and mark
     * the new one, and the isInitialized checks cover the first switch.
     */
    lateinit var btnSelectedOld: View
    lateinit var viewSelectedOld: View

    var callApiUtils: CallApiSpiralUtilsReskin? = null
    private var titleSpiral = ""

    /**
     * Last text sticker added or touched; onStickerTouchDown compares its keyManager to decide
     * whether the open editor already belongs to the touched sticker.
     */
    var currentTextSticker: TextSticker? = null
        private set
    var layoutStickerVersion2: View? = null

    /**
     * Compared with Utils.typeKey in setButtonSave to pick which save button is shown.
     */
    val START_PHOTO_EDIT = "START_PHOTO_EDIT"

    private var sprialReskin: SprialReskin? = null

    private var isNotShowTab = false

    /**
     * Set by the emoji list's more-emoji callback; while true, a pick in the sticker picker
     * becomes the tiled emoji instead of a sticker. showSticker clears it.
     */
    var isShowMoreEmoji = false

    private var mInputText: MTInputText? = null
    private var mTManagerTextEditor2: MTManagerTextEditor2? = null

    /**
     * Rotation of the background in degrees, cycling 0, 90, 180, 270. Files written before
     * rotating stay unrotated, so bitmaps decoded from them are rotated by this amount before
     * display.
     */
    var rotationCurrent = 0

    /**
     * Icon sets swapped by showStickerToolsCustom: image stickers get delete, zoom and flip, text
     * stickers get delete, zoom, reset rotation and edit.
     */
    private var iconToolSticker = listOf<BitmapStickerIcon>()
    private var iconToolText = listOf<BitmapStickerIcon>()

    /**
     * Source and cache names for the sticker picker, passed to createLibSticker in createSticker.
     */
    val baseUrlStickerV2 =
        "https://firebasestorage.googleapis.com/v0/b/sticker-storage.example/"
    val parameterStickerV2 =
        "o/API%2FAllApp%2Fsticker_v2.json?alt=media&token=YOUR_STICKER_TOKEN"
    val folderCacheNameStickerV2 = "folderSticker"
    val cacheTimeFolderStickerV2 = "folderStickerTime"


    val cacheFolderLockedStickerV2 = "cacheFolderLocked"

    /**
     * Effect indices for the entries of listItemEffectForBackground, filled once in
     * setItemEffectForTabBackground; entry i passes listIndex[i] to FilterEffectsActivity.
     */
    var listIndex: ArrayList<Int> = arrayListOf()


    /**
     * Request code sent with FilterEffectsActivity and matched in onActivityResult to take the
     * filtered file.
     */
    private val REQUEST_CODE_SAVE_EFFECT = 5050
    private val STICKER_SCREEN = 1231

    /**
     * SPIRAL after spiral(); only MASK makes onTouch forward touches to the front spiral layer as
     * well.
     */
    private var typeZoom = TypeZoom.SPIRAL

    private var REQUEST_CODE_PICK_IMAGE = 10101

    /**
     * Index of the tab hidden by onTouchDown or closeViewTextOn, kept so onTouchUp can show it
     * again; -1 means nothing to restore.
     */
    private var indexTabIsShow = -1


    /**
     * Order matters here: the title feature is requested before setContentView, the emoji sizes
     * are computed before the size bar's max is set, and the text editor is built before
     * initStickerView hooks the StickerView. The cut-out activity is started midway, but its
     * result is delivered only after onCreate returns.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestWindowFeature has to run before setContentView; the platform rejects it once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_emoji)
        Glide.with(this).asGif().load(R.raw.loading_menu)
            .into(findViewById<ImageView>(R.id.logo_g3_loading))
        // Runs before the path check, so the bottom spiral list is built even when the activity
        // then finishes.
        initSpiral()
        pathBgOrigin = intent.extras?.getString(KEY_PATH_FILE_EMOJI_EDITOR, "").toString()
        titleSpiral = intent.extras?.getString(KEY_PATH_TITLE_SPIRAL, "").toString()
        IS_TAB = intent.extras?.getInt(KEY_TAB, TAB_SPIRAL)!!
        // With no background path nothing else can work, so the activity closes before any
        // listener or request is set up.
        if (pathBgOrigin.isBlank()) {
            finish()
            return
        } else {
            MyLog.e(TAG, "EmojiEditorActivity pathFile = $pathBgOrigin")
        }


        Glide.with(this).asGif().load(R.raw.loading_menu)
            .into(findViewById<ImageView>(R.id.iconAnimLoadingForSaveEmoji))

        widthScreen = UtilLibKotlin.getDisplayMetrics(this).widthPixels
        whEmojiDefault = (widthScreen / 100f * 20).toInt()
        whMaxEmoji = (widthScreen / 100f * 50).toInt()
        whMinEmoji = (widthScreen / 100f * 2).toInt()

        setClickForButton()

        // Maps progress 0 to 255 onto view alpha; progress 128 gives 0.502 and a label of 50%.
        findViewById<SeekBar>(R.id.seekBarAlpha).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val alpha = progress / 255f
                findViewById<ImageView>(R.id.layerEmoji).alpha = alpha
                findViewById<TextView>(R.id.txtProgressAlpha).text =
                    (alpha * 100).toInt().toString() + "%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}

        })
        // Programmatic progress changes call onProgressChanged, so this makes the emoji layer
        // fully opaque and sets the label to 100%.
        findViewById<SeekBar>(R.id.seekBarAlpha).progress = ALPHA_DEFAULT


        // Only the label follows the thumb; changeOpacity runs on release because it decodes and
        // feathers the mask in the background.
        findViewById<SeekBar>(R.id.seekBarOpacity).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                findViewById<TextView>(R.id.txtProgressOpacity).text = progress.toString()

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                changeOpacity(seekBar!!.progress)
            }

        })
        // onStopTrackingTouch does not fire for programmatic changes, so this sets only the label;
        // showPhoto later calls changeOpacity(OPACITY_DEFAULT) directly.
        findViewById<SeekBar>(R.id.seekBarOpacity).progress = OPACITY_DEFAULT


        // Keeps the size at or above whMinEmoji: setting progress inside the callback re-enters it
        // once with the clamped value, which then resizes the emoji. Before any emoji is chosen
        // changeSizeEmoji returns without work.
        findViewById<SeekBar>(R.id.seekBarSizeEmoji).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                findViewById<TextView>(R.id.txtProgressEmoji).text = progress.toString()
                if (progress < whMinEmoji) {
                    findViewById<SeekBar>(R.id.seekBarSizeEmoji).progress = whMinEmoji
                }
                changeSizeEmoji()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })
        // max is set before progress because SeekBar clamps progress to the current max; if max
        // were still 100, a 1080-pixel screen would start at 100 instead of 540.
        findViewById<SeekBar>(R.id.seekBarSizeEmoji).max = whMaxEmoji
        findViewById<SeekBar>(R.id.seekBarSizeEmoji).progress = whMaxEmoji

        // Progress is the tile's rotation in degrees, 0 to 360; every move rebuilds the tile from
        // bitmapEmojiOrigin through changeSizeEmoji.
        findViewById<SeekBar>(R.id.seekBarRotationEmoji).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                findViewById<TextView>(R.id.txtProgressRotationEmoji).text = progress.toString()
                changeSizeEmoji()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}

        })
        findViewById<SeekBar>(R.id.seekBarRotationEmoji).max = 360
        findViewById<SeekBar>(R.id.seekBarRotationEmoji).progress = 0

        // As with opacity, the costly blur runs only on release.
        findViewById<SeekBar>(R.id.seekBarBlur).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                findViewById<TextView>(R.id.txtProgressBlur).text = progress.toString()

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // While a colour fill covers the background the blur is skipped, because blurImage
                // would hide layerBgColor.
                if (findViewById<View>(R.id.layerBgColor).visibility == View.GONE) {
                    blurImage()
                }
            }

        })

        // Both helpers take widthScreen, so it must already be computed.
        setItemEffectForTabBackground(widthScreen)

        changeSizeButtonBottomMainEmoji(widthScreen)

        createEmojiApi()

        // Wires the colour and background-photo lists to this activity's OnListBackgroundListener
        // callbacks.
        ListColorBackgroundReskin.handle(this, this)
        spiral()
        // The front spiral layer reports touches here; onTouch passes them on to the back layer's
        // updateWithMask.
        findViewById<ZoomImageView>(R.id.layerNeonFrontend).setOnZoomImageViewListener(this)

        // Starts in spiral mode with only tabSpiral visible and btnSpiral marked as selected.
        hideAllTab()
        findViewById<FrameLayout>(R.id.tabSpiral).visibility = View.VISIBLE

        viewSelectedOld = findViewById<LinearLayout>(R.id.btnSpiral)
        viewSelectedOld.isSelected = true

        InstanceConnectLibWithAds.loadAdsNative(
            findViewById<LinearLayout>(R.id.layoutAds),
            InstanceConnectLibWithAds.nativeSmall
        )
        InstanceConnectLibWithAds.loadAdsNative(
            findViewById<LinearLayout>(R.id.llViewAds),
            InstanceConnectLibWithAds.nativeSmall
        )

        // An empty click listener makes the loading overlay consume taps, so views under it do not
        // react while work is running.
        findViewById<LinearLayout>(R.id.layoutLoadingForProgress).setOnClickListener {

        }
        val animation = AnimationUtils.loadAnimation(this, R.anim.tween_rotation)
        findViewById<ImageView>(R.id.logo_g3_loading).startAnimation(animation)

        animFadeIn = AnimationUtils.loadAnimation(this, R.anim.anim_fade_in)
        animFadeOut = AnimationUtils.loadAnimation(this, R.anim.anim_fade_out)
        // These three start the spiral list, background list and sticker picker loaders.
        createApi()

        createApiListBackground()

        createSticker()

        // Starts the cut-out activity under request code 10001; its result reaches showPhoto
        // through onActivityResult.
        startActivity(pathBgOrigin)

        setButtonSave()
        // MTInputText takes the editor, so the editor must exist first; setStickerView points it
        // at the same StickerView that initStickerView configures next.
        mTManagerTextEditor2 = MTManagerTextEditor2(this)
        mInputText = MTInputText(this, mTManagerTextEditor2)

        mTManagerTextEditor2!!.setStickerView(findViewById(R.id.sky_act_main_sticker_view))
        initStickerView()
        stickerListener()
        listener()
    }

    /**
     * Builds the SprialReskin bottom list: configItemSpiral runs before initAdapter, and the
     * listener is attached last.
     */
    private fun initSpiral() {
        sprialReskin = SprialReskin(this)
        sprialReskin!!.configItemSpiral()
        initAdapterBottom()
        spiralListener()
    }

    /**
     * Maps each bottom-list item to the same tab switching the bottom buttons use in
     * OnCustomClick. Every item except sticker and text first calls hideTextOn, which closes
     * sticker and text tools and shows layoutAllTab again.
     */
    private fun spiralListener() {
        sprialReskin!!.setOnPhotoLister(object : SprialReskin.ItemSpiralListener {
            override fun onSpiral() {
                hideTextOn()
                spiral()
                hideAllTab()
                findViewById<FrameLayout>(R.id.tabSpiral).visibility = View.VISIBLE
            }

            override fun onBackground() {
                hideTextOn()
                clickTabBackground()
            }

            override fun onEffect() {
                hideTextOn()
                clickTabEffect()
            }

            override fun onBlur() {
                hideTextOn()
                hideAllTab()
                findViewById<FrameLayout>(R.id.tabBlur).visibility = View.VISIBLE
                unSpiral()
            }

            override fun onColor() {
                hideTextOn()
                hideAllTab()
                findViewById<FrameLayout>(R.id.tabColor).visibility = View.VISIBLE
                unSpiral()
            }

            override fun onEmoji() {
                hideTextOn()
                emoji()
            }

            override fun onFocus() {
                hideTextOn()
                focus()
            }

            override fun onBorder() {
                hideTextOn()
                opacity()
            }

            override fun onSticker() {
                showSticker()
            }

            override fun onText() {
                showTexton()
            }


        })
    }

    private fun initAdapterBottom() {
        val view = findViewById<RecyclerView>(R.id.rcBottomSpiral)
        sprialReskin!!.initAdapter(view)
    }

    /**
     * Opens the sticker picker in sticker mode: clears isShowMoreEmoji so picks become stickers,
     * highlights the emoji button, closes any text input, and hides layoutAllTab so the picker has
     * the screen.
     */
    private fun showSticker() {
        isShowMoreEmoji = false
        findViewById<ImageView>(R.id.imgEmojis).setColorFilter(resources.getColor(R.color.color_select))
        findViewById<TextView>(R.id.txtEmojis).setTextColor(resources.getColor(R.color.color_select))

        findViewById<ImageView>(R.id.imgTexts).setColorFilter(resources.getColor(R.color.white))
        findViewById<TextView>(R.id.txtTexts).setTextColor(resources.getColor(R.color.white))
        hideTabText()
        isNotShowTab = false
        showStickerV2()
        findViewById<LinearLayout>(R.id.layoutAllTab).visibility = View.GONE
        if (this::viewSelectedOld.isInitialized) {
            viewSelectedOld.isSelected = false
        }
    }

    /**
     * Closes the text-on bar from its close or apply button. Besides hiding the tools, it hides
     * the visible tab and stores its index in indexTabIsShow, so the next onTouchUp brings that
     * tab back with a 500 ms fade.
     */
    private fun closeViewTextOn() {
        findViewById<RelativeLayout>(R.id.rlTopTextOnReskin).visibility = View.GONE
        findViewById<View>(R.id.viewItemBottom).visibility = View.VISIBLE
        setShowStickerTools(false)
        hideTabText()
        hideSticker()
        setUnSelect()
        sprialReskin?.notifyItemPosition(-1)
        val indexTabIsShow = getIndexTabIsShow()
        if (indexTabIsShow != -1) {
            this.indexTabIsShow = indexTabIsShow
            val layoutAllTab =
                findViewById<LinearLayout>(R.id.layoutAllTab).getChildAt(this.indexTabIsShow)
            layoutAllTab.visibility = View.GONE
            val anim: ObjectAnimator =
                ObjectAnimator.ofFloat(layoutAllTab, "alpha", 0f)
            anim.duration = 500
            anim.start()
        }
    }

    /**
     * Switches to text mode: highlights the text button, hides sticker tools and layoutAllTab,
     * installs a fresh MTManagerTextListener, then opens the add-text dialog. The listener is
     * replaced on every call, so only the latest one receives editor events.
     */
    private fun showTexton() {
        findViewById<ImageView>(R.id.imgEmojis).setColorFilter(resources.getColor(R.color.white))
        findViewById<TextView>(R.id.txtEmojis).setTextColor(resources.getColor(R.color.white))

        findViewById<ImageView>(R.id.imgTexts).setColorFilter(resources.getColor(R.color.color_select))
        findViewById<TextView>(R.id.txtTexts).setTextColor(resources.getColor(R.color.color_select))

        if (this::viewSelectedOld.isInitialized) {
            viewSelectedOld.isSelected = false
        }

        hideSticker()
        isNotShowTab = false
        setShowStickerTools(false)
        findViewById<LinearLayout>(R.id.layoutAllTab).visibility = View.GONE
        mTManagerTextEditor2!!.setManagerTextListener(object : MTManagerTextListener {
            override fun onBtnClose() {

                mTManagerTextEditor2!!.hideEditorTools()
                setShowStickerTools(false)
            }

            override fun onShowHeader() {
            }

            override fun onGoneHeader() {
            }

            // An edited text sticker replaces the current one in the StickerView instead of being
            // added again.
            override fun onUpdateTextSticker(sticker: TextSticker?) {
                findViewById<StickerView>(R.id.sky_act_main_sticker_view).replace(sticker!!)
            }

            // A new text sticker becomes currentTextSticker before it is added, so
            // onStickerTouchDown can match it by keyManager later.
            override fun onAddTextSticker(sticker: TextSticker?) {
                currentTextSticker = sticker
                findViewById<StickerView>(R.id.sky_act_main_sticker_view).addSticker(sticker!!)
                setShowStickerTools(true)
                findViewById<View>(R.id.viewItemBottom).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rlTopTextOnReskin).visibility = View.VISIBLE
            }

        })
        mTManagerTextEditor2!!.showAddTextDialog()


    }

    /**
     * Apply and close end text mode the same way; the text is already in the StickerView either
     * way.
     */
    private fun listener() {
        findViewById<LinearLayout>(R.id.btnEmojiSp).setOnClickListener {
            showSticker()
        }
        findViewById<LinearLayout>(R.id.btnTextSp).setOnClickListener {
            showTexton()
        }
        findViewById<ImageView>(R.id.btnCloseTexOnReskin).setOnClickListener {
            closeViewTextOn()
        }
        findViewById<ImageView>(R.id.btnApplyTexOnReskin).setOnClickListener {
            closeViewTextOn()
        }
    }

    private fun setSelect() {
        findViewById<ImageView>(R.id.imgEmojis).setColorFilter(resources.getColor(R.color.color_select))
        findViewById<ImageView>(R.id.imgTexts).setColorFilter(resources.getColor(R.color.color_select))

        findViewById<TextView>(R.id.txtTexts).setTextColor(resources.getColor(R.color.color_select))
        findViewById<TextView>(R.id.txtEmojis).setTextColor(resources.getColor(R.color.color_select))
    }

    /**
     * Resets the emoji and text buttons to white; the selected look uses R.color.color_select.
     */
    private fun setUnSelect() {
        findViewById<ImageView>(R.id.imgEmojis).setColorFilter(resources.getColor(R.color.white))
        findViewById<ImageView>(R.id.imgTexts).setColorFilter(resources.getColor(R.color.white))

        findViewById<TextView>(R.id.txtTexts).setTextColor(resources.getColor(R.color.white))
        findViewById<TextView>(R.id.txtEmojis).setTextColor(resources.getColor(R.color.white))
    }

    /**
     * Closes at most one text layer: the input field if it is open, otherwise the editor tools.
     */
    private fun hideTabText() {
        if (mInputText!!.isShow) {
            mInputText?.hideInputText()
        } else if (mTManagerTextEditor2!!.isEditorShown) {
            mTManagerTextEditor2!!.hideEditorTools()
        }
    }

    /**
     * layoutStickerVersion2 must already exist, so this can only run after createSticker.
     */
    private fun hideSticker() {
        layoutStickerVersion2!!.visibility = View.GONE
        showAlphaForSticker(false)
    }

    /**
     * Picks the save button from Utils.typeKey and then clears it, so a START_PHOTO_EDIT value
     * affects only one opening of this screen.
     */
    private fun setButtonSave() {
        val checkState = Utils.typeKey != START_PHOTO_EDIT
        setViewButtonSave(checkState)
    }

    @SuppressLint("ResourceType")
    private fun setViewButtonSave(isSelected: Boolean) {

        if (isSelected) {
            findViewById<LinearLayout>(R.id.llTickSaveSprial).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imgTickSaveSprial).visibility = View.GONE
            Utils.typeKey = ""

        } else {
            findViewById<LinearLayout>(R.id.llTickSaveSprial).visibility = View.GONE
            findViewById<ImageView>(R.id.imgTickSaveSprial).visibility = View.VISIBLE
            Utils.typeKey = ""
        }
    }

    /**
     * Adds a bitmap as a DrawableSticker; for image stickers a 200x100 bitmap is drawn at (50, 25)
     * on a 300x150 canvas.
     */
    private fun loadSticker(bm: Bitmap, alpha: Int, isText: Boolean) {
        var bitmap = bm
        if (!isText) {
            // place the sticker in the middle of a 1.5x larger transparent canvas
            val width = (bm.width * 1.5f).toInt()
            val height: Int = (bm.height * 1.5f).toInt()
            val eX = width / 2f - bm.width / 2f
            val eY = height / 2f - bm.height / 2f
            val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            if (output != null) {
                val canvas = Canvas(output)
                canvas.drawBitmap(bitmap, eX, eY, null)
                bitmap = output
            }
        }
        val drawable = ExtraUtils.bitmapToDrawable(
            resources,
            bitmap
        )
        // Alpha is out of 255; tattoo-page picks arrive with 127 and others with 255.
        val sticker = DrawableSticker(drawable).setAlpha(alpha)
        findViewById<StickerView>(R.id.sky_act_main_sticker_view).addSticker(sticker)
        showAlphaForSticker(true)
        setShowStickerTools(true)
    }

    /**
     * Toggles icons and border together and posts a redraw; save calls this with false before
     * capturing the layout.
     */
    private fun setShowStickerTools(isShow: Boolean) {
        findViewById<StickerView>(R.id.sky_act_main_sticker_view).setShowIcons(isShow)
        findViewById<StickerView>(R.id.sky_act_main_sticker_view).setShowBorder(isShow)
        findViewById<StickerView>(R.id.sky_act_main_sticker_view).postInvalidate()
    }

    private fun showStickerV2() {
        layoutStickerVersion2!!.visibility = View.VISIBLE
    }

    /**
     * The sticker alpha bar edits whichever sticker is current and redraws; with no current
     * sticker it does nothing.
     */
    private fun stickerListener() {
        findViewById<LinearLayout>(R.id.pip_layout_tool_sticker_layout_add).setOnClickListener {
            UtilsViewSky1.scale(findViewById<LinearLayout>(R.id.pip_layout_tool_sticker_layout_add))
            showStickerV2()
        }
        findViewById<SeekBar>(R.id.pip_layout_tool_sticker_sb_alpha).setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    val sticker =
                        findViewById<StickerView>(R.id.sky_act_main_sticker_view).currentSticker
                    if (sticker != null) {
                        sticker.alpha = progress
                        findViewById<StickerView>(R.id.sky_act_main_sticker_view).invalidate()
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            }
        )
    }

    /**
     * Picks icons by sticker type; null or any non-text sticker gets the image set.
     */
    private fun showStickerToolsCustom(sticker: Sticker?) {
        if (sticker != null && sticker is TextSticker) {
            findViewById<StickerView>(R.id.sky_act_main_sticker_view).icons = iconToolText

        } else {
            findViewById<StickerView>(R.id.sky_act_main_sticker_view).icons = iconToolSticker
        }
    }

    /**
     * Connects StickerView events to the text editor and alpha bar, builds both icon sets, and
     * makes the view transparent, unlocked and constrained. It starts with the text icon set;
     * onStickerAdded switches each new sticker to its own set.
     */
    private fun initStickerView() {
        findViewById<StickerView>(R.id.sky_act_main_sticker_view).onStickerOperationListener =
            object : StickerView.OnStickerOperationListener {
                override fun onStickerAdded(sticker: Sticker) {
                    MyLog.e("onStickerAdded: ")
                    showStickerToolsCustom(sticker)
                }

                override fun onStickerClicked(sticker: Sticker) {
                    MyLog.e("onStickerClicked: ")
                }

                // Drops the deleted sticker's entry from the text manager by its keyManager and
                // closes the alpha bar and editor tools.
                override fun onStickerDeleted(sticker: Sticker) {
                    MyLog.e("onStickerDeleted: ")
                    mTManagerTextEditor2!!.removeKeyManager(sticker.keyManager)
                    showAlphaForSticker(false)
                    mTManagerTextEditor2!!.hideEditorTools()
                }

                override fun onStickerDragFinished(sticker: Sticker) {
                    MyLog.e("onStickerDragFinished: ")
                }

                override fun onStickerZoomFinished(sticker: Sticker) {

                }

                override fun onStickerFlipped(sticker: Sticker) {

                }

                override fun onStickerDoubleTapped(sticker: Sticker) {
                    if (sticker is TextSticker) {
                        mTManagerTextEditor2!!.showEditText()
                    }
                }

                override fun onStickerEditTextClick(sticker: Sticker) {
                    if (sticker is TextSticker) {
                        mTManagerTextEditor2!!.showEditText()
                    }
                }


                // Text stickers open the text bar and editor; image stickers show the emoji
                // highlight and the alpha bar. Both paths, except the early return, end by showing
                // the sticker tools.
                override fun onStickerTouchDown(sticker: Sticker) {
                    if (sticker is TextSticker) {

                        findViewById<View>(R.id.viewItemBottom).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rlTopTextOnReskin).visibility =
                            View.VISIBLE
                        // If the editor is already open for this same text sticker, the tools are
                        // shown and the editor is left open instead of being closed and reopened.
                        if (mTManagerTextEditor2!!.isEditorShown &&
                            sticker.getKeyManager() == currentTextSticker!!.getKeyManager()
                        ) {

                            setShowStickerTools(true)
                            return
                        } else {
                            findViewById<LinearLayout>(R.id.layoutAllTab).visibility = View.GONE
                            findViewById<ImageView>(R.id.imgEmojis).setColorFilter(
                                (resources.getColor(
                                    R.color.white
                                ))
                            )
                            findViewById<TextView>(R.id.txtEmojis).setTextColor(resources.getColor(R.color.white))

                            findViewById<ImageView>(R.id.imgTexts).setColorFilter(resources.getColor(R.color.color_select))
                            findViewById<TextView>(R.id.txtTexts).setTextColor(resources.getColor(R.color.color_select))
                        }
                        currentTextSticker = sticker
                        mTManagerTextEditor2!!.hideEditorTools()
                        showAlphaForSticker(false)
                        // The editor is hidden first and shown again 150 ms later for
                        // currentTextSticker, so it reopens on the touched sticker.
                        UtilLib.getInstance().handlerDelay(
                            {
                                mTManagerTextEditor2!!.showEditorTools(currentTextSticker)
                            }, 150
                        )
                    } else {
                        findViewById<RelativeLayout>(R.id.rlTopTextOnReskin).visibility = View.GONE
                        findViewById<View>(R.id.viewItemBottom).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.imgEmojis).setColorFilter(resources.getColor(R.color.color_select))
                        findViewById<TextView>(R.id.txtEmojis).setTextColor(resources.getColor(R.color.color_select))

                        findViewById<ImageView>(R.id.imgTexts).setColorFilter(resources.getColor(R.color.white))
                        findViewById<TextView>(R.id.txtTexts).setTextColor(resources.getColor(R.color.white))
                        showAlphaForSticker(true)
                        mTManagerTextEditor2!!.hideEditorTools()
                    }

                    setShowStickerTools(true)
                }
            }
        findViewById<StickerView>(R.id.sky_act_main_sticker_view).setAutoResetAllStickerToCenter(
            true
        )
        // deleteIcon and zoomIcon are shared by both icon lists, so a change to either shows in
        // both sets.
        val deleteIcon =
            BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.pip_sticker_ic_close),
                BitmapStickerIcon.LEFT_TOP
            )
        deleteIcon.iconEvent = DeleteIconEvent()
        val zoomIcon =
            BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.pip_sticker_ic_scale_sp),
                3
            )
        zoomIcon.iconEvent = ZoomIconEvent()
        val flipIcon =
            BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.pip_sticker_ic_flip_sp),
                BitmapStickerIcon.RIGHT_TOP
            )
        flipIcon.iconEvent = FlipHorizontallyEvent()

        val editIcon =
            BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.pip_sticker_ic_edit_text_sp),
                BitmapStickerIcon.RIGHT_TOP
            )
        // Opens the text editor on release, only when the current sticker is text.
        editIcon.iconEvent = object : StickerIconEvent {
            override fun onActionDown(stickerView: StickerView?, event: MotionEvent?) {}
            override fun onActionMove(stickerView: StickerView?, event: MotionEvent?) {}
            override fun onActionUp(stickerView: StickerView?, event: MotionEvent?) {
                if (stickerView?.currentSticker is TextSticker) {
                    mTManagerTextEditor2!!.showEditText()
                }
            }
        }

        val resetRotation =
            BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.pip_sticker_ic_reset_rotation_sp),
                BitmapStickerIcon.LEFT_BOTTOM
            )
        resetRotation.iconEvent = ResetRotationEvent()
        iconToolSticker = listOf(deleteIcon, zoomIcon, flipIcon)
        iconToolText = listOf(deleteIcon, zoomIcon, resetRotation, editIcon)
        findViewById<StickerView>(R.id.sky_act_main_sticker_view).icons = iconToolText
        // Minimum sticker width is 1.3 times the delete icon's width; with a 60-pixel icon that is
        // 78 pixels.
        findViewById<StickerView>(R.id.sky_act_main_sticker_view).setMinScaleWidth(
            deleteIcon.width * 1.3f
        )
        findViewById<StickerView>(R.id.sky_act_main_sticker_view).setBackgroundColor(
            Color.TRANSPARENT
        )
        findViewById<StickerView>(R.id.sky_act_main_sticker_view).isLocked = false
        findViewById<StickerView>(R.id.sky_act_main_sticker_view).isConstrained = true
    }

    /**
     * When shown, the bar first takes the current sticker's drawable alpha so it starts where the
     * sticker is; with no current sticker the bar keeps its last value.
     */
    private fun showAlphaForSticker(isShow: Boolean) {

        if (isShow) {
            val currentSticker =
                findViewById<StickerView>(R.id.sky_act_main_sticker_view).currentSticker
            if (currentSticker != null) {
                var alpha: Int
                // Drawable.getAlpha exists only from KITKAT (API 19), so older versions read it
                // through UtilsViewSky1.getAlphaCompat.
                alpha = if (ExtraUtils.getCurrentSdkVersion() >= Build.VERSION_CODES.KITKAT) {
                    currentSticker.drawable.alpha
                } else {
                    UtilsViewSky1.getAlphaCompat(currentSticker.drawable)
                }
                findViewById<SeekBar>(R.id.pip_layout_tool_sticker_sb_alpha).progress = alpha

            }
            findViewById<LinearLayout>(R.id.pip_layout_tool_sticker_root_view).visibility =
                View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.pip_layout_tool_sticker_root_view).visibility =
                View.GONE
        }

    }

    /**
     * Builds the sticker picker once from onCreate: the panel starts hidden, closes on a tap on
     * its background or on the close button, and sends picks either to the emoji layer or to the
     * StickerView.
     */
    fun createSticker() {
        layoutStickerVersion2 = findViewById<View>(R.id.layoutStickerVersion2)

        layoutStickerVersion2!!.setOnClickListener {
            layoutStickerVersion2!!.visibility = View.GONE
        }
        val llViewProgressEmo = findViewById<LinearLayout>(R.id.llViewProgressEmo)

        val rootLayoutViewPager = findViewById<RelativeLayout>(R.id.rootLayoutViewPager)

        // Height 0 with weight 1 lets the pager take the remaining height inside its LinearLayout
        // parent.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0)

        layoutParams.topMargin = 0

        layoutParams.weight = 1f

        rootLayoutViewPager.layoutParams = layoutParams

        val btnCloseSticker = findViewById<ImageView>(R.id.btnCloseSticker)
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(btnCloseSticker, object : OnCustomClickListener {
            override fun OnCustomClick(v: View?, event: MotionEvent?) {
                layoutStickerVersion2!!.visibility = View.GONE
            }
        })
        layoutStickerVersion2!!.visibility = View.GONE
        // The hide-touch callback fades the panel out; the hide-icon callback and the showVideo
        // callback both return to page 0.
        stickerViewV2 = StickerViewV2Reskin(
            this,
            callBackHideTouchView = {
                UtilsSticker.hideViewAlpha(layoutStickerVersion2!!)
            },
            callBackHideIconCurrent = {
                stickerViewV2!!.showPage(0)
            },
            callBackBuyApp = {
                InstanceConnectLibWithAds.showVideo {
                    stickerViewV2!!.showPage(0)
                }
            })
        stickerViewV2!!.createLibSticker(
            baseUrlStickerV2,
            parameterStickerV2,
            folderCacheNameStickerV2,
            cacheTimeFolderStickerV2,
            cacheFolderLockedStickerV2,
            findViewById(R.id.icLibSticker),
            findViewById(R.id.viewpagerSticker),
            findViewById(R.id.rlShowAds),
            findViewById(R.id.btnAds),
            findViewById(R.id.rlHideView),
            findViewById(R.id.rlTitleSticker)
        )
        // With isShowMoreEmoji set the pick becomes the tiled emoji; otherwise it becomes a
        // sticker, at alpha 127 on the tattoo page and 255 elsewhere, and the panel closes.
        stickerViewV2!!.setOnSetStickerListener(object : ItemStickerListener {
            override fun onStickerClick(bitmap: Bitmap) {
                if (isShowMoreEmoji) {
                    setEmoji(bitmap)
                } else {
                    run {
                        if (stickerViewV2!!.checkPageTattoo()) {
                            run { loadSticker(bitmap, 127, false) }
                        } else {
                            run { loadSticker(bitmap, 255, false) }
                        }
                        layoutStickerVersion2!!.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Sets a new emoji at maximum size and 0 degrees, then shows the tiled layer. The progress
     * changes already call changeSizeEmoji through the bar listeners; the direct call covers
     * values that did not change, since setting the same progress fires no callback.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun applyEmoji(bitmap: Bitmap) {
        bitmapEmojiOrigin = bitmap
        findViewById<SeekBar>(R.id.seekBarSizeEmoji).progress = whMaxEmoji
        findViewById<SeekBar>(R.id.seekBarRotationEmoji).progress = 0
        changeSizeEmoji()
        findViewById<ImageView>(R.id.layerEmoji).visibility = View.VISIBLE
    }

    /**
     * Loads the photo background list; a tapped item's bitmap goes to applyPhotoToBackground, and
     * a null bitmap is ignored.
     */
    private fun createApiListBackground() {
        val callApiUtilsBackground = CallApiUtilsHorizontalReskin(this, false,
            { bitmap, indexListImageClick, nameFolder ->
                Log.d("CALL_G", "indexListImageClick = $indexListImageClick")
                Log.d("CALL_G", "nameFolder = $nameFolder")
                if (bitmap != null) {
                    applyPhotoToBackground(bitmap)
                }
            }
        )

        val recyclerListBackground = findViewById<RecyclerView>(R.id.rcImageListBackgroundEmoji)
        val recyclerTitleListBackground = findViewById<RecyclerView>(R.id.rcTitleListBackgroundEmoji)
        callApiUtilsBackground.createApi(
            recyclerListBackground, recyclerTitleListBackground,
            folderCacheAdapterListBackground
        )
        callApiUtilsBackground.configApi(
            urlApiListBackground,
            parameterApiListBackground, cacheApiFolderListBackground,
            folderCacheTimeListBackground
        )
    }

    /**
     * EmojiUtils gets three callbacks: apply a picked emoji, hide the emoji layer, and open the
     * sticker picker in more-emoji mode.
     */
    private fun createEmojiApi() {
        emojiUtils = EmojiUtils(this,
            { applyEmoji(it) },
            {
                if (findViewById<ImageView>(R.id.layerEmoji).visibility == View.VISIBLE) {
                    findViewById<ImageView>(R.id.layerEmoji).visibility = View.GONE
                }
            },
            {
                isShowMoreEmoji = true
                showStickerV2()
            })

        emojiUtils!!.createEmojiView(
            rcView = findViewById(R.id.rcItemEmoji),
            llViewProgressEmojiC = findViewById(R.id.llViewProgressEmo)
        )
        // Item side is 16% of the screen height, halved; with 2340 pixels that is 374 after
        // truncation, then 187.
        val w = (UtilLibKotlin.getDisplayMetrics(this).heightPixels / 100f * 16).toInt() / 2
        emojiUtils!!.setSizeItem(w, w)
    }

    /**
     * Each spiral item gives a back and a front bitmap; when both are non-null they are scaled to
     * screen width, shown on the two neon layers with a fade-in, and the loading overlay fades
     * out. If either is null nothing changes.
     */
    private fun createApi() {
        this.callApiUtils =
            CallApiSpiralUtilsReskin(this,
                onItemBgClick = { _, bitmap, bitmapFront ->
                    if (bitmap != null && bitmapFront != null) {
                        findViewById<ZoomImageView>(R.id.layerNeonBackend).setImageBitmap(
                            scaleSpiral(
                                bitmap
                            )
                        )
                        findViewById<ZoomImageView>(R.id.layerNeonFrontend)
                            .setImageBitmap(scaleSpiral(bitmapFront))
                        findViewById<ZoomImageView>(R.id.layerNeonBackend).visibility = View.VISIBLE
                        findViewById<ZoomImageView>(R.id.layerNeonFrontend).visibility =
                            View.VISIBLE
                        findViewById<ZoomImageView>(R.id.layerNeonFrontend).startAnimation(
                            animFadeIn
                        )
                        findViewById<ZoomImageView>(R.id.layerNeonBackend).startAnimation(
                            animFadeIn
                        )

                        findViewById<LinearLayout>(R.id.layoutLoadingForProgress).visibility =
                            View.GONE
                        findViewById<LinearLayout>(R.id.layoutLoadingForProgress).startAnimation(
                            animFadeOut
                        )
                        MyFirebase.sendEvent(this, "SPIRAL_ITEM_CLICK")

                        // In color-splash mode the background adapter's selection is cleared with
                        // -1.
                        if (IS_TAB == TAB_COLOR_SPLASH) {
                            callApiUtils?.adapterBackground?.checkBgPosition(-1)
                        }
                    }
                },
                onUpdateTitleSpiral = {
                    if (titleSpiral.isNotEmpty()) {
                        // The title from the intent is posted 100 ms later; an empty title is
                        // skipped.
                        Handler().postDelayed(
                            {
                                callApiUtils?.titleSpiral(titleSpiral)
                            },
                            100
                        )
                    }
                })

        callApiUtils?.createApiSpiral(
            findViewById(R.id.rcListSpiral),
            findViewById(R.id.rcListTitleSpiral),
            folderCacheAdapter
        )
        callApiUtils?.configApi(
            urlApi,
            parameterApi, cacheApiFolder,
            folderCacheTime
        )


    }

    /**
     * Starts the cut-out activity for the given path under request 10001. It is an overload taking
     * a String, separate from the platform startActivity(Intent).
     */
    private fun startActivity(path: String) {
        val intent = Intent(this, CutBackgroundHuaweiActivity::class.java)
        val bundle = Bundle()
        bundle.putString("path_intent", path)
        intent.putExtras(bundle)
        startActivityForResult(intent, 10001)
    }

    /**
     * Wires each effect thumbnail: entry i opens FilterEffectsActivity with listIndex[i] under
     * REQUEST_CODE_SAVE_EFFECT, and entry 0 restores the original background. The file sent is
     * pathFileTmpForEffect for a photo background and pathBgOrigin otherwise; both are unrotated.
     */
    private fun setItemEffectForTabBackground(width: Int) {
        listIndex.add(0)
        listIndex.add(6)
        listIndex.add(8)
        listIndex.add(11)
        listIndex.add(13)
        listIndex.add(15)
        listIndex.add(17)
        listIndex.add(22)
        listIndex.add(24)
        listIndex.add(27)
        listIndex.add(-1)

        val listEffects = findViewById<LinearLayout>(R.id.listItemEffectForBackground)
        // Only ImageView children get the effect handler; each lambda captures its own i, so entry
        // 3 always uses listIndex[3].
        for (i in 1..listEffects.childCount) {
            val childAt =
                findViewById<LinearLayout>(R.id.listItemEffectForBackground).getChildAt(i)
            if (childAt is ImageView) {
                UtilLibAnimKotlin.setOnCustomTouchViewScale(childAt, object : OnCustomClickListener {
                    override fun OnCustomClick(v: View?, event: MotionEvent?) {
                        val index = listIndex[i]
                        FilterEffectsActivity.startEffectActivityForResult(
                            this@SpiralEditorActivity,
                            if (typeBackground == TypeBackground.BG_PHOTO) pathFileTmpForEffect else pathBgOrigin,
                            "EMOJI",
                            index,
                            REQUEST_CODE_SAVE_EFFECT,
                            ""
                        )
                    }
                })
            }
        }
        val object1 =
            findViewById<LinearLayout>(R.id.listItemEffectForBackground).getChildAt(0)

        UtilLibAnimKotlin.setOnCustomTouchViewScale(object1, object : OnCustomClickListener {
            override fun OnCustomClick(v: View?, event: MotionEvent?) {
                onNoneImage()
            }
        })
    }

    /**
     * Restores the original background: decodes pathBgOrigin, resizes the layer, hides the zoom
     * view and shows the mask, then blurs at strength 5.
     */
    private fun setBgOrigin() {
        findViewById<View>(R.id.layerBgColor).visibility = View.GONE
        val bitmap = BitmapFactory.decodeFile(pathBgOrigin)
        fitBitmapWithLayoutContainer(bitmap)
        findViewById<ZoomImageView>(R.id.layerZoomImageView).visibility = View.GONE
        findViewById<ImageView>(R.id.layerMask).visibility = View.VISIBLE

        // bitmapCurrent gets a mutable copy, so later rotation and blur start from a fresh bitmap
        // rather than the decoded one.
        bitmapCurrent = bitmap.copy(bitmap.config, true)
        // The bar is set to 5 and blurImage is called directly, since programmatic progress
        // changes do not fire onStopTrackingTouch.
        findViewById<SeekBar>(R.id.seekBarBlur).progress = 5
        blurImage()
    }

    /**
     * Gives each bottom button a fifth of the width, 216 pixels on a 1080-pixel screen; the safe
     * calls skip a missing child or missing layout params.
     */
    private fun changeSizeButtonBottomMainEmoji(width: Int) {
        val w = (width / 5f).toInt()
        val listBtn = findViewById<LinearLayout>(R.id.listButtonBottomMainEmoji)
        for (i in 0..listBtn.childCount) {
            val btn = findViewById<LinearLayout>(R.id.listButtonBottomMainEmoji).getChildAt(i)
            btn?.layoutParams?.width = w
        }
    }

    private fun resize(view: ImageView, w: Int): Int {
        val layoutParams = view.layoutParams
        layoutParams.width = w
        val intrinsicHeight = view.drawable.intrinsicHeight * w / view.drawable.intrinsicWidth
        view.layoutParams.height = w
        return w
    }

    /**
     * Decodes an asset image; use closes the stream, and a missing asset returns null instead of
     * throwing.
     */
    private fun getBitmapFromAsset(context: Context, strName: String): Bitmap? {
        val assetManager = context.assets
        return try {
            assetManager.open(strName.toString()).use { inputStream ->
                BitmapFactory.decodeStream(inputStream)
            }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Each listed view gets the scale-on-touch effect and routes its click to OnCustomClick.
     */
    private fun setClickForButton() {
        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<LinearLayout>(R.id.btnEffectsEmoji), this)
        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<LinearLayout>(R.id.btnOpacity), this)
        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<LinearLayout>(R.id.btnFocus), this)
        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<LinearLayout>(R.id.btnEmoji), this)
        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<LinearLayout>(R.id.btnRotation), this)
        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<LinearLayout>(R.id.btnBackground), this)
        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<LinearLayout>(R.id.btnSpiral), this)
        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<LinearLayout>(R.id.effectApply), this)
        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<ImageView>(R.id.effectCancel), this)

        // An empty listener makes the tab area consume taps, so they do not reach the layers under
        // it.
        findViewById<LinearLayout>(R.id.layoutAllTab).setOnClickListener { }

        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<ImageView>(R.id.btnCancelBottomTabOpacity), this)
        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<ImageView>(R.id.btnDoneOpacity), this)

        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<ImageView>(R.id.btnDoneEmoji), this)
        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<ImageView>(R.id.btnCancelBottomTabEmoji), this)
        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<LinearLayout>(R.id.btnCreatorTabEmoji), this)

        findViewById<RelativeLayout>(R.id.popupConfirm).setOnClickListener(null)

        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<TextView>(R.id.btnCancelConfirm), this)
        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<TextView>(R.id.btnExitConfirm), this)
        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<TextView>(R.id.btnSaveConfirm), this)

        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<RoundedImageView>(R.id.btnNoneBackgroundLibBackground), this)
        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<LinearLayout>(R.id.btnPicPhotoBackgroundLibBackground), this)

        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<ImageView>(R.id.btnCancelBottomTabEffect), this)
        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<ImageView>(R.id.btnDoneBottomTabEffect), this)

        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<ImageView>(R.id.btnCancelBottomTabColor), this)
        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<ImageView>(R.id.btnDoneBottomTabColor), this)

        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<ImageView>(R.id.btnCancelBottomTabBlur), this)
        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<ImageView>(R.id.btnDoneBottomTabBlur), this)
        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<LinearLayout>(R.id.btnColor), this)
        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<LinearLayout>(R.id.btnEffect), this)
        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<LinearLayout>(R.id.btnBlur), this)
        UtilLibAnimKotlin.setOnCustomTouchViewScale(findViewById<RoundedImageView>(R.id.btnNoneSpiral), this)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Only RESULT_OK results are handled. Effect, focus and pick results form one chain; the
     * cut-out result (10001) and the status result (1818) are checked separately.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SAVE_EFFECT) {
                val pathFile = data!!.getStringExtra(FilterEffectsActivity.KEY_PHOTO_APPLY_FILTER_PATH)
                val bitmap = BitmapFactory.decodeFile(pathFile)
                if (bitmap != null) {
                    // The effect ran on an unrotated file, so its output is rotated by
                    // rotationCurrent to match the shown layers. It becomes bitmapCurrent and is
                    // shown with blur 0 and the colour layer hidden.
                    val bitmapRotated = UtilLib.getInstance().rotateBitmap(
                        bitmap,
                        rotationCurrent.toFloat()
                    )
                    findViewById<ImageView>(R.id.layerBg).setImageBitmap(bitmapRotated)
                    bitmapCurrent = bitmapRotated
                    findViewById<SeekBar>(R.id.seekBarBlur).progress = 0
                    findViewById<View>(R.id.layerBgColor).visibility = View.GONE
                }
            } else if (requestCode == 368) {
                // The result carries a mask path under CUTOUT_EXTRA_RESULT; a blank path is
                // ignored, otherwise it becomes pathFileMask and is shown rotated on both mask
                // views.
                val pathFile = data!!.getStringExtra("CUTOUT_EXTRA_RESULT")!!
                if (pathFile.isBlank().not()) {
                    pathFileMask = pathFile
                    val bitmap = BitmapFactory.decodeFile(pathFile)
                    if (bitmap != null) {
                        val bitmapRotated = UtilLib.getInstance().rotateBitmap(
                            bitmap,
                            rotationCurrent.toFloat()
                        )
                        findViewById<ImageView>(R.id.layerMask).setImageBitmap(bitmapRotated)
                        findViewById<ZoomImageView>(R.id.layerZoomImageView).setImageBitmap(
                            bitmapRotated
                        )
                    }
                }
            } else if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                // The picked path goes to the String overload of applyPhotoToBackground, which
                // loads it with Glide.
                val pathFile = data!!.extras!!.getString("KEY_PATH_IMAGE_RESULT")
                MyLog.d(TAG, "REQUEST_CODE_PICK_IMAGE pathFile= $pathFile")
                applyPhotoToBackground(pathFile.toString())
            }


            // The cut-out result gives the mask URI; showPhoto checks and lays it out, and IS_TAB
            // then chooses the starting tab. For TAB_EMOJI the emoji tab opens with the default
            // emoji at full size and the spiral is cleared.
            if (requestCode == 10001) {
                val uri = UtilView.getUri(data)
                MyLog.d(TAG, "HUAWEI imageUri = $uri")
                pathFileMask = uri?.path.toString()
                pathFileMask.let { showPhoto(it) }
                findViewById<LinearLayout>(R.id.layoutLoadingForProgress).visibility = View.GONE
                if (IS_TAB == TAB_COLOR_SPLASH) {
                    applyEffects(3)
                } else if (IS_TAB == TAB_EMOJI) {
                    emoji()
                    setEmojiDefault()
                    noneSpiral()
                    // Scrolls the bottom bar by btnEmoji's x so the emoji button comes into view.
                    findViewById<HorizontalScrollView>(R.id.horizontalScrollViewBottomEmoji).scrollBy(
                        findViewById<LinearLayout>(R.id.btnEmoji).x.toInt(),
                        0
                    )
                }


            }

            // Passes a status string to the text input; any exception here is swallowed.
            if (requestCode == 1818 && data != null) {
                try {
                    val statusText = data.extras?.getString("KEY_STATUS_RESULT").toString()
                    mInputText!!.setStatusText(statusText)
                } catch (e: Exception) {
                }
            }

        }
    }

    private fun applyEffects(index: Int) {
        val index1 = listIndex[index]
        val background = TypeBackground.BG_PHOTO
    }

    /**
     * Loads emoji_default_0.png from assets at maximum size; if the asset cannot be read nothing
     * changes.
     */
    fun setEmojiDefault() {
        val bitmap = getBitmapFromAsset(this, "emoji_default_0.png")
        if (bitmap != null) {
            setEmoji(bitmap, true)
        }
    }

    /**
     * Sets the tiled emoji from a picked bitmap at default size (20% of screen) or, with isMax,
     * maximum size (50%), with rotation reset; then the layer and its progress panel are shown and
     * the picker is closed.
     */
    fun setEmoji(bitmap: Bitmap, isMax: Boolean = false) {
        bitmapEmojiOrigin = bitmap
        if (!isMax) {
            findViewById<SeekBar>(R.id.seekBarSizeEmoji).progress = whEmojiDefault
        } else {
            findViewById<SeekBar>(R.id.seekBarSizeEmoji).progress = whMaxEmoji

        }
        findViewById<SeekBar>(R.id.seekBarRotationEmoji).progress = 0
        changeSizeEmoji()

        findViewById<ImageView>(R.id.layerEmoji).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llViewProgressEmo).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llViewProgressEmo).requestLayout()
        findViewById<LinearLayout>(R.id.llViewProgressEmo).invalidate()
        layoutStickerVersion2!!.visibility = View.GONE
    }

    /**
     * Builds the tile: width from the size bar, height keeping aspect ratio with integer math,
     * then rotation from the rotation bar. A 128x96 emoji at size 216 becomes 216x162 before
     * rotating.
     */
    private fun changeSizeEmoji() {
        if (this::bitmapEmojiOrigin.isInitialized) {
            val w = findViewById<SeekBar>(R.id.seekBarSizeEmoji).progress
            val h = bitmapEmojiOrigin.height * w / bitmapEmojiOrigin.width
            var bitmapEmoji = UtilLib.getInstance().getResizedBitmap(bitmapEmojiOrigin, h, w)
            bitmapEmoji = UtilLib.getInstance().rotateBitmap(
                bitmapEmoji,
                findViewById<SeekBar>(R.id.seekBarRotationEmoji).progress.toFloat()
            )
            if (bitmapEmoji != null) {
                (findViewById<ImageView>(R.id.layerEmoji)).setImageBitmap(null)
                // the emoji layer is filled by tiling the emoji bitmap
                val bitmapDrawable: BitmapDrawable = BitmapDrawable(resources, bitmapEmoji)
                bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT)
                bitmapDrawable.setTileModeY(Shader.TileMode.REPEAT)
                (findViewById<ImageView>(R.id.layerEmoji)).setBackground(bitmapDrawable)
            }

        }
    }

    /**
     * Shows the cut-out mask once the container has been laid out. A blank path or an undecodable
     * file does nothing; if hasVisiblePixel(bitmap, 3) returns false, DiaLogCheckSpiral is shown
     * and the layers stay as they were.
     */
    private fun showPhoto(pathFile: String) {
        if (pathFile.isBlank()) {
            return
        }
        val bitmap = BitmapFactory.decodeFile(pathFile)
        if (bitmap != null) {
            val findHuman = FindHumanSpiral()
            val onCheckHuman = findHuman.hasVisiblePixel(bitmap, 3)
            if (onCheckHuman.not()) {
                DiaLogCheckSpiral().show(supportFragmentManager, "DialogCheckSpiral")
            } else {
                pathFileMask = pathFile
                val h: Int = widthScreen * bitmap.height / bitmap.width
                findViewById<ZoomImageView>(R.id.layerZoomImageView).setImageBitmap(bitmap)

                val vto: ViewTreeObserver = findViewById<FrameLayout>(R.id.layoutContainer).viewTreeObserver
                // heightLayoutContainer is 0 until layout and fitBitmapWithLayoutContainer caps to
                // it, so the work waits for the first global layout; the listener removes itself
                // first so it runs only once.
                vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        findViewById<FrameLayout>(R.id.layoutContainer).viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                        heightLayoutContainer = findViewById<FrameLayout>(R.id.layoutContainer).height
                        fitBitmapWithLayoutContainer(bitmap)
                        val bitmapBkg = BitmapFactory.decodeFile(pathBgOrigin)
                        findViewById<ImageView>(R.id.layerBg).setImageBitmap(bitmapBkg)
                        // layerBg gets the decoded original and bitmapCurrent a mutable copy; blur
                        // 5 is then applied explicitly and the mask reloaded at OPACITY_DEFAULT.
                        bitmapCurrent = bitmapBkg.copy(bitmapBkg.config, true)
                        findViewById<SeekBar>(R.id.seekBarBlur).progress = 5
                        blurImage()
                        changeOpacity(OPACITY_DEFAULT)
                        // For TAB_COLOR_SPLASH the effect tab opens and both neon layers and the
                        // spiral selection are cleared.
                        if (IS_TAB == TAB_BACKGROUND) {
                            clickTabBackground()
                        } else if (IS_TAB == TAB_COLOR_SPLASH) {
                            clickTabEffect()
                            Log.d("showPhoto", "showPhoto=$IS_TAB")

                            findViewById<ZoomImageView>(R.id.layerNeonBackend).visibility = View.GONE
                            findViewById<ZoomImageView>(R.id.layerNeonFrontend).visibility = View.GONE
                            callApiUtils?.noneSpiral()
                        }
                    }
                })
            }
        }
    }

    /**
     * Sizes layoutLayer to the bitmap's aspect at screen width, capped by heightLayoutContainer.
     * With width 1080, a 1000x2000 bitmap and a 1500-pixel container: 2160 exceeds 1500, so the
     * layer becomes 750x1500.
     */
    fun fitBitmapWithLayoutContainer(bitmap: Bitmap) {
        var width = widthScreen
        var height = width * bitmap.height / bitmap.width
        if (height > heightLayoutContainer) {
            height = heightLayoutContainer
            width = height * bitmap.width / bitmap.height
        }
        findViewById<FrameLayout>(R.id.layoutLayer).layoutParams.width = width
        findViewById<FrameLayout>(R.id.layoutLayer).layoutParams.height = height
    }

    /**
     * Dispatches every scale-on-touch button. Most branches call hideTextOn first to close sticker
     * and text modes; tab buttons then hide all tabs, show one, and move the selected mark from
     * viewSelectedOld to the new button.
     */
    override fun OnCustomClick(v: View?, event: MotionEvent?) {
        when (v!!.id) {
            R.id.btnFocus -> {
                hideTextOn()
                focus()
            }
            R.id.btnEffectsEmoji -> {
                hideTextOn()
                effects()
                if (this::viewSelectedOld.isInitialized) {
                    viewSelectedOld.isSelected = false
                }
                findViewById<View>(R.id.selectedEffectsEmoji).isSelected = true
                viewSelectedOld = findViewById(R.id.selectedEffectsEmoji)
            }
            R.id.btnOpacity -> {
                hideTextOn()
                opacity()
                if (this::viewSelectedOld.isInitialized) {
                    viewSelectedOld.isSelected = false
                }
                findViewById<LinearLayout>(R.id.btnOpacity).isSelected = true
                viewSelectedOld = findViewById<LinearLayout>(R.id.btnOpacity)
            }
            R.id.btnNoneSpiral -> {
                hideTextOn()
                noneSpiral()
            }
            R.id.btnEmoji -> {
                hideTextOn()
                emoji()
            }
            R.id.btnRotation -> {
                hideTextOn()
                rotation()
                if (this::viewSelectedOld.isInitialized) {
                    viewSelectedOld.isSelected = false
                }
                findViewById<View>(R.id.selectedRotation).isSelected = true
                viewSelectedOld = findViewById(R.id.selectedRotation)
            }
            R.id.btnBackground -> {
                hideTextOn()
                clickTabBackground()

            }
            R.id.btnSpiral -> {
                hideTextOn()
                spiral()
                hideAllTab()
                findViewById<FrameLayout>(R.id.tabSpiral).visibility = View.VISIBLE
                if (this::viewSelectedOld.isInitialized) {
                    viewSelectedOld.isSelected = false
                }
                findViewById<LinearLayout>(R.id.btnSpiral).isSelected = true
                viewSelectedOld = findViewById<LinearLayout>(R.id.btnSpiral)
            }
            R.id.btnCancelTabSpiral -> {
                hideTextOn()
                findViewById<FrameLayout>(R.id.tabSpiral).visibility = View.GONE
                showLayoutButtonBottom()
            }
            R.id.btnDoneTabSpiral -> {
                hideTextOn()
                findViewById<FrameLayout>(R.id.tabSpiral).visibility = View.GONE
                showLayoutButtonBottom()
            }
            // Apply and both save buttons go through save().
            R.id.effectApply, R.id.btnSave, R.id.btnSaveConfirm -> {
                hideTextOn()
                Log.d("SSSSSSSSSAASSA", "btnSave")
                save()
            }
            R.id.btnCreatorTabEmoji -> {

            }
            R.id.btnCancelConfirm -> {
                hideTextOn()
                // The hide is posted to the popup, so it runs on a later message after the current
                // touch handling.
                findViewById<RelativeLayout>(R.id.popupConfirm).post {
                    findViewById<RelativeLayout>(R.id.popupConfirm).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.popupConfirm).setOnClickListener(null)
                }

            }
            R.id.btnExitConfirm -> {
                hideTextOn()
                finish()
            }
            // Cancel and done act the same: close the tab and return to spiral touch mode; edits
            // already applied stay.
            R.id.btnCancelBottomTabBackground,
            R.id.btnCancelBottomTabBlur,
            R.id.btnCancelBottomTabColor,
            R.id.btnCancelBottomTabEffect,
            R.id.btnCancelBottomTabEmoji,
            R.id.btnCancelBottomTabOpacity -> {
                hideTextOn()
                hideAllTab()
                showLayoutButtonBottom()
            }
            R.id.btnDoneBottomTabBackground,
            R.id.btnDoneBottomTabBlur,
            R.id.btnDoneBottomTabColor,
            R.id.btnDoneBottomTabEffect,
            R.id.btnDoneEmoji,
            R.id.btnDoneOpacity -> {
                hideTextOn()
                hideAllTab()
                showLayoutButtonBottom()
            }
            R.id.btnColor -> {
                hideTextOn()
                hideAllTab()
                findViewById<FrameLayout>(R.id.tabColor).visibility = View.VISIBLE
                unSpiral()
                if (this::viewSelectedOld.isInitialized) {
                    viewSelectedOld.isSelected = false
                }
                findViewById<LinearLayout>(R.id.btnColor).isSelected = true
                viewSelectedOld = findViewById<LinearLayout>(R.id.btnColor)
            }
            R.id.btnBlur -> {
                hideTextOn()
                hideAllTab()
                findViewById<FrameLayout>(R.id.tabBlur).visibility = View.VISIBLE
                unSpiral()
                if (this::viewSelectedOld.isInitialized) {
                    viewSelectedOld.isSelected = false
                }
                findViewById<LinearLayout>(R.id.btnBlur).isSelected = true
                viewSelectedOld = findViewById<LinearLayout>(R.id.btnBlur)
            }
            R.id.btnEffect -> {
                hideTextOn()
                clickTabEffect()
            }
            R.id.effectCancel -> {
                hideTextOn()
                onBackPressed()
            }
            R.id.btnNoneBackgroundLibBackground -> {
                hideTextOn()
                onNoneImage()

            }
            R.id.btnPicPhotoBackgroundLibBackground -> {
                hideTextOn()
                onPicPhoto()

            }
        }
    }

    /**
     * Leaves sticker and text mode: hides the picker and alpha bar, shows layoutAllTab again,
     * closes the text input or editor, resets highlights, and hides sticker icons and borders.
     */
    private fun hideTextOn() {
        hideSticker()
        findViewById<LinearLayout>(R.id.layoutAllTab).visibility = View.VISIBLE
        hideTabText()
        setUnSelect()
        setShowStickerTools(false)
    }

    /**
     * Hides both neon layers and clears the spiral list selection.
     */
    private fun noneSpiral() {
        findViewById<ZoomImageView>(R.id.layerNeonBackend).visibility = View.GONE
        findViewById<ZoomImageView>(R.id.layerNeonFrontend).visibility = View.GONE
        callApiUtils?.noneSpiral()
    }

    private fun clickTabBackground() {
        hideAllTab()
        findViewById<FrameLayout>(R.id.tabBackground).visibility = View.VISIBLE
        unSpiral()
        if (this::viewSelectedOld.isInitialized) {
            viewSelectedOld.isSelected = false
        }
        findViewById<LinearLayout>(R.id.btnBackground).isSelected = true
        viewSelectedOld = findViewById<LinearLayout>(R.id.btnBackground)
    }

    /**
     * Besides switching tabs, marks item 1 in the SprialReskin list.
     */
    private fun clickTabEffect() {
        sprialReskin?.notifyItemPosition(1)
        hideAllTab()
        findViewById<FrameLayout>(R.id.tabEffect).visibility = View.VISIBLE
        unSpiral()
        if (this::viewSelectedOld.isInitialized) {
            viewSelectedOld.isSelected = false
        }
        findViewById<LinearLayout>(R.id.btnEffect).isSelected = true
        viewSelectedOld = findViewById<LinearLayout>(R.id.btnEffect)
    }

    private fun setPositionBtnSelected(btn: View) {
        if (this::btnSelectedOld.isInitialized) {
            btnSelectedOld.isSelected = false
        }
        btnSelectedOld = btn.findViewWithTag<View>("viewIsSelected")
        btnSelectedOld.isSelected = true
    }

    /**
     * Shows the bottom buttons and returns touch handling to spiral mode.
     */
    private fun showLayoutButtonBottom() {
        findViewById<LinearLayout>(R.id.layoutButtonBottom).visibility = View.VISIBLE
        spiral()
    }

    /**
     * Opens the CutOut editor with the original background and current mask, bordered and
     * uncropped; both paths must be non-blank. Its result comes back with the CUTOUT_EXTRA_RESULT
     * extra.
     */
    private fun focus() {
        if (pathBgOrigin.isBlank().not() &&
            pathFileMask.isBlank().not()
        ) {
            CutOut.activity()
                .srcBackground(pathBgOrigin)
                .srcMask(pathFileMask)
                .bordered()
                .noCrop()
                .start(this)
        }
    }

    private fun effects() {
        val background = TypeBackground.BG_PHOTO
    }

    private fun opacity() {
        hideAllTab()
        findViewById<FrameLayout>(R.id.tabBorderSp).visibility = View.VISIBLE
    }

    private fun emoji() {
        hideAllTab()
        findViewById<FrameLayout>(R.id.tabEmoji).visibility = View.VISIBLE
        if (this::viewSelectedOld.isInitialized) {
            viewSelectedOld.isSelected = false
        }
        findViewById<LinearLayout>(R.id.btnEmoji).isSelected = true
        viewSelectedOld = findViewById<LinearLayout>(R.id.btnEmoji)
    }

    /**
     * Rotates background and mask by 90 degrees. Both layers are captured with drawToBitmap on the
     * UI thread first, then rotated in the background together with bitmapCurrent, and the layer
     * size is recomputed from the rotated background before the views are updated.
     */
    private fun rotation() {
        hideAllTab()

        var bitmapBg = findViewById<ImageView>(R.id.layerBg).drawToBitmap()
        var bitmapMask = findViewById<ImageView>(R.id.layerMask).drawToBitmap()
        var w = widthScreen
        var h = 0
        Log.d("HHH", "layoutLoadingForProgress rotation")
        runInBackground(
            {
                // rotationCurrent wraps from 270 to 0 instead of reaching 360.
                rotationCurrent += 90
                if (rotationCurrent == 360) {
                    rotationCurrent = 0
                }
                bitmapBg = UtilLib.getInstance().rotateBitmap(bitmapBg, 90f)
                if (this::bitmapCurrent.isInitialized) {
                    bitmapCurrent = UtilLib.getInstance().rotateBitmap(bitmapCurrent, 90f)
                }
                w = widthScreen
                // Same fit as fitBitmapWithLayoutContainer: a rotated 1920x1080 background on a
                // 1080-wide screen gets h = 607; only when that exceeds heightLayoutContainer is
                // the width reduced.
                h = w * bitmapBg.height / bitmapBg.width
                if (h > heightLayoutContainer) {
                    h = heightLayoutContainer
                    w = h * bitmapBg.width / bitmapBg.height
                }
                bitmapMask = UtilLib.getInstance().rotateBitmap(bitmapMask, 90f)
            },
            {
                findViewById<FrameLayout>(R.id.layoutLayer).layoutParams.width = w
                findViewById<FrameLayout>(R.id.layoutLayer).layoutParams.height = h
                findViewById<ImageView>(R.id.layerBg).setImageBitmap(bitmapBg)
                findViewById<ImageView>(R.id.layerMask).setImageBitmap(bitmapMask)
            },
            findViewById<LinearLayout>(R.id.layoutLoadingForProgress)
        )
    }

    private fun unSpiral() {

    }

    /**
     * Spiral mode: the zoom view ignores touches and loses its listener, the back neon layer
     * ignores touches, and only the front layer takes them and reports to onTouch.
     */
    private fun spiral() {
        findViewById<ZoomImageView>(R.id.layerZoomImageView).setUnTouch()
        findViewById<ZoomImageView>(R.id.layerZoomImageView).setOnZoomImageViewListener(null)

        findViewById<ZoomImageView>(R.id.layerNeonBackend).setUnTouch()
        findViewById<ZoomImageView>(R.id.layerNeonFrontend).setTouch()
        typeZoom = TypeZoom.SPIRAL
    }

    /**
     * Saves the composed layout. Icons and borders are hidden first and the capture runs 50 ms
     * later, after the redraw posted by setShowStickerTools. A failed capture does nothing;
     * otherwise the confirm popup closes, a loading overlay blocks taps and the JPEG is written
     * off the UI thread.
     */
    private fun save() {
        setShowStickerTools(false)
        Handler().postDelayed({
            val bitmap = saveViewToBitmap(findViewById<FrameLayout>(R.id.layoutLayer))
            if (bitmap != null) {
                hideConfirm()
                findViewById<LinearLayout>(R.id.layoutLoadingForSave).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.layoutLoadingForSave).setOnClickListener { }
                runInBackground({
                    val pathFile = UtilLibKotlin.saveToInternalStorage(
                        this,
                        bitmap,
                        "SaveTemp.jpg",
                        true,
                        Bitmap.CompressFormat.JPEG
                    )
                    // saveFinish is not called when saveToInternalStorage returns null.
                    if (pathFile != null) {
                        runOnUiThread { saveFinish(pathFile) }
                    }
                })
            }
        }, 50)
    }

    /**
     * After the interstitial callback, the saved path is stored under PUT_EXTRA_SAVE_SUCCESS
     * through UtilLibSharePrefKotlin and RESULT_OK is returned with an empty Intent, so the caller
     * has to read the path from there.
     */
    private fun saveFinish(path: String) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
            MyFirebase.sendEvent(this, "SPIRAL_SAVE_CLICK")
            val intent = Intent()
            UtilLibSharePrefKotlin.putString("PUT_EXTRA_SAVE_SUCCESS", path)
            setResult(RESULT_OK, intent)
            finish()
        }, InstanceConnectLibWithAds.time90s)
    }

    /**
     * Hides every child of layoutAllTab and reports whether any was visible; onBackPressed uses
     * the result to tell that a tab was closed.
     */
    private fun hideAllTab(): Boolean {
        val nChild = findViewById<LinearLayout>(R.id.layoutAllTab).childCount
        var check = false
        for (i in 0 until nChild) {
            val childAt = findViewById<LinearLayout>(R.id.layoutAllTab).getChildAt(i)
            if (childAt.visibility == View.VISIBLE) {
                check = true
            }
            childAt.visibility = View.GONE
        }
        return check
    }

    /**
     * Reloads the mask from pathFileMask and feathers its row edges by radius pixels. It starts
     * from the file each time, so feathering never accumulates, and applies rotationCurrent so the
     * mask matches the rotated background. A blank path returns at once.
     */
    private fun changeOpacity(radius: Int) {
        if (pathFileMask.isBlank()) {
            return
        }
        var bitmap: Bitmap? = null
        Log.d("HHH", "layoutLoadingForProgress changeOpacity")
        runInBackground(
            {
                val b = BitmapFactory.decodeFile(pathFileMask)
                // copy(config, true) yields a mutable bitmap; decodeFile's result is immutable by
                // default.
                val bitmapTmp = b?.copy(b.config, true)
                bitmap = bitmapTmp?.let { UtilLib.getInstance().rotateBitmap(it, rotationCurrent.toFloat()) }
                // Radius 0 skips feathering, which also keeps antiAliasFillOutline from dividing
                // by zero.
                if (radius > 0 && bitmap != null) {
                    antialiasing(bitmap!!, radius)
                }
                Log.d("HHH", "layoutLoadingForProgress run changeOpacity")
            },
            {
                findViewById<ImageView>(R.id.layerMask).setImageBitmap(bitmap)
                findViewById<ZoomImageView>(R.id.layerZoomImageView).setImageBitmap(bitmap)
                Log.d("HHH", "layoutLoadingForProgress done changeOpacity")

            },
            findViewById<LinearLayout>(R.id.layoutLoadingForProgress)
        )
    }

    /**
     * Copies the pixels into an array, feathers them and writes them back; the bitmap must be
     * mutable for setPixels.
     */
    private fun antialiasing(image: Bitmap, radius: Int) {
        val w: Int = image.width
        val h: Int = image.height
        val pix = IntArray(w * h)
        image.getPixels(pix, 0, w, 0, 0, w, h)
        antiAliasFillOutline(pix, w, h, radius)
        image.setPixels(pix, 0, w, 0, 0, w, h)
    }

    // Fades out the first opaque pixel of each row from the left and from the right
    private fun antiAliasFillOutline(pix: IntArray, w: Int, h: Int, mAntiAlias: Int) {
        // origion is the same array as pix, not a copy, so every write lands in the caller's
        // buffer.
        val origion: IntArray = pix
        // Alpha step per pixel; radius 5 gives 51, and a radius above 255 gives 0, leaving every
        // touched pixel fully opaque.
        val decrease = 255 / mAntiAlias

        for (y in 0 until h) {
            var x = 0
            while (x < w) {
                val indexHead = w * y + x
                // Skips pixels with alpha 0 until the first visible one in the row.
                if (indexHead >= w * h || indexHead < 0 || Color.alpha(origion[indexHead]) <= 0) {
                    x++
                    continue
                }
                var alpha = 255
                // Writes new alpha from the inside out toward the edge, replacing the old alpha.
                // With radius 5 the pixels x+5 down to x+1 get 204, 153, 102, 51 and 0, and x and
                // x-1 get 0.
                for (i in x + mAntiAlias downTo x - 1) {
                    val newIndex = w * y + i
                    if (newIndex < w * h && newIndex >= 0) {
                        //get the pixel
                        val pixel = origion[newIndex]
                        val r = Color.red(pixel)
                        val g = Color.green(pixel)
                        val b = Color.blue(pixel)

                        alpha -= decrease
                        if (alpha < 0) {
                            alpha = 0
                        }
                        origion[newIndex] = Color.argb(alpha, r, g, b)
                    }
                }
                // Only the first visible pixel per row is treated before the right-hand pass
                // starts.
                break
            }

            // The right-hand pass scans back from xEnd = w - 1 looking for the last pixel whose alpha
            // is above 0.
            var xEnd = w - 1
            while (xEnd > -1) {
                val indexEnd = w * y + xEnd
                if (indexEnd >= w * h || indexEnd < 0 || Color.alpha(origion[indexEnd]) <= 0) {
                    xEnd--
                    continue
                }
                var alpha = 255
                // With radius 5 the pixels xEnd-5 to xEnd-1 get 204, 153, 102, 51 and 0, and xEnd
                // gets 0.
                for (i in xEnd - mAntiAlias..xEnd) {
                    val newIndex = w * y + i
                    if (newIndex < w * h && newIndex >= 0) {
                        //get the pixel
                        val pixel = origion[newIndex]
                        val r = Color.red(pixel)
                        val g = Color.green(pixel)
                        val b = Color.blue(pixel)

                        alpha -= decrease
                        if (alpha < 0) {
                            alpha = 0
                        }
                        origion[newIndex] = Color.argb(alpha, r, g, b)
                    }
                }
                break
            }
        }
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap at its current size: its background first, then
     * draw. createBitmap throws IllegalArgumentException for a zero width or height, for example
     * before layout, and that case returns null.
     */
    private fun saveViewToBitmap(savedView: View?): Bitmap? {
        var bitmap: Bitmap? = null
        if (savedView != null) {
            try {
                val output = Bitmap.createBitmap(
                    savedView.width,
                    savedView.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(output)
                val background = savedView.background

                if (background != null) {
                    background.draw(canvas)
                } else {
                    canvas.drawColor(Color.TRANSPARENT)
                }
                savedView.draw(canvas)
                bitmap = output
            } catch (e: IllegalArgumentException) {
            }
        }

        return bitmap
    }

    /**
     * Shows the background with the blur bar's strength: progress 0 shows bitmapCurrent directly,
     * higher values blur from it in the background. Nothing happens before bitmapCurrent is set;
     * otherwise the colour layer is hidden first.
     */
    private fun blurImage() {
        if (this::bitmapCurrent.isInitialized) {
            findViewById<View>(R.id.layerBgColor).visibility = View.GONE
            if (findViewById<SeekBar>(R.id.seekBarBlur).progress == 0) {
                findViewById<ImageView>(R.id.layerBg).setImageBitmap(bitmapCurrent)
            } else {
                var bmTmp: Bitmap? = null
                Log.d("HHH", "layoutLoadingForProgress blurImage")
                runInBackground(
                    {
                        // BlurBitmap.blurBitmap gets 1f and the bar's progress; the result
                        // replaces layerBg only if it is non-null.
                        bmTmp = BlurBitmap.blurBitmap(
                            bitmapCurrent,
                            1f,
                            findViewById<SeekBar>(R.id.seekBarBlur).progress
                        )
                        Log.d("HHH", "layoutLoadingForProgress run blurImage")
                    },
                    {
                        if (bmTmp != null) {
                            findViewById<ImageView>(R.id.layerBg).setImageBitmap(bmTmp)
                        }
                        Log.d("HHH", "layoutLoadingForProgress done blurImage")
                    },
                    findViewById<LinearLayout>(R.id.layoutLoadingForProgress)
                )
            }
        }
    }

    /**
     * Back closes the topmost layer in this order: the text-on bar, the text input, the text
     * editor, the sticker picker, an open tab, then the confirm popup. With nothing open it shows
     * the confirm popup with a 300 ms fade-in.
     */
    override fun onBackPressed() {
        if (findViewById<RelativeLayout>(R.id.rlTopTextOnReskin).visibility == View.VISIBLE) {
            findViewById<RelativeLayout>(R.id.rlTopTextOnReskin).visibility = View.GONE
            findViewById<View>(R.id.viewItemBottom).visibility = View.VISIBLE
            setShowStickerTools(false)
            sprialReskin?.notifyItemPosition(-1)

            setUnSelect()
            return
        }
        setShowStickerTools(false)
        setUnSelect()
        if (mInputText!!.isShow) {
            mTManagerTextEditor2!!.hideEditorTools()
            mInputText?.hideInputText()
            setUnSelect()
            return
        } else if (mTManagerTextEditor2!!.isEditorShown) {
            mTManagerTextEditor2!!.hideEditorTools()
            return
        } else if (layoutStickerVersion2!!.visibility == View.VISIBLE) {
            layoutStickerVersion2!!.visibility = View.GONE
            setUnSelect()
            return
        } else if (layoutStickerVersion2 != null && layoutStickerVersion2!!.visibility == View.VISIBLE) {
            layoutStickerVersion2!!.visibility = View.GONE
            return
        } else if (hideAllTab()) {
            showLayoutButtonBottom()
            viewSelectedOld?.isSelected = false
            return
        } else if (findViewById<RelativeLayout>(R.id.popupConfirm).visibility == View.VISIBLE) {
            findViewById<RelativeLayout>(R.id.popupConfirm).post {
                findViewById<RelativeLayout>(R.id.popupConfirm).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.popupConfirm).setOnClickListener(null)
            }
            return

        } else {
            findViewById<RelativeLayout>(R.id.popupConfirm).post {
                findViewById<RelativeLayout>(R.id.popupConfirm).visibility = View.VISIBLE
                ViewAnimator.animate(findViewById<RelativeLayout>(R.id.popupConfirm))
                    .alpha(0f, 1f)
                    .duration(300)
                    .start()
                // An empty listener lets the popup consume taps outside its buttons.
                findViewById<RelativeLayout>(R.id.popupConfirm).setOnClickListener { }
            }
            return
        }
    }

    /**
     * Closes the confirm popup before saving, posted the same way as the other popup hides.
     */
    private fun hideConfirm() {
        if (findViewById<RelativeLayout>(R.id.popupConfirm).visibility == View.VISIBLE) {
            findViewById<RelativeLayout>(R.id.popupConfirm).post {
                findViewById<RelativeLayout>(R.id.popupConfirm).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.popupConfirm).setOnClickListener(null)
            }
        }
    }

    /**
     * A colour covers the background through layerBgColor and layerBg switches to CENTER_CROP;
     * bitmapCurrent is left untouched.
     */
    override fun onColorListener(color: Int) {
        findViewById<View>(R.id.layerBgColor).visibility = View.VISIBLE
        findViewById<View>(R.id.layerBgColor).setBackgroundColor(color)
        findViewById<ImageView>(R.id.layerBg).scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * A background chosen by URL from ListColorBackgroundReskin goes to the Glide loader.
     */
    override fun onImageListener(urlImage: String) {
        MyLog.d(TAG, "urlImage= $urlImage")
        applyPhotoToBackground(urlImage)
    }

    /**
     * Makes a bitmap the new background: it becomes bitmapCurrent, rotation resets to 0 because
     * the bitmap is unrotated, and a JPEG copy saved as tmp_for_effect.jpg becomes the file the
     * effect entries send.
     */
    private fun applyPhotoToBackground(bitmap: Bitmap) {
        findViewById<View>(R.id.layerBgColor).visibility = View.GONE
        findViewById<ImageView>(R.id.layerBg).setImageBitmap(bitmap)
        findViewById<ImageView>(R.id.layerBg).startAnimation(animFadeIn)
        bitmapCurrent = bitmap
        rotationCurrent = 0
        pathFileTmpForEffect = UtilLibKotlin.saveToInternalStorage(
            this,
            bitmap,
            "tmp_for_effect.jpg",
            true,
            Bitmap.CompressFormat.JPEG
        ).toString()
        typeBackground = TypeBackground.BG_PHOTO
        findViewById<LinearLayout>(R.id.layoutLoadingForProgress).visibility = View.GONE
    }

    /**
     * Loads a background by URL or path with Glide, cached on disk, and applies it like the bitmap
     * overload but without the fade-in; the temp file is written inside onResourceReady on the UI
     * thread.
     */
    private fun applyPhotoToBackground(urlImage: String) {
        Glide.with(this)
            .asBitmap()
            .load(urlImage)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    findViewById<View>(R.id.layerBgColor).visibility = View.GONE
                    findViewById<ImageView>(R.id.layerBg).setImageBitmap(resource)
                    bitmapCurrent = resource
                    rotationCurrent = 0
                    pathFileTmpForEffect = UtilLibKotlin.saveToInternalStorage(
                        this@SpiralEditorActivity,
                        resource,
                        "tmp_for_effect.jpg",
                        true,
                        Bitmap.CompressFormat.JPEG
                    ).toString()
                    MyLog.d(
                        TAG,
                        "pathFileTmpForEffect = $pathFileTmpForEffect"
                    )
                    typeBackground = TypeBackground.BG_PHOTO
                    findViewById<LinearLayout>(R.id.layoutLoadingForProgress).visibility =
                        View.GONE
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Opens the image picker; the chosen path comes back under KEY_PATH_IMAGE_RESULT with
     * REQUEST_CODE_PICK_IMAGE.
     */
    override fun onPicPhoto() {
        val i = Intent(this, PickImageActivity::class.java)
        i.putExtra("KEY_LIMIT_MAX_IMAGE", 9)
        i.putExtra("KEY_LIMIT_MIN_IMAGE", 1)
        i.putExtra("KEY_ACTION", 1)
        startActivityForResult(i, REQUEST_CODE_PICK_IMAGE)
    }

    /**
     * Returns to the original background and points the effect entries back at pathBgOrigin.
     */
    override fun onNoneImage() {
        setBgOrigin()
        pathFileTmpForEffect = pathBgOrigin
        typeBackground = TypeBackground.BG_ORIGIN
    }

    /**
     * Same as onNoneImage, plus FIT_XY to undo the CENTER_CROP that onColorListener set.
     */
    override fun onNoneColor() {
        setBgOrigin()
        pathFileTmpForEffect = pathBgOrigin
        typeBackground = TypeBackground.BG_ORIGIN
        findViewById<ImageView>(R.id.layerBg).scaleType = ImageView.ScaleType.FIT_XY
    }

    /**
     * Each touch on the front spiral layer goes to the back layer's updateWithMask; the front
     * layer gets it too only when typeZoom is MASK.
     */
    override fun onTouch(v: View, event: MotionEvent) {
        findViewById<ZoomImageView>(R.id.layerNeonBackend).updateWithMask(v, event)
        if (typeZoom == TypeZoom.MASK) {
            findViewById<ZoomImageView>(R.id.layerNeonFrontend).updateWithMask(v, event)
        }
    }

    override fun onVisible(visible: Int) {

    }

    /**
     * On touch start, closes sticker and text tools and hides the visible tab with a 500 ms fade,
     * remembering its index for onTouchUp.
     */
    override fun onTouchDown() {
        setShowStickerTools(false)
        hideTabText()
        hideSticker()
        setUnSelect()
        val indexTabIsShow = getIndexTabIsShow()
        if (indexTabIsShow != -1) {
            this.indexTabIsShow = indexTabIsShow
            val layoutAllTab =
                findViewById<LinearLayout>(R.id.layoutAllTab).getChildAt(this.indexTabIsShow)
            // Visibility is set to GONE before the alpha animation, so the tab vanishes at once;
            // onTouchUp sets it VISIBLE and animates alpha back to 1.
            layoutAllTab.visibility = View.GONE
            val anim: ObjectAnimator =
                ObjectAnimator.ofFloat(layoutAllTab, "alpha", 0f)
            anim.duration = 500
            anim.start()
        }
    }

    /**
     * Restores the tab hidden by onTouchDown or closeViewTextOn if its index is still in range,
     * then clears the index so a second touch-up does nothing.
     */
    override fun onTouchUp() {
        if (indexTabIsShow != -1 &&
            indexTabIsShow < findViewById<LinearLayout>(R.id.layoutAllTab).childCount
        ) {
            val layoutAllTab =
                findViewById<LinearLayout>(R.id.layoutAllTab).getChildAt(indexTabIsShow)
            layoutAllTab.visibility = View.VISIBLE
            val anim: ObjectAnimator =
                ObjectAnimator.ofFloat(layoutAllTab, "alpha", 1f)
            anim.duration = 500
            anim.start()
        }
        indexTabIsShow = -1
    }

    /**
     * Returns the index of the first visible tab in layoutAllTab, or -1 when none is visible.
     */
    private fun getIndexTabIsShow(): Int {
        val nChild = findViewById<LinearLayout>(R.id.layoutAllTab).childCount
        for (i in 0 until nChild) {
            val childAt = findViewById<LinearLayout>(R.id.layoutAllTab).getChildAt(i)
            if (childAt.visibility == View.VISIBLE) {
                return i
            }
        }
        return -1
    }

    /**
     * Scales a spiral bitmap to screen width keeping aspect; a 720x1280 bitmap on a 1080-pixel
     * screen becomes 1080x1920. Unlike fitBitmapWithLayoutContainer, the height is not capped.
     */
    private fun scaleSpiral(resource: Bitmap): Bitmap {
        var width = widthScreen
        var height = width * resource.height / resource.width

        val bitmap = UtilLibKotlin.getResizedBitmap(resource, height, width)

        return bitmap!!
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
