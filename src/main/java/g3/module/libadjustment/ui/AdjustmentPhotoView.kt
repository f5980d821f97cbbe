/*
 * Hosts an inflated photo-adjustment panel that edits a bitmap with one shared seek bar for
 * brightness, contrast, exposure, hue and saturation. setBitmap keeps the full-size original and
 * builds a half-size mutable preview. Each tab click points the seek bar at one stored setting.
 * Each seek bar change goes through checkTab into drawView, which repaints the preview through a
 * Paint built by AdjustmentView from all five stored values. The tick button renders the same
 * settings onto a full-size copy and hands it to AdjustmentListener.
 */
package g3.module.libadjustment.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import g3.module.libadjustment.R
import g3.module.libadjustment.ui.customview.AdjustmentView
import kotlinx.android.synthetic.main.layout_adjustment.view.*

class AdjustmentPhotoView : FrameLayout {
    private var view: View? = null
    // Mutable half-size bitmap that drawView paints onto and shows; canvas draws into it.
    var bitmaps: Bitmap? = null
    // Full-size input from setBitmap; only drawViewSave renders at this size.
    private var bitmapOrigin: Bitmap? = null
    // Latest rendered result: the preview after drawView, or the full-size copy after
    // drawViewSave.
    private var bitmapSuccess: Bitmap? = null
    var canvas: Canvas? = null
    // Unchanged half-size source that each drawView paints from, so adjustments never stack on
    // earlier output.
    var bitmapsPreview: Bitmap? = null
    // Raw seek bar positions for the contrast and exposure tabs, restored when those tabs are
    // reselected; progressContrast and progressExposure hold the derived values instead.
    private var progressExposures = 50
    private var progressContrasts = 50
    private var adjustmentView: AdjustmentView? = null
    private var progressBrightness: Float = 50.0f
    private var progressContrast: Double = 50.0
    private var progressExposure = 50.0
    private var progressHue = 100
    private var progressSaturation = 100
    // Selects which setting the seek bar edits: 1 none, 2 brightness, 3 contrast, 4 exposure, 5
    // hue, 6 saturation.
    private var tabId = 2
    private var adjustmentListener: AdjustmentListener? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // The layout must be inflated before initProgress and listener, because both reach the
        // synthetic views inside it.
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_adjustment, this, true)
        adjustmentView = AdjustmentView()
        initProgress()
        listener()
    }

    // Must be called before the tick button is used, since drawViewSave dereferences bitmapOrigin
    // with !!.
    fun setBitmap(bitmap: Bitmap) {
        bitmapOrigin = bitmap
        bitmapSuccess = bitmap
        // Halves both sides, e.g. a 1000x800 original gives a 500x400 preview.
        bitmapsPreview =
            getResizedBitmap(bitmapOrigin!!, bitmap.width / 2, bitmapOrigin!!.height / 2)
        // Canvas needs a mutable bitmap, so the preview is copied with isMutable set to true.
        bitmaps = bitmapsPreview?.copy(bitmapsPreview?.config, true)
        canvas = Canvas(bitmaps!!)
        tabId = 2
        // Reset runs before the simulated brightness click, so that tab opens at 50 with neutral
        // values for the other settings.
        resetDefault()
        imgAjBrightness.callOnClick()
        imgDataAjBrightness.setImageBitmap(bitmaps)
    }

    // Returns null for a null input and the input unchanged when either target size is zero or
    // negative. Otherwise it scales through a Matrix, e.g. 500/1000 gives 0.5 on that axis, with
    // filtering on.
    fun getResizedBitmap(bm: Bitmap?, newWidth: Int, newHeight: Int): Bitmap? {
        var bm = bm
        if (bm == null) return bm
        if (newHeight <= 0 || newWidth <= 0) return bm
        val width = bm.width
        val height = bm.height
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        bm =
            Bitmap.createBitmap(
                bm,
                0,
                0,
                width,
                height,
                matrix,
                true
            )
        return bm
    }

    // Contrast 1.0 and exposure 0.0 are what checkTab derives from a seek bar position of 50.
    // Setting the seek bar fires onProgressChanged only if the position changes, and that stores
    // the value under the current tabId.
    fun resetDefault(){
        progressBrightness = 50.0f
        progressContrast = 1.0
        progressExposure = 0.0
        progressContrasts = 50
        progressExposures = 50
        progressHue = 100
        progressSaturation = 100
        seekBarOverlay.progress = progressBrightness.toInt()
        txtSizeOverlay.text = progressBrightness.toInt().toString()
    }

    // The Paint carries all five settings at once, so a change on one tab keeps the others
    // applied.
    private fun drawView() {
        val apply = adjustmentView!!.getAdjustmentFull(
            progressBrightness,
            progressContrast,
            progressExposure,
            progressHue,
            progressSaturation
        )
        // Creates the canvas lazily on the first draw if bitmaps exists but no canvas does yet.
        if (canvas == null) {
            canvas = if (bitmaps != null) {
                Canvas(bitmaps!!)
            } else {
                null
            }
        }
        if (bitmapsPreview != null && canvas != null) {
            canvas!!.drawBitmap(bitmapsPreview!!, 0f, 0f, apply)
        }
        if (bitmaps != null) {
            imgDataAjBrightness.setImageBitmap(bitmaps)
            bitmapSuccess = bitmaps
        }
    }

    // Renders the current settings at full resolution onto a mutable copy of the original and
    // shows that copy instead of the preview.
    private fun drawViewSave(){
        var mutableBitmap =
            bitmapOrigin?.copy(bitmapOrigin!!.config, true)
        var canvas1: Canvas? = null
        if (mutableBitmap != null) {
            canvas1 = Canvas(mutableBitmap)
        }
        val apply = adjustmentView!!.getAdjustmentFull(
            progressBrightness,
            progressContrast,
            progressExposure,
            progressHue,
            progressSaturation
        )
        canvas1!!.drawBitmap(bitmapOrigin!!, 0f, 0f, apply)
        imgDataAjBrightness.setImageBitmap(mutableBitmap)
        bitmapSuccess = mutableBitmap
    }

    private fun listener() {
        // The full-size render must finish before the callback, so the listener receives that
        // result rather than the preview.
        imgTickCartoon.setOnClickListener {
            drawViewSave()
            adjustmentListener?.onUpdateBitmap(bitmapSuccess!!)
        }
        imgDataAjBrightness.setOnClickListener {

            print(false)
        }
        imgBackCartoon.setOnClickListener {
            adjustmentListener!!.onBackAdjustment()
        }
        imgAjNone.setOnClickListener {
            tabId = 1
        }
        // Reloads this tab's stored position into the seek bar. When the position differs, the
        // seek bar listener writes it back through checkTab under the new tabId and redraws.
        imgAjBrightness.setOnClickListener {
            tabId = 2
            seekBarOverlay.progress =progressBrightness.toInt()
            txtSizeOverlay.text =progressBrightness.toInt().toString()
            setSelectItem(
                imgBri,
                imgCon,
                imgExpo,
                imgHueS,
                imgSatu,
                R.drawable.ic_brightness,
                R.drawable.ic_contrast_un,
                R.drawable.ic_exposure_un,
                R.drawable.ic_hue_un,
                R.drawable.ic_saturation_un,
                txtBri,
                txtCon,
                txtExpo,
                txtHue,
                txtSatu
            )

        }

        // Restores the raw position, not the derived contrast value, so the seek bar lands where
        // the user left it.
        imgAjContrast.setOnClickListener {
            tabId = 3
            seekBarOverlay.progress = progressContrasts
            txtSizeOverlay.text = progressContrasts.toString()
            setSelectItem(
                imgCon,
                imgBri,
                imgExpo,
                imgHueS,
                imgSatu,
                R.drawable.ic_contrast,
                R.drawable.ic_brightness_un,
                R.drawable.ic_exposure_un,
                R.drawable.ic_hue_un,
                R.drawable.ic_saturation_un,
                txtCon,
                txtBri,
                txtExpo,
                txtHue,
                txtSatu
            )
        }

        // Exposure works like contrast: the raw position is shown and the derived value stays in
        // progressExposure.
        imgExposure.setOnClickListener {
            tabId = 4
            seekBarOverlay.progress = progressExposures
            txtSizeOverlay.text = progressExposures.toString()
            setSelectItem(
                imgExpo,
                imgCon,
                imgBri,
                imgHueS,
                imgSatu,
                R.drawable.ic_exposure,
                R.drawable.ic_contrast_un,
                R.drawable.ic_brightness_un,
                R.drawable.ic_hue_un,
                R.drawable.ic_saturation_un,
                txtExpo,
                txtCon,
                txtBri,
                txtHue,
                txtSatu
            )
        }

        // Hue keeps no separate derived value, so its stored progress feeds the seek bar directly.
        imgHue.setOnClickListener {
            tabId = 5
            seekBarOverlay.progress = progressHue
            txtSizeOverlay.text = progressHue.toString()
            setSelectItem(
                imgHueS,
                imgExpo,
                imgCon,
                imgBri,
                imgSatu,
                R.drawable.ic_hue,
                R.drawable.ic_exposure_un,
                R.drawable.ic_contrast_un,
                R.drawable.ic_brightness_un,
                R.drawable.ic_saturation_un,
                txtHue,
                txtExpo,
                txtCon,
                txtBri,
                txtSatu
            )

        }

        // Saturation lists its own icon and label first so setSelectItem highlights it.
        imgSaturation.setOnClickListener {
            tabId = 6
            seekBarOverlay.progress = progressSaturation
            txtSizeOverlay.text = progressSaturation.toString()
            setSelectItem(
                imgSatu,
                imgHueS,
                imgExpo,
                imgCon,
                imgBri,
                R.drawable.ic_saturation,
                R.drawable.ic_hue_un,
                R.drawable.ic_exposure_un,
                R.drawable.ic_contrast_un,
                R.drawable.ic_brightness_un,
                txtSatu,
                txtHue,
                txtExpo,
                txtCon,
                txtBri
            )
        }
    }

    // Shows the first icon and label as selected and the other four with unselected drawables and
    // one shared text color. The order of images, drawables and labels must match.
    private fun setSelectItem(
        imgViewSelect: ImageView,
        imgViewUnSelect: ImageView,
        imgViewUnSelect1: ImageView,
        imgViewUnSelect2: ImageView,
        imgViewUnSelect3: ImageView,
        resSe: Int,
        resUnSe1: Int,
        resUnSe2: Int,
        resUnSe3: Int,
        resUnSe4: Int,
        textViewSelect: TextView,
        textViewUnSelect: TextView,
        textViewUnSelec1: TextView,
        textViewUnSelec2: TextView,
        textViewUnSelect3: TextView
    ) {
        imgViewSelect.setImageDrawable(context.resources.getDrawable(resSe))
        imgViewUnSelect.setImageDrawable(context.resources.getDrawable(resUnSe1))
        imgViewUnSelect1.setImageDrawable(context.resources.getDrawable(resUnSe2))
        imgViewUnSelect2.setImageDrawable(context.resources.getDrawable(resUnSe3))
        imgViewUnSelect3.setImageDrawable(context.resources.getDrawable(resUnSe4))
        textViewSelect.setTextColor(context.resources.getColor(R.color.color_512967))
        textViewUnSelec1.setTextColor(context.resources.getColor(R.color.color_85919B))
        textViewUnSelec2.setTextColor(context.resources.getColor(R.color.color_85919B))
        textViewUnSelect3.setTextColor(context.resources.getColor(R.color.color_85919B))
        textViewUnSelect.setTextColor(context.resources.getColor(R.color.color_85919B))
    }

    private fun initProgress() {
        seekBarOverlay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is not checked, so programmatic changes from tab clicks and resetDefault
            // also recompute and redraw.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                checkTab(progress)
                txtSizeOverlay.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    // Maps the raw position to the value for the current tab and then repaints the preview.
    private fun checkTab(progress: Int) {
        when (tabId) {
            2 -> {
                progressBrightness = progress.toFloat()
            }
            3 -> {
                // A position of 50 gives 1.0, 100 gives 2.0 and 0 gives 0.0.
                progressContrast = progress / 50.toDouble()
                progressContrasts = progress
            }
            4 -> {
                // Centers exposure on 50: 0 gives -1.0, 50 gives 0.0 and 100 gives 1.0.
                progressExposure = (progress - 50.toDouble()) / 50
                progressExposures = progress
            }
            5 -> progressHue = progress
            6 -> progressSaturation = progress
        }
        // Redraws even for tab 1, which stores nothing.
        drawView()
    }

    // onUpdateBitmap receives the full-size result from the tick button; onBackAdjustment is
    // called on back.
    interface AdjustmentListener {
        fun onUpdateBitmap(bitmap: Bitmap)
        fun onBackAdjustment()
    }

    // Must be set before the back button is pressed, which calls the listener with !!. The tick
    // button skips the call when no listener is set.
    fun setAdjustmentListener(callback: AdjustmentListener) {
        adjustmentListener = callback
    }
}
