/*
 * Shows a preview dialog that lays a cut-out foreground bitmap over one of several backdrops (a
 * scaled background image, tiled emoji, or a blur/filter layer), and lets the user toggle a like,
 * share the result or send it to an editor. setBitmap stores the full photo and the foreground
 * layer and sizes the preview. setData then runs initDialog to record the current type, position
 * and item, blur the backdrop and wire the buttons, and asks the matching utils object to build
 * the preview view. Share and edit both go through saveImage, which composites a final bitmap for
 * the current type, writes it on an io thread and hands the resulting path to the listener. Every
 * dismissal compares the like button with its starting state and tells the activity only when it
 * changed, so setBitmap must run before setData for a preview to appear.
 */
package g3.module.backgroundchanger.ui.dialog

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager.LayoutParams
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.utils.BaseRx
import g3.dustscratchfilter.utils.UtilsView
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.callback.BgChangeFListener
import g3.module.backgroundchanger.core.bitmapConfig
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.model.DataEditModel
import g3.module.backgroundchanger.ui.BackgroundChangerActivity
import g3.module.backgroundchanger.ui.dialog.utils.BgBackgroundUtils
import g3.module.backgroundchanger.ui.dialog.utils.BgBlurUtils
import g3.module.backgroundchanger.ui.dialog.utils.BgEmojiUtils
import g3.module.backgroundchanger.utils.OnSaveBitmap
import g3.module.backgroundchanger.utils.StorageUtils
import g3.module.list.data.entities.BgImageHorizontal

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import jp.wasabeef.blurry.Blurry

import mylibsutil.util.UtilLib

import kotlin.math.ceil

class BGChangeNormalDialog constructor(private val activity : BackgroundChangerActivity) : Dialog(activity) {
    var onSaveBitmap: OnSaveBitmap? = null
    /**
     * Full photo: shown while the preview is pressed and drawn as the base of the emoji composite,
     * where it is replaced by a copy resized to the foreground's width.
     */
    private var bitmapOrigin : Bitmap? = null
    /**
     * Foreground layer drawn last in every composite; its width and height fix the size of each
     * saved bitmap.
     */
    private var bitmapObject : Bitmap? = null
    /**
     * Like state read from the item in initDialog; hideDialog compares it with the like button to
     * decide whether the activity must be told.
     */
    private var prevStatusLike : Boolean = false
    private var mCurrentPosition : Int = -1
    /**
     * Stays -1 until initDialog runs; with -1 saveImage falls through to capturing the preview
     * view.
     */
    private var mCurrentType : Int = -1
    private var mCurrentItem : Any? = null

    private var bgChangeListener: BgChangeFListener? = null

    /**
     * setContentView must come before any findViewById; the dismiss listener means the close
     * button, back press, edit and share all report a changed like state the same way.
     */
    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        context.setTheme(R.style.ThemeDialogEditor)
        setContentView(R.layout.bg_change_layout_dialog)
        window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val iclose : LinearLayout? = findViewById(R.id.bgChangeIcCloseDialog)
        iclose?.setOnClickListener { dismiss() }
        setOnDismissListener {
            hideDialogShareEdit(mCurrentType, mCurrentPosition, mCurrentItem, prevStatusLike)
        }
    }

    fun setBgChangeListener(callback: BgChangeFListener) {
        bgChangeListener = callback
    }

    fun hideDialogShareEdit(type: Int, position: Int, item: Any?, prevStatusLike: Boolean) {
        hideDialog(type,position,item,prevStatusLike)
    }

    /**
     * The activity is called only when the like button's selected state differs from the starting
     * state, so toggling twice sends nothing; the return value is always true.
     */
    fun hideDialog(type: Int, position: Int, item: Any?, prevStatusLike: Boolean): Boolean {
        if (prevStatusLike != findViewById<LinearLayout>(R.id.bgChangeDialogllLike).isSelected) {
            activity.likeDialogClick(type, position, item, prevStatusLike = prevStatusLike)
        }
        return true
    }

    /**
     * False hides like and share and shows the save label; true does the reverse.
     */
    fun setCheckSave(emoji: Boolean) {
        Log.d("setCheckSave", "emoji=$emoji")
        if (!emoji) {
            findViewById<LinearLayout>(R.id.bgChangeDialogllLike).visibility = View.GONE
            findViewById<LinearLayout>(R.id.bgChangeDialogllShare).visibility = View.GONE
            findViewById<TextView>(R.id.txtTickV1Save).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.bgChangeDialogllLike).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.bgChangeDialogllShare).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txtTickV1Save).visibility = View.GONE
        }
    }

    /**
     * The like button only flips its own selected state here; the activity learns of it on dismiss
     * through hideDialog.
     */
    fun <T> initDialog(type: Int, position: Int, item: T, bitmapBlurBackground: Bitmap) {
        mCurrentType = type
        mCurrentPosition = position
        mCurrentItem = item
        Blurry.with(context)
            .from(bitmapBlurBackground)
            .into(findViewById(R.id.bgchange_dialog_editor_img_blur))

        // isLiked is read only when the type and the item's class agree; otherwise prevStatusLike
        // keeps its previous value, which starts as false.
        if (BGChangeType.TYPE_BACKGROUND.ordinal == type && item is BgImageHorizontal) {
            prevStatusLike = item.isLiked
        }
        if (BGChangeType.TYPE_EMOJI.ordinal == type && item is DataDetailEmoji) {
            prevStatusLike = item.isLiked
        }
        if ((BGChangeType.TYPE_BLUR.ordinal == type || BGChangeType.TYPE_FILTER.ordinal == type) && item is BgImage) {
            prevStatusLike = item.isLiked
        }
        val bgChangeIcCloseDialog : LinearLayout? = findViewById(R.id.bgChangeIcCloseDialog)
        bgChangeIcCloseDialog?.setOnClickListener { dismiss() }
        val bgChangeDialogllLike : LinearLayout? = findViewById(R.id.bgChangeDialogllLike)
        bgChangeDialogllLike?.setOnClickListener {
            findViewById<LinearLayout>(R.id.bgChangeDialogllLike)?.isSelected = !findViewById<LinearLayout>(R.id.bgChangeDialogllLike).isSelected
        }
        val bgChangeDialogllShare : LinearLayout? = findViewById(R.id.bgChangeDialogllShare)
        bgChangeDialogllShare?.setOnClickListener {
            UtilsView.scale(findViewById<LinearLayout>(R.id.bgChangeDialogllShare))
            shareDialogClick(type, item)
        }
        val bgChangeDialogllEdit : LinearLayout? = findViewById(R.id.bgChangeDialogllEdit)
        bgChangeDialogllEdit?.setOnClickListener {
            UtilsView.scale(findViewById<LinearLayout>(R.id.bgChangeDialogllEdit))
            editDialogClick(type, item)
        }
    }

    /**
     * Only emoji, blur, background and overlay types fill value; for other types it keeps
     * DataEditModel's default.
     */
    private fun<T> editDialogClick(type: Int, item: T) {
        val dataEditModel = DataEditModel()
        dataEditModel.type = type
        if (BGChangeType.TYPE_EMOJI.ordinal == type && item is DataDetailEmoji) {
            dataEditModel.value = item.urlIcon
        }
        if (BGChangeType.TYPE_BLUR.ordinal == type && item is BgImage) {
            dataEditModel.value = item.blurValue.toString()
        }
        if (BGChangeType.TYPE_BACKGROUND.ordinal == type && item is BgImageHorizontal) {
            dataEditModel.value = item.uriThumb
        }
        if (BGChangeType.TYPE_OVERLAY.ordinal == type && item is DataSuccess) {
            dataEditModel.value = item.name_en
        }
        // dismiss runs before the save finishes, so the like state is reported now; saveImage's
        // callbacks call dismiss again once the file is written.
        saveImage(findViewById<FrameLayout>(R.id.ivBgChangeDialog), dataEditModel, ETypeButtonClick.EDIT)
        dismiss()
    }

    /**
     * Share passes no edit model; the dialog stays open until the save callback dismisses it.
     */
    private fun<T> shareDialogClick(type: Int, item: T) {
        findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.let {
            saveImage(it, null, ETypeButtonClick.SHARE)
        }
    }

    /**
     * Returns null unless both bitmaps and the shared emoji are set; saveImage then sends an empty
     * string in place of a path.
     */
    private fun saveImageBitmapOriginEmoji(): Bitmap? {
        if (bitmapOrigin != null && bitmapObject != null && BgEmojiUtils.emoji != null) {
            val bitmapFinal : Bitmap = Bitmap.createBitmap(bitmapObject!!.width,bitmapObject!!.height, bitmapConfig(bitmapObject!!))
            val canvas = Canvas(bitmapFinal)

            // Keeps the photo's aspect ratio at the foreground's width: a 1000x2000 photo with a
            // 500-wide foreground becomes 500x1000.
            bitmapOrigin = UtilLib.getInstance().getResizedBitmap(bitmapOrigin, bitmapOrigin!!.height * bitmapObject!!.width / bitmapOrigin!!.width, bitmapObject!!.width)

            canvas.drawBitmap(bitmapOrigin!!, 0F, 0F, null)

            val widthBgOriginFinal = bitmapOrigin!!.width
            val heightBgOriginFinal = bitmapOrigin!!.height

            // tile the emoji two per row over the whole height
            val w = widthBgOriginFinal / 2
            // With a 500-wide photo, w is 250; a 100x80 emoji gives h = 80*250/100 = 200, so
            // ceil(1000/200) = 5 rows and 10 tiles, with any last partial row clipped by the
            // canvas.
            val h = BgEmojiUtils.emoji!!.height * w / BgEmojiUtils.emoji!!.width
            val resizedEmoji = UtilLib.getInstance().getResizedBitmap(BgEmojiUtils.emoji, h, w)

            val heightOriginFinal = ceil(heightBgOriginFinal / h.toDouble()).toInt()
            for (i in 0 until heightOriginFinal) {
                for (j in 0 until 2) {
                    canvas.drawBitmap(resizedEmoji, (j * w).toFloat(), (h * i).toFloat(), Paint())
                }
            }
            // The foreground goes on last so the tiles show only around it.
            canvas.drawBitmap(bitmapObject!!, 0F, 0F, null)
            return bitmapFinal
        }
        return null
    }
    /**
     * The blur layer is stretched to exactly the foreground's size without keeping its aspect
     * ratio; bitmapOrigin is checked but not drawn.
     */
    private fun saveImageBitmapOriginBlur(): Bitmap? {
        if (bitmapOrigin != null && bitmapObject != null && BgBlurUtils.bitmapBackground != null) {
            val resized = UtilLib.getInstance().getResizedBitmap(BgBlurUtils.bitmapBackground, bitmapObject!!.height, bitmapObject!!.width)
            val bitmapFinal : Bitmap = Bitmap.createBitmap(bitmapObject!!.width,bitmapObject!!.height, bitmapConfig(bitmapObject!!))
            val canvas = Canvas(bitmapFinal)
            canvas.drawBitmap(resized,0f,0f, null)
            canvas.drawBitmap(bitmapObject!!,0f,0f, null)

            return bitmapFinal
        }
        return null
    }

    /**
     * Centre-crops the background to cover the foreground: fit to its width, then, if too short,
     * scale up to its height. With a 600x800 foreground and a 1200x900 background, heightBg = 450
     * < 800, so widthBg ≈ 1066.7 and heightBg = 800.
     */
    private fun saveImageBitmapOriginBackground(): Bitmap? {
        if (bitmapOrigin != null && bitmapObject != null) {
            val bitmapBackground = BgBackgroundUtils.bitmapBackground
            if (bitmapBackground != null) {
                var widthBg = bitmapObject!!.width*1f
                var heightBg = bitmapBackground.height * (bitmapObject!!.width*1f/bitmapBackground.width)*1f
                if (heightBg < bitmapObject!!.height) {
                    widthBg *= bitmapObject!!.height/heightBg*1f
                    heightBg = bitmapObject!!.height*1f
                }
                val bitmapBg = Bitmap.createScaledBitmap(bitmapBackground, widthBg.toInt(), heightBg.toInt(), true)
                // Crops the middle: with the numbers above the x offset is (1066.7-600)/2 → 233
                // and y is 0, so the 600x800 window fits inside the 1066x800 bitmap.
                val bitmapSave = Bitmap.createBitmap(bitmapBg,((widthBg-bitmapObject!!.width)/2).toInt(),((heightBg-bitmapObject!!.height)/2).toInt(),bitmapObject!!.width,bitmapObject!!.height)
                val bitmapFinal : Bitmap = Bitmap.createBitmap(bitmapObject!!.width,bitmapObject!!.height, bitmapConfig(bitmapObject!!))
                val canvas = Canvas(bitmapFinal)
                canvas.drawBitmap(bitmapSave,0f,0f, null)
                canvas.drawBitmap(bitmapObject!!,0f,0f, null)
                return bitmapFinal
            }
        }
        return null
    }

    /**
     * Background, blur and emoji types are rebuilt from the stored bitmaps; filter, overlay and
     * any other type capture whatever the preview frame currently draws.
     */
    private fun saveImage(viewGroupImageWithMask: ViewGroup, dataEditModel: DataEditModel?, eTypeButtonClick: ETypeButtonClick) {
        val bitmapToSave = when {
            mCurrentType == BGChangeType.TYPE_BACKGROUND.ordinal -> {
                saveImageBitmapOriginBackground()
            }
            mCurrentType == BGChangeType.TYPE_BLUR.ordinal -> {
                saveImageBitmapOriginBlur()
            }
            mCurrentType == BGChangeType.TYPE_EMOJI.ordinal -> {
                saveImageBitmapOriginEmoji()
            }
            else -> {
                viewGroupImageWithMask.isDrawingCacheEnabled = true
                val viewBitmap = viewGroupImageWithMask.drawingCache
                // The cache bitmap is copied before the cache is disabled, since disabling it
                // destroys the cache.
                val viewFinalBitmap = Bitmap.createBitmap(viewBitmap)
                viewGroupImageWithMask.isDrawingCacheEnabled = false
                viewFinalBitmap
            }
        }
        // A fresh BaseRx is created for each save and its composite holds the subscription.
        val mBase = BaseRx()
        // subscribeOn(io) runs the file write on the io scheduler, while results arrive on the
        // main thread. Both callbacks also post through runOnUiThread.
        mBase.composite.add(
            Observable.create<String> { e ->
                if (bitmapToSave != null) {
                    val uri = StorageUtils.saveImageToInternalStorage(context, bitmapToSave)
                    e.onNext(uri)
                } else {
                    e.onNext("")
                }
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        // Success and error both dismiss and route by button: EDIT sends the edit
                        // model with the path, SHARE sends only the path.
                        activity.runOnUiThread {
                            dismiss()
                            if (eTypeButtonClick == ETypeButtonClick.EDIT) {
                                bgChangeListener?.onClickEditor(dataEditModel,it)
                            } else {
                                bgChangeListener?.onClickShare(it)
                            }
                        }
                    },
                    {
                        // A failed write still dismisses and calls the listener, with an empty
                        // string as the path.
                        activity.runOnUiThread {
                            dismiss()
                            if (eTypeButtonClick == ETypeButtonClick.EDIT) {
                                bgChangeListener?.onClickEditor(dataEditModel,"")
                            } else {
                                bgChangeListener?.onClickShare("")
                            }
                        }
                    }
                )
        )
    }

    /**
     * initDialog runs first so the type and item are recorded even when no preview can be built;
     * the preview and like state are set only if setBitmap already supplied both bitmaps.
     */
    fun <T> setData(type: Int, position: Int = -1, item: T, bitmapBlurBackground: Bitmap) {
        initDialog(type,position, item,bitmapBlurBackground)
        if (bitmapOrigin != null && bitmapObject != null) {
            if (BGChangeType.TYPE_BACKGROUND.ordinal == type && item is BgImageHorizontal) {
                // Setting selection from the same isLiked that initDialog stored means an
                // untouched like button reports nothing on dismiss.
                findViewById<LinearLayout>(R.id.bgChangeDialogllLike)?.isSelected = item.isLiked
                findViewById<TextView>(R.id.bgChangeTvTitleDialog)?.text = item.name + context.getString(R.string.txt_bg_change)

                // Built inside post so it runs after the frame has been laid out with the size
                // from setSizeDialog.
                findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.post{
                    BgBackgroundUtils.getLayoutBitmapEffect(activity, item, bitmapObject!!) {
                        findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.removeAllViews()
                        findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.addView(it)
                    }
                }
            }
            if (BGChangeType.TYPE_EMOJI.ordinal == type && item is DataDetailEmoji) {
                findViewById<LinearLayout>(R.id.bgChangeDialogllLike)?.isSelected = item.isLiked
                findViewById<TextView>(R.id.bgChangeTvTitleDialog)?.text = context.getString(R.string.txt_emoji_bg_change)
                findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.post {
                    try {
                        // The emoji builder receives the frame width that setSizeDialog wrote into
                        // its layout params.
                        BgEmojiUtils.getLayoutBitmapEffect(activity, item, bitmapOrigin!!, bitmapObject!!, findViewById<FrameLayout>(R.id.ivBgChangeDialog).layoutParams.width) {
                            findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.removeAllViews()
                            findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.addView(it)
                        }
                    } catch (e: java.lang.Exception) {
                        // Any exception while building the emoji preview is only printed, leaving
                        // the frame without a preview.
                        e.printStackTrace()
                    }
                }
            }
            if ((BGChangeType.TYPE_BLUR.ordinal == type || BGChangeType.TYPE_FILTER.ordinal == type) && item is BgImage) {
                findViewById<LinearLayout>(R.id.bgChangeDialogllLike)?.isSelected = item.isLiked
                findViewById<TextView>(R.id.bgChangeTvTitleDialog)?.text = context.getString(R.string.txt_blur_bg_change)
                // Blur and filter previews are built at once, not posted, and each builder
                // callback replaces the frame's children with the returned view.
                BgBlurUtils.getLayoutBitmapEffect(activity, item, bitmapObject!!) {
                    findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.removeAllViews()
                    findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.addView(it)
                }
            }
        }

        // show the original photo while the preview is pressed
        findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.setOnTouchListener(object : View.OnTouchListener {
            // Frame bounds at press time in parent coordinates; the event's x and y are relative
            // to the view, so adding left and top puts them in the same space.
            private var rect : Rect? = null

            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    rect = Rect(view.left, view.top, view.right, view.bottom)
                    findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin)?.visibility = View.VISIBLE
                    findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.visibility = View.GONE
                } else if (rect != null && !rect!!.contains(view.left + motionEvent.x.toInt(), view.top + motionEvent.y.toInt())) {
                    findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin)?.visibility = View.GONE
                    findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.visibility = View.VISIBLE
                    return false
                } else if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                    findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin)?.visibility = View.GONE
                    findViewById<FrameLayout>(R.id.ivBgChangeDialog)?.visibility = View.VISIBLE
                }
                return true
            }
        })
    }

    /**
     * Fits the preview to the screen width minus a margin and caps its height at 75% of screen
     * height while keeping the photo's aspect ratio. On a 1080x1920 screen with a 100 px margin, w
     * = 980 and the cap is 1440; a 1000x2000 photo gives targetH = 1960 > 1440, so w =
     * 980*1440/1960 = 720 and h = 1440.
     */
    fun setSizeDialog() {
        if (bitmapOrigin != null) {
            var w = (Resources.getSystem().displayMetrics.widthPixels - context.resources.getDimension(R.dimen.bgchange_d50))
            var h = Resources.getSystem().displayMetrics.heightPixels * 0.75f
            val targetH = bitmapOrigin!!.height * (w / bitmapOrigin!!.width)
            if (targetH > h) {
                w *= h / targetH
            } else {
                h = targetH
            }
            findViewById<FrameLayout>(R.id.ivBgChangeDialog).layoutParams.width = w.toInt()
            findViewById<FrameLayout>(R.id.ivBgChangeDialog).layoutParams.height = h.toInt()

            // The original-photo view gets the same size so pressing to compare shows it in the
            // preview's place.
            findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin).layoutParams.width = w.toInt()
            findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin).layoutParams.height = h.toInt()
            if (bitmapOrigin != null) {
                findViewById<ImageView>(R.id.bgchange_dialog_editor_photo_origin)?.setImageBitmap(bitmapOrigin)
            }
        }
    }

    /**
     * Must run before setData, which builds a preview only when both bitmaps are set; sizing
     * happens here, ahead of setData's posted builders.
     */
    fun setBitmap(bitmapOrigin: Bitmap?, bitmapObject: Bitmap?) {
        this.bitmapObject = bitmapObject
        this.bitmapOrigin = bitmapOrigin
        setSizeDialog()
    }


    companion object {
        val BASE_GOOGLE_PLAY : String = "https://play.google.com/store/apps/details?id="
        var PATH_FILE_SAVE_SHARE_PHOTO = "mnt/sdcard/.Share/"
    }

    /**
     * Selects which listener callback saveImage's subscriber calls.
     */
    enum class ETypeButtonClick {
        SHARE, EDIT
    }
}
