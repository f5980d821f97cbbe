/*
 * Lets the user edit a two-colour gradient background behind a cut-out object, preview it, and
 * return a saved image path to the caller. onCreate reads the colour list and current item from
 * the intent extras, takes the original and object bitmaps from BackgroundChangerPresenterV2, then
 * draws the current item through loadData. Every control (swap, back/next, linear/radial,
 * direction, colour slider) changes mCurrentItem or isLinearMode and then calls
 * setDataWithPosition, which repaints ivBgChangeColorBg and the hex labels. Saving renders the
 * same gradient at the object's pixel size, writes it to storage on an Rx chain, and finishes with
 * a result Intent tagged for editor or share.
 */
package g3.module.backgroundchanger.reskin.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat

import g3.dustscratchfilter.utils.BaseRx
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.callback.BgChangeFListener
import g3.module.backgroundchanger.core.bitmapConfig
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.model.DataEditModel
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.model.BgChangeColorModel
import g3.module.backgroundchanger.reskin.model.ColorItemModel
import g3.module.backgroundchanger.reskin.utils.BgChangeUtils
import g3.module.backgroundchanger.ui.dialog.utils.BgBackgroundUtils
import g3.module.backgroundchanger.ui.dialog.utils.BgBlurUtils
import g3.module.backgroundchanger.ui.dialog.utils.BgEmojiUtils
import g3.module.backgroundchanger.utils.StorageUtils
import g3.module.backgroundchanger.view.ColorSlider
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.bg_change_layout_color_detail_gradient.*

import mylibsutil.util.UtilLib
import mylibsutil.util.ViewUtils

class BGChangeColorGradientDetailActivity : BGChangeColorBaseActivity<ColorItemModel>() {
    private var bgChangeListener: BgChangeFListener? = null
    private var mCurrentEndColor: Int = 0
    private var mCurrentStartColor: Int = 0
    /**
     * Chooses which end the colour slider edits. It starts true to match tvStartColor being
     * selected in initViewStartEndSelectColor.
     */
    private var isSelectedStartColor = true
    /**
     * Read by setDataWithPosition and setBitmapColorForSave, so the preview and the saved image
     * use the same gradient type. showViewAngle is the only method that writes it.
     */
    var isLinearMode = true

    override fun getLayoutId(): Int {
        return R.layout.bg_change_layout_color_detail_gradient
    }

    /**
     * The four init calls only attach listeners and set initial state, so their order does not
     * matter to each other.
     */
    override fun initView() {
        initCommon()
        initViewDirection()
        initViewStartEndSelectColor()
        initSeekbarColor()
        // Holding a finger on the preview shows the original photo
        ivBgChangeDialog?.setOnTouchListener(object : View.OnTouchListener {
            var rect: Rect? = null
            // event.x/y are relative to the view, while rect holds the view's bounds in parent
            // coordinates. Adding v.left/v.top puts both in the same space.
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
                } else if (event.action == MotionEvent.ACTION_UP) {
                    bgchange_dialog_editor_photo_origin?.visibility = View.GONE
                    ivBgChangeDialog?.visibility = View.VISIBLE
                }
                // Returning true keeps the gesture's later events coming to this listener.
                return true
            }
        })
    }

    /**
     * The argument order is height before width. Each axis is scaled on its own, so aspect ratio
     * is not kept: for example, 200x100 with newWidth 100 and newHeight 100 gives scales 0.5 and
     * 1.0. Null input or a non-positive size returns the input unchanged.
     */
    fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        if (bm == null || newHeight <= 0 || newWidth <= 0) return bm
        val width = bm.width
        val height = bm.height
        val matrix = Matrix()
        matrix.postScale(newWidth.toFloat() / width, newHeight.toFloat() / height)
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
    }

    @SuppressLint("CheckResult", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without LIST_DATA, listData stays as the base class leaves it, and back/next and the
        // counter depend on it.
        if (intent.hasExtra("LIST_DATA")) {
            parentData = intent.getSerializableExtra("LIST_DATA") as BgChangeColorModel
            parentData?.let {
                listData = it.colorList
            }
        }
        if (intent.hasExtra("DATA")) {
            mCurrentItem = intent.getSerializableExtra("DATA") as ColorItemModel
        }
        // Bitmaps must be set before loadData, because setDataWithPosition only updates the nav
        // buttons and counter when both bitmaps are present. setBitmap also starts the one-time
        // layout sizing.
        setBitmap(
            BackgroundChangerPresenterV2.getInstance(this)?.bitmapOrigin,
            BackgroundChangerPresenterV2.getInstance(this)?.bitmapObject
        )
        // mCurrentItem must already be set from DATA here; otherwise loadData draws nothing.
        loadData()

        loadAds(findViewById(R.id.llAdsBottomEffectDetail))
    }

    private fun initCommon() {
        if (UtilLib.isLocaleVn()) {
            bgChangeTvTitleDialog?.text = getString(R.string.txt_bgchange_gradient_color_vi)
        } else {
            bgChangeTvTitleDialog?.text = getString(R.string.txt_bgchange_gradient_color_en)
        }
        bgchange_dialog_editor_layout_cancel?.setOnClickListener {
            onBackPressed()
        }
        viewSave.setOnClickListener {
            // Save does nothing when there is no object bitmap. Otherwise the save runs through
            // the interstitial helper with the 30-second timing, always as EDIT.
            bitmapObject?.let { it ->
                InstanceConnectLibWithAds.showInterstitialWithTime(
                    { setBitmapColorForSave(it, ETypeButtonClick.EDIT) },
                    InstanceConnectLibWithAds.time30s
                )
            }

        }
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(ivSwapColor) { v, event ->
            mCurrentItem?.let {
                // The labels are swapped along with the model colours so they stay in sync before
                // setDataWithPosition rewrites them from the model.
                val startText = tvStartColor?.text
                val endText = tvEndColor?.text
                tvStartColor?.text = endText
                tvEndColor?.text = startText
                mCurrentItem?.let {
                    val tmp = it.startColor
                    it.startColor = it.endColor
                    it.endColor = tmp

                }
                setDataWithPosition(mCurrentPosition, mCurrentItem)

            }
        }
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(ivBackView) { v, event ->
            // already at the first item
            if (mCurrentPosition <= 0) return@setOnCustomTouchViewScaleNotOther
            // Assigning the list element itself means later colour, swap and direction edits
            // change that element in listData, so they persist while paging back and forth.
            mCurrentPosition--
            mCurrentItem = listData?.get(mCurrentPosition)
            checkViewNextBack(ivBackView, ivNextView)
            listData?.let { changeTextNumber(mCurrentPosition, it.size) }
            setDataWithPosition(mCurrentPosition, mCurrentItem)
        }
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(ivNextView) { v, event ->
            // already at the last item
            if (mCurrentPosition >= (listData?.size ?: 0) - 1) return@setOnCustomTouchViewScaleNotOther
            mCurrentPosition++
            mCurrentItem = listData?.get(mCurrentPosition)
            checkViewNextBack(ivBackView, ivNextView)
            listData?.let { changeTextNumber(mCurrentPosition, it.size) }
            setDataWithPosition(mCurrentPosition, mCurrentItem)
        }
        // Starts in linear mode before any item is drawn, so loadData renders a linear gradient
        // first.
        showViewAngle(true)
        // Linear and radial redraw from mCurrentItem.
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnLinear) { v, event ->
            showViewAngle(true)
            setDataWithPosition(mCurrentPosition, mCurrentItem)
        }
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnRadial) { v, event ->
            showViewAngle(false)
            setDataWithPosition(mCurrentPosition, mCurrentItem)
        }
    }

    /**
     * Linear mode shows the angle/direction row; radial hides it, because the radial drawable
     * takes no orientation here.
     */
    private fun showViewAngle(isShow: Boolean) {
        if (isShow) {
            isLinearMode = true
            viewAngle?.visibility = View.VISIBLE
            setSelectLinearBtn()
            setUnSelectRadialBtn()
        } else {
            isLinearMode = false
            viewAngle?.visibility = View.GONE
            setSelectRadialBtn()
            setUnSelectLinearBtn()
        }

    }

    fun setSelectRadialBtn() {
        btnRadial.background = getDrawable(R.drawable.bgchange_ic_switch)
        bgchangeTvRadial.setTextColor(resources.getColor(R.color.white))
    }

    fun setUnSelectRadialBtn() {
        btnRadial.background = getDrawable(R.drawable.btn_linear_radial_normal)
        bgchangeTvRadial.setTextColor(resources.getColor(R.color.c_85919B))
    }

    fun setSelectLinearBtn() {
        btnLinear.background = getDrawable(R.drawable.bgchange_ic_switch)
        bgchangeTvLinear.setTextColor(resources.getColor(R.color.white))
    }

    fun setUnSelectLinearBtn() {
        btnLinear.background = getDrawable(R.drawable.btn_linear_radial_normal)
        bgchangeTvLinear.setTextColor(resources.getColor(R.color.c_85919B))
    }

    private fun initViewStartEndSelectColor() {
        tvStartColor?.isSelected = true
        tvStartColor?.setOnClickListener {
            isSelectedStartColor = true
            tvStartColor?.isSelected = true
            tvEndColor?.isSelected = false
        }
        tvEndColor?.setOnClickListener {
            isSelectedStartColor = false
            tvStartColor?.isSelected = false
            tvEndColor?.isSelected = true
        }
    }

    private fun initSeekbarColor() {
        seekBarColorGradient.setGradient(
            intArrayOf(
                0xff0000ff.toInt(),
                0xff00ffff.toInt(),
                0xff00ff00.toInt(),
                0xffff00ff.toInt(),
                0xffff0000.toInt()
            ), 200
        )
        seekBarColorGradient.setListener { position, color ->
            appLyColor(color)
        }

    }

    fun setTextColor(color: Int, textView: TextView?) {
        // Masking with 0xFFFFFF drops the alpha byte, and %06X zero-pads. For example, 0xFF00AA33
        // becomes "#00AA33".
        val hexColor: String = String.format("#%06X", 0xFFFFFF and color)
        textView?.text = hexColor
    }

    /**
     * The slider colour replaces only the end chosen by isSelectedStartColor. The other end keeps
     * its value.
     */
    private fun appLyColor(color: Int) {
        if (isSelectedStartColor) {
            mCurrentItem?.startColor = color
        } else {
            mCurrentItem?.endColor = color
        }
        setDataWithPosition(mCurrentPosition, mCurrentItem)
    }


    companion object {
        /**
         * Direction ids used only by resetAndSelectDirection and the direction click handlers. Any
         * other value leaves every button unhighlighted.
         */
        private const val LEFT_TO_RIGHT = 1
        private const val RIGHT_TO_LEFT = 2
        private const val TOP_TO_BOTTOM = 3
        private const val BOTTOM_TO_TOP = 4
    }

    private fun initViewDirection() {
        ivLeftToRight?.setOnClickListener {
            resetAndSelectDirection(LEFT_TO_RIGHT)
            mCurrentItem?.gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT
            setDataWithPosition(mCurrentPosition, mCurrentItem)
        }
        ivTopToBottom?.setOnClickListener {
            resetAndSelectDirection(TOP_TO_BOTTOM)
            mCurrentItem?.gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM
            setDataWithPosition(mCurrentPosition, mCurrentItem)
        }
        ivRightToLeft?.setOnClickListener {
            resetAndSelectDirection(RIGHT_TO_LEFT)
            mCurrentItem?.gradientOrientation = GradientDrawable.Orientation.RIGHT_LEFT
            setDataWithPosition(mCurrentPosition, mCurrentItem)
        }
        ivBottomToTop?.setOnClickListener {
            resetAndSelectDirection(BOTTOM_TO_TOP)
            mCurrentItem?.gradientOrientation = GradientDrawable.Orientation.BOTTOM_TOP
            setDataWithPosition(mCurrentPosition, mCurrentItem)
        }
        // Size the direction buttons as squares once the row has been measured
        viewParentDirection?.post {
            val parentWidth = viewParentDirection?.width
            val viewCount = viewParentDirection?.childCount
            val imageSize = parentWidth?.div(4)?.coerceAtMost(
                viewParentDirection.height
            )
            val total = viewCount!!
            (0 until total).forEach { i ->
                if (imageSize != null) {
                    val params = viewParentDirection.getChildAt(i)
                        .layoutParams as LinearLayout.LayoutParams
                    params.width = imageSize
                    params.height = imageSize
                    // The last child gets no end margin, so the gap appears only between buttons.
                    if (i < total - 1) {
                        params.marginEnd = resources.getDimension(R.dimen._5sdp).toInt()
                    }
                    viewParentDirection.getChildAt(i).layoutParams = params
                }
            }
        }
    }

    private fun resetAndSelectDirection(direction: Int) {
        // Every direction button is first tinted to the unselected colour, so exactly one stays
        // highlighted after the when.
        ivLeftToRight?.setColorFilter(
            ActivityCompat.getColor(
                baseContext,
                R.color.c_C5DAE2
            )
        )
        ivRightToLeft?.setColorFilter(
            ActivityCompat.getColor(
                baseContext,
                R.color.c_C5DAE2
            )
        )
        ivTopToBottom?.setColorFilter(
            ActivityCompat.getColor(
                baseContext,
                R.color.c_C5DAE2
            )
        )
        ivBottomToTop?.setColorFilter(
            ActivityCompat.getColor(
                baseContext,
                R.color.c_C5DAE2
            )
        )
        // Besides the highlight, each branch also sets mCurrentItem's orientation, so callers only
        // need to redraw afterwards.
        when (direction) {
            LEFT_TO_RIGHT -> {
                ivLeftToRight?.setColorFilter(
                    ActivityCompat.getColor(
                        baseContext,
                        R.color.c_B97AE7
                    )
                )
                mCurrentItem?.gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT
            }
            RIGHT_TO_LEFT -> {
                ivRightToLeft?.setColorFilter(
                    ActivityCompat.getColor(
                        baseContext,
                        R.color.c_B97AE7
                    )
                )
                mCurrentItem?.gradientOrientation = GradientDrawable.Orientation.RIGHT_LEFT
            }
            TOP_TO_BOTTOM -> {
                ivTopToBottom?.setColorFilter(
                    ActivityCompat.getColor(
                        baseContext,
                        R.color.c_B97AE7
                    )
                )
                mCurrentItem?.gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM
            }
            BOTTOM_TO_TOP -> {
                ivBottomToTop?.setColorFilter(
                    ActivityCompat.getColor(
                        baseContext,
                        R.color.c_B97AE7
                    )
                )
                mCurrentItem?.gradientOrientation =
                    GradientDrawable.Orientation.BOTTOM_TOP

            }
        }
    }

    private fun loadData() {
        // Every item opens top-to-bottom, whatever orientation it arrived with, because this
        // overwrites gradientOrientation before the first draw.
        resetAndSelectDirection(TOP_TO_BOTTOM)
        mCurrentItem?.gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM
        setDataWithPosition(mCurrentPosition, mCurrentItem)
    }

    /**
     * The position argument is not used for drawing. Only the item is rendered, and
     * non-ColorItemModel or null items skip the repaint but still reach the counter update below.
     */
    fun <T> setDataWithPosition(position: Int = -1, item: T) {
        if (item != null && item is ColorItemModel) {
            val model = item as ColorItemModel
            if (isLinearMode) {
                // Linear uses the item's orientation; the radial branch below ignores it and
                // passes only the two colours.
                val gradientDrawable = BgChangeUtils.getGradientColor(
                    model.startColor,
                    model.endColor,
                    model.gradientOrientation
                )
                ivBgChangeColorBg?.background = gradientDrawable
            } else {
                val colors = intArrayOf(model.startColor, model.endColor)
                val gradientDrawable = BgChangeUtils.getRadialGradientBackground(colors)
                ivBgChangeColorBg?.background = gradientDrawable
            }
            setTextColor(model.startColor, tvStartColor)
            setTextColor(model.endColor, tvEndColor)
        }
        // The nav buttons and counter are refreshed only when both bitmaps exist; otherwise they
        // keep their previous state.
        if (bitmapOrigin != null && bitmapObject != null) {
            checkViewNextBack(ivBackView, ivNextView)
            listData?.let { changeTextNumber(mCurrentPosition, it.size) }
        }
    }

    fun changeTextNumber(position: Int, total: Int) {
        // The label is 1-based: position 0 of 5 shows "1/5".
        txtNumber?.text = "${position + 1}/${total}"
    }

    fun setBgChangeListener(callback: BgChangeFListener) {
        this.bgChangeListener = callback
    }


    /**
     * The result is as large as the object bitmap. The original is scaled to the object's width
     * with its aspect kept, and the bitmapOrigin field is replaced by that scaled copy. The emoji
     * is drawn at half that width in two columns, then the object goes on top.
     */
    private fun saveImageBitmapOriginEmoji(): Bitmap? {
        var bitmapSave: Bitmap? = null
        if (bitmapOrigin != null && bitmapObject != null && BgEmojiUtils.emoji != null) {
            val objectCurrent = bitmapObject!!
            val emojiCurrent = BgEmojiUtils.emoji!!
            bitmapSave = bitmapObject?.let {
                Bitmap.createBitmap(
                    it.width,
                    objectCurrent.height,
                    bitmapConfig(objectCurrent)
                )
            }
            val canvas = bitmapSave?.let { Canvas(it) } ?: return bitmapSave
            var newWidth = objectCurrent.width
            // Keeps the original's aspect ratio. For example, an original of 1000x500 and an
            // object width of 800 give 800x400.
            var newHeight = (newWidth * bitmapOrigin!!.height / bitmapOrigin!!.width)
            val newOrigin =
                UtilLib.getInstance().getResizedBitmap(bitmapOrigin, newHeight, newWidth)
            bitmapOrigin = newOrigin
            canvas.drawBitmap(newOrigin, 0f, 0f, null)

            newWidth = newOrigin.width
            val originHeight = newOrigin.height
            newWidth /= 2
            newHeight = (newWidth * emojiCurrent.height / emojiCurrent.width)
            val newEmoji =
                UtilLib.getInstance().getResizedBitmap(BgEmojiUtils.emoji, newHeight, newWidth)

            // Tile the emoji two per row down the whole image
            val height = kotlin.math.ceil(originHeight.toDouble() / newHeight.toDouble()).toInt()
            for (i in 0 until height) {
                for (j in 0 until 2) {
                    canvas.drawBitmap(
                        newEmoji,
                        j.toFloat() * newWidth,
                        i.toFloat() * newHeight,
                        Paint()
                    )
                }
            }
            // The object is drawn last so it sits above the original and the emoji tiles.
            canvas.drawBitmap(objectCurrent, 0f, 0f, null)
        }
        return bitmapSave
    }

    /**
     * The blur background is stretched to exactly the object's size without keeping its aspect,
     * then the object is drawn over it. Null is returned if any of the three bitmaps is missing.
     */
    private fun saveImageBitmapOriginBlur(): Bitmap? {
        if (bitmapOrigin != null && bitmapObject != null && BgBlurUtils.getBitmapBackground() != null) {
            val objectCurrent = bitmapObject!!
            val newBlur = UtilLib.getInstance().getResizedBitmap(
                BgBlurUtils.getBitmapBackground(),
                objectCurrent.height,
                objectCurrent.width
            )
            val bitmapSave = objectCurrent.width?.let {
                Bitmap.createBitmap(
                    it,
                    objectCurrent.height,
                    bitmapConfig(objectCurrent)
                )
            }
            val canvas = bitmapSave?.let { Canvas(it) } ?: return bitmapSave
            canvas.drawBitmap(newBlur, 0f, 0f, null)
            canvas.drawBitmap(objectCurrent, 0f, 0f, null)
            return bitmapSave
        }
        return null
    }

    /**
     * Returns null when either bitmap or the background image is missing.
     */
    private fun saveImageBitmapOriginBackground(): Bitmap? {
        if (bitmapOrigin != null && bitmapObject != null) {
            val objectCurrent = bitmapObject!!
            val bitmapBg = BgBackgroundUtils.getBitmapBackground() ?: return null

            // Scale the background to cover the object, then crop its center
            var newWidth = 1.0f * objectCurrent.width
            var newHeight = 1.0f * bitmapBg.height * (newWidth / bitmapBg.width)
            // If fitting the width leaves the background too short, it is scaled up by height
            // instead, so both sides cover the object. For example, an object of 800x600 with a
            // background of 800x200 scales by 3 to 2400x600.
            if (newHeight < objectCurrent.height) {
                val percent = 1.0f * objectCurrent.height / newHeight
                newWidth *= percent
                newHeight = objectCurrent.height.toFloat()
            }
            val tmp = Bitmap.createScaledBitmap(bitmapBg, newWidth.toInt(), newHeight.toInt(), true)
            // Crops the centre: for the 2400x600 case the offsets are (800, 0); an 800x800 scaled
            // background over an 800x600 object gives (0, 100).
            val offsetWidth = ((newWidth - objectCurrent.width) / 2).toInt()
            val offsetHeight = ((newHeight - objectCurrent.height) / 2).toInt()
            val newBackground = Bitmap.createBitmap(
                tmp,
                offsetWidth,
                offsetHeight,
                objectCurrent.width,
                objectCurrent.height
            )
            val bitmapSave = Bitmap.createBitmap(
                objectCurrent.width,
                objectCurrent.height,
                bitmapConfig(objectCurrent)
            )
            val canvas = bitmapSave?.let { Canvas(it) } ?: return bitmapSave
            canvas.drawBitmap(newBackground, 0f, 0f, null)
            canvas.drawBitmap(objectCurrent, 0f, 0f, null)
            return bitmapSave
        }
        return null
    }

    /**
     * Tells the save chains which result tag to send back: SHARE goes to onClickShare and EDIT to
     * onClickEditor.
     */
    enum class ETypeButtonClick {
        SHARE, EDIT
    }

    private fun saveImage(
        viewGroupImageWithMask: ViewGroup,
        dataEditModel: DataEditModel? = null,
        typeButtonClick: ETypeButtonClick
    ) {
        var bitmapSave: Bitmap? = null
        // The composition is chosen by mCurrentType. Types without a branch take a snapshot of the
        // given view group from its drawing cache, copied before the cache is turned off again.
        when (mCurrentType) {
            BGChangeType.TYPE_BACKGROUND.ordinal -> {
                bitmapSave = saveImageBitmapOriginBackground()
            }
            BGChangeType.TYPE_BLUR.ordinal -> {
                bitmapSave = saveImageBitmapOriginBlur()
            }
            BGChangeType.TYPE_EMOJI.ordinal -> {
                bitmapSave = saveImageBitmapOriginEmoji()
            }
            else -> {
                viewGroupImageWithMask.isDrawingCacheEnabled = true
                bitmapSave =
                    Bitmap.createBitmap(viewGroupImageWithMask.drawingCache)
                viewGroupImageWithMask.isDrawingCacheEnabled = false
            }
        }
        val baseRx = BaseRx()
        // A missing bitmap emits "" instead of a path, so the handlers below always receive a
        // string.
        baseRx.composite.add(
            Observable.create<String> { emitter ->
                if (bitmapSave != null) {
                    emitter.onNext(
                        StorageUtils.saveImageToInternalStorage(
                            this@BGChangeColorGradientDetailActivity, bitmapSave!!
                        )
                    )
                } else {
                    emitter.onNext("")
                }
            }.observeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    this@BGChangeColorGradientDetailActivity.runOnUiThread {
                        if (typeButtonClick == ETypeButtonClick.EDIT) {
                            onClickEditor(it)
                        } else {
                            onClickShare(it)
                        }
                    }

                },
                {
                    this@BGChangeColorGradientDetailActivity.runOnUiThread {
                        if (typeButtonClick == ETypeButtonClick.EDIT) {
                            onClickEditor("")
                        } else {
                            onClickShare("")
                        }
                    }
                }
            )
        )

    }

    private fun onClickShare(mFilePath: String) {
        shareImage(mFilePath)
    }

    private fun shareImage(mFilePath: String) {
        // An empty path shows a toast and keeps the activity open, so the user can try again.
        if (TextUtils.isEmpty(mFilePath)) {
            Toast.makeText(
                this@BGChangeColorGradientDetailActivity,
                "Share image error",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val returnIntent = Intent()
            // The caller reads the path from BGCHANGE_PATH_SHARE and the action from
            // BGCHANGE_TYPE_CLICK.
            returnIntent.putExtra("BGCHANGE_PATH_SHARE", mFilePath)
            returnIntent.putExtra(
                "BGCHANGE_TYPE_CLICK",
                "BGCHANGE_TYPE_CLICK_SHARE"
            )
            setResult(RESULT_OK, returnIntent)
            finish()
        }
    }


    /**
     * Unlike shareImage, this always sets RESULT_OK and finishes, even when the path is empty, so
     * the caller receives "" in that case.
     */
    private fun onClickEditor(mFilePath: String) {
        val returnIntent = Intent()
        returnIntent.putExtra("BGCHANGE_PATH_SHARE", mFilePath)
        returnIntent.putExtra(
            "BGCHANGE_TYPE_CLICK",
            "BGCHANGE_TYPE_CLICK_EDITOR"
        )
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    fun setSizeDialog() {
        // Without an original bitmap, no listener is added and the preview views keep their layout
        // sizes.
        if (bitmapOrigin != null) {
            val viewTree = frameGradient.viewTreeObserver
            viewTree.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    // Fits the original's aspect inside screen width by frame height. For example,
                    // with a screen width of 1080 and an original of 2000x1000, the height is 540;
                    // a frame of 400 then scales this to 800x400.
                    var newWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()
                    val heightFrame = frameGradient.height
                    var newHeight = bitmapOrigin!!.height * (newWidth / bitmapOrigin!!.width)
                    if (newHeight > heightFrame) {
                        val percent = heightFrame.toFloat() / newHeight
                        newWidth *= percent
                        newHeight = heightFrame.toFloat()
                    }
                    // The background, original and object views all get the same size, so they
                    // overlap pixel for pixel when the original is toggled by touch.
                    ivBgChangeColorBg.layoutParams.width = newWidth.toInt()
                    ivBgChangeColorBg.layoutParams.height = newHeight.toInt()
                    bgchange_dialog_editor_photo_origin.layoutParams.width = newWidth.toInt()
                    bgchange_dialog_editor_photo_origin.layoutParams.height = newHeight.toInt()
                    bitmapOrigin?.let {
                        bgchange_dialog_editor_photo_origin?.setImageBitmap(bitmapOrigin)
                    }

                    ivBgChangeObject.layoutParams.width = newWidth.toInt()
                    ivBgChangeObject.layoutParams.height = newHeight.toInt()
                    bitmapObject?.let {
                        ivBgChangeObject?.setImageBitmap(it)
                    }
                    // The listener removes itself after the first layout pass, so the sizing runs
                    // once per setSizeDialog call.
                    frameGradient.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    fun setBitmap(bitmapOrigin: Bitmap?, bitmapObject: Bitmap?) {
        // Fields are assigned before setSizeDialog, which reads bitmapOrigin to decide whether to
        // size the views.
        this.bitmapObject = bitmapObject
        this.bitmapOrigin = bitmapOrigin
        this.setSizeDialog()
    }

    fun convertToBitmap(drawable: Drawable, widthPixels: Int, heightPixels: Int): Bitmap {
        val mutableBitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mutableBitmap)
        // Bounds are set to the full bitmap so the gradient spans the whole output rather than the
        // drawable's intrinsic size.
        drawable.setBounds(0, 0, widthPixels, heightPixels)
        drawable.draw(canvas)
        return mutableBitmap
    }


    /**
     * Builds the saved image at the object bitmap's own pixel size, not the preview size: the
     * gradient goes first and the object on top, in the same linear or radial mode as the preview.
     * The file path, or "" on error, is routed to share or editor by type.
     */
    fun setBitmapColorForSave(bitmapObject: Bitmap, type: ETypeButtonClick) {
        val baseRx = BaseRx()
        baseRx.composite.add(
            Observable.create<String> { emitter ->
                val bitmapSave: Bitmap? = Bitmap.createBitmap(
                    bitmapObject.width,
                    bitmapObject.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmapSave!!)
                var backgroundBitmap: Bitmap? = null
                // The same BgChangeUtils builders as setDataWithPosition are used, so the saved
                // gradient matches the preview's colours and orientation.
                if (isLinearMode) {
                    val gradientDrawable = BgChangeUtils.getGradientColor(
                        mCurrentItem!!.startColor,
                        mCurrentItem!!.endColor,
                        mCurrentItem!!.gradientOrientation
                    )
                    backgroundBitmap =
                        convertToBitmap(gradientDrawable, bitmapObject.width, bitmapObject.height)

                } else {
                    val colors = intArrayOf(mCurrentItem!!.startColor, mCurrentItem!!.endColor)
                    val gradientDrawable = BgChangeUtils.getRadialGradientBackground(colors)
                    backgroundBitmap =
                        convertToBitmap(gradientDrawable, bitmapObject.width, bitmapObject.height)
                }
                val background = backgroundBitmap
                if (background != null) {
                    canvas.drawBitmap(background, 0f, 0f, null)
                }
                // The object is drawn after the background so its transparent areas show the
                // gradient.
                canvas.drawBitmap(bitmapObject, 0f, 0f, null)

                if (bitmapSave != null) {
                    val filePath = StorageUtils.saveImageToInternalStorage(
                        this@BGChangeColorGradientDetailActivity, bitmapSave
                    )
                    emitter.onNext(filePath)
                } else {
                    emitter.onNext("")
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    this@BGChangeColorGradientDetailActivity.runOnUiThread {
                        if (ETypeButtonClick.SHARE == type) {
                            onClickShare(it)
                        } else {
                            onClickEditor(it)
                        }
                    }
                },
                {
                    this@BGChangeColorGradientDetailActivity.runOnUiThread {
                        if (ETypeButtonClick.SHARE == type) {
                            onClickShare("")
                        } else {
                            onClickEditor("")
                        }
                    }
                }
            )
        )
    }
}
