/*
 * Shows a preview of a source bitmap blended with a downloaded effect image, and returns the
 * chosen blend to the caller. The source bitmap arrives through the companion's static mBitmapOut,
 * while the preset data and its index come as intent extras. onCreate reads these in initData and,
 * when a bitmap is present, setData sizes a preview, loads the effect at preview size and then at
 * full size, and draws the blend through applyModeFilter. The six blend buttons and the opacity
 * seek bar update mModeFilter and mAlphaOpacity and redraw the preview. Saving blends the
 * full-size bitmap, writes it to storage off the main thread and finishes with the file path, the
 * preset name and the button index.
 */
package g3.dustscratchfilter.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.makeramen.roundedimageview.RoundedImageView

import g3.dustscratchfilter.R
import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.utils.BaseRx
import g3.dustscratchfilter.utils.UtilsView
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import mylibsutil.util.UtilLib

class AutoFilterDetailActivity : AppCompatActivity() {
    /**
     * Blend mode used by both the preview blend and the save blend; the two mapping methods below
     * keep it in step with mPositionFilter.
     */
    private var mModeFilter = PorterDuff.Mode.SCREEN
    /**
     * Index of the selected blend button in mArrayFilter, 0 to 5; setData replaces this default
     * with the index for the preset's mode.
     */
    private var mPositionFilter = 2
    /**
     * Blend buttons in a fixed order: screen, overlay, lighten, add, multiply, darken. Both
     * index-to-mode mappings depend on this order, so reordering setArrayFilter breaks them.
     */
    private val mArrayFilter = ArrayList<TextView>()
    /**
     * Alpha passed to every blend; it starts at 255 and afterwards follows the seek bar progress
     * directly.
     */
    private var mAlphaOpacity = 0xFF

    /**
     * Source bitmap scaled to the preview box; it is the base for preview blends and the image
     * shown when comparing.
     */
    private lateinit var mBitmapOriginScale: Bitmap
    /**
     * Effect image loaded at the source bitmap's full size; only setBitmapSave uses it, and the
     * save button does nothing until it is set.
     */
    private lateinit var mBitmapOutEffect: Bitmap
    /**
     * Effect image loaded at the preview size; applyModeFilter returns early until this is set.
     */
    private lateinit var mBitmapOriginScaleEffect: Bitmap
    lateinit var mIntentDataSuccess : DataSuccess
    private var mIntentPosition : Int = 0
    private var isFavorite: Boolean = false
    private var isChangeFavorite: Boolean = false

    companion object {
        const val DATA_SUCCESS = "DATA_SUCCESS"
        const val DATA_URL = "DATA_URL"
        const val TYPE = "TYPE"
        const val POSITION = "POSITION"
        const val FROM = "FROM"

        /**
         * Source bitmap shared across instances through the companion. initData continues into
         * setData only when this was set before onCreate, and setBitmapSave replaces it with the
         * full-size blended result, so later getMBitmapOut calls return the filtered image.
         */
        private var mBitmapOut: Bitmap? = null

        fun getMBitmapOut(): Bitmap? {
            return mBitmapOut
        }

        fun setMBitmapOut(mBitmap: Bitmap?) {
            mBitmapOut = mBitmap
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_filter_detail)
        // initData must run first, because setArrayFilter fills mArrayFilter, which
        // clickArrayFilter in initView iterates; in the other order no button would get a
        // listener.
        initData()
        initView()
    }

    private fun initData() {
        setArrayFilter()
        if (intent.hasExtra(DATA_SUCCESS)) {
            mIntentDataSuccess =
                intent.getSerializableExtra(DATA_SUCCESS) as DataSuccess
        }
        if (intent.hasExtra(FROM)) {
            // A FROM value of AutoFilterFavoriteActivity marks the preset as a favorite, but
            // setData recomputes isFavorite with checkFavorite whenever a shared bitmap is
            // present.
            if (intent.getStringExtra(FROM) == "AutoFilterFavoriteActivity") {
                isFavorite = true
            }
        }
        if (intent.hasExtra(POSITION)) {
            mIntentPosition = intent.getIntExtra(POSITION, 0)
        }
        // When the shared bitmap is set, the DATA_SUCCESS extra is required, since reading the
        // unset lateinit mIntentDataSuccess throws. Without the bitmap nothing loads and the
        // layout keeps its defaults.
        if (mBitmapOut != null) setData(
            mBitmapOut!!,
            mIntentDataSuccess, mIntentPosition
        )
    }

    fun initView() {
        clickArrayFilter()

        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(
            findViewById<FrameLayout>(R.id.autofilter_dialog_editor_layout_cancel)
        ) { _: View?, _: MotionEvent? ->
            onBackPressed()
        }
        // Saving is allowed only after the full-size effect has arrived from the second load in
        // setData; taps before that do nothing.
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(
            findViewById<FrameLayout>(R.id.viewSave)
        ) { _: View?, _: MotionEvent? ->
            if (mBitmapOut != null && ::mBitmapOutEffect.isInitialized) {
                // Blends on the main thread before the background write, so the static mBitmapOut
                // already holds the filtered image when it is saved.
                setBitmapSave()
                // The file is written on the io scheduler and the subscriber runs on the main
                // thread. A failed save still returns a result, with an empty
                // path.
                BaseRx().composite.add(
                    Observable.create<String> {
                        Log.e(
                            "GIOI",
                            "mBitmapOut = " + mBitmapOut!!.width
                        )
                        Log.e(
                            "GIOI",
                            "mBitmapOut = " + mBitmapOut!!.height
                        )
                        it.onNext(
                            UtilsView.saveImageToInternalStorage(
                                baseContext,
                                mBitmapOut!!
                            )
                        )

                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            runOnUiThread {
                                // Returns the button index mPositionFilter, not the preset index
                                // received under POSITION.
                                onClickEditor(
                                    mIntentDataSuccess,
                                    mPositionFilter,
                                    it
                                )
                            }
                        }, {
                            runOnUiThread {
                                onClickEditor(
                                    mIntentDataSuccess,
                                    mPositionFilter,
                                    ""
                                )
                            }
                        })
                )
            }
        }
        findViewById<SeekBar>(R.id.mdsf_dialog_editor_seek_bar_opacity)
            .setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Progress is used as the alpha without scaling, so the seek bar's range sets
                    // the opacity range; each change redraws the preview.
                    mAlphaOpacity = progress
                    changeTextAlphaSeekbar(mAlphaOpacity)
                    applyModeFilter()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    // Masking with 0xffffff drops the alpha byte, so the string carries only red,
                    // green and blue, and parseColor reads it as opaque.
                    val hexColor = "#" + Integer.toHexString(
                        ContextCompat.getColor(
                            baseContext, R.color.c_mdsf_FF9F95
                        ) and 0xffffff
                    )
                    changeSeekBarColor(findViewById(R.id.mdsf_dialog_editor_seek_bar_opacity), hexColor)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // Restores a black tint when the drag ends.
                    changeSeekBarColor(findViewById(R.id.mdsf_dialog_editor_seek_bar_opacity), "#000000")
                }
            })

        // The first block swaps in the unfiltered preview and the second restores the filtered
        // one; they are paired with the icon change between the two drawables.
        UtilsView.setOnCustomTouchView(
            findViewById<LinearLayout>(R.id.mdsf_dialog_editor_layout_compare),
            findViewById<ImageView>(R.id.mdsf_dialog_editor_img_compare),
            R.drawable.mdsf_ic_compare,
            R.drawable.mdsf_ic_compare_select,
            {
                findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo)
                    .visibility = View.GONE
                findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo_origin)
                    .visibility = View.VISIBLE
            }
        ) {
            findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo)
                .visibility = View.VISIBLE
            findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo_origin)
                .visibility = View.GONE
        }

        // Installs the press-to-compare listener; setData installs it again after the full-size
        // effect loads.
        initViewTouch()
        loadAds()
    }

    private fun changeTextAlphaSeekbar(alpha: Int) {
        findViewById<TextView>(R.id.tvSizeValue).text = alpha.toString()
    }

    /**
     * The parameter mPositionFilter shadows the field; the save callbacks pass the field's value.
     */
    internal fun onClickEditor(mDataSuccess: DataSuccess, mPositionFilter: Int, filePath:String) {
        val intent = Intent()
        intent.putExtra("MDSF_PATH_SHARE", filePath)
        intent.putExtra("MDSF_DATA_SUCCESS_NAME_EN", mDataSuccess.name_en)
        intent.putExtra("MDSF_DATA_SUCCESS_POSITION", mPositionFilter)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Runs after setContentView, so the lookups find the layout's buttons.
     */
    private fun setArrayFilter() {
        mArrayFilter.add(findViewById(R.id.mdsf_dialog_editor_btn_screen))
        mArrayFilter.add(findViewById(R.id.mdsf_dialog_editor_btn_overlay))
        mArrayFilter.add(findViewById(R.id.mdsf_dialog_editor_btn_lighten))
        mArrayFilter.add(findViewById(R.id.mdsf_dialog_editor_btn_add))
        mArrayFilter.add(findViewById(R.id.mdsf_dialog_editor_btn_multiply))
        mArrayFilter.add(findViewById(R.id.mdsf_dialog_editor_btn_darken))
    }

    private fun clickArrayFilter() {
        for (i in mArrayFilter.indices) {
            // Each listener captures its own index i. Pressing a button selects that index,
            // recolors the row, maps the index to a mode and redraws.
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
     * Paints every button black and then the selected one in the accent color, so exactly one
     * stays highlighted.
     */
    private fun clearAndSetColorBtnFilter(pos: Int) {
        for (i in mArrayFilter.indices) {
            mArrayFilter[i].setTextColor(resources.getColor(R.color.c_mdsf_black))
        }
        mArrayFilter[pos].setTextColor(resources.getColor(R.color.c_mdsf_FF9F95))
    }

    /**
     * Maps a preset's mode to the matching button index. A null mode, or any mode other than the
     * five listed, falls to DARKEN at index 5. For example, OVERLAY gives index 1, the overlay
     * button's place in mArrayFilter.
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
     * Inverse of the mapping above for button indexes; any index above 4, or a negative one, gives
     * DARKEN.
     */
    private fun setModeFilterByPositionFilter(pos: Int) {
        when (pos) {
            0 -> mModeFilter = PorterDuff.Mode.SCREEN
            1 -> mModeFilter = PorterDuff.Mode.OVERLAY
            2 -> mModeFilter = PorterDuff.Mode.LIGHTEN
            3 -> mModeFilter = PorterDuff.Mode.ADD
            4 -> mModeFilter = PorterDuff.Mode.MULTIPLY
            else -> mModeFilter = PorterDuff.Mode.DARKEN
        }
    }

    /**
     * Loads a preset. positionFilter picks the entry in array_mode and array_url, while the button
     * index mPositionFilter is derived from that entry's mode. The method shows loading
     * animations, sizes the preview, then chains two effect loads, starting the full-size load
     * inside the preview-size load's callback.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setData(
        bitmapOrigin: Bitmap,
        dataSuccess: DataSuccess,
        positionFilter: Int
    ) {

        mBitmapOut = bitmapOrigin
        mIntentDataSuccess = dataSuccess
        mIntentPosition = positionFilter
        // Recomputes the favorite state from the preset and index, replacing the value taken from
        // the FROM extra.
        isFavorite = UtilsView.checkFavorite(mIntentDataSuccess, mIntentPosition)
        isChangeFavorite = false
        UtilsView.setNameFolder(findViewById(R.id.autofilter_dialog_editor_tv_title),dataSuccess)
        findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo).visibility = View.INVISIBLE
        findViewById<LottieAnimationView>(R.id.mdsf_dialog_editor_loading_filter).visibility =
            View.VISIBLE
        findViewById<RoundedImageView>(R.id.mdsf_dialog_editor_img_filter).visibility =
            View.INVISIBLE
        findViewById<LottieAnimationView>(R.id.mdsf_dialog_editor_loading_effect).visibility =
            View.VISIBLE
        findViewById<TextView>(R.id.mdsf_dialog_editor_tv_name_effect).visibility = View.INVISIBLE
        // positionFilter must be a valid index for both array_mode and array_url, or this line and
        // the loads below throw.
        setModeFilterAndPositionFilterDefault(dataSuccess.array_mode[positionFilter])
        clearAndSetColorBtnFilter(mPositionFilter)

        // Uses the whole display size, not this window's size.
        val displayMetrics = Resources.getSystem().displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels

        // The preview box is the screen width minus a margin, and two thirds of the screen height.
        // On a 1080 by 2340 screen with a 100 px margin, that gives 980 by 1567.8 until the
        // callback's values replace it.
        var widthScale = width - resources.getDimension(R.dimen._40sdp)
        var heightScale = height * 0.67f
        UtilsView.getSizeOfBitmapForEditorDialog(
            mBitmapOut!!,
            widthScale.toFloat(),
            heightScale.toFloat()
        ) { widthRatio, heightRatio ->
            widthScale = widthRatio.toFloat()
            heightScale = heightRatio.toFloat()
        }
        // toInt truncates, so 1567.8 becomes 1567. Filtering is off, so scaling picks the nearest
        // pixels instead of smoothing.
        mBitmapOriginScale = Bitmap.createScaledBitmap(
            mBitmapOut!!,
            widthScale.toInt(),
            heightScale.toInt(),
            false
        )
        // The container and both image views get the same size, so the original and filtered
        // previews line up when they swap.
        findViewById<LinearLayout>(R.id.mdsf_dialog_editor_layout_photo).layoutParams.width =
            widthScale.toInt()
        findViewById<LinearLayout>(R.id.mdsf_dialog_editor_layout_photo).layoutParams.height =
            heightScale.toInt()
        findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo).layoutParams.width =
            widthScale.toInt()
        findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo).layoutParams.height =
            heightScale.toInt()
        findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo_origin).layoutParams.width =
            widthScale.toInt()
        findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo_origin).layoutParams.height =
            heightScale.toInt()
        findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo_origin).setImageBitmap(
            mBitmapOriginScale
        )
        // The first load fetches the effect at preview size; both loads use the same link_icon.
        UtilsView.loadBitmapFilter(
            baseContext,
            dataSuccess.array_url[positionFilter].link_icon,
            UtilsView.getSize(mBitmapOriginScale.width, mBitmapOriginScale.height),
            { bmEffect: Bitmap ->
                mBitmapOriginScaleEffect = bmEffect
                // Builds a thumbnail of the effect for the filter preview, sized by two dimension
                // resources.
                val mBitmapScale = Bitmap.createScaledBitmap(
                    mBitmapOriginScaleEffect,
                    resources.getDimension(R.dimen.mdsf_40).toInt(),
                    resources.getDimension(R.dimen.mdsf_50).toInt(), false
                )

                findViewById<RoundedImageView>(R.id.mdsf_dialog_editor_img_filter).visibility =
                    View.VISIBLE
                findViewById<RoundedImageView>(R.id.mdsf_dialog_editor_img_filter).setImageBitmap(
                    mBitmapScale
                )
                findViewById<LottieAnimationView>(R.id.mdsf_dialog_editor_loading_effect).visibility =
                    View.GONE
                // The second load starts only after the first arrives and fetches the effect at
                // the full source size for saving.
                UtilsView.loadBitmapFilter(
                    baseContext,
                    dataSuccess.array_url[positionFilter].link_icon,
                    UtilsView.getSize(mBitmapOut!!.width, mBitmapOut!!.height),
                    { bm: Bitmap ->
                        mBitmapOutEffect = bm
                        // This is the only draw in setData, so the filtered preview first appears
                        // here, once both effects have loaded.
                        applyModeFilter()

                        initViewTouch()
                    })
            }
        )
    }

    internal fun applyModeFilter() {
        // Any failure shows an error toast and closes the screen. Before the first load callback
        // sets mBitmapOriginScaleEffect, for example from the opacity seek bar, nothing is drawn;
        // the load callback draws it later.
        if (!::mBitmapOriginScaleEffect.isInitialized) return
        try {
            val bitmapFilterMode = UtilsView.setBitmapFilterMode(
                mBitmapOriginScale, mBitmapOriginScaleEffect, mModeFilter, mAlphaOpacity
            )
            findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo).setImageBitmap(
                bitmapFilterMode
            )
            findViewById<LottieAnimationView>(R.id.mdsf_dialog_editor_loading_filter).visibility =
                View.GONE
            // The name comes from the preset and the current button index, so it changes with each
            // button press.
            findViewById<TextView>(R.id.mdsf_dialog_editor_tv_name_effect).text = UtilsView.setNameFilter(mIntentDataSuccess, mPositionFilter)
            findViewById<TextView>(R.id.mdsf_dialog_editor_tv_name_effect).visibility = View.VISIBLE
        } catch (e: Exception) {
            Toast.makeText(baseContext, resources.getString(R.string.mdsf_image_error), Toast.LENGTH_SHORT)
                .show()
            finish()
        }
    }

    fun changeSeekBarColor(mSeekBar: SeekBar, hexColor: String) {

        // parseColor throws IllegalArgumentException on a malformed string.
        val color = Color.parseColor(hexColor)

        val mode = PorterDuff.Mode.SRC_ATOP

        // The cast requires the progress drawable to be a LayerDrawable with a layer whose id is
        // android.R.id.progress.
        val progressDrawable = mSeekBar.progressDrawable as LayerDrawable
        val progressLayer = progressDrawable.findDrawableByLayerId(android.R.id.progress)
        val thumb = mSeekBar.thumb
        // SRC_ATOP tints only the drawable's opaque pixels and keeps its shape.
        progressLayer.setColorFilter(color, mode)
        thumb.setColorFilter(color, mode)
        progressDrawable.setDrawableByLayerId(android.R.id.progress, progressLayer)
    }

    fun setBitmapSave() {
        // Blends at full size with the same mode and alpha as the preview and replaces the shared
        // bitmap; the caller must make sure mBitmapOutEffect is set.
        mBitmapOut = UtilsView.setBitmapFilterMode(
            mBitmapOut!!,
            mBitmapOutEffect,
            mModeFilter,
            mAlphaOpacity
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViewTouch() {
        val layoutPhoto = findViewById<LinearLayout>(R.id.mdsf_dialog_editor_layout_photo)
        layoutPhoto?.setOnTouchListener(object : View.OnTouchListener {
            // Bounds of the photo layout in its parent's coordinates, captured on each press.
            private var rect: Rect? = null
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Pressing shows the unfiltered preview.
                    rect = Rect(v.left, v.top, v.right, v.bottom)
                    findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo_origin)?.visibility =
                        View.VISIBLE
                    findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo)?.visibility =
                        View.GONE
                } else if (rect != null && !rect!!.contains(
                        v.left + event.x.toInt(),
                        v.top + event.y.toInt()
                    )
                ) {
                    // Adding v.left and v.top turns the view-local touch point into parent
                    // coordinates for the test against rect. With the view at left 20 and top 100,
                    // a touch at 5,10 becomes 25,110, which is inside. Leaving the bounds restores
                    // the filtered preview and returns false.
                    findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo_origin)?.visibility =
                        View.GONE
                    findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo)?.visibility =
                        View.VISIBLE
                    return false
                }
                // Lifting the finger inside the bounds also restores the filtered preview.
                // Returning true for the press keeps this listener receiving the rest of the
                // gesture.
                if (event.action == MotionEvent.ACTION_UP) {
                    findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo_origin)?.visibility = View.GONE
                    findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo)?.visibility = View.VISIBLE
                }
                return true
            }
        })
    }

    private fun loadAds() {
        // Fills the bottom container with a small native ad.
        InstanceConnectLibWithAds.loadAdsNative(
            findViewById(R.id.llAdsBottomEffectDetail),
            InstanceConnectLibWithAds.nativeSmall
        )
    }
}
