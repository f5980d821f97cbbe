/*
 * Shows a full-screen preview of one emoji background choice. It reads a list position and type
 * from the launching intent, then takes the emoji list and the origin and object bitmaps from the
 * BackgroundChangerPresenterV2 singleton. setBitmap must run before setData, because setData shows
 * nothing until both bitmaps are set; setData then loads the selected emoji's frames through Glide
 * into an EmojiBitmapTarget given this activity. The back, next and seekbar handlers change shared
 * fields (position, size, rotation, alpha) and call setData again. Saving captures a view into a
 * bitmap, writes it on an IO thread and returns the path to the caller as an activity result
 * before finishing.
 */
package g3.module.backgroundchanger.reskin.dialog

import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority

import g3.dustscratchfilter.utils.BaseRx
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.core.bitmapConfig
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.model.DataEditModel
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.ui.dialog.utils.BgBackgroundUtils
import g3.module.backgroundchanger.ui.dialog.utils.BgBlurUtils
import g3.module.backgroundchanger.ui.dialog.utils.BgEmojiUtils
import g3.module.backgroundchanger.utils.OnSaveBitmap
import g3.module.backgroundchanger.utils.StorageUtils
import g3.module.list.data.entities.BgImageHorizontal
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.math.ceil

import mylibsutil.util.UtilLib

class BGChangeEmojiDetailActivity : AppCompatActivity() {

    /**
     * Index into listData of the emoji being shown; stays -1 when the intent carries no POSITION
     * extra.
     */
    private var mCurrentPosition: Int = -1

    /**
     * Ordinal of a BGChangeType taken from the intent; setData only draws anything when it equals
     * TYPE_EMOJI.
     */
    private var mCurrentType: Int = -1
    private var bitmapObject: Bitmap? = null
    /**
     * Internal fields are visible to other code in the same module; the size, rotation and alpha
     * values below are written by the seekbars and are not read by setData in this class.
     */
    internal var bitmapOrigin: Bitmap? = null
    private var mCurrentItem: Any? = null
    var onSaveBitmap: OnSaveBitmap? = null
    /**
     * Like state of the item as it was when initDialog last ran.
     */
    private var prevStatusLike: Boolean = false
    internal var mCurrentRotate: Int = 0
    internal var mCurrentSize: Int = 50
    internal var mCurrentAlpha: Int = 255
    private var listData: MutableList<DataDetailEmoji> = mutableListOf()

    /**
     * Copies isLiked into prevStatusLike only when the item's runtime class matches the branch for
     * the type; any other pairing leaves the previous value in place.
     */
    private fun <T> initDialog(type: Int, position: Int = -1, item: T) {
        when {
            BGChangeType.TYPE_BACKGROUND.ordinal == type -> {
                if (item is BgImageHorizontal) {
                    prevStatusLike = item.isLiked
                }
            }
            BGChangeType.TYPE_EMOJI.ordinal == type -> {
                if (item is DataDetailEmoji) {
                    prevStatusLike = item.isLiked
                }
            }

            BGChangeType.TYPE_BLUR.ordinal == type || BGChangeType.TYPE_FILTER.ordinal == type -> {
                if (item is BgImage) {
                    prevStatusLike = item.isLiked
                }
            }
        }
    }

    /**
     * Glide loads the cut-out object bitmap and the original photo into their two image views; a
     * view that is missing from the layout is skipped.
     */
    fun setImageBitmap() {
        findViewById<ImageView>(R.id.ivBgChangeObject)?.let { it ->
            Glide.with(this)
                .asBitmap()
                .load(bitmapObject)
                .into(it)
        }
        findViewById<ImageView>(R.id.ivBgChangeOrigin)?.let { it ->
            Glide.with(this)
                .asBitmap()
                .load(bitmapOrigin)
                .into(it)
        }
    }


    /**
     * Stores the item first, so later seekbar changes can replay it, then redraws only when both
     * bitmaps are present.
     */
    fun <T> setData(type: Int, position: Int = -1, item: T) {
        mCurrentItem = item
        initDialog(type, position, item)
        if (bitmapOrigin != null && bitmapObject != null) {
            when {
                BGChangeType.TYPE_EMOJI.ordinal == type -> {
                    if (item is DataDetailEmoji) {
                        findViewById<TextView>(R.id.bgChangeTvTitleDialog)?.text =
                            getString(R.string.txt_emoji_bg_change)
                        // Posting to the container delays the load until after the next layout
                        // pass has run.
                        findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.post {
                            try {
                                findViewById<LottieAnimationView>(R.id.bgChangeLoadingItemDialog)?.visibility =
                                    View.VISIBLE
                                // IMMEDIATE priority moves this request ahead of other queued
                                // Glide loads, because the user is waiting on it after each slider
                                // move or page change.
                                Glide.with(this)
                                    .asBitmap()
                                    .priority(Priority.IMMEDIATE)
                                    .load(item.urlFrames)
                                    .into(EmojiBitmapTarget(this))

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

            }

            // Refreshes the "n/total" counter for the current position.
            checkViewNextBack()
            changeTextNumber(mCurrentPosition, listData.size)
        }
        // The listener is set again on every setData call; setOnTouchListener replaces the
        // previous one, so only one is ever active.
        findViewById<FrameLayout?>(R.id.ivBgChangeDialog)
            ?.setOnTouchListener(object : View.OnTouchListener {
                private var rect: Rect? = null
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    // On press the bounds of the view are stored in parent coordinates, and the
                    // original photo is shown in place of the edited preview.
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        rect = Rect(v.left, v.top, v.right, v.bottom)
                        findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin)?.visibility =
                            View.VISIBLE
                        findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.visibility = View.GONE
                    } else if (rect != null && !rect!!.contains(
                            v.left + event.x.toInt(), v.top + event.y.toInt()
                        )
                    ) {
                        findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin)?.visibility =
                            View.GONE
                        findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.visibility = View.VISIBLE
                        // When the finger leaves the bounds, the edited preview comes back and the
                        // rest of the gesture is not consumed.
                        return false
                    } else {
                        if (event.action == MotionEvent.ACTION_UP) {
                            findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin)?.visibility =
                                View.GONE
                            findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.visibility = View.VISIBLE
                        }
                    }
                    // Returning true on ACTION_DOWN keeps the later move and up events coming to
                    // this listener.
                    return true
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to be called before setContentView adds the content, or the
        // platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )//will hide the status bar
        setContentView(R.layout.activity_b_g_change_emoji_detail)
        if (intent.hasExtra(POSITION)) {
            mCurrentPosition = intent.getIntExtra(POSITION, 0)
        }
        if (intent.hasExtra(TYPE)) {
            mCurrentType = intent.getIntExtra(TYPE, 0)
        }

        val presenterV2 = BackgroundChangerPresenterV2.getInstance(this)
        listData = presenterV2.listEmoji
        // When the presenter holds no emoji the activity closes right away, so the list is never
        // empty in the handlers that initView installs.
        if (!listData.isNullOrEmpty()) {
            initView()
            try {
                // With no POSITION extra the index is -1 and this access throws; the catch only
                // logs it, so no bitmaps or data are set.
                mCurrentItem = listData[mCurrentPosition]
                setBitmap(BackgroundChangerPresenterV2.getInstance(this)?.bitmapOrigin,
                    BackgroundChangerPresenterV2.getInstance(this)?.bitmapObject)
                setData(mCurrentType, mCurrentPosition, mCurrentItem)
            } catch (e: Exception) {
                e.printStackTrace()
            }


        } else {
            finish()
        }
    }

    /**
     * The position is zero-based, so position 0 of 12 items shows "1/12".
     */
    fun changeTextNumber(position: Int, total: Int) {
        findViewById<TextView?>(R.id.txtNumber)?.text = "${position + 1}/$total"
    }


    private fun initView() {

        findViewById<FrameLayout>(R.id.bgchange_dialog_editor_layout_cancel)?.setOnClickListener { this@BGChangeEmojiDetailActivity.onBackPressed() }
        // Only the type is always copied into the edit model; the value is filled only for a
        // TYPE_BACKGROUND item that is a BgImageHorizontal. The model and this activity travel
        // with AfterAdAction, which is run through the timed interstitial call.
        findViewById<FrameLayout>(R.id.viewSave).setOnClickListener {
            val data = DataEditModel()
            data.type = mCurrentType
            if (BGChangeType.TYPE_BACKGROUND.ordinal == mCurrentType) {
                if (mCurrentItem is BgImageHorizontal) {
                    data.value = (mCurrentItem as BgImageHorizontal).uriThumb
                }
            }
            InstanceConnectLibWithAds.showInterstitialWithTime(AfterAdAction(this, data),
                InstanceConnectLibWithAds.time30s)
        }
        UtilLib.getInstance()
            .setOnCustomTouchViewScaleNotOther(findViewById<ImageView>(R.id.ivBackView)) { view, motionEvent ->
                mCurrentPosition = (mCurrentPosition - 1).coerceAtLeast(0)
                checkViewNextBack()
                changeTextNumber(mCurrentPosition, listData.size)

                setData(mCurrentType, mCurrentPosition, listData[mCurrentPosition])
            }
        UtilLib.getInstance()
            .setOnCustomTouchViewScaleNotOther(findViewById<ImageView>(R.id.ivNextView)) { view, motionEvent ->
                mCurrentPosition = (mCurrentPosition + 1).coerceAtMost(listData.size - 1)
                checkViewNextBack()
                changeTextNumber(mCurrentPosition, listData.size)

                setData(mCurrentType, mCurrentPosition, listData[mCurrentPosition])
            }

        loadAds()
        initSeekbar()

    }

    private fun setTextSize(value: Int) {
        findViewById<TextView>(R.id.tvSizeValue)?.text = "$value"
    }

    private fun setTextRotate(value: Int) {
        findViewById<TextView>(R.id.tvRotateValue)?.text = "$value"
    }

    private fun setTextAlpha(value: Int) {
        findViewById<TextView>(R.id.tvAlphaValue)?.text = "$value"
    }

    /**
     * Each slider stores its progress, updates its label and calls setData again with the current
     * item, which starts a new Glide load. fromUser is ignored, so a progress change made from
     * code does the same.
     */
    private fun initSeekbar() {
        findViewById<SeekBar>(R.id.seekBarSize)
            ?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    mCurrentSize = progress
                    setTextSize(mCurrentSize)
                    setData(mCurrentType, mCurrentPosition, mCurrentItem)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })
        findViewById<SeekBar>(R.id.seekBarRotate)
            ?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    mCurrentRotate = progress
                    setTextRotate(mCurrentRotate)
                    setData(mCurrentType, mCurrentPosition, mCurrentItem)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })
        findViewById<SeekBar>(R.id.seekBarAlpha)
            ?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    mCurrentAlpha = progress
                    setTextAlpha(mCurrentAlpha)
                    setData(mCurrentType, mCurrentPosition, mCurrentItem)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })
    }

    private fun loadAds() {
        InstanceConnectLibWithAds.loadAdsNative(findViewById<LinearLayout>(R.id.llAdsBottomEffectDetail),
            InstanceConnectLibWithAds.nativeSmall)
    }


    private fun checkViewNextBack() {
    }

    /**
     * Builds a bitmap the size of the object bitmap: the origin photo scaled to that width, then
     * emoji tiles, then the object on top. The bitmapOrigin field is replaced by the resized copy
     * as a side effect. Returns null when either bitmap or the shared emoji is missing.
     */
    private fun saveImageBitmapOriginEmoji(): Bitmap? {

        if (bitmapOrigin != null && bitmapObject != null && BgEmojiUtils.emoji != null) {
            val bitmap = Bitmap.createBitmap(bitmapObject!!.width,
                bitmapObject!!.height,
                bitmapObject!!.bitmapConfig())
            val canvas = Canvas(bitmap)
            val newWidth = bitmapObject!!.width
            // Keeps the origin's aspect ratio at the object's width. Example: origin 1000x1500,
            // object width 800, gives 800 * 1500 / 1000 = 1200.
            val mOnePhotoHeight = newWidth * bitmapOrigin!!.height / bitmapOrigin!!.width
            bitmapOrigin = UtilLib.getInstance().getResizedBitmap(bitmapOrigin, mOnePhotoHeight, newWidth)
            canvas.drawBitmap(bitmapOrigin!!, 0f, 0f, null)

            var height = bitmapOrigin!!.height
            val tileWidth = bitmapOrigin!!.width / 2
            // Each tile is half the origin's width and keeps the emoji's aspect ratio. Example:
            // tileWidth = 500, emoji 100x50 gives 50 * 500 / 100 = 250.
            val scaleHeight = BgEmojiUtils.emoji!!.height * tileWidth / BgEmojiUtils.emoji!!.width
            val resizedEmoji = UtilLib.getInstance().getResizedBitmap(BgEmojiUtils.emoji, scaleHeight, tileWidth)
            // Tile the emoji in two columns over the whole height of the origin image
            val indexBitmap = ceil(height.toDouble() / scaleHeight).toInt()
            for (indexHeight in 0 until indexBitmap) {
                for (indexWidth in 0..1) {
                    val x = indexWidth * tileWidth
                    val y = indexHeight * scaleHeight
                    canvas.drawBitmap(resizedEmoji,
                        x.toFloat(),
                        y.toFloat(),
                        Paint())
                }
            }
            // Drawn last so the cut-out object sits above the tiled emoji.
            canvas.drawBitmap(bitmapObject!!, 0f, 0f, null)
            return bitmap
        } else {
            return null
        }
    }

    /**
     * Stretches the shared blur background to exactly the object's size, with no aspect
     * correction, and draws the object over it. Returns null when any input is missing.
     */
    private fun saveImageBitmapOriginBlur(): Bitmap? {
        if (bitmapOrigin != null && bitmapObject != null && BgBlurUtils.bitmapBackground != null) {
            val resizedBackground = UtilLib.getInstance()
                .getResizedBitmap(BgBlurUtils.bitmapBackground, bitmapObject!!.height, bitmapObject!!.width)
            val bitmap = Bitmap.createBitmap(bitmapObject!!.width,
                bitmapObject!!.height,
                bitmapObject!!.bitmapConfig())
            val canvas = Canvas(bitmap)
            canvas.drawBitmap(resizedBackground, 0f, 0f, null)
            canvas.drawBitmap(bitmapObject!!, 0f, 0f, null)
            return bitmap
        } else {
            return null
        }
    }

    /**
     * Scales the shared background to cover the object's whole area, crops the center and draws
     * the object on top. Returns null when either bitmap or the background is missing.
     */
    private fun saveImageBitmapOriginBackground(): Bitmap? {
        if (bitmapOrigin != null && bitmapObject != null) {
            val bitmapBackground = BgBackgroundUtils.bitmapBackground
            if (bitmapBackground != null) {

                // The background is first matched to the object's width. If that leaves it shorter
                // than the object, both sides are scaled up so the height matches.
                val scaleWidth = 1.0f * bitmapObject!!.width
                val scaleHeight = bitmapBackground.height * (1f * bitmapObject!!.width / bitmapBackground.width) * 1f
                var mWidthResize = scaleWidth
                var mHeightResize = scaleHeight
                if (scaleHeight < bitmapObject!!.height) {
                    // Example: object 800x1200, background 1000x1000. Matching the width gives
                    // 800x800, which is shorter than 1200, so it becomes 1200x1200.
                    mWidthResize *= (1f * bitmapObject!!.height / scaleHeight) * 1f
                    mHeightResize = 1f * bitmapObject!!.height.toFloat()
                }

                val mBitmapBackgroundResizeValue = Bitmap.createScaledBitmap(bitmapBackground,
                    mWidthResize.toInt(),
                    mHeightResize.toInt(),
                    true)


                // Crop the scaled background around its center to the object's size
                val startPointWithValueWidth = (mWidthResize - bitmapObject!!.width) / 2
                // Continuing the example, the crop starts at x = (1200 - 800) / 2 = 200 and y = 0.
                // A 1000x2000 background would instead scale to 800x1600 and start at y = 200.
                val startPointWithValueHeight = ((mHeightResize - bitmapObject!!.height) / 2).toInt()

                val resultBitmap = Bitmap.createBitmap(mBitmapBackgroundResizeValue,
                    startPointWithValueWidth.toInt(),
                    startPointWithValueHeight,
                    bitmapObject!!.width,
                    bitmapObject!!.height)

                val bitmap = Bitmap.createBitmap(bitmapObject!!.width,
                    bitmapObject!!.height,
                    bitmapObject!!.bitmapConfig())
                val canvas = Canvas(bitmap)
                canvas.drawBitmap(resultBitmap, 0f, 0f, null)
                canvas.drawBitmap(bitmapObject!!, 0f, 0f, null)
                return bitmap
            }
        }
        return null
    }

    /**
     * Captures the given view as drawn, saves the capture to internal storage off the main thread,
     * then passes the path to the editor or share handler according to type.
     */
    internal fun saveImage(
        viewGroupImageWithMask: ViewGroup,
        dataEditModel: DataEditModel? = null,
        type: ETypeButtonClick) {
        viewGroupImageWithMask.isDrawingCacheEnabled = true
        // The drawing cache is copied before caching is turned off, because turning it off
        // releases the cache bitmap.
        var mBitmapBackgroundResizeValue =
            Bitmap.createBitmap(viewGroupImageWithMask.drawingCache)
        viewGroupImageWithMask.isDrawingCacheEnabled = false
        val rxPhoto = BaseRx()
        rxPhoto.composite.add(
            Observable.create<String> {
                // An empty path is sent when there is no bitmap, so the handlers always receive a
                // string.
                if (mBitmapBackgroundResizeValue != null) {
                    val path =
                        StorageUtils.saveImageToInternalStorage(this,
                            mBitmapBackgroundResizeValue!!)
                    it.onNext(path)
                } else {
                    it.onNext("")
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({

                    runOnUiThread {
                        if (type == ETypeButtonClick.EDIT) {
                            onClickEditor(dataEditModel, it)
                        } else {
                            onClickShare(it)
                        }
                    }
                }, {

                    runOnUiThread {
                        if (type == ETypeButtonClick.EDIT) {
                            onClickEditor(dataEditModel, "")
                        } else {
                            onClickShare("")
                        }
                    }
                }))
    }

    private fun onClickShare(filePath: String) {
        shareImage(filePath)
    }

    /**
     * An empty path keeps the activity open with a toast. Otherwise the path and a share marker
     * are returned as RESULT_OK and the activity finishes.
     */
    private fun shareImage(mFilePath: String) {
        if (TextUtils.isEmpty(mFilePath)) {
            Toast.makeText(this, "Share image error", Toast.LENGTH_SHORT).show()
            return
        }


        val intent = Intent()
        intent.putExtra("BGCHANGE_PATH_SHARE", mFilePath)
        intent.putExtra("BGCHANGE_TYPE_CLICK", "BGCHANGE_TYPE_CLICK_SHARE")
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Returns the same path extra as shareImage. Only the BGCHANGE_TYPE_CLICK value tells the
     * caller that the editor was chosen.
     */
    private fun onClickEditor(dataEditModel: DataEditModel? = null, filePath: String) {
        val intent = Intent()
        intent.putExtra("BGCHANGE_PATH_SHARE", filePath)
        intent.putExtra("BGCHANGE_TYPE_CLICK", "BGCHANGE_TYPE_CLICK_EDITOR")
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Waits for a layout pass so the container's real height is known, then sizes the preview and
     * the original-photo view the same way so the two line up when touch swaps them.
     */
    fun setSizeDialog() {
        if (bitmapOrigin != null) {
            val vto: ViewTreeObserver = findViewById<FrameLayout>(R.id.ivBgChangeDialog).viewTreeObserver
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    var width = Resources.getSystem().displayMetrics.widthPixels.toFloat()
                    val height = findViewById<FrameLayout>(R.id.ivBgChangeDialog).height
                    // The photo is fitted to the screen width first. If it would then be taller
                    // than the container, the width is shrunk by the same ratio. Example: screen
                    // 1080, photo 1000x2000 gives 2160; with a 1500 container the width becomes
                    // 750 and the height 1500.
                    val heightItem = bitmapOrigin!!.height * (width / bitmapOrigin!!.width)
                    var realHeight: Float = heightItem
                    if (heightItem > height) {
                        width *= height / heightItem
                        realHeight = height.toFloat()
                    }
                    findViewById<FrameLayout>(R.id.ivBgChangeDialog).layoutParams.width = width.toInt()
                    findViewById<FrameLayout>(R.id.ivBgChangeDialog).layoutParams.height = realHeight.toInt()

                    findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin).layoutParams.width =
                        width.toInt()
                    findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin).layoutParams.height =
                        realHeight.toInt()
                    if (bitmapOrigin != null) {
                        findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin)?.setImageBitmap(
                            bitmapOrigin!!)
                    }
                    // Removed after the first callback so later layouts don't resize the views
                    // again.
                    findViewById<FrameLayout>(R.id.ivBgChangeDialog).viewTreeObserver.removeOnGlobalLayoutListener(this)

                }
            })
        }
    }

    /**
     * The fields are assigned first because setSizeDialog and setImageBitmap both read them.
     */
    fun setBitmap(bitmapOrigin: Bitmap?, bitmapObject: Bitmap?) {
        this.bitmapObject = bitmapObject
        this.bitmapOrigin = bitmapOrigin
        setSizeDialog()
        setImageBitmap()
    }

    companion object {
        /**
         * Keys of the intent extras that onCreate reads for the list position and the type
         * ordinal.
         */
        const val POSITION = "POSITION"
        const val TYPE = "TYPE"
    }

    /**
     * Tells saveImage whether to hand the saved path to onClickShare or to onClickEditor.
     */
    enum class ETypeButtonClick {
        SHARE,
        EDIT
    }

}
