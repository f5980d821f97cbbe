/*
 * Full-screen dialog that previews a photo blended with a downloaded effect image under one of six
 * PorterDuff modes and an opacity, then saves or hands off the result. initDialog has to run
 * before setData for its isFavorite flag to choose the starting mode. setData sizes the preview,
 * scales the photo and loads the effect twice: once at preview size for the live blend, and once
 * at full size for saving. The mode buttons and the opacity seek bar update the shared
 * mModeFilter, mPositionFilter and mAlphaOpacity, then call applyModeFilter to re-blend the
 * preview. Share and Edit build a full-size blend with setBitmapSave; saveImage then lays the
 * cut-out object over it on an io thread, writes it to storage and passes the path to onClickShare
 * or onClickEditor. On dismiss, a changed heart state is reported to the activity through
 * likeDialogClick.
 */
package g3.module.backgroundchanger.ui.dialog

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.content.res.Resources
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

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
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.ui.BackgroundChangerActivity
import g3.module.backgroundchanger.ui.dialog.BGChangeNormalDialog.ETypeButtonClick
import g3.module.backgroundchanger.utils.StorageUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import jp.wasabeef.blurry.Blurry

import mylibsutil.util.UtilLib

class BgChangeOverlayEditorDialog(
  private var activity: BackgroundChangerActivity,
  private val onClickEditor: (DataSuccess, Int, String) -> Unit,
  private val onClickShare: (String) -> Unit,
) :
  Dialog(activity, R.style.ThemeDialogEditor) {

  /**
   * Current output bitmap. It starts as the origin photo from setData, setBitmapSave replaces it
   * with the full-size blend, and saveImageBitmapOrigin then replaces it with that blend resized
   * to the object's width.
   */
  private var mBitmapOut: Bitmap? = null
  /**
   * Written from the nested load callback in setData; internal, so code elsewhere in the module
   * can read or set it too.
   */
  internal var mBitmapOutEffect: Bitmap? = null
  /**
   * Unmodified full-size photo; setBitmapSave always blends from it, so repeated saves start from
   * the same pixels.
   */
  private var mBitmapOutOrigin: Bitmap? = null
  /**
   * Cut-out object layer, shown over the preview and drawn over the background when saving; saving
   * produces nothing while it is null.
   */
  private var mBitmapObject: Bitmap? = null

  /**
   * applyModeFilter does nothing until both lateinit bitmaps are set. mBitmapOriginScale is set in
   * setData, and the effect is set when the effect load completes.
   */
  private lateinit var mBitmapOriginScale: Bitmap
  private lateinit var mBitmapOriginScaleEffect: Bitmap

  /**
   * Item from initDialog, passed back untouched to likeDialogClick on dismiss.
   */
  private var mCurrentItem: Any? = null
  
  
  /**
   * Set by initDialog; when true, setData takes array_mode[0] instead of the passed position.
   */
  private var isFavorite = false
  
  /**
   * Like state at open, set by initDialog for overlay items and again by setData from dataUrl;
   * dismiss compares the heart's selected state against it.
   */
  private var prevStatusLike = false


  /**
   * Type and position from initDialog, -1 until then, forwarded to likeDialogClick.
   */
  private var mCurrentPosition: Int = -1

  private var mCurrentType: Int = -1

  /**
   * Blend mode used by both the preview and the full-size blend; setData sets it together with
   * mPositionFilter from array_mode.
   */
  private var mModeFilter = PorterDuff.Mode.SCREEN

  /**
   * Index 0 to 5 of the selected mode button; also passed to onClickEditor and used by
   * setNameFilter for the effect label.
   */
  private var mPositionFilter = 2

  /**
   * The six mode buttons; list order is the index that mPositionFilter refers to.
   */
  private val mArrayFilter: ArrayList<TextView> = ArrayList()

  /**
   * Seek bar progress, fed unchanged into both the preview blend and the full-size blend.
   */
  internal var mAlphaOpacity: Int = 100

  /**
   * Set in setData and read by applyModeFilter, the save callbacks and hideDialog, so those need
   * setData to have run first.
   */
  private lateinit var mIntentDataSuccess: DataSuccess
  private var mIntentPosition: Int = 0

  private var animFilter: Animation

  init {
    //set transparent
    window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    // requestWindowFeature must be called before setContentView, or Android throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setContentView(R.layout.bgchange_overlay_editor_dialog)
    // MATCH_PARENT makes the dialog window fill the screen.
    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    animFilter = AnimationUtils.loadAnimation(context, g3.dustscratchfilter.R.anim.anim_fade_in)

    // The list has to be filled before clickArrayFilter attaches its listeners by index.
    setArrayFilter()
    clickArrayFilter()
    // dismiss also fires the dismiss listener below, so cancelling still reports a changed like.
    findViewById<FrameLayout>(R.id.bgchange_dialog_editor_layout_cancel).setOnClickListener {
      val layoutCancel = findViewById<FrameLayout>(R.id.bgchange_dialog_editor_layout_cancel)
      UtilsView.scale(layoutCancel)
      dismiss()
    }
    findViewById<LinearLayout>(R.id.bgchange_dialog_editor_layout_share).setOnClickListener {
      // Replaces mBitmapOut with the full-size blend. If the full-size effect has not loaded yet,
      // mBitmapOut becomes null and nothing is saved this time.
      setBitmapSave()
      val layoutShare = findViewById<LinearLayout>(R.id.bgchange_dialog_editor_layout_share)
      UtilsView.scale(layoutShare)
      // The blend is shown in the main photo view; saveImage then adds the object and writes the
      // file, and its callback closes the dialog.
      if (mBitmapOut != null) {
        findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo).setImageBitmap(mBitmapOut)
        val layoutSave = findViewById<FrameLayout>(R.id.bgchangeframeLayoutSave)
        saveImage(layoutSave, ETypeButtonClick.SHARE)
      }
    }
    findViewById<LinearLayout>(R.id.bgchange_dialog_editor_layout_editor).setOnClickListener {
      setBitmapSave()
      val layoutEditor = findViewById<LinearLayout>(R.id.bgchange_dialog_editor_layout_editor)
      UtilsView.scale(layoutEditor)
      // If no blend was made, Edit still closes the dialog at the end, but onClickEditor is not
      // called.
      if (mBitmapOut != null) {
        findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo).setImageBitmap(mBitmapOut)
        val layoutSave = findViewById<FrameLayout>(R.id.bgchangeframeLayoutSave)
        saveImage(layoutSave, ETypeButtonClick.EDIT)
      }
      // Runs right after saveImage starts, before the write finishes; onClickEditor is called
      // later from saveImage's subscriber, which calls dismiss again.
      dismiss()
    }
    findViewById<SeekBar>(R.id.bgchange_dialog_editor_seek_bar_opacity)
      .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
          // Every progress change becomes the opacity and re-blends the preview.
          mAlphaOpacity = progress
          applyModeFilter()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
          // Masks off the alpha byte before formatting so Color.parseColor gets #RRGGBB; e.g.
          // 0xFF336699 and 0x00FFFFFF gives 0x336699, formatted "#336699", which parses back as an
          // opaque color.
          val stringColor = "#" + Integer.toHexString(
            ContextCompat.getColor(
              context,
              R.color.c_mdsf_FF9F95
            ) and 0x00ffffff
          )
          val seekBar = findViewById<SeekBar>(R.id.bgchange_dialog_editor_seek_bar_opacity)
          changeSeekBarColor(seekBar, stringColor)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
          // Returns the bar to black when the finger lifts.
          val seekBar = findViewById<SeekBar>(R.id.bgchange_dialog_editor_seek_bar_opacity)
          changeSeekBarColor(seekBar, "#000000")
        }
      })
    val layoutCompare = findViewById<LinearLayout>(R.id.bgchange_dialog_editor_layout_compare)
    val imgCompare = findViewById<ImageView>(R.id.bgchange_dialog_editor_img_compare)
    // While pressed, the blended photo is hidden and the scaled original is shown in its place;
    // releasing swaps them back.
    UtilsView.setOnCustomTouchView(
      layoutCompare,
      imgCompare,
      R.drawable.mdsf_ic_compare,
      R.drawable.mdsf_ic_compare_select,
      actionDown = {
        findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo).visibility = View.GONE
        findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo_origin).visibility =
          View.VISIBLE
      },
      actionUp = {
        findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo_origin).visibility =
          View.GONE
      }
    )
    setOnDismissListener {
      // Only a heart state that differs from the state at open is reported; hideDialog repeats
      // this check.
      if (prevStatusLike != findViewById<LinearLayout>(R.id.bgchange_dialog_editor_layout_heart).isSelected) {
        hideDialogShareEdit(mCurrentType, mCurrentPosition, mCurrentItem, prevStatusLike)
      }
    }
  }

  /**
   * false hides the heart and share buttons and shows the save tick text; true restores them and
   * hides the text.
   */
  fun setCheckSave(boolean: Boolean){
    Log.d("setKeySave","boolean="+boolean)
    if(!boolean){
      Log.d("setKeySave","1")
      findViewById<LinearLayout>(R.id.bgchange_dialog_editor_layout_heart).visibility = View.GONE
      findViewById<LinearLayout>(R.id.bgchange_dialog_editor_layout_share).visibility = View.GONE
      findViewById<TextView>(R.id.txtTickSave).visibility = View.VISIBLE
    } else{
      Log.d("setKeySave","2")
      findViewById<LinearLayout>(R.id.bgchange_dialog_editor_layout_heart).visibility = View.VISIBLE
      findViewById<LinearLayout>(R.id.bgchange_dialog_editor_layout_share).visibility = View.VISIBLE
      findViewById<TextView>(R.id.txtTickSave).visibility = View.GONE
    }
  }

  /**
   * bitmapSrc supplies only the width, height and config of the new bitmap, whose pixels start
   * transparent; bitmapDst is drawn with DST_IN, which keeps the canvas's existing pixels scaled
   * by bitmapDst's alpha.
   */
  fun getRealObjectOrigin(bitmapSrc: Bitmap, bitmapDst: Bitmap): Bitmap {
    val out = Bitmap.createBitmap(bitmapSrc.width, bitmapSrc.height, bitmapConfig(bitmapSrc))
    val canvas = Canvas(out)
    val paint = Paint()
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    canvas.drawBitmap(bitmapDst, 0f, 0f, paint)
    return out
  }

  /**
   * Builds the saved image on a canvas the size of the object, with the background first and the
   * object over it. Returns null if mBitmapOut or mBitmapObject is null.
   */
  private fun saveImageBitmapOrigin(): Bitmap? {
    val bitmapOut = mBitmapOut ?: return null
    val bitmapObject = mBitmapObject ?: return null
    val bitmapOut2: Bitmap = Bitmap.createBitmap(
      bitmapObject.width,
      bitmapObject.height,
      bitmapConfig(bitmapObject)
    )
    val paint = Paint()
    val canvas = Canvas(bitmapOut2)
    val widthBitmapOut = bitmapObject.width
    // Keeps mBitmapOut's aspect ratio at the object's width, using integer division: a 1000x1500
    // blend and an 800-wide object give 1500*800/1000 = 1200.
    val heightBitmapOut = (bitmapOut.height * widthBitmapOut) / bitmapOut.width
    // Overwrites the field itself. Because the canvas has the object's size, any part of the
    // resized background past the object's height is cut off.
    mBitmapOut =
      UtilLib.getInstance()
        .getResizedBitmap(mBitmapOut, heightBitmapOut, widthBitmapOut)
    canvas.drawBitmap(mBitmapOut!!, 0f, 0f, paint)
    // SRC_OVER puts the object on top, with its transparent areas letting the background through.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)

    canvas.drawBitmap(bitmapObject, 0f, 0f, paint)
    // Detaches the canvas from bitmapOut2 before the bitmap is returned.
    canvas.setBitmap(null)
    Log.e("GIOI", "mBitmapOut =  " + mBitmapOut?.width)
    Log.e("GIOI", "mBitmapObject =  " + bitmapObject.width)
    return bitmapOut2
  }

  /**
   * subscribeOn(io) makes the create block, including the blend and the storage write, run on an io
   * thread. observeOn(mainThread) delivers onNext on the main thread; the callbacks also use
   * runOnUiThread.
   */
  private fun saveImage(viewGroupImageWithMask: ViewGroup, type: ETypeButtonClick) {
    val rx = BaseRx()
    rx.composite.add(
      Observable.create<String> {
        val bitmap =
          saveImageBitmapOrigin()
        // A missing bitmap emits "" rather than failing, and an exception thrown in this block
        // reaches the error handler below, which also passes "". Callers therefore get an empty
        // path in both cases.
        if (bitmap != null) {
          it.onNext(
            StorageUtils.saveImageToInternalStorage(
              context, bitmap
            )
          )
        } else it.onNext("")
      }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe({
          // Passes the path to the callback for the button that started the save, then closes the
          // dialog.
          activity.runOnUiThread {
            if (type == ETypeButtonClick.SHARE) {
              onClickShare.invoke(it)
            } else {
              // Edit gets the DataSuccess from setData and the current mode index along with the
              // path.
              onClickEditor.invoke(
                mIntentDataSuccess, mPositionFilter, it
              )
            }
            dismiss()
          }
        }, {
          activity.runOnUiThread {
            if (type == ETypeButtonClick.SHARE) {
              onClickShare.invoke("")
            } else {
              onClickEditor.invoke(
                mIntentDataSuccess, mPositionFilter, ""
              )
            }
            dismiss()
          }
        })
    )
  }

  /**
   * Wrapper that discards hideDialog's result.
   */
  fun hideDialogShareEdit(type: Int, position: Int, item: Any?, prevStatusLike: Boolean) {
    hideDialog(type, position, item, prevStatusLike)
  }

  /**
   * Calls likeDialogClick when the heart view is not found or its selected state differs from the
   * passed prevStatusLike, which shadows the field. The result is always true.
   */
  fun hideDialog(type: Int, position: Int, item: Any?, prevStatusLike: Boolean): Boolean {
    if (findViewById<LinearLayout>(R.id.bgchange_dialog_editor_layout_heart) == null || prevStatusLike != findViewById<LinearLayout>(
        R.id.bgchange_dialog_editor_layout_heart
      ).isSelected
    ) {
      activity?.likeDialogClick(type, position, item, mIntentDataSuccess, prevStatusLike)
    }
    return true
  }


  /**
   * Index order here fixes the mapping in both mode methods: 0 SCREEN, 1 OVERLAY, 2 LIGHTEN, 3
   * ADD, 4 MULTIPLY, 5 DARKEN.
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
      // Each listener captures its own index i. A click stores that index, recolors the buttons,
      // maps the index to a mode and re-blends the preview.
      mArrayFilter[i].setOnClickListener {
        UtilsView.scale(mArrayFilter[i])
        mPositionFilter = i
        clearAndSetColorBtnFilter(i)
        setModeFilterByPositionFilter(mPositionFilter)
        applyModeFilter()
      }
    }
  }

  /**
   * Resets every button to black, then highlights pos; pos must lie in 0..5 or the list lookup
   * throws.
   */
  private fun clearAndSetColorBtnFilter(pos: Int) {
    for (i in 0 until mArrayFilter.size) {
      mArrayFilter[i].setTextColor(context.resources.getColor(R.color.c_mdsf_black))
    }
    mArrayFilter[pos].setTextColor(context.resources.getColor(R.color.c_mdsf_FF9F95))
  }

  /**
   * Maps a mode from array_mode back to its button index, the reverse of
   * setModeFilterByPositionFilter; e.g. OVERLAY gives 1. Any other mode, and null, fall through to
   * DARKEN and 5.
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
   * Any index outside 0..4, such as 5 or -1, gives DARKEN.
   */
  private fun setModeFilterByPositionFilter(pos: Int) {
    mModeFilter = when (pos) {
      0 -> {
        PorterDuff.Mode.SCREEN
      }
      1 -> PorterDuff.Mode.OVERLAY
      2 -> PorterDuff.Mode.LIGHTEN
      3 -> PorterDuff.Mode.ADD
      4 -> PorterDuff.Mode.MULTIPLY
      else -> PorterDuff.Mode.DARKEN
    }
  }

  /**
   * Loads one photo: stores the bitmaps, picks the starting mode, sizes the preview to the screen
   * and starts the effect loads. mBitmapOriginScale is assigned only when bitmapOrigin is
   * non-null, but it is read unconditionally below, so a null bitmapOrigin makes this throw.
   */
  fun setData(
    bitmapOrigin: Bitmap?,
    bitmapObject: Bitmap?,
    dataSuccess: DataSuccess,
    dataUrl: DataUrl,
    positionFilter: Int,
    bitmapBlur: Bitmap
  ) {
    // Overrides any like state that initDialog set.
    prevStatusLike = dataUrl.isLiked
    mBitmapOut = bitmapOrigin
    mBitmapOutOrigin = bitmapOrigin
    mBitmapObject = bitmapObject
    mIntentDataSuccess = dataSuccess
    mIntentPosition = positionFilter

    UtilsView.setNameFolder(
      findViewById(R.id.bgchange_dialog_editor_tv_title),
      dataSuccess
    )
    // The photo and the effect thumbnail stay hidden behind loading animations until the blend and
    // the effect load replace them.
    findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo).visibility = View.INVISIBLE
    findViewById<LottieAnimationView>(R.id.bgchange_dialog_editor_loading_filter).visibility =
      View.VISIBLE
    findViewById<RoundedImageView>(R.id.bgchange_dialog_editor_img_filter).visibility =
      View.INVISIBLE
    findViewById<LottieAnimationView>(R.id.bgchange_dialog_editor_loading_effect).visibility =
      View.VISIBLE
    findViewById<TextView>(R.id.bgchange_dialog_editor_tv_name_effect).visibility = View.INVISIBLE

    // positionFilter must be a valid index into array_mode.
    if (isFavorite) {
      setModeFilterAndPositionFilterDefault(dataSuccess.array_mode[0])
    } else setModeFilterAndPositionFilterDefault(dataSuccess.array_mode[positionFilter])
    clearAndSetColorBtnFilter(mPositionFilter)
    // The blurred bitmapBlur fills the backdrop behind the preview.
    Blurry.with(context).from(bitmapBlur).into(findViewById<ImageView>(R.id.bgchange_dialog_editor_img_blur))

    val widthDevice = Resources.getSystem().displayMetrics.widthPixels
    val heightDevice = Resources.getSystem().displayMetrics.heightPixels

    // Starting box: screen width minus the mdsf_40 dimension by 67% of screen height; e.g. a
    // 1080x2400 screen with that dimension at 110px gives 970 by 1608.
    var widthIV = widthDevice - context.resources.getDimension(R.dimen.mdsf_40)
    var heightIV = heightDevice * 0.67f

    mBitmapOut?.let {
      // The helper can replace the box through its callback. The resulting floats are truncated by
      // toInt below.
      UtilsView.getSizeOfBitmapForEditorDialog(it, widthIV, heightIV) { w, h ->
        widthIV = w
        heightIV = h
      }
    }

    mBitmapOut?.let {
      // Preview-size copy of the photo, scaled without filtering, used by the compare view and the
      // live blend.
      mBitmapOriginScale =
        Bitmap.createScaledBitmap(
          it, widthIV.toInt(), heightIV.toInt(), false
        )
    }


    // All four stacked views get the same size so the blend, the object and the original line up.
    findViewById<LinearLayout>(R.id.bgchange_dialog_editor_layout_photo).layoutParams.width =
      widthIV.toInt()
    findViewById<LinearLayout>(R.id.bgchange_dialog_editor_layout_photo).layoutParams.height =
      heightIV.toInt()

    findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo).layoutParams.width =
      widthIV.toInt()
    findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo).layoutParams.height =
      heightIV.toInt()

    findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo_object).layoutParams.width =
      widthIV.toInt()
    findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo_object).layoutParams.height =
      heightIV.toInt()

    findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo_origin).layoutParams.width =
      widthIV.toInt()
    findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo_origin).layoutParams.height =
      heightIV.toInt()

    findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo_origin)
      .setImageBitmap(mBitmapOriginScale)
    // Each tap flips the heart's selected state; dismiss compares it with prevStatusLike.
    findViewById<LinearLayout>(R.id.bgchange_dialog_editor_layout_heart)?.setOnClickListener {
      findViewById<LinearLayout>(R.id.bgchange_dialog_editor_layout_heart)?.isSelected =
        findViewById<LinearLayout>(R.id.bgchange_dialog_editor_layout_heart)?.isSelected?.not()
          ?: false
    }
    val linkEffect = dataUrl.link_icon
    // The first load, at preview size, feeds the live blend and the 60dp thumbnail. The nested
    // load, at mBitmapOutOrigin's full size, is the one setBitmapSave blends for saving.
    UtilsView.loadBitmapFilter(
      context,
      linkEffect,
      UtilsView.getSize(mBitmapOriginScale.width, mBitmapOriginScale.height)
    ) {
      mBitmapOriginScaleEffect = it
      // Squeezed to a square of the mdsf_60 size, whatever the effect's aspect ratio.
      val bitmap = Bitmap.createScaledBitmap(
        mBitmapOriginScaleEffect,
        context.resources.getDimension(R.dimen.mdsf_60).toInt(),
        context.resources.getDimension(R.dimen.mdsf_60).toInt(),
        false
      )
      findViewById<RoundedImageView>(R.id.bgchange_dialog_editor_img_filter).visibility =
        View.VISIBLE
      findViewById<RoundedImageView>(R.id.bgchange_dialog_editor_img_filter).setImageBitmap(bitmap)

      findViewById<LottieAnimationView>(R.id.bgchange_dialog_editor_loading_effect).visibility =
        View.GONE
      // The full-size load starts only after the preview load has returned.
      mBitmapOutOrigin?.let { b ->
        UtilsView.loadBitmapFilter(
          context,
          linkEffect,
          size = UtilsView.getSize(b.width, b.height),
        ) { bFilter ->
          mBitmapOutEffect = bFilter
        }
      }
    }
  }

  /**
   * Records where the dialog was opened from. For an overlay type whose item is a DataUrl, it also
   * syncs the heart and prevStatusLike with item.isLiked; other types only store the values.
   */
  fun <T> initDialog(type: Int, position: Int = -1, item: T, isFavorite: Boolean) {
    this.isFavorite = isFavorite
    mCurrentType = type
    mCurrentPosition = position
    mCurrentItem = item
    when (type) {
      BGChangeType.TYPE_OVERLAY.ordinal -> {
        if (item is DataUrl) {
          prevStatusLike = item.isLiked
          findViewById<LinearLayout>(R.id.bgchange_dialog_editor_layout_heart)?.isSelected =
            item.isLiked
        }
      }
    }
  }


  /**
   * Each call blends from the untouched scaled photo and effect, so changing mode or opacity
   * repeatedly does not stack. It returns without change until both scaled bitmaps are set. Any
   * exception shows an error toast and closes the dialog.
   */
  internal fun applyModeFilter() {
    if (!this::mBitmapOriginScale.isInitialized || !this::mBitmapOriginScaleEffect.isInitialized) return
    try {
      val bitmap = UtilsView.setBitmapFilterMode(
        mBitmapOriginScale,
        mBitmapOriginScaleEffect,
        mModeFilter,
        mAlphaOpacity
      )
      // The first successful blend replaces the loading animation with the photo and shows the
      // mode name.
      findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo).visibility = View.VISIBLE
      findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo).setImageBitmap(bitmap)
      findViewById<LottieAnimationView>(R.id.bgchange_dialog_editor_loading_filter).visibility =
        View.GONE

      findViewById<TextView>(R.id.bgchange_dialog_editor_tv_name_effect).text =
        UtilsView.setNameFilter(mIntentDataSuccess, mPositionFilter)
      findViewById<TextView>(R.id.bgchange_dialog_editor_tv_name_effect).visibility = View.VISIBLE

      // The object layer is reloaded through Glide on each call and stays drawn above the blend.
      findViewById<ImageView>(R.id.bgchange_dialog_editor_img_photo_object)?.let {
        Glide.with(activity)
          .asBitmap()
          .load(mBitmapObject)
          .into(it)
      }
    } catch (e: Exception) {
      Toast.makeText(
        context,
        context.resources.getString(R.string.mdsf_image_error),
        Toast.LENGTH_SHORT
      ).show()
      dismiss()
    }
  }

  /**
   * Tints the progress layer and the thumb with SRC_ATOP. The progress drawable must be a
   * LayerDrawable with an android.R.id.progress layer, and color must be a string that
   * Color.parseColor accepts.
   */
  fun changeSeekBarColor(mSeekBar: SeekBar, color: String) {
    val parseColor = Color.parseColor(color)
    val mode = PorterDuff.Mode.SRC_ATOP
    val progressDrawable = mSeekBar.progressDrawable as LayerDrawable
    val progress = progressDrawable.findDrawableByLayerId(android.R.id.progress)
    val thumb = mSeekBar.thumb
    progress.setColorFilter(parseColor, mode)
    thumb.setColorFilter(parseColor, mode)
    progressDrawable.setDrawableByLayerId(android.R.id.progress, progress)
  }


  /**
   * Full-size counterpart of applyModeFilter, using the same mode and opacity. Each call starts
   * again from mBitmapOutOrigin, so repeated saves do not stack blends.
   */
  fun setBitmapSave() {
    mBitmapOut =
      if (mBitmapOutOrigin != null && mBitmapOutEffect != null) UtilsView.setBitmapFilterMode(
        mBitmapOutOrigin!!,
        mBitmapOutEffect!!,
        mModeFilter,
        mAlphaOpacity
      ) else null
  }

}
