/*
 * Shows a cut-out subject over a solid color, lets the user pick that color with linked hue and
 * saturation sliders or step through a preset color list, and on save paints the subject onto the
 * color, writes the result to internal storage and hands the file path back to the caller as an
 * activity result. onCreate reads the serialized color list and starting item from the intent,
 * takes both bitmaps from the presenter singleton, then loadData pushes the starting color through
 * setData into the picker group and the preview. The preview ImageView's background color is the
 * shared state: the slider listener and setData write it, and the save click reads it back.
 * Results always leave through onClickEditor or onClickShare, which put BGCHANGE_PATH_SHARE and
 * BGCHANGE_TYPE_CLICK extras and finish.
 */
package g3.module.backgroundchanger.reskin.dialog

import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import codes.side.andcolorpicker.converter.setFromColorInt
import codes.side.andcolorpicker.converter.toColorInt
import codes.side.andcolorpicker.group.PickerGroup
import codes.side.andcolorpicker.group.registerPickers
import codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar
import codes.side.andcolorpicker.model.IntegerHSLColor
import codes.side.andcolorpicker.view.picker.ColorSeekBar

import g3.dustscratchfilter.utils.BaseRx
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.callback.BgChangeFListener
import g3.module.backgroundchanger.core.bitmapConfig
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.model.DataEditModel
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.model.BgChangeColorModel
import g3.module.backgroundchanger.reskin.model.ColorItemModel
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

/**
 * Typed on ColorItemModel, so mCurrentItem and listData hold color items whose hueColor drives the
 * sliders and the preview.
 */
class BGChangeColorSingleDetailActivity : BGChangeColorBaseActivity<ColorItemModel>() {
    /**
     * Links the hue and saturation seekbars so they edit one IntegerHSLColor; it stays null until
     * initSeekbarColor runs, and setData skips the picker update while it is null.
     */
    private var group: PickerGroup<IntegerHSLColor>? = null
    override fun getLayoutId(): Int {
        return R.layout.bg_change_layout_color_detail_single
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // LIST_DATA carries the whole BgChangeColorModel; its colorList becomes listData, which
        // the arrows and setData index by mCurrentPosition.
        if (intent.hasExtra("LIST_DATA")) {
            @Suppress("UNCHECKED_CAST")
            parentData = intent.getSerializableExtra("LIST_DATA") as BgChangeColorModel
            if (null != parentData) {
                listData = parentData!!.colorList
            }
        }

        // DATA is the item to open with; loadData passes it to setData as the item whose color is
        // applied to the seekbar and preview.
        if (intent.hasExtra("DATA")) {
            mCurrentItem = intent.getSerializableExtra("DATA") as ColorItemModel
        }
        // setBitmap stores both bitmaps and also registers the one-shot layout listener that sizes
        // the preview views.
        this.setBitmap(
            BackgroundChangerPresenterV2.getInstance(this)?.bitmapOrigin,
            BackgroundChangerPresenterV2.getInstance(this)?.bitmapObject
        )
        loadData()

        val layoutAds = findViewById<LinearLayout>(R.id.llAdsBottomEffectDetail)
        loadAds(layoutAds)
    }

    override fun initView() {
        // The title string is picked by the locale check, not by resource qualifiers.
        if (UtilLib.isLocaleVn()) {
            findViewById<TextView>(R.id.bgChangeTvTitleDialog)?.let { tvTitle ->
                tvTitle.text = getString(R.string.txt_bgchange_single_color_vi)
            }
        } else {
            findViewById<TextView>(R.id.bgChangeTvTitleDialog)?.let { tvTitle ->
                tvTitle.text = getString(R.string.txt_bgchange_single_color_en)
            }
        }

        // click cancel
        findViewById<FrameLayout?>(R.id.bgchange_dialog_editor_layout_cancel)?.let {
            it.setOnClickListener { onBackPressed() }
        }

        // click save
        findViewById<FrameLayout>(R.id.viewSave).setOnClickListener {
            InstanceConnectLibWithAds.showInterstitialWithTime({
                val colorDrawBg = (findViewById<ImageView>(R.id.ivBgChangeColorBg).background as ColorDrawable).color
                bitmapObject?.apply {
                    setBitmapColorForSave(this, colorDrawBg, ETypeButtonClick.EDIT)
                }
            }, InstanceConnectLibWithAds.time30s)
        }

        // Back arrow: at position 0 the tap is ignored; at position 2 it moves to 1, refreshes the
        // arrows, shows "2/N" and loads that color. The type argument only affects initDialog
        // inside setData.
        UtilLib.getInstance()
            .setOnCustomTouchViewScaleNotOther(findViewById(R.id.ivBackView)) { _, _ ->
                // already at the first item
                if (mCurrentPosition <= 0) return@setOnCustomTouchViewScaleNotOther
                mCurrentPosition--
                checkViewNextBack(findViewById<ImageView>(R.id.ivBackView), findViewById<ImageView>(R.id.ivNextView))
                listData?.let { changeTextNumber(mCurrentPosition, it.size) }
                setData(BGChangeType.TYPE_BLUR.ordinal, mCurrentPosition, listData?.get(mCurrentPosition))
            }

        UtilLib.getInstance()
            .setOnCustomTouchViewScaleNotOther(findViewById(R.id.ivNextView)) { _, _ ->
                // already at the last item
                if (mCurrentPosition >= (listData?.size ?: 0) - 1) return@setOnCustomTouchViewScaleNotOther
                mCurrentPosition++
                checkViewNextBack(findViewById<ImageView>(R.id.ivBackView), findViewById<ImageView>(R.id.ivNextView))
                listData?.let { changeTextNumber(mCurrentPosition, it.size) }
                setData(BGChangeType.TYPE_BLUR.ordinal, mCurrentPosition, listData?.get(mCurrentPosition))
            }

        initSeekbarColor()
    }

    /**
     * Builds the composite on an io thread and delivers the saved path to onClickShare or
     * onClickEditor; on any error the same handler gets an empty path instead.
     */
    fun setBitmapColorForSave(bitmapObject: Bitmap, colorCode: Int, type: ETypeButtonClick) {
        BaseRx().composite.add(Observable.create<String> { emitter ->
            // fill with the picked color, then draw the object on top
            val bmOverlay = Bitmap.createBitmap(bitmapObject.width, bitmapObject.height, bitmapConfig(bitmapObject))
            val canvas = Canvas(bmOverlay)
            canvas.drawColor(colorCode)
            canvas.drawBitmap(bitmapObject, 0f, 0f, null)
            emitter.onNext(StorageUtils.saveImageToInternalStorage(this, bmOverlay))
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // observeOn(mainThread) delivers results on the main thread, where setResult and
                // finish run.
                runOnUiThread {
                    if (type == ETypeButtonClick.SHARE) {
                        onClickShare(it)
                    } else {
                        onClickEditor(it)
                    }
                }
            }, { _ ->
                runOnUiThread {
                    if (type == ETypeButtonClick.SHARE) {
                        onClickShare("")
                    } else {
                        onClickEditor("")
                    }
                }
            })
        )
    }

    /**
     * Registering both seekbars in one PickerGroup makes a change on one update the shared color,
     * and the listener below fires for every change from either bar.
     */
    private fun initSeekbarColor() {
        group = PickerGroup<IntegerHSLColor>().also {
            it.registerPickers(
                findViewById<HSLColorPickerSeekBar>(R.id.seekbarColorHue),
                findViewById<HSLColorPickerSeekBar>(R.id.seekbarColorSaturation),
            )
        }

        group?.addListener(object : HSLColorPickerSeekBar.DefaultOnColorPickListener() {
            override fun onColorChanged(
                picker: ColorSeekBar<IntegerHSLColor>,
                color: IntegerHSLColor,
                value: Int
            ) {
                // The picker is matched against the views looked up by id, so each label shows
                // only its own slider's value.
                when (picker) {
                    findViewById<HSLColorPickerSeekBar>(R.id.seekbarColorHue) -> {
                        findViewById<TextView>(R.id.tvHueValue)?.let { tv ->
                            tv.text = "${value}"
                        }
                    }

                    findViewById<HSLColorPickerSeekBar>(R.id.seekbarColorSaturation) -> {
                        findViewById<TextView>(R.id.tvSatutionValue)?.let { tv ->
                            tv.text = "$value"
                        }
                    }
                }

                // Every change repaints the preview background, and that background is what the
                // save click reads, so slider state and saved color stay equal.
                findViewById<ImageView>(R.id.ivBgChangeColorBg)?.setBackgroundColor(color.toColorInt())
            }

        })
    }

    /**
     * Opens on the DATA item at mCurrentPosition; the TYPE_BLUR ordinal only steers initDialog.
     */
    private fun loadData() {
        setData(BGChangeType.TYPE_BLUR.ordinal, mCurrentPosition, mCurrentItem)
    }

    /**
     * Copies isLiked into prevStatusLike only when the type ordinal and the item class match one
     * of these three pairs; any other item leaves prevStatusLike unchanged.
     */
    private fun <T> initDialog(type: Int, position: Int = -1, item: T) {
        if (BGChangeType.TYPE_BACKGROUND.ordinal == type && item is BgImageHorizontal) {
            prevStatusLike = item.isLiked
        }

        if (BGChangeType.TYPE_EMOJI.ordinal == type && item is DataDetailEmoji) {
            prevStatusLike = item.isLiked
        }

        if ((BGChangeType.TYPE_BLUR.ordinal == type || BGChangeType.TYPE_FILTER.ordinal == type) && item is BgImage) {
            prevStatusLike = item.isLiked
        }
    }

    /**
     * mCurrentItem is reloaded from listData at position, and its hueColor is pushed into the
     * picker group; the passed item, when it is a ColorItemModel, then sets the hue seekbar and
     * the preview background. Arrow taps pass listData[position] as item, so both sources agree
     * there.
     */
    fun <T> setData(type: Int, position: Int = -1, item: T) {
        mCurrentItem = listData?.get(position)
        group?.let { pickerGroup ->
            val color = IntegerHSLColor()
            mCurrentItem?.let { color.setFromColorInt(it.hueColor) }
            pickerGroup.setColor(color)
        }
        if (item is ColorItemModel) {
            findViewById<HSLColorPickerSeekBar>(R.id.seekbarColorHue)?.pickedColor?.setFromColorInt(
                item.hueColor
            )

            findViewById<ImageView>(R.id.ivBgChangeColorBg)?.setBackgroundColor(item.hueColor)
        }

        initDialog(type, position, item)
        // The arrows and the "n/total" counter are refreshed only once both bitmaps are present.
        if (this.bitmapOrigin != null && bitmapObject != null) {
            checkViewNextBack(findViewById<ImageView>(R.id.ivBackView), findViewById<ImageView>(R.id.ivNextView))
            listData?.let { changeTextNumber(mCurrentPosition, it.size) }
        }

        // Press-to-compare: ACTION_DOWN hides the edited preview and shows the original photo, and
        // lifting the finger or dragging outside the view restores it. This listener is set again
        // on each setData call, replacing the previous one.
        findViewById<FrameLayout?>(R.id.ivBgChangeDialog)?.let {
            it.setOnTouchListener(object : View.OnTouchListener {
                var rect: Rect? = null
                // Returning true on ACTION_DOWN keeps later events of the gesture coming to this
                // view.
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // The rect is in parent coordinates, so later local touch points are
                        // shifted by v.left and v.top: a view at left 100, top 200 touched at
                        // local (50, 30) tests (150, 230).
                        rect = Rect(v.left, v.top, v.right, v.bottom)
                        findViewById<ImageView?>(R.id.bgchange_dialog_editor_photo_origin)?.visibility =
                            View.VISIBLE

                        findViewById<FrameLayout?>(R.id.ivBgChangeDialog)?.visibility = View.GONE
                    } else {
                        if (this.rect != null && !this.rect?.contains(
                                v.left + event.x.toInt(), v.top + event.y.toInt()
                            )!!
                        ) {
                            findViewById<ImageView?>(R.id.bgchange_dialog_editor_photo_origin)?.visibility =
                                View.GONE

                            findViewById<FrameLayout?>(R.id.ivBgChangeDialog)?.visibility =
                                View.VISIBLE
                            // Once the finger leaves the rect the original is hidden again and the
                            // rest of the gesture is no longer consumed.
                            return false
                        }
                        if (event.action == MotionEvent.ACTION_UP) {
                            findViewById<ImageView?>(R.id.bgchange_dialog_editor_photo_origin)?.visibility =
                                View.GONE

                            findViewById<FrameLayout?>(R.id.ivBgChangeDialog)?.visibility =
                                View.VISIBLE
                        }
                    }
                    return true
                }
            })
        }
    }

    /**
     * position is zero-based and shown one-based: position 0 of 5 reads "1/5".
     */
    fun changeTextNumber(position: Int, total: Int) {
        findViewById<TextView>(R.id.txtNumber)?.let { tv ->
            tv.text = "${position + 1}/$total"
        }
    }

    private var bgChangeListener: BgChangeFListener? = null
    fun setBgChangeListener(callback: BgChangeFListener) {
        bgChangeListener = callback
    }

    /**
     * Returns null unless both bitmaps and an emoji are present. It tiles the emoji two across
     * behind the subject: the original is first resized to the subject's width, keeping its aspect
     * ratio, and reassigned to bitmapOrigin. Example: subject 1000 wide, original 2000x3000
     * becomes 1000x1500.
     */
    private fun saveImageBitmapOriginEmoji(): Bitmap? {
        if (this.bitmapOrigin != null && bitmapObject != null && BgEmojiUtils.getEmoji() != null) {
            val width = bitmapObject!!.width
            val height = bitmapObject!!.height
            val bmOverlay = Bitmap.createBitmap(width, height, bitmapConfig(bitmapObject!!))
            val canvas = Canvas(bmOverlay)
            this.bitmapOrigin = UtilLib.getInstance()
                .getResizedBitmap(
                    this.bitmapOrigin,
                    (bitmapObject!!.width * this.bitmapOrigin!!.height) / this.bitmapOrigin!!.width,
                    bitmapObject!!.width
                )

            canvas.drawBitmap(this.bitmapOrigin!!, 0f, 0f, null)
            // Tile height in integer math: half width 500 and a 100x120 emoji give 500*120/100 =
            // 600.
            val hStart =
                (this.bitmapOrigin!!.width / 2 * BgEmojiUtils.getEmoji()!!.height) / BgEmojiUtils.getEmoji()!!.width
            val emoji = UtilLib.getInstance().getResizedBitmap(
                BgEmojiUtils.getEmoji(), hStart,
                this.bitmapOrigin!!.width / 2
            )
            // Counts vertical tile steps, rounded up so the last partial row still fills:
            // ceil(1500 / 600) = 3 steps, each drawing tiles at x = 0 and x = 500.
            val cols = ceil(this.bitmapOrigin!!.height.toDouble() / hStart).toInt()
            val rows = 2
            for (i in 0 until cols) {
                for (j in 0 until rows) {
                    canvas.drawBitmap(
                        emoji!!,
                        (j * (this.bitmapOrigin!!.width / 2)).toFloat(),
                        (i * hStart).toFloat(),
                        Paint()
                    )
                }
            }
            // The subject is drawn last so it sits over the tiles.
            canvas.drawBitmap(bitmapObject!!, 0f, 0f, null)
            return bmOverlay
        }
        return null
    }

    /**
     * Returns null unless both bitmaps and a blur background exist; the background is stretched to
     * exactly the subject's size without keeping its aspect ratio, then the subject is drawn over
     * it.
     */
    private fun saveImageBitmapOriginBlur(): Bitmap? {
        if (this.bitmapOrigin != null && bitmapObject != null && BgBlurUtils.getBitmapBackground() != null) {
            val bitmap = UtilLib.getInstance().getResizedBitmap(
                BgBlurUtils.getBitmapBackground(),
                bitmapObject!!.height,
                bitmapObject!!.width
            )

            val width = bitmapObject!!.width
            val height = bitmapObject!!.height
            val bmOverlay = Bitmap.createBitmap(width, height, bitmapConfig(bitmapObject!!))
            val canvas = Canvas(bmOverlay)
            canvas.drawBitmap(bitmap!!, 0f, 0f, null)
            canvas.drawBitmap(bitmapObject!!, 0f, 0f, null)
            return bmOverlay
        }
        return null
    }

    /**
     * Scales the background to cover the subject, then center-crops it. Example: subject
     * 1000x1500, background 800x600: fitting the width gives 1000x750, which is shorter than 1500,
     * so both grow by 1500/750 to 2000x1500. The crop then starts at x 500, y 0 and is 1000x1500.
     * Returns null when either bitmap or the background is missing.
     */
    private fun saveImageBitmapOriginBackground(): Bitmap? {
        val bmOverlay: Bitmap?
        if (this.bitmapOrigin != null && bitmapObject != null) {
            val bitmapBackground = BgBackgroundUtils.getBitmapBackground()
            if (bitmapBackground != null) {
                var newW = 1.0f * (bitmapObject!!.width)
                var newH = 1.0f * (bitmapBackground.height)
                newH *= (1.0f * (bitmapObject!!.width)) / (1.0f * (bitmapBackground.width))
                if (newH < bitmapObject!!.height) {
                    newW *= (1.0f * (bitmapObject!!.height)) / newH
                    newH = 1.0f * (bitmapObject!!.height)
                }
                val scaleBitmapObjectBlur = Bitmap.createScaledBitmap(
                    bitmapBackground,
                    newW.toInt(),
                    newH.toInt(),
                    true
                )
                val bitmapObjectBlurCrop = Bitmap.createBitmap(
                    scaleBitmapObjectBlur,
                    ((newW - bitmapObject!!.width) / 2).toInt(),
                    ((newH - bitmapObject!!.height) / 2).toInt(),
                    bitmapObject!!.width,
                    bitmapObject!!.height
                )
                val width = bitmapObject!!.width
                val height = bitmapObject!!.height
                bmOverlay = Bitmap.createBitmap(width, height, bitmapConfig(bitmapObject!!))
                val canvas1 = Canvas(bmOverlay)
                canvas1.drawBitmap(bitmapObjectBlurCrop, 0f, 0f, null)
                canvas1.drawBitmap(bitmapObject!!, 0f, 0f, null)
                return bmOverlay
            }
        }
        return null
    }

    /**
     * Picks the composite by mCurrentType, with any other type snapshotting the given view group.
     * The bitmap is built on the calling thread; only the file write is inside the observable,
     * which emits "" when no bitmap was produced.
     */
    private fun saveImage(
        viewGroupImageWithMask: ViewGroup,
        dataEditModel: DataEditModel? = null,
        type: ETypeButtonClick) {
        val bitmap: Bitmap?
        if (mCurrentType == BGChangeType.TYPE_BACKGROUND.ordinal) {
            bitmap = saveImageBitmapOriginBackground()
        } else if (mCurrentType == BGChangeType.TYPE_BLUR.ordinal) {
            bitmap = saveImageBitmapOriginBlur()
        } else if (mCurrentType == BGChangeType.TYPE_EMOJI.ordinal) {
            bitmap = saveImageBitmapOriginEmoji()
        } else {
            // The drawing cache is switched on just around the snapshot and turned off again right
            // after.
            viewGroupImageWithMask.isDrawingCacheEnabled = true
            bitmap = Bitmap.createBitmap(viewGroupImageWithMask.drawingCache)
            viewGroupImageWithMask.isDrawingCacheEnabled = false
        }

        val observableFile = Observable.create<String> { subscriber ->
            if (null != bitmap) {
                subscriber.onNext(StorageUtils.saveImageToInternalStorage(this, bitmap))
            } else {
                subscriber.onNext("")
            }
        }

        BaseRx().composite.add(
            observableFile.observeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // runOnUiThread keeps setResult and finish on the main thread whichever
                    // scheduler emits.
                    runOnUiThread {
                        if (type == ETypeButtonClick.EDIT) {
                            onClickEditor(it)
                        } else {
                            onClickShare(it)
                        }
                    }
                }, {
                    runOnUiThread {
                        if (type == ETypeButtonClick.EDIT) {
                            onClickEditor("")
                        } else {
                            onClickShare("")
                        }
                    }
                })
        )
    }

    private fun onClickShare(filePath: String) {
        shareImage(filePath)
    }

    /**
     * An empty path shows a toast and keeps the activity open; otherwise the path and the share
     * marker are returned with RESULT_OK and the activity finishes.
     */
    private fun shareImage(mFilePath: String) {
        if (TextUtils.isEmpty(mFilePath)) {
            Toast.makeText(this, "Share image error", Toast.LENGTH_SHORT).show()
        } else {
            val intent = Intent()
            intent.putExtra("BGCHANGE_PATH_SHARE", mFilePath)
            intent.putExtra("BGCHANGE_TYPE_CLICK", "BGCHANGE_TYPE_CLICK_SHARE")
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    var onSaveBitmap: OnSaveBitmap? = null
    /**
     * Unlike sharing, this sets RESULT_OK and finishes even for an empty path, so the receiver has
     * to check the path itself.
     */
    private fun onClickEditor(filePath: String) {
        val intent = Intent()
        intent.putExtra("BGCHANGE_PATH_SHARE", filePath)
        intent.putExtra("BGCHANGE_TYPE_CLICK", "BGCHANGE_TYPE_CLICK_EDITOR")
        setResult(RESULT_OK, intent)
        finish()

    }

    /**
     * Decides which of onClickShare and onClickEditor receives the saved path.
     */
    enum class ETypeButtonClick { SHARE, EDIT }

    private val TAG = "BGChangeColorSingleDetailActivity: "

    /**
     * Sizes the preview only after frameViewColor has been laid out, because its height is needed.
     * The original's aspect ratio is fitted into screen width by frame height. Example: screen
     * 1080, frame 1500, original 2000x4000 gives 2160, which is too tall, so the width becomes
     * 1080*1500/2160 = 750 and the height 1500.
     */
    fun setSizeDialog() {
        if (bitmapOrigin != null) {
            findViewById<FrameLayout>(R.id.frameViewColor).viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    var widthScreen: Float =
                        Resources.getSystem().displayMetrics.widthPixels.toFloat()
                    val heightScreen = findViewById<FrameLayout>(
                        R.id.frameViewColor
                    ).height

                    var newH = bitmapOrigin!!.height * (widthScreen / bitmapOrigin!!.width)

                    if (newH > (heightScreen * 1.0f)) {
                        widthScreen *= ((heightScreen * 1.0f) / newH)
                        newH = (heightScreen * 1.0f)
                    }

                    // The background, original and subject views all get the same size so they
                    // overlay pixel for pixel.
                    findViewById<ImageView>(R.id.ivBgChangeColorBg).layoutParams.width =
                        widthScreen.toInt()
                    findViewById<ImageView>(R.id.ivBgChangeColorBg).layoutParams.height =
                        newH.toInt()

                    findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin).layoutParams.width =
                        widthScreen.toInt()
                    findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin).layoutParams.height =
                        newH.toInt()
                    if (this@BGChangeColorSingleDetailActivity.bitmapOrigin != null) {
                        findViewById<ImageView?>(R.id.bgchange_dialog_editor_photo_origin)?.setImageBitmap(
                            this@BGChangeColorSingleDetailActivity.bitmapOrigin
                        )
                    }

                    findViewById<ImageView>(R.id.ivBgChangeObject).layoutParams.width =
                        widthScreen.toInt()
                    findViewById<ImageView>(R.id.ivBgChangeObject).layoutParams.height =
                        newH.toInt()
                    if (bitmapObject != null) {
                        findViewById<ImageView?>(R.id.ivBgChangeObject)?.setImageBitmap(bitmapObject)
                    }

                    // Removing the listener makes the sizing run once instead of on every later
                    // layout pass.
                    findViewById<FrameLayout>(R.id.frameViewColor).viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )
                }

            })
        }
    }

    /**
     * Both fields are stored before setSizeDialog, which checks bitmapOrigin right away and reads
     * both bitmaps when layout completes.
     */
    fun setBitmap(bitmapOrigin: Bitmap?, bitmapObject: Bitmap?) {
        this.bitmapObject = bitmapObject
        this.bitmapOrigin = bitmapOrigin
        setSizeDialog()
    }
}
