/*
 * Shows a full-screen dialog that previews a photo blended with a downloaded effect image. The
 * blend uses one of six PorterDuff modes and an adjustable opacity, and the full-size result is
 * saved for sharing or further editing. setData must run first: it stores the original bitmap,
 * scales a copy to fit the screen and loads the effect twice, first at preview size and then at
 * full size, and only then does applyModeFilter draw the preview. The mode buttons and the opacity
 * bar update mModeFilter and mAlphaOpacity and redraw the preview. The share and editor taps blend
 * the full-size pair through setBitmapSave and save the result, and on dismiss a favourite toggle
 * made since the last setData is reported through onDismissListener.
 */
package g3.dustscratchfilter.dialog

import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.makeramen.roundedimageview.RoundedImageView

import g3.dustscratchfilter.R
import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.utils.BaseRx
import g3.dustscratchfilter.utils.UtilsView

import io.reactivex.ObservableEmitter

import jp.wasabeef.blurry.Blurry

import kotlin.jvm.internal.Ref

/**
 * onDismissListener receives the item position, whether the item's name_en matches the favourite
 * label, and the new favourite state. onClickEditor receives the item, its position and the saved
 * file path, and onClickShare receives only the saved path.
 */
class EditorDialog(
    context: Activity,
    private val onDismissListener: (Int, Boolean, Boolean) -> Unit,
    private val onClickEditor: (DataSuccess, Int, String) -> Unit,
    private val onClickShare: (String) -> Unit,
) : Dialog(context, R.style.ThemeDialogEditor) {
    /**
     * Index of the chosen effect within dataSuccess.array_mode and array_url; it is also handed
     * back on dismiss and to onClickEditor.
     */
    private var mIntentPosition: Int = 0
    lateinit var mIntentDataSuccess: DataSuccess
    private var isFavorite: Boolean = false
    /**
     * Cleared by each setData call and set only by the heart click callback, so the dismiss
     * listener reports only a toggle made after the latest setData.
     */
    private var isChangeFavorite: Boolean = false
    /**
     * Bitmap that gets written to storage: setData points it at the original, and setBitmapSave
     * replaces it with the full-size blend.
     */
    lateinit var mBitmapOut: Bitmap
    private lateinit var mBitmapOrigin: Bitmap
    /**
     * Original scaled to the on-screen box; both the filtered preview and the compare image are
     * built from it.
     */
    private lateinit var mBitmapOriginScale: Bitmap
    lateinit var mBitmapOutEffect: Bitmap
    /**
     * Preview-sized effect from setData's first load; applyModeFilter does nothing until both this
     * and mBitmapOutEffect are set.
     */
    private lateinit var mBitmapOriginScaleEffect: Bitmap
    private var mModeFilter: PorterDuff.Mode = PorterDuff.Mode.SCREEN
    /**
     * Index into mArrayFilter of the highlighted mode button; setData overwrites it together with
     * mModeFilter before any preview is drawn.
     */
    var mPositionFilter = 2
    private val mArrayFilter: ArrayList<TextView> = ArrayList()
    var mAlphaOpacity = 255

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Android requires window features to be requested before setContentView, so this order
        // cannot be swapped.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.mdsf_dialog_editor)
        // Applied after the content is set so the dialog fills the screen instead of wrapping its
        // layout.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        // mArrayFilter must be filled before clickArrayFilter walks it to attach the listeners.
        setArrayFilter()
        clickArrayFilter()

        findViewById<FrameLayout>(R.id.mdsf_dialog_editor_layout_cancel).setOnClickListener {
            UtilsView.scale(findViewById<FrameLayout>(R.id.mdsf_dialog_editor_layout_cancel))
            // Dismissing also runs the dismiss listener set further down, which may report a
            // favourite change.
            dismiss()
        }

        findViewById<LinearLayout>(R.id.mdsf_dialog_editor_layout_share).setOnClickListener {
            // The full-size blend must run before saving so the stored file carries the filter. It
            // reads mBitmapOutEffect, so the tap is ignored until setData's second load has finished.
            if (!::mBitmapOutEffect.isInitialized) return@setOnClickListener
            setBitmapSave()
            UtilsView.scale(findViewById<LinearLayout>(R.id.mdsf_dialog_editor_layout_share))
            BaseRx().observableCreate(
                { emitter: ObservableEmitter<String> ->
                    emitter.onNext(UtilsView.saveImageToInternalStorage(context, mBitmapOut))
                },
                { path -> onClickShare(path) },
                {
                    Toast.makeText(context, context.resources.getString(R.string.mdsf_image_error), Toast.LENGTH_SHORT).show()
                }
            )
        }

        // Same guard as the share tap, because setBitmapSave reads the full-size effect.
        findViewById<LinearLayout>(R.id.mdsf_dialog_editor_layout_editor).setOnClickListener {
            if (!::mBitmapOutEffect.isInitialized) return@setOnClickListener
            setBitmapSave()
            UtilsView.scale(findViewById<LinearLayout>(R.id.mdsf_dialog_editor_layout_editor))
            BaseRx().observableCreate(
                { emitter: ObservableEmitter<String> ->
                    emitter.onNext(UtilsView.saveImageToInternalStorage(context, mBitmapOut))
                },
                { path -> onClickEditor(mIntentDataSuccess, mIntentPosition, path) },
                {
                    Toast.makeText(context, context.resources.getString(R.string.mdsf_image_error), Toast.LENGTH_SHORT).show()
                }
            )
        }

        findViewById<SeekBar>(R.id.mdsf_dialog_editor_seek_bar_opacity).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, input: Int, fromUser: Boolean) {
                // The progress is kept even before the effects arrive; applyModeFilter then
                // returns early, and the stored value takes effect when the second load calls it.
                mAlphaOpacity = input
                applyModeFilter()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Masking with 0x00ffffff strips the alpha byte so the string holds only RGB
                // digits, which Color.parseColor reads as an opaque colour.
                val color =
                    "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.c_mdsf_FF9F95) and 0x00ffffff)
                this@EditorDialog.changeSeekBarColor(findViewById(R.id.mdsf_dialog_editor_seek_bar_opacity), color)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Returns the bar to black when the finger lifts, undoing the highlight from
                // onStartTrackingTouch.
                this@EditorDialog.changeSeekBarColor(findViewById(R.id.mdsf_dialog_editor_seek_bar_opacity), "#000000")
            }
        })

        UtilsView.setOnCustomTouchView(
            findViewById<LinearLayout>(R.id.mdsf_dialog_editor_layout_compare),
            findViewById<ImageView>(R.id.mdsf_dialog_editor_img_compare),
            R.drawable.mdsf_ic_compare,
            R.drawable.mdsf_ic_compare_select,
            {
                // The first block hides the filtered preview and shows the unfiltered scaled
                // original; the second block restores the filtered preview.
                findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo).visibility = View.GONE
                findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo_origin).setVisibility(View.VISIBLE)
            },
            {
                findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo_origin).setVisibility(View.GONE)
            })
        setOnDismissListener {
            if (isChangeFavorite) {
                val nameFav = context.resources.getString(R.string.mdsf_favorite_en)
                val nameIntent = mIntentDataSuccess.name_en
                // The second argument is true when the item's English name equals the favourite
                // label, compared ignoring case.
                if (nameIntent.equals(nameFav, true)) {
                    onDismissListener.invoke(mIntentPosition, true, isFavorite)
                } else {
                    onDismissListener.invoke(mIntentPosition, false, isFavorite)
                }
            }
        }
    }

    /**
     * Public counterpart of the share tap with no initialization check of its own. setBitmapSave
     * reads mBitmapOutEffect, so this may be called only after setData's second load has
     * delivered.
     */
    fun share(context: Activity) {
        setBitmapSave()
        UtilsView.scale(findViewById<LinearLayout>(R.id.mdsf_dialog_editor_layout_share))
        BaseRx().observableCreate(
            { emitter: ObservableEmitter<String> ->
                Log.e("GIOI", "mBitmapOut = " + mBitmapOut.width)
                Log.e("GIOI", "mBitmapOut = " + mBitmapOut.height)
                emitter.onNext(UtilsView.saveImageToInternalStorage(context, mBitmapOut))
            },
            { path -> onClickShare(path) },
            {
                Toast.makeText(context, context.resources.getString(R.string.mdsf_image_error), Toast.LENGTH_SHORT).show()
            }
        )
    }

    /**
     * The order of these adds fixes each mode's index, from 0 for screen to 5 for darken. Both
     * mode mapping functions depend on this order.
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
        for (i in 0 until mArrayFilter.size) {
            // A Kotlin for loop gives each iteration its own i, so each button's listener keeps
            // its own index.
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
     * pos must lie in 0..5; both mapping functions only produce values in that range.
     */
    private fun clearAndSetColorBtnFilter(pos: Int) {
        for (i in 0 until mArrayFilter.size) {
            mArrayFilter[i].setTextColor(context.resources.getColor(R.color.c_mdsf_black))
        }
        mArrayFilter[pos].setTextColor(context.resources.getColor(R.color.c_mdsf_FF9F95))
    }

    /**
     * Maps a mode to its button index. OVERLAY gives index 1, which is mArrayFilter[1], the
     * overlay button, while null or any unlisted mode falls through to DARKEN at index 5.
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
     * Inverse of the mapping above: any index outside 0..4 gives DARKEN, so the two mappings must
     * change together.
     */
    private fun setModeFilterByPositionFilter(pos: Int) {
        when (pos) {
            0 -> {
                mModeFilter = PorterDuff.Mode.SCREEN
            }
            1 -> {
                mModeFilter = PorterDuff.Mode.OVERLAY
            }
            2 -> {
                mModeFilter = PorterDuff.Mode.LIGHTEN
            }
            3 -> {
                mModeFilter = PorterDuff.Mode.ADD
            }
            4 -> {
                mModeFilter = PorterDuff.Mode.MULTIPLY
            }
            else -> {
                mModeFilter = PorterDuff.Mode.DARKEN
            }
        }
    }

    /**
     * Call this before showing the dialog. positionFilter indexes both dataSuccess.array_mode and
     * array_url, so it must be valid for both lists.
     */
    fun setData(bitmapOrigin: Bitmap, dataSuccess: DataSuccess, positionFilter: Int, bitmapBlur: Bitmap) {
        mBitmapOut = bitmapOrigin
        mBitmapOrigin = bitmapOrigin
        mIntentDataSuccess = dataSuccess
        mIntentPosition = positionFilter
        isFavorite = UtilsView.checkFavorite(mIntentDataSuccess, mIntentPosition)
        // Resets the change flag so that a toggle from an earlier item is not reported on dismiss.
        isChangeFavorite = false
        UtilsView.setNameFolder(findViewById<TextView>(R.id.mdsf_dialog_editor_tv_title), dataSuccess)
        // The preview and the effect name stay hidden behind the loading animations until the
        // loads below complete.
        findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo).visibility = View.INVISIBLE
        findViewById<LottieAnimationView>(R.id.mdsf_dialog_editor_loading_filter).visibility = View.VISIBLE
        findViewById<RoundedImageView>(R.id.mdsf_dialog_editor_img_filter).visibility = View.INVISIBLE
        findViewById<LottieAnimationView>(R.id.mdsf_dialog_editor_loading_effect).visibility = View.VISIBLE
        findViewById<TextView>(R.id.mdsf_dialog_editor_tv_name_effect).visibility = View.INVISIBLE
        // The mode stored for this effect picks the starting mode and the highlighted button.
        setModeFilterAndPositionFilterDefault(dataSuccess.array_mode.get(positionFilter))
        clearAndSetColorBtnFilter(mPositionFilter)

        UtilsView.setImageBackgroundFavorite(
            findViewById<ImageView>(R.id.mdsf_dialog_editor_img_heart),
            dataSuccess, positionFilter,
            R.drawable.mdsf_ic_heartblack_editor, R.drawable.mdsf_ic_heartred_editor,
        )
        UtilsView.setClickImageFavorite(
            findViewById<ImageView>(R.id.mdsf_dialog_editor_img_heart),
            dataSuccess, positionFilter,
            R.drawable.mdsf_ic_heartblack_editor, R.drawable.mdsf_ic_heartred_editor,
            {},
            {
                isFavorite = it
                isChangeFavorite = true
            }
        )
        // A blurred copy of bitmapBlur fills the backdrop behind the photo.
        Blurry.with(context).from(bitmapBlur).into(findViewById<ImageView>(R.id.mdsf_dialog_editor_img_blur))

        val widthScreen = Resources.getSystem().displayMetrics.widthPixels
        val heightScreen = Resources.getSystem().displayMetrics.heightPixels
        // FloatRef lets the size callback below write back into values it captured.
        val sizeWidth = Ref.FloatRef()
        // The target box is the screen width minus the _40sdp margin by 67% of the screen height.
        // On a 1080x2340 screen with a 100 px margin, that gives 980 by 1567.8.
        sizeWidth.element = widthScreen - context.resources.getDimension(R.dimen._40sdp)
        val sizeHeight = Ref.FloatRef()
        sizeHeight.element = heightScreen * 0.67f
        // If the callback runs, its width and height replace the box values.
        UtilsView.getSizeOfBitmapForEditorDialog(mBitmapOut, sizeWidth.element, sizeHeight.element,
            { width, height ->
                sizeWidth.element = width
                sizeHeight.element = height
            })
        // The fractional sizes are truncated by toInt, and false skips bilinear filtering when
        // scaling.
        mBitmapOriginScale = Bitmap.createScaledBitmap(
            mBitmapOut,
            sizeWidth.element.toInt(),
            sizeHeight.element.toInt(),
            false
        )

        // The container and both image views get the same size so that switching between them for
        // the compare does not shift the layout.
        findViewById<LinearLayout>(R.id.mdsf_dialog_editor_layout_photo).layoutParams.width =
            sizeWidth.element.toInt()
        findViewById<LinearLayout>(R.id.mdsf_dialog_editor_layout_photo).layoutParams.height =
            sizeHeight.element.toInt()
        findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo).layoutParams.width = sizeWidth.element.toInt()
        findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo).layoutParams.height = sizeHeight.element.toInt()
        findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo_origin).layoutParams.width =
            sizeWidth.element.toInt()
        findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo_origin).layoutParams.height =
            sizeHeight.element.toInt()
        findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo_origin).setImageBitmap(mBitmapOriginScale)
        // The first load fetches the effect at preview size for the live blend.
        UtilsView.loadBitmapFilter(
            context,
            dataSuccess.array_url[positionFilter].link_icon,
            UtilsView.getSize(mBitmapOriginScale.width, mBitmapOriginScale.height),
        ) { bmEffect ->
            mBitmapOriginScaleEffect = bmEffect
            // Fixed-size thumbnail of the effect for the filter icon, sized from the mdsf_40 and
            // mdsf_50 dimensions.
            val bmIcon = Bitmap.createScaledBitmap(
                mBitmapOriginScaleEffect,
                context.resources.getDimension(R.dimen.mdsf_40).toInt(),
                context.resources.getDimension(R.dimen.mdsf_50).toInt(),
                false
            )
            findViewById<RoundedImageView>(R.id.mdsf_dialog_editor_img_filter).setVisibility(View.VISIBLE)
            findViewById<RoundedImageView>(R.id.mdsf_dialog_editor_img_filter).setImageBitmap(bmIcon)
            findViewById<LottieAnimationView>(R.id.mdsf_dialog_editor_loading_effect).visibility = View.GONE

            // Load the effect again at full size for saving
            UtilsView.loadBitmapFilter(
                context, dataSuccess.array_url[positionFilter].link_icon, UtilsView.getSize(
                    mBitmapOut.width, mBitmapOut.height
                )
            ) { bmEffectOut ->
                mBitmapOutEffect = bmEffectOut
                // This runs only after both loads have finished, so the first preview appears
                // here.
                applyModeFilter()
            }
        }
    }

    fun applyModeFilter() {
        // Both effect bitmaps must exist; calls from the seek bar or the mode buttons before that
        // are ignored.
        if (!::mBitmapOriginScaleEffect.isInitialized || !::mBitmapOutEffect.isInitialized) return
        // Any exception while blending or updating the views shows an error toast and closes the
        // dialog.
        try {
            val bitmapFilterTemp =
                UtilsView.setBitmapFilterMode(mBitmapOriginScale, mBitmapOriginScaleEffect, mModeFilter, mAlphaOpacity)
            findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo).setImageBitmap(bitmapFilterTemp)
            // Hides the loading animation after the first successful blend.
            findViewById<LottieAnimationView>(R.id.mdsf_dialog_editor_loading_filter).visibility = View.GONE
            findViewById<TextView>(R.id.mdsf_dialog_editor_tv_name_effect).text =
                UtilsView.setNameFilter(
                    mIntentDataSuccess,
                    mPositionFilter
                )
            findViewById<TextView>(R.id.mdsf_dialog_editor_tv_name_effect).visibility = View.VISIBLE
        } catch (ex: Exception) {
            Toast.makeText(context, context.resources.getString(R.string.mdsf_image_error), Toast.LENGTH_SHORT).show()
            dismiss()
        }
    }

    /**
     * The bar's progress drawable must be a LayerDrawable containing an android.R.id.progress
     * layer; otherwise the cast or the layer lookup fails.
     */
    fun changeSeekBarColor(mSeekBar: SeekBar, hexColor: String) {
        val color = Color.parseColor(hexColor)

        val mode = PorterDuff.Mode.SRC_ATOP

        val progressDrawable = mSeekBar.progressDrawable
        val drawable = (progressDrawable as LayerDrawable)

        val progressLayer = drawable.findDrawableByLayerId(android.R.id.progress)

        val thumb = mSeekBar.thumb

        // SRC_ATOP tints the existing pixels of the progress layer and the thumb, keeping their
        // shapes.
        progressLayer.setColorFilter(color, mode)
        thumb.setColorFilter(color, mode)

        drawable.setDrawableByLayerId(android.R.id.progress, progressLayer)
    }

    fun setBitmapSave() {
        // The blend always starts from mBitmapOrigin rather than mBitmapOut, so repeated saves do
        // not stack the filter on an already blended image.
        mBitmapOut = UtilsView.setBitmapFilterMode(mBitmapOrigin, mBitmapOutEffect, mModeFilter, mAlphaOpacity)
    }
}
