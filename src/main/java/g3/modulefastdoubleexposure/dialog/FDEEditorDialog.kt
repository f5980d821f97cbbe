/*
 * Shows a full-screen preview of a double-exposure blend, lets the user set the overlay opacity,
 * and saves what is shown as an image. The host builds the dialog with two callbacks, then calls
 * setData with a blur backdrop, the base photo, the overlay and a mode, which sizes the preview
 * and loads FDEDoubleExposureView. The share and editor buttons both run clickShareOrEditor, which
 * screenshots the preview, stores it and passes the resulting string to onSuccess with a flag
 * naming the button, then dismisses.
 */
package g3.modulefastdoubleexposure.dialog

import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import g3.modulefastdoubleexposure.R
import g3.modulefastdoubleexposure.customview.FDEDoubleExposureView
import g3.modulefastdoubleexposure.entities.FDEDataMode
import g3.modulefastdoubleexposure.utils.FDEBaseRx
import g3.modulefastdoubleexposure.utils.FDEUtilsView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import jp.wasabeef.blurry.Blurry

class FDEEditorDialog(
    context: Activity,
    private val onListenerDismissDialog: () -> Unit,
    private val onSuccess: (uri: String, isEditor: Boolean) -> Unit) : Dialog(context, R.style.FDEThemeDialogEditor) {

    /**
     * Assigned and read only inside setData.
     */
    private lateinit var mBitmapOrigin: Bitmap
    private lateinit var mBitmapOriginScaled: Bitmap
    private lateinit var mBitmapOverlay: Bitmap
    private lateinit var dataMode: FDEDataMode

    init {
        if (window != null)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Android requires window features to be requested before content is set, so this must
        // precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.fde_dialog_editor)
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)

        findViewById<FrameLayout>(R.id.fde_dialog_editor_layout_cancel).setOnClickListener {
            FDEUtilsView.scale(findViewById<FrameLayout>(R.id.fde_dialog_editor_layout_cancel))
            dismiss()
        }

        findViewById<LinearLayout>(R.id.fde_dialog_editor_layout_share).setOnClickListener {
            FDEUtilsView.scale(findViewById<LinearLayout>(R.id.fde_dialog_editor_layout_share))
            clickShareOrEditor(context, false)
        }

        findViewById<LinearLayout>(R.id.fde_dialog_editor_layout_editor).setOnClickListener {
            FDEUtilsView.scale(findViewById<LinearLayout>(R.id.fde_dialog_editor_layout_editor))
            clickShareOrEditor(context, true)
        }

        // The bar drives the preview's alpha live, turns to the accent colour while dragged and
        // goes back to black on release.
        findViewById<SeekBar>(R.id.fde_dialog_editor_seek_bar_opacity).setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                findViewById<FDEDoubleExposureView>(R.id.fde_dialog_editor_view_demo).setValueAlpha(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Masking with 0x00ffffff drops the alpha byte, so the string holds only RGB,
                // which parseColor reads as opaque.
                changeSeekBarColor(findViewById(R.id.fde_dialog_editor_seek_bar_opacity),
                    "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.c_fde_FF9F95) and 0x00ffffff))
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                changeSeekBarColor(findViewById(R.id.fde_dialog_editor_seek_bar_opacity), "#000000")
            }
        })

        // Runs on every dismissal, including the one after a successful save.
        setOnDismissListener {
            onListenerDismissDialog()
        }
    }

    /**
     * Blurs bitmapBlur into the backdrop and fits the base photo into a box as wide as the screen
     * minus the _44sdp margin and at most 70% of the screen height.
     */
    fun setData(bitmapBlur: Bitmap?, bitmapOrigin: Bitmap, bitmapOverlay: Bitmap, data: FDEDataMode) {
        Blurry.with(context).from(bitmapBlur)
            .into(findViewById<ImageView>(R.id.fde_dialog_editor_img_blur))

        mBitmapOrigin = bitmapOrigin
        val width = Resources.getSystem().displayMetrics.widthPixels
        val height = Resources.getSystem().displayMetrics.heightPixels
        val widthScaled = (width - context.resources.getDimension(R.dimen._44sdp)).toInt()
        val heightScaled = (height * 0.7F).toInt()
        // Height the photo would have at full box width, keeping its aspect ratio. Example: a
        // 1080x1920 screen with a 100px margin gives a box 980 wide and a cap of 1344; a 1000x2000
        // photo would be 1960 high, which is over the cap, so it becomes 1344 high and
        // 980*1344/1960 = 672 wide.
        val heightScaledNew = (mBitmapOrigin.height * (widthScaled / (mBitmapOrigin.width.toFloat()))).toInt()
        var heightScaledFinal: Int = heightScaledNew
        var widthScaledFinal: Int = widthScaled
        if (heightScaledNew > heightScaled){
            heightScaledFinal = heightScaled
            widthScaledFinal = (widthScaled * ((heightScaled * 1F)/(heightScaledNew * 1F))).toInt()
        }

        // Only this scaled copy reaches the preview, so the saved screenshot has the on-screen
        // size, not the original resolution.
        mBitmapOriginScaled = Bitmap.createScaledBitmap(mBitmapOrigin, widthScaledFinal, heightScaledFinal, true)

        mBitmapOverlay = bitmapOverlay

        // The outer frame keeps the full box width, while the inner layout, the part captured on
        // save, matches the scaled photo exactly.
        findViewById<LinearLayout>(R.id.fde_dialog_editor_layout_photo_parent).layoutParams.width =  widthScaled
        findViewById<LinearLayout>(R.id.fde_dialog_editor_layout_photo_parent).layoutParams.height =  heightScaledFinal

        findViewById<LinearLayout>(R.id.fde_dialog_editor_layout_photo_take_picture).layoutParams.width =  widthScaledFinal
        findViewById<LinearLayout>(R.id.fde_dialog_editor_layout_photo_take_picture).layoutParams.height =  heightScaledFinal

        
        dataMode = data
        findViewById<FDEDoubleExposureView>(R.id.fde_dialog_editor_view_demo)?.setOnTouch(findViewById<FDEDoubleExposureView>(R.id.fde_dialog_editor_view_demo))
        // 178 is the default opacity
        findViewById<FDEDoubleExposureView>(R.id.fde_dialog_editor_view_demo).setDefault(mBitmapOriginScaled, mBitmapOverlay, dataMode.typeMode, 178, dataMode.isApplyMode)
        // Uses the same 178 as setDefault so the bar matches the starting opacity.
        findViewById<SeekBar>(R.id.fde_dialog_editor_seek_bar_opacity).progress = 178

        findViewById<TextView>(R.id.fde_dialog_editor_tv_title).text = dataMode.nameMode
    }

    /**
     * Tints both the progress layer and the thumb. The cast assumes progressDrawable is a
     * LayerDrawable with an android.R.id.progress layer and throws otherwise.
     */
    fun changeSeekBarColor(mSeekBar: SeekBar, color: String) {
        val color = Color.parseColor(color)
        val mode: PorterDuff.Mode = PorterDuff.Mode.SRC_ATOP
        (mSeekBar.progressDrawable as LayerDrawable).apply {
        findDrawableByLayerId(android.R.id.progress).apply {
            setColorFilter(color, mode)
            mSeekBar.thumb.setColorFilter(color, mode)
            setDrawableByLayerId(android.R.id.progress, this)
        }
    } }

    /**
     * Each click builds a new FDEBaseRx and adds the subscription to its composite. saveImage runs
     * inside create when subscribed, on the main thread set by subscribeOn, and the result is
     * delivered on an io thread. On error the stack trace is printed and the dialog stays open.
     */
    private fun clickShareOrEditor(context: Activity, isEditor: Boolean){
        FDEBaseRx().composite.add(
            Observable.create<String> {
                it.onNext(saveImage())
            }
            .observeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { uri ->
                    onSuccess(uri, isEditor)
                    // Dismissal happens only after a successful save, and it also triggers
                    // onListenerDismissDialog.
                    dismiss()
                },
                { error ->
                    (error as java.lang.Throwable).printStackTrace()
                }
            )
        )
    }

    /**
     * Captures the inner preview layout with its current blend and opacity, and returns the string
     * that saveImageToInternalStorage gives for the stored file.
     */
    private fun saveImage(): String {
        val bitmapWithWatermark = FDEUtilsView.takeScreenshotOfView(context, findViewById<LinearLayout>(R.id.fde_dialog_editor_layout_photo_take_picture))
        return FDEUtilsView.saveImageToInternalStorage(context, bitmapWithWatermark)
    }
}
