/*
 * Previews one background-change effect (a background image, tiled emoji, blur or filter) drawn
 * behind a cut-out object bitmap, and lets the user step through a list of alternatives. onCreate
 * reads the position, type, item and list from intent extras, takes the original and object
 * bitmaps from BackgroundChangerPresenterV2, sizes the preview, then calls setData. setData
 * rebuilds the preview through the per-type utils and syncs the counter and list selection. The
 * arrows and adapter clicks all share mCurrentPosition and funnel into setData. Saving builds a
 * full-size bitmap for the current type, writes it on an IO thread, and returns the file path with
 * a share or editor tag as an OK result before finishing.
 */
package g3.module.backgroundchanger.reskin.dialog

import android.app.Activity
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
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import g3.dustscratchfilter.utils.BaseRx
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.core.bitmapConfig
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.model.DataEditModel
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.dialog.adapter.BGChangeSlideListAdapter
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

import kotlinx.android.synthetic.main.bg_change_layout_slide_list.*

import mylibsutil.util.UtilLib

import kotlin.math.ceil

class BGChangeBackgroundDetailActivity : AppCompatActivity() {

    /**
     * Decides which result tag the save callback sends back: the editor tag or the share tag.
     */
    enum class ETypeButtonClick { SHARE, EDIT }

    /**
     * Extra keys read by onCreate; each is read only when present, so a missing key leaves the
     * field at -1, null or an empty list.
     */
    companion object {
        const val POSITION = "POSITION"
        const val TYPE = "TYPE"
        const val DATA = "DATA"
        const val LIST_DATA = "LIST_DATA"

        var PATH_FILE_SAVE_SHARE_PHOTO: String = "mnt/sdcard/.Share/"

        val BASE_GOOGLE_PLAY: String = "https://play.google.com/store/apps/details?id="
    }

    /**
     * Index into listBlur of the item shown; -1 until the POSITION extra sets it, then moved by
     * the arrows and adapter clicks and read by setData for the counter and list selection.
     */
    private var mCurrentPosition = -1
    /**
     * Set only from the DATA extra in onCreate; the save button reads its uriThumb when the type
     * is background.
     */
    private var mCurrentItem: Any? = null
    /**
     * Ordinal of BGChangeType; it picks the preview branch in setData and the composer in
     * saveImage.
     */
    private var mCurrentType = -1

    private var detailListBackgroundAdapter: BGChangeSlideListAdapter<BgImageHorizontal>? = null
    private var listBlur: MutableList<BgImageHorizontal> = mutableListOf()

    /**
     * Both bitmaps are set by setBitmap; setData draws no preview while either is null, and
     * bitmapObject's size is the size of every saved image.
     */
    private var bitmapObject: Bitmap? = null
    private var bitmapOrigin: Bitmap? = null
    var onSaveBitmap: OnSaveBitmap? = null
    /**
     * Liked flag of the item last passed to setData, recorded by initDialog.
     */
    private var prevStatusLike = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.bg_change_layout_slide_list)
        // Each read is guarded by hasExtra, so the default of 0 passed to getIntExtra only applies
        // when the key holds a non-int value.
        if (intent.hasExtra(POSITION)) mCurrentPosition = intent.getIntExtra(POSITION, 0)
        if (intent.hasExtra(TYPE)) mCurrentType = intent.getIntExtra(TYPE, 0)
        if (intent.hasExtra(DATA)) mCurrentItem = intent.getSerializableExtra(DATA)
        // The cast cannot check element types, so the extra must really hold BgImageHorizontal
        // items or a ClassCastException appears later, when an element is read as one.
        if (intent.hasExtra(LIST_DATA)) listBlur = intent.getSerializableExtra(LIST_DATA) as MutableList<BgImageHorizontal>

        // initRecyclerView must run before updateDataBlur, because the adapter is null until then
        // and the safe calls would skip it silently; setBitmap must precede setData, which needs
        // both bitmaps.
        initView()
        initRecyclerView()
        updateDataBlur(listBlur)
        setBitmap(
            BackgroundChangerPresenterV2.getInstance(this)?.bitmapOrigin,
            BackgroundChangerPresenterV2.getInstance(this)?.bitmapObject
        )
        setData(mCurrentType, mCurrentPosition, mCurrentItem)
    }

    /**
     * The adapter gets the presenter's scaled bitmaps, not the full-size ones, before the list
     * arrives, so its thumbnails can render from the first bind.
     */
    private fun updateDataBlur(listBlur: List<BgImageHorizontal>?) {
        detailListBackgroundAdapter?.setBitmapOrigin(
            BackgroundChangerPresenterV2.getInstance(this)?.bitmapOriginScale)
        detailListBackgroundAdapter?.setBitmapObject(
            BackgroundChangerPresenterV2.getInstance(this)?.bitmapObjectScale)
        detailListBackgroundAdapter?.updateData(listBlur)
    }

    private fun initRecyclerView() {
        recyclerViewListBlurEffect?.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        recyclerViewListBlurEffect?.itemAnimator = DefaultItemAnimator()

        // On a click, updates the shared position and counter first; setData then pushes the same
        // position back to the adapter and scrolls to it.
        detailListBackgroundAdapter = BGChangeSlideListAdapter(this) { position, item ->
            mCurrentPosition = position
            changeTextNumber(
                mCurrentPosition,
                listBlur.size
            )
            checkViewNextBack()

            setData(mCurrentType, position, item)
        }

        recyclerViewListBlurEffect?.adapter = detailListBackgroundAdapter
    }

    /**
     * Only records the item's liked flag; for any other pairing of type and item class,
     * prevStatusLike keeps its previous value.
     */
    private fun <T> initDialog(type: Int, position: Int = -1, item: T) {
        if (BGChangeType.TYPE_BACKGROUND.ordinal == type && item is BgImageHorizontal) {
            prevStatusLike = item.isLiked
        }
        if (BGChangeType.TYPE_EMOJI.ordinal == type && item is DataDetailEmoji) {
            prevStatusLike = item.isLiked
        }
        // Blur and filter share the BgImage item class and are handled alike.
        if (BGChangeType.TYPE_BLUR.ordinal == type || BGChangeType.TYPE_FILTER.ordinal == type) {
            if (item is BgImage) {
                prevStatusLike = item.isLiked
            }
        }
    }

    /**
     * Each branch needs both the type ordinal and the item's class to match, so a mismatched pair
     * leaves the preview unchanged. The touch listener below is installed on every call, even
     * while the bitmaps are null.
     */
    fun <T> setData(type: Int, position: Int = -1, item: T) {
        initDialog(type, position, item)
        if (bitmapOrigin != null && bitmapObject != null) {
            // set view
            if (BGChangeType.TYPE_BACKGROUND.ordinal == type && item is BgImageHorizontal) {
                bgChangeTvTitleDialog?.text = item.name + getString(R.string.txt_bg_change)
                // post defers the work until the preview view has been through a layout pass,
                // after setSizeDialog's listener has fixed its size.
                ivBgChangeDialog?.post {
                    BgBackgroundUtils.getLayoutBitmapEffect(
                        this,
                        item,
                        bitmapObject!!
                    ) { viewGroup ->
                        ivBgChangeDialog?.removeAllViews()
                        ivBgChangeDialog?.addView(viewGroup)
                    }
                }
            }
            if (BGChangeType.TYPE_EMOJI.ordinal == type && item is DataDetailEmoji) {
                bgChangeTvTitleDialog?.text = getString(R.string.txt_emoji_bg_change)

                ivBgChangeDialog?.post {
                    try {
                        // The width comes from the layoutParams set by setSizeDialog, so the emoji
                        // tiles are sized to the preview rather than to the full bitmap.
                        val layoutParams =
                            ivBgChangeDialog?.layoutParams

                        BgEmojiUtils.getLayoutBitmapEffect(
                            this,
                            item,
                            bitmapOrigin!!,
                            bitmapObject!!,
                            layoutParams!!.width
                        ) { viewGroup ->
                            ivBgChangeDialog?.removeAllViews()
                            ivBgChangeDialog?.addView(viewGroup)
                        }
                    } catch (e: Exception) {
                        // Any failure, including a null layoutParams, is only printed, and the
                        // previous preview stays in place.
                        e.printStackTrace()
                    }
                }
            }
            if (BGChangeType.TYPE_BLUR.ordinal == type || BGChangeType.TYPE_FILTER.ordinal == type) {
                if (item is BgImage) {
                    bgChangeTvTitleDialog?.text = getString(R.string.txt_blur_bg_change)
                    // Unlike the other two branches, this one runs at once without post.
                    BgBlurUtils.getLayoutBitmapEffect(
                        this,
                        item,
                        bitmapObject!!
                    ) { viewGroup ->
                        ivBgChangeDialog?.removeAllViews()
                        ivBgChangeDialog?.addView(viewGroup)
                    }
                }
            }
            checkViewNextBack()
            changeTextNumber(
                mCurrentPosition,
                listBlur.size
            )
            // Selects and scrolls the list to mCurrentPosition, so arrow presses keep the strip in
            // step with the preview.
            selectItemList(mCurrentPosition)

        }

        // Press and hold shows the original photo. ACTION_DOWN stores the view's bounds in parent
        // coordinates and swaps the views. A later event whose point, shifted by v.left and v.top,
        // leaves those bounds restores the preview and returns false. With the view at top 100, a
        // local y of -10 maps to 90, which is outside. ACTION_UP also restores the preview.
        ivBgChangeDialog?.setOnTouchListener(object : View.OnTouchListener {
            var rect: Rect? = null
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    rect = Rect(v.left, v.top, v.right, v.bottom)
                    bgchange_dialog_editor_photo_origin?.visibility = View.VISIBLE
                    ivBgChangeDialog?.visibility = View.GONE
                } else if (rect != null && !rect!!.contains(
                        v.left + event.x.toInt(),
                        v.top + event.y.toInt()
                    )
                ) {
                    bgchange_dialog_editor_photo_origin?.visibility = View.GONE
                    ivBgChangeDialog?.visibility = View.VISIBLE
                    return false
                }

                if (event.action == MotionEvent.ACTION_UP) {
                    bgchange_dialog_editor_photo_origin?.visibility = View.GONE
                    ivBgChangeDialog?.visibility = View.VISIBLE
                }
                return true
            }
        })
    }


    private fun selectItemList(mPosition: Int) {
        detailListBackgroundAdapter?.setCurrentPosition(mPosition)
        recyclerViewListBlurEffect.scrollToPosition(mPosition)
    }

    fun changeTextNumber(position: Int, total: Int) {
        // One-based display: position 0 in a list of 5 shows "1/5".
        txtNumber?.text = "${position + 1}/$total"
    }

    private fun initView() {
        bgchange_dialog_editor_layout_cancel?.setOnClickListener { onBackPressed() }
        // Builds the edit payload, then saves only in the callback given to the interstitial call,
        // with the EDIT tag.
        viewSave.setOnClickListener {
            val dataModel = DataEditModel()
            dataModel.type = mCurrentType
            if (BGChangeType.TYPE_BACKGROUND.ordinal == mCurrentType && mCurrentItem is BgImageHorizontal) {
                dataModel.value = (mCurrentItem as BgImageHorizontal).uriThumb
            }

            InstanceConnectLibWithAds.showInterstitialWithTime(
                {
                    saveImage(ivBgChangeDialog, dataModel, ETypeButtonClick.EDIT)
                }, InstanceConnectLibWithAds.time30s
            )


        }

        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(ivBackView) { _, _ ->
            // already at the first item
            if (mCurrentPosition <= 0) return@setOnCustomTouchViewScaleNotOther
            mCurrentPosition--
            checkViewNextBack()
            changeTextNumber(
                mCurrentPosition,
                listBlur.size
            )
            // Passes the list element at the new index, not mCurrentItem, so the preview follows
            // the arrows.
            setData(mCurrentType, mCurrentPosition, listBlur[mCurrentPosition])
        }

        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(ivNextView) { _, _ ->
            // already at the last item
            if (mCurrentPosition >= listBlur.size - 1) return@setOnCustomTouchViewScaleNotOther
            mCurrentPosition++
            checkViewNextBack()
            changeTextNumber(
                mCurrentPosition,
                listBlur.size
            )
            // Mirrors the back arrow: the guard above keeps the index at most size - 1 before
            // listBlur is read.
            setData(mCurrentType, mCurrentPosition, listBlur[mCurrentPosition])
        }

        loadAds()
    }

    private fun loadAds() {
        InstanceConnectLibWithAds.loadAdsNative(
            llAdsBottomEffectDetail,
            InstanceConnectLibWithAds.nativeSmall
        )
    }

    /**
     * Emoji composite at object size. With the object at 1000x1500 and the origin at 2000x3000,
     * heightTemp = 1000*3000/2000 = 1500. The origin, resized to 1000x1500, is drawn first; the
     * emoji is then tiled over it and the object is drawn on top. Returns null if any source
     * bitmap is missing.
     */
    private fun saveImageBitmapOriginEmoji(): Bitmap? {
        if (bitmapOrigin == null || bitmapObject == null || BgEmojiUtils.emoji == null) return null


        val outputBitmap = Bitmap.createBitmap(
            bitmapObject!!.width,
            bitmapObject!!.height,
            bitmapObject!!.bitmapConfig()
        )
        val canvas = Canvas(outputBitmap)
        val scaleTemp = bitmapObject!!.width
        val scale = bitmapObject!!.width
        val heightTemp = scale * bitmapOrigin!!.height / bitmapOrigin!!.width

        // The resized bitmap replaces the field, so later previews and saves use the resized
        // origin.
        bitmapOrigin = UtilLib.getInstance().getResizedBitmap(
            bitmapOrigin,
            heightTemp,
            scaleTemp
        )
        canvas.drawBitmap(bitmapOrigin!!, 0f, 0f, null)
        val width = bitmapOrigin!!.width
        val height = bitmapOrigin!!.height
        val w = width / 2
        // Each tile is half the origin's width, and its height keeps the emoji's aspect: with w =
        // 500 and an emoji of 200x100, h = 100*500/200 = 250, so nRow = ceil(1500/250) = 6, giving
        // 12 tiles.
        val h = BgEmojiUtils.emoji!!.height * w / BgEmojiUtils.emoji!!.width
        val mEmoji = UtilLib.getInstance().getResizedBitmap(BgEmojiUtils.emoji, h, w)

        // tile the emoji in two columns over the whole height
        val nRow = ceil(height.toDouble() / h).toInt()
        val nCol = 2
        for (j in 0 until nRow) {
            for (i in 0 until nCol) {
                canvas.drawBitmap(
                    mEmoji,
                    (w * i).toFloat(),
                    (h * j).toFloat(),
                    Paint()
                )
            }
        }

        // Drawn last so the object covers the tiles, which show only through its transparent
        // pixels.
        canvas.drawBitmap(bitmapObject!!, 0f, 0f, null)
        return outputBitmap
    }

    /**
     * The blurred background is resized straight to the object's width and height without keeping
     * its aspect, then the object is drawn over it.
     */
    private fun saveImageBitmapOriginBlur(): Bitmap? {
        if (bitmapOrigin == null || bitmapObject == null || BgBlurUtils.bitmapBackground == null) return null
        val background = UtilLib.getInstance().getResizedBitmap(
            BgBlurUtils.bitmapBackground,
            bitmapObject!!.height,
            bitmapObject!!.width
        )
        val outputBitmap =
            Bitmap.createBitmap(
                bitmapObject!!.width,
                bitmapObject!!.height,
                bitmapObject!!.bitmapConfig()
            )
        val canvas = Canvas(outputBitmap)
        canvas.drawBitmap(background, 0f, 0f, null)
        canvas.drawBitmap(bitmapObject!!, 0f, 0f, null)
        return outputBitmap
    }

    /**
     * Cover-scales the background to the object and crops the centre. With the object at 1000x1500
     * and the background at 800x600: width = 1000, height = 600*1000/800 = 750. That is less than
     * 1500, so width = 1500/750*1000 = 2000 and height = 1500. The crop starts at x = 500, y = 0
     * and is 1000x1500.
     */
    private fun saveImageBitmapOriginBackground(): Bitmap? {
        if (bitmapOrigin == null || bitmapObject == null) return null
        val background = BgBackgroundUtils.bitmapBackground ?: return null
        var width = bitmapObject!!.width * 1f
        var height = background.height * (width / background.width) * 1f
        if (height < bitmapObject!!.height) {
            width = (bitmapObject!!.height / height * 1f) * width
            height = bitmapObject!!.height.toFloat()
        }
        val backgroundOutput = Bitmap.createScaledBitmap(
            background,
            width.toInt(),
            height.toInt(),
            true
        )
        // center-crop the scaled background to the object's size
        val backgroundFinal =
            Bitmap.createBitmap(
                backgroundOutput,
                ((width - bitmapObject!!.width) / 2).toInt(),
                ((height - bitmapObject!!.height) / 2).toInt(),
                bitmapObject!!.width,
                bitmapObject!!.height
            )


        val outputBitmap = Bitmap.createBitmap(
            bitmapObject!!.width,
            bitmapObject!!.height,
            bitmapObject!!.bitmapConfig()
        )
        val canvas = Canvas(outputBitmap)
        canvas.drawBitmap(backgroundFinal, 0f, 0f, null)
        canvas.drawBitmap(bitmapObject!!, 0f, 0f, null)
        return outputBitmap
    }

    /**
     * Background, blur and emoji are composed at the object's full size. Any other type, such as
     * filter, is captured from the given view's drawing cache, so its size is that of the view on
     * screen. The bitmap is built on the calling thread; only the file write runs on IO.
     */
    fun saveImage(
        viewGroupImageWithMask: ViewGroup,
        dataEditModel: DataEditModel? = null,
        type: ETypeButtonClick
    ) {
        val bitmap = if (mCurrentType == BGChangeType.TYPE_BACKGROUND.ordinal) {
            saveImageBitmapOriginBackground()
        } else if (mCurrentType == BGChangeType.TYPE_BLUR.ordinal) {
            saveImageBitmapOriginBlur()
        } else if (mCurrentType == BGChangeType.TYPE_EMOJI.ordinal) {
            saveImageBitmapOriginEmoji()
        } else {
            viewGroupImageWithMask.isDrawingCacheEnabled = true
            val bitmapTemp =
                Bitmap.createBitmap(viewGroupImageWithMask.drawingCache)
            viewGroupImageWithMask.isDrawingCacheEnabled = false
            bitmapTemp
        }

        // The subscription is added to the composite of a BaseRx created here.
        val baseRx = BaseRx()
        // Emits the saved path, or an empty string when the composer returned null, so both
        // outcomes reach the same onNext branch.
        baseRx.composite.add(Observable.create<String> { emitter ->
            if (bitmap != null) {
                val filePath = StorageUtils.saveImageToInternalStorage(this, bitmap)
                emitter.onNext(filePath)
            } else {
                emitter.onNext("")
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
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
            })
        )
    }

    private fun onClickShare(filePath: String) {
        shareImage(filePath)
    }

    /**
     * An empty or null path shows a toast and keeps the screen open; otherwise it returns the path
     * with the share tag and finishes.
     */
    private fun shareImage(mFilePath: String?) {
        if (TextUtils.isEmpty(mFilePath)) {
            Toast.makeText(this, "Share image error", Toast.LENGTH_SHORT).show()
        } else {
            val intent = Intent()
            intent.putExtra("BGCHANGE_PATH_SHARE", mFilePath)
            intent.putExtra("BGCHANGE_TYPE_CLICK", "BGCHANGE_TYPE_CLICK_SHARE")
            setResult(Activity.RESULT_OK, intent)
            finish()

        }
    }

    /**
     * Unlike shareImage, this finishes even with an empty path, so the caller must handle a failed
     * save.
     */
    private fun onClickEditor(dataEditModel: DataEditModel? = null, filePath: String) {
        val intent = Intent()
        intent.putExtra("BGCHANGE_PATH_SHARE", filePath)
        intent.putExtra("BGCHANGE_TYPE_CLICK", "BGCHANGE_TYPE_CLICK_EDITOR")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Fits the preview and the original image to the frame, keeping the origin's aspect. With a
     * 1080-pixel screen width, a frame height of 1500 and an origin of 1000x2000: mNewHeight =
     * 2000*1.08 = 2160, which exceeds 1500, so the width becomes 1080*1500/2160 = 750 and the
     * height 1500. Does nothing if bitmapOrigin is null.
     */
    fun setSizeDialog() {
        if (bitmapOrigin != null) {

            val viewTreeObserver: ViewTreeObserver = frameBlur.viewTreeObserver
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    var mWidth: Float = Resources.getSystem().displayMetrics.widthPixels.toFloat()
                    var mHeight: Float = frameBlur!!.height.toFloat()

                    val mNewHeight = bitmapOrigin!!.height * (mWidth / bitmapOrigin!!.width)

                    // fit the image inside the frame keeping its aspect ratio
                    if (mNewHeight > mHeight) {

                        mWidth *= mHeight / mNewHeight
                    } else {

                        mHeight = mNewHeight
                    }


                    ivBgChangeDialog!!.layoutParams.width = mWidth.toInt()
                    ivBgChangeDialog!!.layoutParams.height = mHeight.toInt()

                    bgchange_dialog_editor_photo_origin!!.layoutParams.width = mWidth.toInt()
                    bgchange_dialog_editor_photo_origin!!.layoutParams.height = mHeight.toInt()

                    if (bitmapOrigin != null) {
                        bgchange_dialog_editor_photo_origin?.setImageBitmap(bitmapOrigin)
                    }

                    // Removes itself after the first layout pass, so the sizes are applied once
                    // and later layouts do not override them.
                    frameBlur.viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                }
            })
        }

    }

    /**
     * Both fields must be set before setSizeDialog, which reads bitmapOrigin for the aspect ratio.
     */
    fun setBitmap(bitmapOrigin: Bitmap?, bitmapObject: Bitmap?) {
        this.bitmapObject = bitmapObject
        this.bitmapOrigin = bitmapOrigin
        setSizeDialog()

    }

    private fun checkViewNextBack() {
    }
}
