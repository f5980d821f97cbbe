/*
 * Shows a background photo blended with a downloaded effect bitmap under a chosen PorterDuff mode
 * and opacity, with the cut-out object drawn on top, and returns the saved result's file path to
 * the calling screen. onCreate reads the extras and the presenter's bitmaps in initData and hands
 * them to setData, which waits for the preview frame's layout, scales the photo and loads the
 * effect twice: once at preview size and once at full size. The blend buttons and the opacity seek
 * bar change mModeFilter and mAlphaOpacity and re-run applyModeFilter on the preview. Saving first
 * rebuilds the full-size blend in setBitmapSave, then saveImage draws the object over it on an io
 * thread, writes the file, sets the result and finishes.
 */
package g3.module.backgroundchanger.reskin.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.content.Intent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.entities.DataUrl
import g3.dustscratchfilter.utils.BaseRx
import g3.dustscratchfilter.utils.UtilsView
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.core.bitmapConfig
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.ui.dialog.BGChangeNormalDialog.ETypeButtonClick
import g3.module.backgroundchanger.utils.StorageUtils
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import mylibsutil.util.UtilLib

class BGChangeEffectDetailActivity : AppCompatActivity() {

    /**
     * Index of the shown item in mIntentDataSuccess.array_url and array_mode; the back and next
     * handlers move it and setData stores it.
     */
    private var mIntentPosition: Int = 0

    /**
     * Stays -1 unless the intent carries TYPE, in which case it takes that int.
     */
    private var mCurrentType = -1
    /**
     * Set only when the intent has DATA_SUCCESS; initData passes it to setData right away, so a
     * missing extra throws UninitializedPropertyAccessException.
     */
    private lateinit var mIntentDataSuccess: DataSuccess
    private lateinit var mCurrentDataUrl: DataUrl
    private var mCurrentItem: Any? = null
    /**
     * True only when the FROM extra equals "BGChangeFavoriteActivity"; setData then always takes
     * the default mode from array_mode[0].
     */
    private var isFavorite: Boolean = false

    /**
     * Effect bitmap loaded at the preview size in setData's layout callback; applyModeFilter does
     * nothing until it is initialized.
     */
    internal lateinit var mBitmapOriginScaleEffect: Bitmap

    /**
     * mBitmapOut scaled to the preview frame size; it is the base of every preview blend.
     */
    private lateinit var mBitmapOriginScale: Bitmap
    private var mBitmapObject: Bitmap? = null
    /**
     * Full-size background kept unchanged, so every setBitmapSave call blends from the plain photo
     * and effects never stack.
     */
    private var mBitmapOutOrigin: Bitmap? = null
    /**
     * Starts as the background photo; setBitmapSave replaces it with the full-size blend, and
     * saveImageBitmapOrigin replaces it again with its resized copy.
     */
    internal var mBitmapOut: Bitmap? = null
    /**
     * Effect bitmap loaded at mBitmapOut's full size; setBitmapSave needs it and yields null until
     * it arrives.
     */
    internal var mBitmapOutEffect: Bitmap? = null

    private var prevStatusLike = false
    private lateinit var animFilter: Animation

    /**
     * mModeFilter and mPositionFilter form a pair; setData overwrites both before any blend runs.
     */
    private var mModeFilter: PorterDuff.Mode = PorterDuff.Mode.SCREEN
    private var mPositionFilter = 2
    /**
     * The order setArrayFilter adds buttons in gives the index for each mode: 0 screen, 1 overlay,
     * 2 lighten, 3 add, 4 multiply, 5 darken.
     */
    private var mArrayFilter = ArrayList<TextView>()
    /**
     * Opacity value from the seek bar, passed to every setBitmapFilterMode call.
     */
    internal var mAlphaOpacity = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must come before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_bgchange_effect_detail)
        // initData already calls setData, so the preview load starts before initView wires the
        // buttons.
        initData()
        initView()
    }

    private fun initData() {
        if (intent.hasExtra(DATA_SUCCESS)) {
            mIntentDataSuccess = intent.getSerializableExtra(DATA_SUCCESS) as DataSuccess
        }
        if (intent.hasExtra(FROM) && intent.getStringExtra(FROM) == "BGChangeFavoriteActivity") {
            isFavorite = true
        }
        if (intent.hasExtra(DATA_URL)) {
            mCurrentDataUrl = intent.getSerializableExtra(DATA_URL) as DataUrl
        }
        if (intent.hasExtra(POSITION)) {
            mIntentPosition = intent.getIntExtra(POSITION, 0)
        }
        if (intent.hasExtra(TYPE)) {
            mCurrentType = intent.getIntExtra(TYPE, 0)
        }

        // getInstance is called with ?., so both bitmaps can be null and setData skips the scaling
        // when mBitmapOut is null.
        val bmOrigin = BackgroundChangerPresenterV2.getInstance(this@BGChangeEffectDetailActivity)?.getBitmapOrigin()
        val bmObject = BackgroundChangerPresenterV2.getInstance(this@BGChangeEffectDetailActivity)?.getBitmapObject()
        setData(bmOrigin, bmObject, mIntentDataSuccess, mCurrentDataUrl, mIntentPosition)
    }

    private fun initView() {
        animFilter = AnimationUtils.loadAnimation(this@BGChangeEffectDetailActivity, g3.dustscratchfilter.R.anim.anim_fade_in)
        setArrayFilter()
        clickArrayFilter()
        findViewById<FrameLayout>(R.id.bgchange_dialog_editor_layout_cancel).setOnClickListener {
            // Leaves through onBackPressed without setting a result.
            onBackPressed()
        }
        findViewById<FrameLayout>(R.id.viewSave).setOnClickListener {
            // Builds the full-size blend first; if the full-size effect has not loaded yet
            // mBitmapOut becomes null and the click saves nothing.
            setBitmapSave()
            val fm = findViewById<FrameLayout>(R.id.viewSave)
            UtilsView.scale(fm)
            if (mBitmapOut != null) {
                // saveImage is passed as the callback to the interstitial helper along with its
                // time30s value.
                InstanceConnectLibWithAds.showInterstitialWithTime({
                    saveImage(findViewById(R.id.frameViewEffect), ETypeButtonClick.EDIT)
                }, InstanceConnectLibWithAds.time30s)
            }
        }


        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(findViewById<ImageView>(R.id.ivBackView)) { v, event ->
            // stay inside the list of effects
            if (mIntentPosition <= 0) return@setOnCustomTouchViewScaleNotOther
            // Moves one item back and reloads the bitmaps from the presenter. From position 3 it
            // becomes 2 and the counter shows "3/total"; at 0 the guard above stops it.
            mIntentPosition--
            checkViewNextBack()
            changeTextNumber(mIntentPosition, mIntentDataSuccess.array_mode.size)
            val bmOrigin = BackgroundChangerPresenterV2.getInstance(this@BGChangeEffectDetailActivity)?.getBitmapOrigin()
            val bmObject = BackgroundChangerPresenterV2.getInstance(this@BGChangeEffectDetailActivity)?.getBitmapObject()
            // setData is given the URL entry at the new index and re-runs the whole load for it.
            setData(bmOrigin, bmObject, mIntentDataSuccess, mIntentDataSuccess.array_url[mIntentPosition], mIntentPosition)
        }

        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(findViewById<ImageView>(R.id.ivNextView)) { v, event ->
            // stay inside the list of effects
            if (mIntentPosition >= mIntentDataSuccess.array_url.size - 1) return@setOnCustomTouchViewScaleNotOther
            // Moves one item forward. With 5 URLs the guard stops at index 4.
            mIntentPosition++
            checkViewNextBack()
            changeTextNumber(mIntentPosition, mIntentDataSuccess.array_mode.size)
            val bmOrigin = BackgroundChangerPresenterV2.getInstance(this@BGChangeEffectDetailActivity)?.getBitmapOrigin()
            val bmObject = BackgroundChangerPresenterV2.getInstance(this@BGChangeEffectDetailActivity)?.getBitmapObject()
            setData(bmOrigin, bmObject, mIntentDataSuccess, mIntentDataSuccess.array_url[mIntentPosition], mIntentPosition)
        }

        //OPACITY SEEKBAR
        findViewById<SeekBar>(R.id.bgchange_dialog_editor_seek_bar_opacity).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Each progress change re-blends the preview at once; the saved image picks up the
                // value only when setBitmapSave runs.
                mAlphaOpacity = progress
                applyModeFilter()
                changeTextAlphaSeekbar(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Masking with 0x00ffffff drops the alpha byte, so toHexString gives only the RGB
                // digits, e.g. 0xFF123456 becomes "#123456"; parseColor later reads this string.
                val hexColorPrimary = "#" + Integer.toHexString(
                    ContextCompat.getColor(this@BGChangeEffectDetailActivity, R.color.c_mdsf_FF9F95) and 0x00ffffff
                )
                changeSeekBarColor(findViewById<SeekBar>(R.id.bgchange_dialog_editor_seek_bar_opacity), hexColorPrimary)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Resets the bar to black when the finger lifts.
                changeSeekBarColor(findViewById<SeekBar>(R.id.bgchange_dialog_editor_seek_bar_opacity), "#000000")
            }
        })
        initViewTouch()
        loadAds()
    }

    private fun initViewTouch() {
        // Press and hold on the photo shows the unedited original in place of the blended result.
        findViewById<LinearLayout>(R.id.bgchange_dialog_editor_layout_photo)?.setOnTouchListener(object :
            View.OnTouchListener {
            var rect: Rect? = null

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // The view's bounds are taken in parent coordinates at ACTION_DOWN so later
                    // events can be tested against them.
                    rect = Rect(v.left, v.top, v.right, v.bottom)
                    findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo_origin)?.visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo)?.visibility = View.GONE
                } else rect?.also {
                    // Event coordinates are relative to the view, so v.left and v.top are added to
                    // put them in the same frame as rect.
                    if (!it.contains(
                            v.left + event.x.toInt(),
                            v.top + event.y.toInt()
                        )
                    ) {
                        // Leaving the bounds restores the blended view and returns false.
                        findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo_origin)?.visibility = View.GONE
                        findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo)?.visibility = View.VISIBLE
                        return false
                    }
                }
                // Lifting the finger inside the bounds also restores the blended view.
                if (event.action == MotionEvent.ACTION_UP) {
                    findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo_origin)?.visibility = View.GONE
                    findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo)?.visibility = View.VISIBLE
                }
                return true
            }
        })
    }

    private fun loadAds() {
        InstanceConnectLibWithAds.loadAdsNative(findViewById<LinearLayout>(R.id.llAdsBottomEffectDetail), InstanceConnectLibWithAds.nativeSmall)
    }

    private fun changeTextAlphaSeekbar(progress: Int) {
        // Shows the raw progress value next to the opacity bar.
        findViewById<TextView>(R.id.tvSizeValue).text = progress.toString()
    }

    /**
     * Shows a 1-based counter: position 2 with total 6 gives "3/6".
     */
    fun changeTextNumber(position: Int, total: Int) {
        findViewById<TextView>(R.id.txtNumber)?.apply {
            text =
                (position + 1).toString() + "/" + total.toString()
        }
    }

    /**
     * bitmapSrc is drawn onto a new bitmap of its size and config. bitmapDst is then drawn with
     * DST_IN, keeping bitmapSrc only where bitmapDst is opaque.
     */
    fun getRealObjectOrigin(bitmapSrc: Bitmap, bitmapDst: Bitmap): Bitmap? {
        // The result has bitmapSrc's size and config; bitmapDst is drawn unscaled at the origin,
        // so only the area the two share is masked.
        val result = Bitmap.createBitmap(bitmapSrc.width, bitmapSrc.height, bitmapConfig(bitmapSrc))
        val canvas = Canvas(result)
        val paint = Paint()
        canvas.drawBitmap(bitmapSrc, 0f, 0f, null)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        canvas.drawBitmap(bitmapDst, 0f, 0f, paint)
        return result
    }

    /**
     * Returns null unless both the background and the object are set; the output has the object
     * bitmap's size and config.
     */
    private fun saveImageBitmapOrigin(): Bitmap? {
        if (mBitmapOut == null || mBitmapObject == null) {
            return null
        }
        var bitmap = mBitmapOut
        val w = mBitmapObject!!.width // width of the object image
        val h = mBitmapObject!!.height // height of the object image
        val bm = Bitmap.createBitmap(w, h, bitmapConfig(mBitmapObject!!))
        val paint = Paint()
        val comboImage = Canvas(bm)
        // Height that keeps the background's aspect ratio at the object's width, in integer math:
        // a 2000x1000 background with w = 1000 gives 1000 * 1000 / 2000 = 500.
        val scaleH = w * bitmap!!.height / bitmap.width
        bitmap = UtilLib.getInstance().getResizedBitmap(bitmap, scaleH, w)
        // The resized copy is written back to mBitmapOut, so later reads see the resized size.
        mBitmapOut = bitmap
        // Background goes first at the origin; if its scaled height is below h the lower rows of
        // bm stay transparent, and if above, the extra is clipped.
        comboImage.drawBitmap(bitmap!!, 0f, 0f, paint) // Draw Bitmap Background Image
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        // Object drawn over the background with SRC_OVER so its transparent pixels let the
        // background show through.
        comboImage.drawBitmap(mBitmapObject!!, 0f, 0f, paint) //Draw Bitmap Object on Background Image
        // Detaches the canvas from bm.
        comboImage.setBitmap(null)
        Log.e("GIOI", "mBitmapOut =  " + bitmap.width)
        Log.e("GIOI", "mBitmapObject =  " + mBitmapObject!!.width)
        return bm
    }

    /**
     * subscribeOn(io) makes the create block, including the file write, run on an io thread.
     * observeOn(main) delivers results on the main thread; both callbacks also use
     * runOnUiThread. An empty path means there was nothing to save or an error occurred.
     */
    @SuppressLint("CheckResult")
    internal fun saveImage(viewGroupImageWithMask: ViewGroup?, type: ETypeButtonClick) {
        // The subscription is held in this BaseRx composite.
        val mRx = BaseRx()
        var mFilePath: String
        // The create block emits exactly one path, or "" when there is nothing to compose.
        mRx.composite.add(Observable.create(ObservableOnSubscribe<String> { emitter ->
            val bmOutput = saveImageBitmapOrigin()
            if (bmOutput != null) {
                // Writes the composite to internal storage and emits the path that call returns.
                mFilePath = StorageUtils.saveImageToInternalStorage(this, bmOutput)
                emitter.onNext(mFilePath)
            } else {
                emitter.onNext("")
            }
        })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ filePath ->
                runOnUiThread { if (type == ETypeButtonClick.SHARE) onClickShare(filePath) else onClickEditor(mIntentDataSuccess, mPositionFilter, filePath) }

            },
                { runOnUiThread { if (type == ETypeButtonClick.SHARE) onClickShare("") else onClickEditor(mIntentDataSuccess, mPositionFilter, "") } }))
    }

    /**
     * Only filePath is used; an empty path still returns RESULT_OK and closes the screen.
     */
    private fun onClickEditor(mDataSuccess: DataSuccess, mPositiosanFilter: Int, filePath: String) {
        val intent = Intent()
        intent.putExtra("BGCHANGE_PATH_SHARE", filePath)
        intent.putExtra("BGCHANGE_TYPE_CLICK", "BGCHANGE_TYPE_CLICK_EDITOR")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun onClickShare(mFilePath: String) {
        // An empty path means the save failed or there was nothing to save, so a toast is shown
        // and the screen stays open.
        if (TextUtils.isEmpty(mFilePath)) {
            Toast.makeText(this, "Share image error", Toast.LENGTH_SHORT).show()
            return
        }
        val intent = Intent()
        intent.putExtra("BGCHANGE_PATH_SHARE", mFilePath)
        intent.putExtra("BGCHANGE_TYPE_CLICK", "BGCHANGE_TYPE_CLICK_SHARE")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Delegates to hideDialog, which returns true with no other effect.
     */
    fun hideDialogShareEdit(type: Int, position: Int, item: Any?, prevStatusLike: Boolean) {
        hideDialog(type, position, item, prevStatusLike)
    }


    /**
     * Must run before clickArrayFilter, which wires a listener on each entry added here.
     */
    private fun setArrayFilter() {
        mArrayFilter.add(findViewById(R.id.bgchange_dialog_editor_btn_screen))
        mArrayFilter.add(findViewById(R.id.bgchange_dialog_editor_btn_overlay))
        mArrayFilter.add(findViewById(R.id.bgchange_dialog_editor_btn_lighten))
        mArrayFilter.add(findViewById(R.id.bgchange_dialog_editor_btn_add))
        mArrayFilter.add(findViewById(R.id.bgchange_dialog_editor_btn_multiply))
        mArrayFilter.add(findViewById(R.id.bgchange_dialog_editor_btn_darken))
    }

    private fun clickArrayFilter() {
        for (i in 0 until mArrayFilter.size) {
            // Each listener captures its own i, so a click sets the matching mode index,
            // re-highlights and re-blends.
            mArrayFilter[i].setOnClickListener {
                UtilsView.scale(mArrayFilter[i])
                mPositionFilter = i
                clearAndSetColorBtnFilter(mPositionFilter)
                setModeFilterByPositionFilter(mPositionFilter)
                applyModeFilter()
            }
        }
    }

    /**
     * Greys out every button and then highlights pos. If pos is out of range the catch absorbs the
     * IndexOutOfBoundsException, leaving all buttons grey; this happens during onCreate, where
     * setData runs before setArrayFilter fills the list.
     */
    private fun clearAndSetColorBtnFilter(pos: Int) {
        try {
            for (i in 0 until mArrayFilter.size) {
                mArrayFilter[i].setTextColor(resources.getColor(R.color.c_6B7984))
                mArrayFilter[i].isSelected = false
            }
            mArrayFilter[pos].setTextColor(resources.getColor(R.color.c_293640))
            mArrayFilter[pos].isSelected = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Maps a mode to the same pair of mode and button index, e.g. OVERLAY gives position 1; null
     * and modes not listed fall to DARKEN with index 5.
     */
    private fun setModeFilterAndPositionFilterDefault(mode: PorterDuff.Mode?) {
        when (mode) {
            PorterDuff.Mode.SCREEN -> {
                mModeFilter = PorterDuff.Mode.SCREEN
                mPositionFilter = 0
            }
            PorterDuff.Mode.OVERLAY -> {
                mModeFilter = PorterDuff.Mode.OVERLAY
                mPositionFilter = 1
            }
            PorterDuff.Mode.LIGHTEN -> {
                mModeFilter = PorterDuff.Mode.LIGHTEN
                mPositionFilter = 2
            }
            PorterDuff.Mode.ADD -> {
                mModeFilter = PorterDuff.Mode.ADD
                mPositionFilter = 3
            }
            PorterDuff.Mode.MULTIPLY -> {
                mModeFilter = PorterDuff.Mode.MULTIPLY
                mPositionFilter = 4
            }
            else -> {
                mModeFilter = PorterDuff.Mode.DARKEN
                mPositionFilter = 5
            }
        }
    }


    /**
     * Reverse of the map above for button clicks; any pos outside 0 to 4 gives DARKEN.
     */
    private fun setModeFilterByPositionFilter(pos: Int) {
        mModeFilter = when (pos) {
            0 -> PorterDuff.Mode.SCREEN
            1 -> PorterDuff.Mode.OVERLAY
            2 -> PorterDuff.Mode.LIGHTEN
            3 -> PorterDuff.Mode.ADD
            4 -> PorterDuff.Mode.MULTIPLY
            else -> PorterDuff.Mode.DARKEN
        }
    }

    /**
     * Resets the screen for one item: positionFilter is the item index, stored in mIntentPosition
     * and used to pick the default mode from array_mode.
     */
    fun setData(bitmapOrigin: Bitmap?, bitmapObject: Bitmap?, dataSuccess: DataSuccess, dataUrl: DataUrl, positionFilter: Int) {
        //set Data
        prevStatusLike = dataUrl.isLiked
        mBitmapOut = bitmapOrigin
        mBitmapOutOrigin = bitmapOrigin
        mBitmapObject = bitmapObject
        mIntentDataSuccess = dataSuccess
        mIntentPosition = positionFilter
        checkViewNextBack()
        changeTextNumber(mIntentPosition, mIntentDataSuccess.array_mode.size)
        UtilsView.setNameFolder(findViewById<TextView>(R.id.bgchange_dialog_editor_tv_title), dataSuccess)
        // Hides the result views and shows both loading animations until the blend is ready.
        findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo).visibility = View.INVISIBLE
        findViewById<LottieAnimationView>(R.id.bgchange_dialog_editor_loading_filter).visibility = View.VISIBLE
        findViewById<RoundedImageView>(R.id.bgchange_dialog_editor_img_filter).visibility = View.INVISIBLE
        findViewById<LottieAnimationView>(R.id.bgchange_dialog_editor_loading_effect).visibility = View.VISIBLE
        findViewById<TextView>(R.id.bgchange_dialog_editor_tv_name_effect).visibility = View.INVISIBLE
        // The element must be a PorterDuff.Mode or null, or the cast throws ClassCastException.
        if (isFavorite) setModeFilterAndPositionFilterDefault(dataSuccess.array_mode[0] as PorterDuff.Mode?)
        else setModeFilterAndPositionFilterDefault(dataSuccess.array_mode[positionFilter] as PorterDuff.Mode?)
        clearAndSetColorBtnFilter(mPositionFilter)
        // Waits for layout so frameViewEffect has a real width and height before the bitmaps are
        // sized to it.
        findViewById<FrameLayout>(R.id.frameViewEffect).viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                var screenFrameWidth = findViewById<FrameLayout>(R.id.frameViewEffect).width.toFloat()
                var screenFlameHeight = findViewById<FrameLayout>(R.id.frameViewEffect).height.toFloat()
                if (mBitmapOut != null) {
                    //init Size Load Bitmap Effect
                    UtilsView.getSizeOfBitmapForEditorDialog(
                        mBitmapOut!!,
                        screenFrameWidth,
                        screenFlameHeight,
                        { screenLayoutWidth, screenLayoutHeight ->
                            screenFrameWidth = screenLayoutWidth
                            screenFlameHeight = screenLayoutHeight
                        })
                }

                if (mBitmapOut != null) {
                    // Scaled without filtering (filter = false) to the computed preview size.
                    mBitmapOriginScale = Bitmap.createScaledBitmap(
                        mBitmapOut!!,
                        screenFrameWidth.toInt(),
                        screenFlameHeight.toInt(),
                        false
                    )
                }

                //init Size Layout Photo / ImageViewPhotoOrigin / ImageViewObject / ImageViewPhoto
                findViewById<LinearLayout>(R.id.bgchange_dialog_editor_layout_photo).layoutParams.width =
                    screenFrameWidth.toInt()
                findViewById<LinearLayout>(R.id.bgchange_dialog_editor_layout_photo).layoutParams.height =
                    screenFlameHeight.toInt()
                findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo).layoutParams.width =
                    screenFrameWidth.toInt()
                findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo).layoutParams.height =
                    screenFlameHeight.toInt()
                findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo_object).layoutParams.width =
                    screenFrameWidth.toInt()
                findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo_object).layoutParams.height =
                    screenFlameHeight.toInt()
                findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo_origin).layoutParams.width =
                    screenFrameWidth.toInt()
                findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo_origin).layoutParams.height =
                    screenFlameHeight.toInt()

                //Init Bitmap Preview Origin Image
                findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo_origin)
                    .setImageBitmap(mBitmapOriginScale)

                //ReceiverFilter
                UtilsView.loadBitmapFilter(
                    this@BGChangeEffectDetailActivity,
                    dataUrl.link_icon,
                    UtilsView.getSize(mBitmapOriginScale.width, mBitmapOriginScale.height),
                    { bmEffect ->
                        mBitmapOriginScaleEffect = bmEffect //Set bitmap when load Effect

                        findViewById<RoundedImageView>(R.id.bgchange_dialog_editor_img_filter).visibility = View.VISIBLE
                        findViewById<RoundedImageView>(R.id.bgchange_dialog_editor_img_filter).setImageBitmap(bmEffect)
                        findViewById<LottieAnimationView>(R.id.bgchange_dialog_editor_loading_effect).visibility =
                            View.GONE

                        if (mBitmapOut != null) {
                            UtilsView.loadBitmapFilter(
                                this@BGChangeEffectDetailActivity,
                                dataUrl.link_icon,
                                UtilsView.getSize(mBitmapOut!!.width, mBitmapOut!!.height),
                                { bmOutEffect ->
                                    mBitmapOutEffect = bmOutEffect
                                    // The first preview blend runs only after both effect loads
                                    // have returned.
                                    applyModeFilter()
                                }
                            )
                        }
                    })

                // Removes itself so the layout work runs once per setData call.
                findViewById<FrameLayout>(R.id.frameViewEffect).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * This needs mBitmapOriginScale and mBitmapOriginScaleEffect from setData's layout callback.
     * It returns without change until both are set. Any exception shows the error toast and closes
     * the screen.
     */
    internal fun applyModeFilter() {
        if (!this::mBitmapOriginScale.isInitialized || !this::mBitmapOriginScaleEffect.isInitialized) return
        try {
            // Blends the scaled photo with the preview-size effect using the current mode and
            // opacity.
            val bm = UtilsView.setBitmapFilterMode(mBitmapOriginScale, mBitmapOriginScaleEffect, mModeFilter, mAlphaOpacity)
            //Set bitmap after combined
            findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo).setImageBitmap(bm)
            findViewById<LottieAnimationView>(R.id.bgchange_dialog_editor_loading_filter).visibility = View.GONE
            //init Text Filter Name
            findViewById<TextView>(R.id.bgchange_dialog_editor_tv_name_effect).text =
                UtilsView.setNameFilter(mIntentDataSuccess, mPositionFilter)
            findViewById<TextView>(R.id.bgchange_dialog_editor_tv_name_effect).visibility = View.VISIBLE

            //Init preview Object
            val img_photo_object =
                findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo_object) ?: return
            // Glide draws the object bitmap in its own view over the blended result.
            Glide.with(this@BGChangeEffectDetailActivity).asBitmap().load(mBitmapObject).into(img_photo_object)
        } catch (e: Exception) {
            Toast.makeText(this, resources.getString(R.string.mdsf_image_error), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun checkViewNextBack() {
    }

    fun hideDialog(type: Int, position: Int, item: Any?, prevStatusLike: Boolean): Boolean {
        return true
    }

    fun setBitmapSave() {
        // Blends from the untouched full-size photo each time so repeated saves do not stack
        // effects.
        val bitmapOut = mBitmapOutOrigin
        val bitmapOutEffect = mBitmapOutEffect
        mBitmapOut = if (bitmapOut != null && bitmapOutEffect != null)
            UtilsView.setBitmapFilterMode(bitmapOut, bitmapOutEffect, mModeFilter, mAlphaOpacity)
        else null
    }

    fun changeSeekBarColor(mSeekBar: SeekBar, color: String) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        val progressColor = Color.parseColor(color)
        val mode: PorterDuff.Mode = PorterDuff.Mode.SRC_ATOP
        val progressDrawable: Drawable = mSeekBar.progressDrawable
        // The progress drawable must be a LayerDrawable, or this cast throws ClassCastException.
        val progressLayerDrawable = progressDrawable as LayerDrawable
        val mProgressDrawable = progressLayerDrawable.findDrawableByLayerId(android.R.id.progress) as Drawable
        val mThumbDrawable = mSeekBar.thumb
        // SRC_ATOP tints the progress layer and thumb while keeping their shapes.
        mProgressDrawable.setColorFilter(progressColor, mode)
        mThumbDrawable.setColorFilter(progressColor, mode)
        progressLayerDrawable.setDrawableByLayerId(android.R.id.progress, mProgressDrawable)
    }

    /**
     * Intent extra keys that initData reads.
     */
    companion object {

        const val DATA_SUCCESS = "DATA_SUCCESS"
        const val POSITION = "POSITION"
        const val DATA_URL = "DATA_URL"
        const val TYPE = "TYPE"
        const val FROM = "FROM"
    }

}
