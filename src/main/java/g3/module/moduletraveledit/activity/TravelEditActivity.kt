/*
 * Hosts a full-screen photo editor. On first layout it sizes a StickerView to a container 56% of
 * the screen high and loads the image whose path arrives in the KEY_IMAGE_SELECT intent extra. The
 * user then picks one of seven adjustment tabs (blur, overlay, multiple, lighten, screen, darken,
 * add), and one shared SeekBar drives the value of the chosen tab. Two integers hold the tab
 * state: pos picks which label and progress field the seek bar writes, and mSelect records the
 * highlighted tab; every tab switch sets pos before it moves the seek bar, so the progress event
 * it triggers lands on the new tab. Saving snapshots the sticker view and hands the bitmap to the
 * subclass, adding people runs only after storage permissions are granted, and an ad view moves
 * between the uiHomeLayoutAds container and whichever dialog is open.
 */
package g3.module.moduletraveledit.activity

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.github.florent37.viewanimator.ViewAnimator

import g3.module.moduletraveledit.R
import g3.module.moduletraveledit.appinterface.OnCustomClickListener
import g3.module.moduletraveledit.dialog.NotifyDialogSky
import g3.module.moduletraveledit.dialog.SaveDiaLog
import g3.module.moduletraveledit.stickerview.StickerView
import g3.module.moduletraveledit.utils.TravelUtils
import g3.module.moduletraveledit.utils.TravelUtilsLibAnimKotlin

/**
 * Subclasses supply what happens to a finished image and how people are added; this base class
 * owns the editing UI, the tab state and the dialogs. It also implements
 * NotifyDialogSky.NotifyListener so the back-press dialog can report its choice through
 * dialogClick and hand back its ad view through onViewAds.
 */
abstract class TravelEditActivity : AppCompatActivity(), NotifyDialogSky.NotifyListener {
    /**
     * Highlighted tab, 1 to 7, starting at 1 for blur. isSelect compares against it so that
     * clicking the tab that is already selected does not reset the seek bar.
     */
    private var mSelect = 1
    /**
     * Overwritten with the latest progress on every seek bar change, whichever tab is active, and
     * again when the user lifts their finger.
     */
    private var mProgressBrightness = 60
    /**
     * Shared by both height animations of the option panel; each one cancels the animator left by
     * the previous one before it builds its own.
     */
    private var mAnimator: ValueAnimator? = null
    /**
     * Last value the seek bar wrote while the blur tab was active; each of the six fields below
     * does the same for one other tab.
     */
    private var mProgressBlur = 0
    private var mProgressOverlay = 0
    private var mProgressMultiple = 0
    private var mProgressLighten = 0
    private var mProgressScreen = 0
    private var mProgressDarken = 0
    private var mProgressAdd = 0
    /**
     * Text of the active tab's number label, read when a tab is switched and parsed with toInt to
     * move the seek bar, so every number label must hold a plain integer.
     */
    var mNumberProgress = ""
    /**
     * Tab the seek bar writes to, 1 to 7; onProgressChanged matches it against each tab in turn,
     * and any other value updates only mProgressBrightness.
     */
    var pos = 1
    /**
     * Screen size as reported by TravelUtils; initView uses it to size the editing container.
     */
    private var mWidthScreen = 0
    private var mHeightScreen = 0
    /**
     * Set by setupPermissions before the permission request, so onRequestPermissionsResult can run
     * the same action once the grant arrives. Reading it before the first assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pendingAction: () -> Unit
    /**
     * A new SaveDiaLog is created on every save click; this reference lets getViewAds pass the ad
     * view to the current dialog.
     */
    private var mDialogSave: SaveDiaLog? = null
    /**
     * Created in onCreate; backPress shows it and registers this activity as its listener.
     */
    var dialog: NotifyDialogSky? = null
    /**
     * Holds 1080 until onCreate replaces it with the real display width.
     */
    private var widthScreen = 1080
    private var mHeightViewOption = 0
    /**
     * Receives the snapshot taken when the user chooses to continue from the save dialog; the
     * bitmap is null if the view's drawing cache could not be built.
     */
    abstract fun continueEditing(bitmap: Bitmap?)
    /**
     * Receives the same kind of snapshot as continueEditing, when the user picks save-and-share in
     * the save dialog.
     */
    abstract fun saveAndShare(bitmap: Bitmap?)
    /**
     * Called only after both storage permissions have been granted, through setupPermissions.
     */
    abstract fun addPeopleClick()

    /**
     * Public entry point for subclasses to add a people image to the sticker view; it looks the
     * view up with findViewById, so it works only after onCreate has set the content view.
     */
    fun setBitmapPeople(bitmap: Bitmap) {
        getImageJpgToBitmap(bitmap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before any content is added, so this call has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.layout_travel_edit_activity)
        // The notify dialog is created before any click listener is attached, so backPress always
        // has a dialog to show.
        dialog = NotifyDialogSky(this)
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val heightScreen: Int = metrics.heightPixels
        widthScreen = metrics.widthPixels
        // Button and sticker callbacks are wired before initView adds the layout listener, so the
        // size callback from the sticker view already has a handler once the image arrives.
        listenerImageManager()
        initView()


        // Plays an animated loading image while the photo is fetched; the getHeight callback later
        // hides layoutLoadingOptimizeTravel.
        Glide.with(this)
            .asGif()
            .load(R.raw.loading_menu)
            .into(findViewById<ImageView>(R.id.loadingOptimize))
    }

    private fun initView() {
        // Gives the editing area the full screen width and 56% of the screen height. For example,
        // on a 1080 x 1920 screen the container becomes 1080 x 1075, since 0.56 * 1920 = 1075.2 is
        // truncated by toInt.
        mWidthScreen = TravelUtils().getScreenWidth(this)
        mHeightScreen = TravelUtils().getScreenHeight(this)

        TravelUtils().resizeViewByPixel(
            findViewById(R.id.uiEditRelativeEditImage),
            mWidthScreen,
            (0.56 * mHeightScreen).toInt()
        )
        // The seek bar listener is attached only later, in onSeekBarListener, so this first move
        // sets the bar from the blur label without writing any label or calling setProgress on the
        // sticker view.
        findViewById<SeekBar>(R.id.uiEditSeekBar).progress =
            findViewById<TextView>(R.id.uiEditTvNumberBlur).text.toString().toInt()
        getSizeView()
        // Blur is the tab selected at start (mSelect = 1, pos = 1), so the sticker view is put in
        // blur mode to match.
        findViewById<StickerView>(R.id.uiEditImageManager).setTypeBlur()
        onSeekBarListener()
        onClickAction()
        onClickView()

    }

    /**
     * The container has no measured width or height until the first layout pass, so the sticker
     * view's size and the image load wait for a global-layout callback.
     */
    private fun getSizeView() {
        val vto: ViewTreeObserver =
            findViewById<RelativeLayout>(R.id.uiEditRelativeEditImage).viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself at once, so later layout passes do not resize the
                // sticker view or load the image again.
                findViewById<RelativeLayout>(R.id.uiEditRelativeEditImage).viewTreeObserver
                    .removeOnGlobalLayoutListener(this)
                findViewById<StickerView>(R.id.uiEditImageManager).setSizeView(
                    findViewById<RelativeLayout>(R.id.uiEditRelativeEditImage).width,
                    findViewById<RelativeLayout>(R.id.uiEditRelativeEditImage).height
                )
                // Runs after setSizeView, so the image is requested only once the sticker view has
                // the container's measured size.
                getBitMapFromUrl()
            }
        })
    }

    /**
     * Delete, copy and flip buttons act on the sticker view directly. The callback object connects
     * the sticker view's size and selection events to the loading overlays and the option panel.
     */
    private fun listenerImageManager() {
        findViewById<LinearLayout>(R.id.uiEditLayoutDelete).setOnClickListener {
            findViewById<StickerView>(R.id.uiEditImageManager).doDeleteSticker()
        }
        findViewById<LinearLayout>(R.id.uiEditLayoutCopy).setOnClickListener {
            findViewById<StickerView>(R.id.uiEditImageManager).copyBitmap()
        }
        findViewById<LinearLayout>(R.id.uiEditLayoutFlip).setOnClickListener {
            findViewById<StickerView>(R.id.uiEditImageManager).flipX()
        }
        findViewById<StickerView>(R.id.uiEditImageManager).setCallbackImageManager(object :
                StickerView.ImageListener {
                // Called with a new size for the sticker view. The params are changed at once, but
                // requestLayout and the hiding of the progress bar wait 50 ms on the main looper,
                // while the optimize-loading layout is hidden right away.
                override fun getHeight(mHeightNew: Int, widthBitmap: Int) {
                    findViewById<StickerView>(R.id.uiEditImageManager).layoutParams.height =
                        mHeightNew
                    findViewById<StickerView>(R.id.uiEditImageManager).layoutParams.width =
                        widthBitmap
                    Handler().postDelayed({
                        findViewById<LinearLayout>(R.id.rlProgressLoadingSkyReskin).visibility =
                            View.GONE
                        findViewById<StickerView>(R.id.uiEditImageManager).requestLayout()
                    }, 50)
                    findViewById<LinearLayout>(R.id.layoutLoadingOptimizeTravel).visibility =
                        View.GONE

                }

                // checkMode picks the tab to highlight (only 2 to 7 have an effect in checkTab),
                // and then the option panel slides in.
                override fun isSelectStickerView(checkMode: Int) {
                    checkTab(checkMode)
                    visibleViewTouch()
                }

                override fun isUnSelectStickerView() {
                    goneViewTouch()
                }

                // Hides the option panel the same way a deselect does.
                override fun checkSizeSticker() {
                    goneViewTouch()
                }

            })
    }

    /**
     * Switches the editor to the tab given by the sticker view. Unlike the tab click handlers, it
     * does not check isSelect, so it always resets the seek bar and calls setCallBackAction. Mode
     * 1 and any value outside 2 to 7 leave every field unchanged.
     */
    private fun checkTab(checkMode: Int) {
        when (checkMode) {
            2 -> {
                // pos must change before the seek bar moves: setting progress fires
                // onProgressChanged, which writes to whichever tab pos names.
                pos = 2
                isSelectAction(
                    findViewById(R.id.uiEditOverLay),
                    findViewById(R.id.uiEditTvNumberOverLay),
                    findViewById(R.id.uiEditTvTitleOverLay)
                )
                mNumberProgress = findViewById<TextView>(R.id.uiEditTvNumberOverLay).text.toString()
                // Example: if the overlay label reads "35", the bar moves to 35, and
                // onProgressChanged (when the value differs) writes 35 back to that label and
                // passes it to setProgress with false.
                findViewById<SeekBar>(R.id.uiEditSeekBar).progress = mNumberProgress.toInt()
                findViewById<StickerView>(R.id.uiEditImageManager).setCallBackAction(
                    2
                )
                mSelect = 2
            }

            3 -> {
                pos = 3
                isSelectAction(
                    findViewById(R.id.uiEditMultiple),
                    findViewById(R.id.uiEditTvNumberMultiple),
                    findViewById(R.id.uiEditTvTitleMultiple)
                )
                mNumberProgress =
                    findViewById<TextView>(R.id.uiEditTvNumberMultiple).text.toString()
                findViewById<SeekBar>(R.id.uiEditSeekBar).progress = mNumberProgress.toInt()
                findViewById<StickerView>(R.id.uiEditImageManager).setCallBackAction(
                    3
                )
                mSelect = 3
            }

            4 -> {
                pos = 4
                isSelectAction(
                    findViewById(R.id.uiEditLighten),
                    findViewById(R.id.uiEditTvNumberLighten),
                    findViewById(R.id.uiEditTvTitleLighten)
                )
                mNumberProgress =
                    findViewById<TextView>(R.id.uiEditTvNumberLighten).text.toString()
                findViewById<SeekBar>(R.id.uiEditSeekBar).progress = mNumberProgress.toInt()
                findViewById<StickerView>(R.id.uiEditImageManager).setCallBackAction(
                    4
                )
                mSelect = 4
            }
            5 -> {
                pos = 5
                isSelectAction(
                    findViewById(R.id.uiEditScreen),
                    findViewById(R.id.uiEditTvNumberScreen),
                    findViewById(R.id.uiEditTvTitleScreen)
                )
                mNumberProgress = findViewById<TextView>(R.id.uiEditTvNumberScreen).text.toString()
                findViewById<SeekBar>(R.id.uiEditSeekBar).progress = mNumberProgress.toInt()
                findViewById<StickerView>(R.id.uiEditImageManager).setCallBackAction(
                    5
                )
                mSelect = 5
            }
            6 -> {
                pos = 6
                isSelectAction(
                    findViewById(R.id.uiEditDarken),
                    findViewById(R.id.uiEditTvNumberDarken),
                    findViewById(R.id.uiEditTvTitleDarken)
                )
                mNumberProgress = findViewById<TextView>(R.id.uiEditTvNumberDarken).text.toString()
                findViewById<SeekBar>(R.id.uiEditSeekBar).progress = mNumberProgress.toInt()
                findViewById<StickerView>(R.id.uiEditImageManager).setCallBackAction(
                    6
                )
                mSelect = 6
            }

            7 -> {
                pos = 7
                isSelectAction(
                    findViewById(R.id.uiEditAdd),
                    findViewById(R.id.uiEditTvNumberAdd),
                    findViewById(R.id.uiEditTvTitleAdd)
                )
                mNumberProgress = findViewById<TextView>(R.id.uiEditTvNumberAdd).text.toString()
                findViewById<SeekBar>(R.id.uiEditSeekBar).progress = mNumberProgress.toInt()
                findViewById<StickerView>(R.id.uiEditImageManager).setCallBackAction(
                    7
                )
                mSelect = 7
            }
        }
    }

    /**
     * Each button goes through TravelUtilsLibAnimKotlin's touch helper, which calls onCustomClick
     * with the view and the touch event. Add-people is gated on storage permissions, back goes
     * through the notify dialog, close hides the option panel, and save opens the save dialog.
     */
    private fun onClickView() {
        TravelUtilsLibAnimKotlin.setOnCustomTouchViewScaleNotOther(
            this.findViewById<RelativeLayout>(R.id.uiEditAddPeople),
            object : OnCustomClickListener {
                override fun onCustomClick(v: View, event: MotionEvent) {
                    setupPermissions {
                        addPeopleClick()
                    }
                }

            }
        )
        TravelUtilsLibAnimKotlin.setOnCustomTouchViewScaleNotOther(
            this.findViewById<ImageView>(R.id.uiEditBack), object :
            OnCustomClickListener {
            override fun onCustomClick(v: View, event: MotionEvent) {
                onBackPressed()
            }

        })
        TravelUtilsLibAnimKotlin.setOnCustomTouchViewScaleNotOther(
            this.findViewById<ImageView>(R.id.uiEditImgClose), object :
            OnCustomClickListener {
            override fun onCustomClick(v: View, event: MotionEvent) {
                goneViewTouch()
            }

        })
        TravelUtilsLibAnimKotlin.setOnCustomTouchViewScaleNotOther(
            this.findViewById<RelativeLayout>(R.id.uiEditSave), object :
            OnCustomClickListener {
            override fun onCustomClick(v: View, event: MotionEvent) {
                saveClick()
            }

        })
    }

    /**
     * Both dialog choices first call setIsSave(true) and then snapshot the sticker view, so the
     * capture is taken after the sticker view has been told a save is under way. Only the subclass
     * callback that follows differs.
     */
    private fun saveClick() {
        mDialogSave = SaveDiaLog()
        mDialogSave!!.setCallbackSave(object : SaveDiaLog.BottomSheetListener {
            override fun onSaveAndShare() {
                findViewById<StickerView>(R.id.uiEditImageManager).setIsSave(true)
                val bitmap: Bitmap? =
                    getViewBitmap(findViewById(R.id.uiEditImageManager))
                saveAndShare(bitmap)
            }

            override fun onContinue() {
                findViewById<StickerView>(R.id.uiEditImageManager).setIsSave(true)
                val bitmap: Bitmap? =
                    getViewBitmap(findViewById(R.id.uiEditImageManager))
                continueEditing(bitmap)
            }

            // When the dialog starts, the ad view is moved out of the activity's container and
            // into the dialog; onViewAds moves it back.
            override fun onDiaLogInit() {
                getViewAds()
            }

            override fun onViewAds(view: View) {
                // addView throws IllegalStateException if the view still has a parent; in that
                // case the ad is simply not re-added.
                try {
                    findViewById<LinearLayout>(R.id.uiHomeLayoutAds).addView(view)
                } catch (ex: IllegalStateException) {
                }
            }
        })
        mDialogSave?.show(supportFragmentManager, "save")
    }

    /**
     * Renders the view through its drawing cache. It temporarily turns caching on and sets a
     * transparent (0) cache background, and it restores both settings on every exit path. If the
     * earlier background color was non-zero, the old cache is destroyed so that it is rebuilt with
     * the transparent background.
     */
    private fun getViewBitmap(v: View): Bitmap? {
        v.clearFocus()
        v.isPressed = false
        val willNotCache = v.willNotCacheDrawing()
        v.setWillNotCacheDrawing(false)
        val color = v.drawingCacheBackgroundColor
        v.drawingCacheBackgroundColor = 0
        if (color != 0) {
            v.destroyDrawingCache()
        }
        v.buildDrawingCache()
        val cacheBitmap = v.drawingCache
        // buildDrawingCache yields no bitmap in some cases (for example, a view with zero size).
        // The settings are restored and the caller gets null.
        if (cacheBitmap == null) {
            v.setWillNotCacheDrawing(willNotCache)
            v.drawingCacheBackgroundColor = color
            return null
        }
        // The cache bitmap belongs to the view and is released by destroyDrawingCache below, so a
        // copy is made first and returned.
        val bitmap = Bitmap.createBitmap(cacheBitmap)
        v.destroyDrawingCache()
        v.setWillNotCacheDrawing(willNotCache)
        v.drawingCacheBackgroundColor = color
        return bitmap
    }

    private fun getViewAds() {
        // Moves only the first child (the ad view) into the save dialog. All children are removed
        // from the container first, because a view with a parent cannot be added elsewhere.
        if (findViewById<LinearLayout>(R.id.uiHomeLayoutAds) != null && findViewById<LinearLayout>(R.id.uiHomeLayoutAds).childCount > 0) {
            val view: View = findViewById<LinearLayout>(R.id.uiHomeLayoutAds).getChildAt(0)
            findViewById<LinearLayout>(R.id.uiHomeLayoutAds).removeAllViews()
            mDialogSave?.showAds(view)
        }
    }

    /**
     * Each tab click updates pos, the highlight, the label-driven seek bar position and, for tabs
     * 2 to 7, the sticker view's action, but only when switching to a different tab. mSelect is
     * set on every click. Blur alone calls setTypeBlur on every click, even when it is already
     * selected.
     */
    private fun onClickAction() {
        this.findViewById<LinearLayout>(R.id.uiEditBlur).setOnClickListener {
            if (!isSelect(1)) {
                pos = 1
                isSelectAction(
                    findViewById(R.id.uiEditBlur),
                    findViewById(R.id.uiEditTvNumberBlur),
                    findViewById(R.id.uiEditTvTitleBlur)
                )
                mNumberProgress =
                    findViewById<TextView>(R.id.uiEditTvNumberBlur).text.toString()
                // pos was set to 1 just above, so the progress event this may trigger is written
                // to the blur label and sent to setProgress with true.
                findViewById<SeekBar>(R.id.uiEditSeekBar).progress = mNumberProgress.toInt()
            }
            mSelect = 1
            findViewById<StickerView>(R.id.uiEditImageManager).setTypeBlur()
        }

        this.findViewById<LinearLayout>(R.id.uiEditOverLay).setOnClickListener {
            if (!isSelect(2)) {
                pos = 2
                isSelectAction(
                    findViewById(R.id.uiEditOverLay),
                    findViewById(R.id.uiEditTvNumberOverLay),
                    findViewById(R.id.uiEditTvTitleOverLay)
                )
                mNumberProgress = findViewById<TextView>(R.id.uiEditTvNumberOverLay).text.toString()
                findViewById<SeekBar>(R.id.uiEditSeekBar).progress = mNumberProgress.toInt()
                findViewById<StickerView>(R.id.uiEditImageManager).setCallBackAction(
                    2
                )
            }
            mSelect = 2
        }
        this.findViewById<LinearLayout>(R.id.uiEditMultiple).setOnClickListener {
            if (!isSelect(3)) {
                pos = 3
                isSelectAction(
                    findViewById(R.id.uiEditMultiple),
                    findViewById(R.id.uiEditTvNumberMultiple),
                    findViewById(R.id.uiEditTvTitleMultiple)
                )
                mNumberProgress =
                    findViewById<TextView>(R.id.uiEditTvNumberMultiple).text.toString()
                findViewById<SeekBar>(R.id.uiEditSeekBar).progress = mNumberProgress.toInt()
                findViewById<StickerView>(R.id.uiEditImageManager).setCallBackAction(
                    3
                )
            }
            mSelect = 3
        }
        this.findViewById<LinearLayout>(R.id.uiEditLighten).setOnClickListener {
            if (!isSelect(4)) {
                pos = 4
                isSelectAction(
                    findViewById(R.id.uiEditLighten),
                    findViewById(R.id.uiEditTvNumberLighten),
                    findViewById(R.id.uiEditTvTitleLighten)
                )
                mNumberProgress =
                    findViewById<TextView>(R.id.uiEditTvNumberLighten).text.toString()
                findViewById<SeekBar>(R.id.uiEditSeekBar).progress = mNumberProgress.toInt()
                findViewById<StickerView>(R.id.uiEditImageManager).setCallBackAction(
                    4
                )
            }
            mSelect = 4
        }
        this.findViewById<LinearLayout>(R.id.uiEditScreen).setOnClickListener {
            if (!isSelect(5)) {
                pos = 5
                isSelectAction(
                    findViewById(R.id.uiEditScreen),
                    findViewById(R.id.uiEditTvNumberScreen),
                    findViewById(R.id.uiEditTvTitleScreen)
                )
                mNumberProgress = findViewById<TextView>(R.id.uiEditTvNumberScreen).text.toString()
                findViewById<SeekBar>(R.id.uiEditSeekBar).progress = mNumberProgress.toInt()
                findViewById<StickerView>(R.id.uiEditImageManager).setCallBackAction(
                    5
                )
            }
            mSelect = 5

        }
        this.findViewById<LinearLayout>(R.id.uiEditDarken).setOnClickListener {
            if (!isSelect(6)) {
                pos = 6
                isSelectAction(
                    findViewById(R.id.uiEditDarken),
                    findViewById(R.id.uiEditTvNumberDarken),
                    findViewById(R.id.uiEditTvTitleDarken)
                )
                mNumberProgress = findViewById<TextView>(R.id.uiEditTvNumberDarken).text.toString()
                findViewById<SeekBar>(R.id.uiEditSeekBar).progress = mNumberProgress.toInt()
                findViewById<StickerView>(R.id.uiEditImageManager).setCallBackAction(
                    6
                )
            }
            mSelect = 6
        }
        this.findViewById<LinearLayout>(R.id.uiEditAdd).setOnClickListener {
            if (!isSelect(7)) {
                pos = 7
                isSelectAction(
                    findViewById(R.id.uiEditAdd),
                    findViewById(R.id.uiEditTvNumberAdd),
                    findViewById(R.id.uiEditTvTitleAdd)
                )
                mNumberProgress = findViewById<TextView>(R.id.uiEditTvNumberAdd).text.toString()
                findViewById<SeekBar>(R.id.uiEditSeekBar).progress = mNumberProgress.toInt()
                findViewById<StickerView>(R.id.uiEditImageManager).setCallBackAction(
                    7
                )
            }
            mSelect = 7
        }
    }

    /**
     * The path comes from the starting intent's KEY_IMAGE_SELECT extra and is decoded by Glide
     * into a full bitmap before it is handed to the sticker view. If the extra is missing, the
     * path is null and setBitmap is not reached through this target.
     */
    private fun getBitMapFromUrl() {
        val path = intent.getStringExtra("KEY_IMAGE_SELECT")
        Glide.with(this).asBitmap().load(path).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                findViewById<StickerView>(R.id.uiEditImageManager).setBitmap(resource)
            }

        })
    }

    private fun getImageJpgToBitmap(b: Bitmap) {
        findViewById<StickerView>(R.id.uiEditImageManager).setBitmapPeople(b)
    }

    /**
     * Routes every progress change to exactly one tab, chosen by pos. That tab's progress field
     * and number label are updated, and the value is passed as a string to the sticker view's
     * setProgress. The second argument is true only for blur (pos 1).
     */
    private fun onSeekBarListener() {
        findViewById<SeekBar>(R.id.uiEditSeekBar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Example: with pos = 4 and the bar at 72, mProgressBrightness and
                // mProgressLighten both become 72, the lighten label shows "72", and
                // setProgress("72", false) is called.
                mProgressBrightness = progress
                if (pos == 1) {
                    mProgressBlur = progress
                    findViewById<TextView>(R.id.uiEditTvNumberBlur).text =
                        mProgressBlur.toString()
                    findViewById<StickerView>(R.id.uiEditImageManager).setProgress(
                        mProgressBlur.toString(),
                        true
                    )
                }
                if (pos == 2) {
                    mProgressOverlay = progress
                    findViewById<TextView>(R.id.uiEditTvNumberOverLay).text =
                        mProgressOverlay.toString()
                    findViewById<StickerView>(R.id.uiEditImageManager).setProgress(
                        mProgressOverlay.toString(),
                        false
                    )
                }
                if (pos == 3) {
                    mProgressMultiple = progress
                    findViewById<TextView>(R.id.uiEditTvNumberMultiple).text =
                        mProgressMultiple.toString()
                    findViewById<StickerView>(R.id.uiEditImageManager).setProgress(
                        mProgressMultiple.toString(),
                        false
                    )
                }
                if (pos == 4) {
                    mProgressLighten = progress
                    findViewById<TextView>(R.id.uiEditTvNumberLighten).text =
                        mProgressLighten.toString()
                    findViewById<StickerView>(R.id.uiEditImageManager).setProgress(
                        mProgressLighten.toString(),
                        false
                    )
                }
                if (pos == 5) {
                    mProgressScreen = progress
                    findViewById<TextView>(R.id.uiEditTvNumberScreen).text =
                        mProgressScreen.toString()
                    findViewById<StickerView>(R.id.uiEditImageManager).setProgress(
                        mProgressScreen.toString(),
                        false
                    )
                }
                if (pos == 6) {
                    mProgressDarken = progress
                    findViewById<TextView>(R.id.uiEditTvNumberDarken).text =
                        mProgressDarken.toString()
                    findViewById<StickerView>(R.id.uiEditImageManager).setProgress(
                        mProgressDarken.toString(),
                        false
                    )
                }
                if (pos == 7) {
                    mProgressAdd = progress
                    findViewById<TextView>(R.id.uiEditTvNumberAdd).text =
                        mProgressAdd.toString()
                    findViewById<StickerView>(R.id.uiEditImageManager).setProgress(
                        mProgressAdd.toString(),
                        false
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The nullable parameter is forced non-null here. The secondary progress mirrors
                // the value the user let go at.
                val progress: Int = seekBar!!.progress
                mProgressBrightness = progress
                seekBar.secondaryProgress = seekBar.progress
            }
        })
    }

    /**
     * Resets all seven tab backgrounds and all fourteen tab labels to the unselected look, and
     * only then styles the passed tab. Styling first would let the reset overwrite it.
     */
    private fun isSelectAction(view: View, textViewNumber: TextView, textViewAction: TextView) {
        findViewById<LinearLayout>(R.id.uiEditBlur).setBackgroundResource(R.drawable.bg_round_view_unselect_action)
        findViewById<LinearLayout>(R.id.uiEditOverLay).setBackgroundResource(R.drawable.bg_round_view_unselect_action)
        findViewById<LinearLayout>(R.id.uiEditMultiple).setBackgroundResource(R.drawable.bg_round_view_unselect_action)
        findViewById<LinearLayout>(R.id.uiEditLighten).setBackgroundResource(R.drawable.bg_round_view_unselect_action)
        findViewById<LinearLayout>(R.id.uiEditScreen).setBackgroundResource(R.drawable.bg_round_view_unselect_action)
        findViewById<LinearLayout>(R.id.uiEditDarken).setBackgroundResource(R.drawable.bg_round_view_unselect_action)
        findViewById<LinearLayout>(R.id.uiEditAdd).setBackgroundResource(R.drawable.bg_round_view_unselect_action)

        findViewById<TextView>(R.id.uiEditTvNumberBlur).setTextColor(resources.getColor(R.color.color_95A0A9))
        findViewById<TextView>(R.id.uiEditTvTitleBlur).setTextColor(resources.getColor(R.color.color_95A0A9))
        findViewById<TextView>(R.id.uiEditTvNumberOverLay).setTextColor(resources.getColor(R.color.color_95A0A9))
        findViewById<TextView>(R.id.uiEditTvTitleOverLay).setTextColor(resources.getColor(R.color.color_95A0A9))
        findViewById<TextView>(R.id.uiEditTvNumberMultiple).setTextColor(resources.getColor(R.color.color_95A0A9))
        findViewById<TextView>(R.id.uiEditTvTitleMultiple).setTextColor(resources.getColor(R.color.color_95A0A9))
        findViewById<TextView>(R.id.uiEditTvNumberLighten).setTextColor(resources.getColor(R.color.color_95A0A9))
        findViewById<TextView>(R.id.uiEditTvTitleLighten).setTextColor(resources.getColor(R.color.color_95A0A9))
        findViewById<TextView>(R.id.uiEditTvNumberScreen).setTextColor(resources.getColor(R.color.color_95A0A9))
        findViewById<TextView>(R.id.uiEditTvTitleScreen).setTextColor(resources.getColor(R.color.color_95A0A9))
        findViewById<TextView>(R.id.uiEditTvNumberDarken).setTextColor(resources.getColor(R.color.color_95A0A9))
        findViewById<TextView>(R.id.uiEditTvTitleDarken).setTextColor(resources.getColor(R.color.color_95A0A9))
        findViewById<TextView>(R.id.uiEditTvNumberAdd).setTextColor(resources.getColor(R.color.color_95A0A9))
        findViewById<TextView>(R.id.uiEditTvTitleAdd).setTextColor(resources.getColor(R.color.color_95A0A9))



        view.setBackgroundResource(R.drawable.bg_round_view_action)
        textViewNumber.setTextColor(resources.getColor(R.color.color_FF71A7))
        textViewAction.setTextColor(resources.getColor(R.color.color_FF71A7))
    }

    /**
     * Compares with mSelect, not pos; the two can differ only when the sticker view sends a mode
     * that checkTab ignores.
     */
    private fun isSelect(tab: Int): Boolean {
        return mSelect == tab
    }

    /**
     * Runs action right away if both write and read storage permissions are already granted.
     * Otherwise it requests both under code 101 and leaves the action in pendingAction for
     * onRequestPermissionsResult.
     */
    private fun setupPermissions(action: () -> Unit) {
        val permissionWriteCheck = ContextCompat.checkSelfPermission(
            this,
            WRITE_EXTERNAL_STORAGE
        )
        val permissionReadCheck = ContextCompat.checkSelfPermission(
            this,
            READ_EXTERNAL_STORAGE
        )

        pendingAction = action

        if (permissionWriteCheck != PackageManager.PERMISSION_GRANTED
            || permissionReadCheck != PackageManager.PERMISSION_GRANTED
        ) {
            // ask for the storage permissions
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    WRITE_EXTERNAL_STORAGE,
                    READ_EXTERNAL_STORAGE
                ), 101
            )
        } else {
            // run the pending action
            pendingAction()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            101 -> {
                // Only the first result, which belongs to WRITE_EXTERNAL_STORAGE in the requested
                // order, is checked. A denial, or an empty result array from an interrupted
                // request, closes the activity.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pendingAction()
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Slides the option panel up by 60 dp while fading it in over 300 ms. It acts only when the
     * panel is GONE, so a repeated select does not restart the animation.
     */
    private fun visibleViewTouch() {
        if (findViewById<RelativeLayout>(R.id.uiEditRelativeOption).visibility == View.GONE) {
            findViewById<RelativeLayout>(R.id.uiEditRelativeOption).visibility = View.VISIBLE
            ViewAnimator.animate(findViewById<RelativeLayout>(R.id.uiEditRelativeOption))
                    .alpha(0f, 1f)
                    .translationY(TravelUtils().dpToPx(60f, this@TravelEditActivity), 0f)
                    .duration(300).start()
        }
    }

    /**
     * Fades and slides the panel down over 200 ms. The switch to GONE is posted 210 ms later so
     * the animation can finish on a visible view first.
     */
    private fun goneViewTouch() {
        if (findViewById<RelativeLayout>(R.id.uiEditRelativeOption).visibility == View.VISIBLE) {
            ViewAnimator.animate(findViewById<RelativeLayout>(R.id.uiEditRelativeOption))
                    .alpha(1f, 0f)
                    .translationY(0f, TravelUtils().dpToPx(60f, this@TravelEditActivity))
                    .duration(200).start()
            Handler().postDelayed({
                findViewById<RelativeLayout>(R.id.uiEditRelativeOption).visibility = View.GONE
            }, 210)

        }
    }

    /**
     * Grows the option panel's height from 0 to 80 dp over 300 ms. A running height animation has
     * its listeners removed before it is cancelled, so it stops writing the height, and the panel
     * is first set to 80 dp.
     */
    private fun setHeightTextViewSplash() {
        if (mAnimator != null) {
            mAnimator!!.removeAllUpdateListeners()
            mAnimator!!.cancel()
            val params = findViewById<RelativeLayout>(R.id.uiEditRelativeOption).layoutParams
            params.height = TravelUtils().dpToPx(80f, this@TravelEditActivity).toInt()
        }
        mAnimator = ValueAnimator.ofFloat(
            TravelUtils().dpToPx(0f, this@TravelEditActivity), TravelUtils().dpToPx(
                80f,
                this@TravelEditActivity
            )
        )
        run {
            mAnimator!!.duration = 300
            mAnimator!!.addUpdateListener {
                val param: ViewGroup.LayoutParams =
                    findViewById<RelativeLayout>(R.id.uiEditRelativeOption).layoutParams
                // Each frame writes the value TravelUtils().getHeight derives from the animator
                // into the layout params, and requestLayout applies it.
                param.height = TravelUtils().getHeight(mAnimator!!)
                findViewById<RelativeLayout>(R.id.uiEditRelativeOption).requestLayout()
            }
            mAnimator!!.start()
        }
    }

    /**
     * Mirror of setHeightTextViewSplash: it cancels any running height animation, sets the panel
     * to 0, and animates from 80 dp down to 0 over 300 ms.
     */
    private fun setGoneHeightTextViewSplash() {
        if (mAnimator != null) {
            mAnimator!!.removeAllUpdateListeners()
            mAnimator!!.cancel()
            val params: ViewGroup.LayoutParams =
                findViewById<RelativeLayout>(R.id.uiEditRelativeOption).layoutParams
            params.height = TravelUtils().dpToPx(0f, this@TravelEditActivity).toInt()
        }
        mAnimator = ValueAnimator.ofFloat(
            TravelUtils().dpToPx(80f, this@TravelEditActivity), TravelUtils().dpToPx(
                0f,
                this@TravelEditActivity
            )
        )
        run {
            mAnimator!!.duration = 300
            mAnimator!!.addUpdateListener {
                val param: ViewGroup.LayoutParams =
                    findViewById<RelativeLayout>(R.id.uiEditRelativeOption).layoutParams
                param.height = TravelUtils().getHeight(mAnimator!!)
                findViewById<RelativeLayout>(R.id.uiEditRelativeOption).requestLayout()
            }
            mAnimator!!.start()
        }
    }

    /**
     * Back does not close the screen directly; backPress shows the notify dialog, and dialogClick
     * decides between saving and finishing.
     */
    override fun onBackPressed() {
        backPress()
    }

    /**
     * true reopens the save flow; false finishes the activity without saving.
     */
    override fun dialogClick(connected: Boolean) {
        if (connected) {
            saveClick()
        } else {
            finish()
        }
    }

    /**
     * Called by NotifyDialogSky to return the ad view. A view that still has a parent makes
     * addView throw IllegalStateException, which is ignored.
     */
    override fun onViewAds(view: View) {
        try {
            findViewById<LinearLayout>(R.id.uiHomeLayoutAds).addView(view)
        } catch (ex: IllegalStateException) {
        }
    }

    /**
     * Moves the ad view, if there is one, into the notify dialog, then shows the dialog and
     * registers this activity for its click and ad callbacks. containerNotify is forced non-null,
     * so the dialog created in onCreate must still be set here.
     */
    private fun backPress() {
        if (findViewById<LinearLayout>(R.id.uiHomeLayoutAds)
            .childCount > 0 && findViewById<LinearLayout>(R.id.uiHomeLayoutAds).childCount > 0
        ) {
            val view: View = findViewById<LinearLayout>(R.id.uiHomeLayoutAds).getChildAt(0)
            findViewById<LinearLayout>(R.id.uiHomeLayoutAds).removeAllViews()
            dialog?.showAds(view)
        }
        dialog?.containerNotify()!!.show()
        dialog?.notifyClickListener(this)
    }
}
