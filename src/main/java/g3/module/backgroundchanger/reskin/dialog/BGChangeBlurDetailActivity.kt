/*
 * Shows a full-screen preview of a cut-out object over a blurred copy of the original photo, with
 * a horizontal strip of blur strengths, back and next controls, a press-and-hold view of the
 * original, and a save button. onCreate reads the start position and type from the intent, builds
 * the views and the list, takes both bitmaps from the BackgroundChangerPresenterV2 singleton, and
 * then loadData builds the blur entries and renders the first one. Every change of entry goes
 * through setData, which swaps a new effect view into ivBgChangeDialog and syncs the counter and
 * list selection. Saving composes a bitmap chosen by mCurrentType, writes it on an io thread, and
 * returns the path to the caller through setResult before finishing.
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
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import g3.dustscratchfilter.utils.BaseRx
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.blur.BlurBitmap
import g3.module.backgroundchanger.callback.BgChangeFListener
import g3.module.backgroundchanger.core.bitmapConfig
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.model.DataEditModel
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.dialog.adapter.BGChangeSlideListBlurAdapter
import g3.module.backgroundchanger.ui.dialog.utils.BgBackgroundUtils
import g3.module.backgroundchanger.ui.dialog.utils.BgBlurUtils
import g3.module.backgroundchanger.ui.dialog.utils.BgEmojiUtils
import g3.module.backgroundchanger.utils.OnSaveBitmap
import g3.module.backgroundchanger.utils.StorageUtils
import g3.module.list.data.entities.BgImageHorizontal
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlin.math.ceil

import mylibsutil.util.UtilLib

/**
 * Results reach the caller only through setResult extras: BGCHANGE_PATH_SHARE holds the saved path
 * and BGCHANGE_TYPE_CLICK tells share from editor.
 */
class BGChangeBlurDetailActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra keys; onCreate reads only POSITION and TYPE.
         */
        const val POSITION = "POSITION"
        const val TYPE = "TYPE"
        const val DATA = "DATA"
        const val LIST_DATA = "LIST_DATA"
        val BASE_GOOGLE_PLAY = "https://play.google.com/store/apps/details?id="
        var PATH_FILE_SAVE_SHARE_PHOTO: String = "mnt/sdcard/.Share/"
    }

    private var bgChangeListener: BgChangeFListener? = null

    private var detailListBlurAdapter: BGChangeSlideListBlurAdapter<BgImage>? = null

    /**
     * Index into listBlur of the shown entry; back and next clamp it to 0..listBlur.size - 1.
     */
    private var mCurrentPosition: Int = -1
    /**
     * A BGChangeType ordinal from the intent; it picks the compose routine in saveImage and
     * decides whether the save button fills data.value.
     */
    private var mCurrentType: Int = -1
    /**
     * Full photo; saveImageBitmapOriginEmoji replaces this field with a copy resized to
     * bitmapObject's width.
     */
    private var bitmapOrigin: Bitmap? = null
    /**
     * Cut-out layer drawn on top in every composite; its width and height set the size of each
     * saved bitmap.
     */
    private var bitmapObject: Bitmap? = null
    private var mCurrentItem: Any? = null

    /**
     * isLiked of the last item that initDialog matched to its type.
     */
    private var prevStatusLike: Boolean = false

    private val listBlur: MutableList<BgImage> = mutableListOf()

    var onSaveBitmap: OnSaveBitmap? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.bg_change_layout_slide_list)

        if (intent.hasExtra(POSITION)) mCurrentPosition = intent.getIntExtra(POSITION, 0)

        if (intent.hasExtra(TYPE)) mCurrentType = intent.getIntExtra(TYPE, 0)

        // initRecyclerView must run before loadData, because updateDataBlur and selectItemList go
        // through detailListBlurAdapter, which is null until then; setBitmap must also come first
        // so the first blur has bitmapOrigin and setData's bitmap check can pass.
        initView()
        initRecyclerView()
        // If getInstance returns null, both bitmaps stay null and setData later skips rendering
        // and the counter update.
        setBitmap(BackgroundChangerPresenterV2.getInstance(this)?.bitmapOrigin, BackgroundChangerPresenterV2.getInstance(this)?.bitmapObject)
        loadData()
    }

    private fun loadData() {
        listBlur.add(
            BgImage(
                "",
                "",
                description = "blur 3",
                null,
                blurValue = 3
            )
        )
        for (i in 5 until 25 step 2 ) {
            listBlur.add(
                BgImage(
                    "",
                    "",
                    description = "blur $i",
                    null,
                    blurValue = i
                )
            )
        }

        // listBlur has 11 entries: blur 3, then 5, 7, …, 23, so entry i > 0 has blurValue 2i + 3.
        // mCurrentPosition must already be a valid index here, in 0..10. mCurrentItem is assigned
        // only here.
        mCurrentItem = listBlur.get(mCurrentPosition)
        // The adapter gets the presenter's scaled bitmaps for its thumbnails, not the full-size
        // ones used for the preview.
        updateDataBlur(listBlur)
        if (mCurrentItem != null) {
            // Only the starting entry gets a precomputed blurred bitmap here; for example,
            // position 2 blurs bitmapOrigin with blurValue 7.
            var bitmapEffect = BlurBitmap.blurBitmap(this, bitmapOrigin, (mCurrentItem as BgImage).blurValue)
            (mCurrentItem as BgImage).bitmap = bitmapEffect
            // The type is forced to TYPE_BLUR here, so the first entry renders even when the
            // intent's TYPE was something else.
            setData(BGChangeType.TYPE_BLUR.ordinal, mCurrentPosition, mCurrentItem)
        }

    }

    private fun updateDataBlur(listBlur: MutableList<BgImage>) {
        detailListBlurAdapter?.setBitmapOrigin(BackgroundChangerPresenterV2.getInstance(this)?.bitmapOriginScale)
        detailListBlurAdapter?.setBitmapObject(BackgroundChangerPresenterV2.getInstance(this)?.bitmapObjectScale)
        detailListBlurAdapter?.updateData(listBlur)
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.recyclerViewListBlurEffect)?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recyclerViewListBlurEffect)?.itemAnimator = DefaultItemAnimator()

        // A thumbnail tap passes mCurrentType, not TYPE_BLUR, so setData renders the preview only
        // when the intent's TYPE was blur or filter.
        detailListBlurAdapter = BGChangeSlideListBlurAdapter<BgImage>(this, { position: Int, item: BgImage ->
                    mCurrentPosition = position
                    changeTextNumber(mCurrentPosition, listBlur.size)
                    checkViewNextBack()
                    setData(mCurrentType, position, item)
                })
        findViewById<RecyclerView>(R.id.recyclerViewListBlurEffect)?.adapter = detailListBlurAdapter
    }

    /**
     * Copies isLiked only when the item's class matches the type: BgImageHorizontal for
     * background, DataDetailEmoji for emoji, and BgImage for blur or filter. Any other pairing
     * leaves prevStatusLike as it was.
     */
    private fun <T> initDialog(type: Int, position: Int = -1, item: T) {
        if (BGChangeType.TYPE_BACKGROUND.ordinal == type) {
            if (item is BgImageHorizontal) {
                //set prevStatusLike
                prevStatusLike = item.isLiked
            }
        }
        if (BGChangeType.TYPE_EMOJI.ordinal == type) {
            if (item is DataDetailEmoji) {
                //set prevStatusLike
                prevStatusLike = item.isLiked
            }
        }

        if (BGChangeType.TYPE_BLUR.ordinal == type || BGChangeType.TYPE_FILTER.ordinal == type) {
            if (item is BgImage) {
                //set prevStatusLike
                prevStatusLike = item.isLiked
            }
        }
    }

    /**
     * Renders the given entry when both bitmaps are present. The touch listener is set again on
     * every call, even without bitmaps, and each call replaces the one before.
     */
    fun <T> setData(type: Int, position: Int = -1, item: T) {

        initDialog(type, position, item)
        if (bitmapOrigin != null && bitmapObject != null) {

            if (BGChangeType.TYPE_BLUR.ordinal == type || BGChangeType.TYPE_FILTER.ordinal == type) {
                if (item is BgImage) {
                    val title = findViewById<TextView>(R.id.bgChangeTvTitleDialog)
                    title?.let {
                        title?.text = getString(R.string.txt_blur_bg_change)
                    }
                    // getLayoutBitmapEffect builds the effect view for the item over bitmapObject
                    // and hands it to this callback. The frame is cleared first so it never holds
                    // more than one effect view.
                    BgBlurUtils.getLayoutBitmapEffect(this, item, bitmapObject!!) {
                        findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.removeAllViews()
                        findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.addView(it)
                    }
                }
            }
            // Counter and list selection update only when both bitmaps exist.
            checkViewNextBack()
            changeTextNumber(mCurrentPosition, listBlur.size)
            selectItemList(mCurrentPosition)
        }

        // Pressing the preview shows the untouched original and hides the effect; lifting the
        // finger or sliding out of the view's bounds brings the effect back.
        findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.setOnTouchListener(object : View.OnTouchListener {
            // Bounds of the view at ACTION_DOWN, in its parent's coordinates.
            private var rect: Rect? = null

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    rect = Rect(v.left, v.top, v.right, v.bottom)
                    findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin)?.visibility =
                        View.VISIBLE
                    findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.visibility = View.GONE
                    return true
                }
                // event.x and event.y are relative to v, so v.left and v.top are added to compare
                // in parent coordinates. For example, with v.left 100 and width 500 the rect spans
                // 100..600, and a touch at x 520 maps to 620, which lies outside. Returning false
                // then ends the gesture.
                if (rect != null && !rect?.contains(v.left + event.x.toInt(), v.top + event.y.toInt())!!) {
                    findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin)?.visibility =
                        View.GONE
                    findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.visibility = View.VISIBLE
                    return false
                }
                if (event.action == MotionEvent.ACTION_UP) {
                    findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin)?.visibility =
                        View.GONE
                    findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.visibility = View.VISIBLE
                }
                return true
            }
        })
    }

    private fun selectItemList(mPosition: Int) {
        detailListBlurAdapter?.setCurrentPosition(mPosition)
        findViewById<RecyclerView>(R.id.recyclerViewListBlurEffect).scrollToPosition(mPosition)
    }

    fun changeTextNumber(position: Int, total: Int) {
        findViewById<TextView>(R.id.txtNumber)?.let {
            // Position is zero-based, so entry 0 of 11 reads "1/11".
            it.text = "${position + 1}/$total"
        }
    }

    private fun initView() {
        val title = findViewById<TextView>(R.id.bgchange_dialog_editor_tv_title)
        title?.let {
            title?.text = getString(R.string.txt_bgchange_title_blur)
        }

        val cancel = findViewById<FrameLayout>(R.id.bgchange_dialog_editor_layout_cancel)
        cancel?.let{
            it.setOnClickListener {
                onBackPressed()
            }
        }

        // Builds the DataEditModel for the editor result, then saves the preview frame with EDIT.
        findViewById<FrameLayout>(R.id.viewSave).setOnClickListener {
            var data = DataEditModel()
            data.type = mCurrentType
            // data.value is filled only for the blur type, using the blurValue of the entry
            // currently shown.
            if (BGChangeType.TYPE_BLUR.ordinal == mCurrentType) listBlur.getOrNull(mCurrentPosition)?.let { data.value = it.blurValue.toString() }

            // The save runs inside the callback given to showInterstitialWithTime, with time30s as
            // its second argument.
            InstanceConnectLibWithAds.showInterstitialWithTime(
                {
                    saveImage(findViewById(R.id.ivBgChangeDialog), data, ETypeButtonClick.EDIT)
                }, InstanceConnectLibWithAds.time30s
            )
        }

        UtilLib.getInstance()
            .setOnCustomTouchViewScaleNotOther(findViewById<ImageView>(R.id.ivBackView)) { v, e ->
                mCurrentPosition = (mCurrentPosition - 1).coerceAtLeast(0)
                checkViewNextBack()
                changeTextNumber(mCurrentPosition, listBlur.size)
                setData(BGChangeType.TYPE_BLUR.ordinal, mCurrentPosition, listBlur[mCurrentPosition])
            }

        UtilLib.getInstance()
            .setOnCustomTouchViewScaleNotOther(findViewById<ImageView>(R.id.ivNextView)) { v, e ->
                mCurrentPosition = (mCurrentPosition + 1).coerceAtMost(listBlur.size - 1)
                checkViewNextBack()
                changeTextNumber(mCurrentPosition, listBlur.size)
                setData(BGChangeType.TYPE_BLUR.ordinal, mCurrentPosition, listBlur[mCurrentPosition])
            }
        loadAds()
    }

    private fun loadAds() {
        InstanceConnectLibWithAds.loadAdsNative(
            findViewById<LinearLayout>(R.id.llAdsBottomEffectDetail),
            InstanceConnectLibWithAds.nativeSmall
        )
    }

    /**
     * Only stores the callback.
     */
    fun setBgChangeListener(callback: BgChangeFListener) {
        this.bgChangeListener = callback
    }


    /**
     * Builds the emoji result: the photo is resized to bitmapObject's width, keeping its aspect
     * ratio, and drawn first. For example, a 1000x2000 photo with a 500-wide object gives a
     * newHeight of 500 * 2000 / 1000 = 1000. Returns null if either bitmap or BgEmojiUtils.emoji
     * is missing.
     */
    private fun saveImageBitmapOriginEmoji(): Bitmap? {
        if (bitmapOrigin == null || bitmapObject == null || BgEmojiUtils.emoji == null) return null

        var bmOverlay = Bitmap.createBitmap(
            bitmapObject!!.width, bitmapObject!!.height, bitmapConfig(
                bitmapObject!!
            )
        )
        Canvas(bmOverlay).apply {
            val newHeight = bitmapObject!!.width * bitmapOrigin!!.height / bitmapOrigin!!.width
            bitmapOrigin = UtilLib.getInstance().getResizedBitmap(
                bitmapOrigin,
                newHeight,
                bitmapObject!!.width
            )
            drawBitmap(bitmapOrigin!!, 0f, 0f, null)
        }

        //EMOJI
        Canvas(bmOverlay).apply {
            val width = bitmapOrigin!!.width
            val height = bitmapOrigin!!.height
            // The emoji is tiled in two columns, each half the photo width, with rows enough to
            // cover its height. For example, width 500 gives 250-wide tiles; a 100x50 emoji gives
            // heightEmoji 50 * 250 / 100 = 125, and height 1000 gives ceil(1000 / 125) = 8 rows.
            val widthEmoji = width / 2
            val heightEmoji = BgEmojiUtils.emoji!!.height * widthEmoji / BgEmojiUtils.emoji!!.width
            val mEmoji = UtilLib.getInstance().getResizedBitmap(
                BgEmojiUtils.emoji,
                heightEmoji,
                widthEmoji
            )
            val numberRow = ceil(height.toDouble() / heightEmoji)

            for (i in 0 until numberRow.toInt()) {
                for (j in 0 until 2) {
                    drawBitmap(mEmoji!!, (j * widthEmoji).toFloat(), (heightEmoji * i).toFloat(), Paint())
                }
            }
            // The object is drawn last so it covers the tiles.
            drawBitmap(bitmapObject!!, 0f, 0f, null)

        }

        return bmOverlay
    }

    /**
     * Stretches BgBlurUtils.bitmapBackground to exactly bitmapObject's size, without keeping its
     * aspect ratio, and draws the object over it. Returns null if any of the three bitmaps is
     * missing.
     */
    private fun saveImageBitmapOriginBlur(): Bitmap? {
        if (bitmapOrigin == null || bitmapObject == null || BgBlurUtils.bitmapBackground == null) return null

        var bitmap = UtilLib.getInstance().getResizedBitmap(BgBlurUtils.bitmapBackground, bitmapObject!!.height, bitmapObject!!.width)
        var bmOverlay = Bitmap.createBitmap(bitmapObject!!.width, bitmapObject!!.height, bitmapConfig(bitmapObject!!))
        Canvas(bmOverlay).apply {
            drawBitmap(bitmap!!, 0f, 0f, null)
            drawBitmap(bitmapObject!!, 0f, 0f, null)
        }
        return bmOverlay
    }

    /**
     * Center-crops BgBackgroundUtils.bitmapBackground to bitmapObject's size. It scales the
     * background to the object's width first and, if that leaves it too short, scales it up again
     * to the object's height.
     */
    private fun saveImageBitmapOriginBackground(): Bitmap? {
        if (bitmapOrigin == null || bitmapObject == null) return null
        val bmBackground = BgBackgroundUtils.bitmapBackground ?: return null
        var widthResize = ((bitmapObject?.width ?: 0) * 1.0f)
        var heightResize = bmBackground.height.toFloat() * ((bitmapObject!!.width * 1.0f) / bmBackground.width) * 1.0f

        // Example: object 500x1000 and background 1000x1000 give a width of 500 and a height of
        // 1000 * 500 / 1000 = 500, which is below 1000. So xF = 2, the width becomes 1000 and the
        // height 1000.
        if (heightResize < bitmapObject?.height ?: 0) {
            val xF = (bitmapObject!!.height / heightResize * 1f)
            widthResize *= xF
            heightResize = (bitmapObject?.height?.toFloat() ?: 0f)
        }
        var bitmap =
            Bitmap.createScaledBitmap(bmBackground, widthResize.toInt(), heightResize.toInt(), true)
        // Takes the middle of the scaled bitmap; in the example above the x offset is (1000 - 500)
        // / 2 = 250 and the y offset is 0, which yields 500x1000.
        bitmap = Bitmap.createBitmap(
            bitmap, ((widthResize - bitmapObject!!.width).div(2)).toInt(),
            ((heightResize - bitmapObject!!.height).div(2)).toInt(), bitmapObject!!.width, bitmapObject!!.height
        )
        var bmOverlay = Bitmap.createBitmap(bitmapObject!!.width, bitmapObject!!.height, bitmapConfig(bitmapObject!!))
        Canvas(bmOverlay).apply {
            drawBitmap(bitmap, 0f, 0f, null)
            drawBitmap(bitmapObject!!, 0f, 0f, null)
        }
        return bmOverlay
    }



    /**
     * Builds the result bitmap on the calling thread, then writes it on an io thread. Both the
     * success and error paths end in onClickEditor or onClickShare. A null bitmap or a failed
     * write gives an empty path.
     */
    fun saveImage(viewGroupImageWithMask: ViewGroup, dataEditModel: DataEditModel? = null, type: ETypeButtonClick) {
        var bitmap: Bitmap? = null

        if (mCurrentType == BGChangeType.TYPE_BACKGROUND.ordinal) {
            bitmap = saveImageBitmapOriginBackground()

        } else if (mCurrentType == BGChangeType.TYPE_BLUR.ordinal) {
            bitmap = saveImageBitmapOriginBlur()
        } else if (mCurrentType == BGChangeType.TYPE_EMOJI.ordinal) {
            bitmap = saveImageBitmapOriginEmoji()
        } else {

            // Types without a compose routine save a snapshot of the given view's drawing cache
            // instead.
            viewGroupImageWithMask.let {
            it.isDrawingCacheEnabled = true
            bitmap = Bitmap.createBitmap(it.drawingCache)
            it.isDrawingCacheEnabled = false
        }
        }
        var rx = BaseRx()
        rx.getComposite().add(
            Observable.create(ObservableOnSubscribe<String> {
                // Emits an empty string instead of calling saveImageToInternalStorage when nothing
                // was composed.
                if (bitmap != null) it.onNext(StorageUtils.saveImageToInternalStorage(this, bitmap!!))
                else it.onNext("")
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer<String> { path ->
                        runOnUiThread {
                            if (type == ETypeButtonClick.EDIT) onClickEditor(dataEditModel, path)
                            else onClickShare(path)
                        }
                    },
                    Consumer<Throwable> {
                    runOnUiThread {
                        if (type == ETypeButtonClick.EDIT) onClickEditor(dataEditModel, "")
                        else onClickShare("")
                    }
                })
        )
    }


    private fun onClickShare(filePath: String) {
        shareImage(filePath)
    }


    /**
     * With an empty path, share shows a toast and keeps the activity open; otherwise it returns
     * RESULT_OK with the path and the share marker, and finishes.
     */
    private fun shareImage(mFilePath: String) {
        if (TextUtils.isEmpty(mFilePath)) {
            Toast.makeText(this, "Share image error", Toast.LENGTH_SHORT)
                .show()
            return
        }
        val intent = Intent()
        intent.run {
            putExtra("BGCHANGE_PATH_SHARE", mFilePath)
            putExtra(
                "BGCHANGE_TYPE_CLICK",
                "BGCHANGE_TYPE_CLICK_SHARE"
            )
        }
        setResult(RESULT_OK, intent)
        finish()
    }


    /**
     * Unlike share, this finishes with RESULT_OK even when filePath is empty, so the caller
     * receives an empty BGCHANGE_PATH_SHARE.
     */
    private fun onClickEditor(dataEditModel: DataEditModel? = null, filePath: String) {
        val intent = Intent()
        intent.run {
            putExtra("BGCHANGE_PATH_SHARE", filePath)
            putExtra("BGCHANGE_TYPE_CLICK", "BGCHANGE_TYPE_CLICK_EDITOR")
        }
        setResult(RESULT_OK, intent)
        finish()
    }


    private fun checkViewNextBack() {
    }

    /**
     * After frameBlur is laid out, sizes the preview and the original image to fit the photo:
     * first to screen width, and if that is taller than the frame, to the frame's height with the
     * width shrunk to match.
     */
    fun setSizeDialog() {
        if (bitmapOrigin == null) return
        findViewById<FrameLayout>(R.id.frameBlur)?.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    var wScreen = Resources.getSystem().displayMetrics.widthPixels
                        .toFloat()
                    var hScreen = findViewById<FrameLayout>(R.id.frameBlur)?.height?.toFloat() ?: 0f
                    // Example: screen width 1080, frame height 1600, photo 1000x2000 gives hSize
                    // 2160 > 1600, so the width becomes 1080 * 1600 / 2160 = 800 and the height
                    // stays 1600.
                    val hSize = bitmapOrigin!!.height * (wScreen / bitmapOrigin!!.width.toFloat())

                    if (hSize > hScreen) {
                        wScreen *= (hScreen / hSize)
                    } else {
                        hScreen = hSize
                    }
                    findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.layoutParams?.width =
                        wScreen.toInt()
                    findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.layoutParams?.height =
                        hScreen.toInt()

                    findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin)?.layoutParams?.width =
                        wScreen.toInt()
                    findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin)?.layoutParams?.height =
                        hScreen.toInt()

                    bitmapOrigin?.let {
                        findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin)?.let {
                            it.setImageBitmap(bitmapOrigin)
                        }
                    }
                    // The listener removes itself, so the sizing runs only on the first layout
                    // pass.
                    findViewById<FrameLayout>(R.id.frameBlur)?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }

    /**
     * Fields are set before setSizeDialog, which returns early while bitmapOrigin is null.
     */
    fun setBitmap(bitmapOrigin: Bitmap?, bitmapObject: Bitmap?) {
        this.bitmapObject = bitmapObject
        this.bitmapOrigin = bitmapOrigin
        setSizeDialog()
    }

    /**
     * EDIT sends the saved path to the editor result; SHARE sends it to shareImage.
     */
    enum class ETypeButtonClick {
        SHARE,
        EDIT
    }

}
