/*
 * Fits a supplied bitmap into a bordered container and lets the user change the container's aspect
 * ratio, its background color and the image's inset before capturing the result. borderConfig
 * stores the views and registers a one-shot layout listener. When the listener fires, it records
 * the container size in maxWith/maxHeight and calls initOverlayImage, which sizes the bitmap
 * through checkSizeImage. The ratio picker, color picker and seek bar then change the container
 * and image layout through the shared withDraw/heightDraw and maxWith/maxHeight fields.
 * setBorderBitmap must be called before that first layout pass, because initOverlayImage reads
 * mBitmap with !!. saveFile then snapshots the container.
 */
package g3.module.border.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import g3.module.border.R
import g3.module.border.adapter.ColorReskinAdapter
import g3.module.border.adapter.RatioReskinAdapter
import g3.module.border.ui.customview.ZoomImageView
import g3.module.border.utils.BaseRx
import g3.module.border.utils.BitmapUtil
import g3.module.border.utils.RatioConfig

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BorderViewReskin {
    /**
     * Set to true on the first seek-bar change, so sizeImage records the image width only once.
     */
    private var isSize: Boolean = false
    private val context: Context
    /**
     * Holds the container width measured in getMaxSize; it stays 0 until the first global layout
     * callback runs.
     */
    private var maxWith = 0F
    private var maxHeight = 0F
    private lateinit var colorAdapter: ColorReskinAdapter
    private lateinit var ratioAdapter: RatioReskinAdapter
    private lateinit var imgBitmapView: ZoomImageView
    private lateinit var rcColorView: RecyclerView
    private lateinit var rcCropView: RecyclerView
    private var prLoadDataView: ProgressBar? = null
    private lateinit var sbBorderView: SeekBar
    private lateinit var rlImageBorderView: RelativeLayout
    private var mBitmap: Bitmap? = null
    private var heightFormat = 0F
    private var withFormat = 0F
    /**
     * Holds the fitted image size computed by checkSizeImage, rounded down to an even number in
     * initOverlayImage and restored when ratio position 0 is picked.
     */
    private var heightDraw = 0
    private var withDraw = 0
    private var sizeImage = 0
    /**
     * Invoked after every color or ratio pick, and also once by the initial color selection in
     * setUpColorRv.
     */
    var onBorderClickForShowAds: (() -> Unit)? = null

    constructor(context: Context) {
        this.context = context
    }


    fun setBorderBitmap(bitmap: Bitmap) {
        mBitmap = bitmap
        Log.d("setBorderBitmap", "setBorderBitmap: bitmap.getWidth = " + bitmap.width)
        Log.d(
            "setBorderBitmap",
            "setBorderBitmap: bitmap.getHeight = " + bitmap.height
        )
    }

    fun borderConfig(
        rlImageBorder: RelativeLayout,
        imgBitmap: ZoomImageView,
        llFeature: LinearLayout,
        tvFormat: TextView,
        tvColor: TextView,
        rlSeekBar: RelativeLayout,
        sbBorder: SeekBar,
        tvSizeSeekBar: TextView,
        rcCrop: RecyclerView,
        rcColor: RecyclerView,
        prLoadData: ProgressBar
    ) {

        // The progress bar stays visible until initOverlayImage finishes on the first layout pass.
        this.prLoadDataView = prLoadData
        this.prLoadDataView?.setVisibility(View.VISIBLE)
        rcColorView = rcColor
        rcCropView = rcCrop
        imgBitmapView = imgBitmap
        sbBorderView = sbBorder
        rlImageBorderView = rlImageBorder
        // The views must be stored before this call, because the layout callback it registers
        // reads rlImageBorderView and imgBitmapView.
        getMaxSize()

        setUpRatioRv()
        setUpColorRv()
        listener(tvColor, tvFormat, tvSizeSeekBar, sbBorder)
    }

    fun saveFile(
        saveFileSuccess: (
            bitmap: Bitmap
        ) -> Unit
    ) {
        val baseRx: BaseRx = BaseRx()
        val compositeDisposable = baseRx.composite
        compositeDisposable.add(
            Observable.create<Bitmap> {
                rlImageBorderView.isDrawingCacheEnabled = true
                // The copy is made while the cache is enabled, before it is switched off again on
                // the next line.
                val bitmap = Bitmap.createBitmap(rlImageBorderView.getDrawingCache())
                rlImageBorderView.isDrawingCacheEnabled = false
                it.onNext(
                    bitmap
                )
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Log.d(
                            "BorderView",
                            "BorderView saveFile it = " + it
                        )
                        saveFileSuccess(it)
                    },
                    { }
                )
        )
    }

    private fun initOverlayImage(
        with: Float,
        height: Float
    ) {
        Log.d("BorderView", "mBitmap.width = " + mBitmap?.width)
        Log.d("BorderView", "mBitmap.height = " + mBitmap?.height)
        // checkSizeImage fills withDraw/heightDraw, and the resize below uses them before they are
        // rounded to even numbers.
        mBitmap!!.let {
            checkSizeImage(
                it.width,
                it.height
            )
            val bitmap: Bitmap
            // A square image is resized 2 px larger than the area, e.g. a 1000x1000 bitmap in a
            // 1080x1500 area becomes 1082x1082 while the container is 1080x1080.
            if (it.width == it.height) {
                val utilsBitmap = BitmapUtil()
                bitmap = utilsBitmap.getResizedBitmap(
                    bm = it,
                    newHeight = heightDraw + 2,
                    newWidth = withDraw + 2
                )
            } else {
                val utilsBitmap = BitmapUtil()
                bitmap = utilsBitmap.getResizedBitmap(
                    bm = it,
                    newHeight = heightDraw,
                    newWidth = withDraw
                )
            }
            Log.d("BorderView", "bitmap.width = " + bitmap.width)
            Log.d("BorderView", "bitmap.height = " + bitmap.height)
            // Odd sizes drop by one, e.g. 811 becomes 810, and even sizes are kept as they are.
            withDraw = if (withDraw % 2 == 0) withDraw else withDraw - 1
            heightDraw = if (heightDraw % 2 == 0) heightDraw else heightDraw - 1
            rlImageBorderView.layoutParams.width = withDraw
            rlImageBorderView.layoutParams.height = heightDraw

            // The image view is given the whole measured area, not the fitted size.
            imgBitmapView.setSizeHeight(heightValue = (height).toInt(), widthValue = with.toInt())
            imgBitmapView.setImageBitmap(bitmap)
            imgBitmapView!!.scaleType = ImageView.ScaleType.FIT_CENTER
            imgBitmapView!!.requestLayout()
            imgBitmapView!!.invalidate()

            prLoadDataView?.visibility = View.GONE
        }
        imgBitmapView.setFreeTouch(false)
    }

    private fun listener(
        tvColor: TextView,
        tvFormat: TextView,
        tvSizeSeekBar: TextView,
        sbBorder: SeekBar
    ) {
        tvColor.setOnClickListener(View.OnClickListener {
            rcColorView.visibility = View.VISIBLE
            rcCropView.visibility = View.GONE
            tvColor.setTextColor(context.resources.getColor(R.color.color_B97AE7))
            tvFormat.setTextColor(context.resources.getColor(R.color.color_85919B))
        })
        tvFormat.setOnClickListener(View.OnClickListener {
            rcColorView.visibility = View.GONE
            rcCropView.visibility = View.VISIBLE
            tvFormat.setTextColor(context.resources.getColor(R.color.color_B97AE7))
            tvColor.setTextColor(context.resources.getColor(R.color.color_85919B))
        })
        createSeekBar(tvSizeSeekBar, sbBorder)
    }

    private fun createSeekBar(tvSizeSeekBar: TextView, sbBorder: SeekBar) {
        tvSizeSeekBar.setText(java.lang.String.valueOf(sbBorder.progress))
        sbBorder.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Each change builds new MATCH_PARENT params with the progress as the margin on all
            // four sides, so a progress of 20 insets the image by 20 px on every side within the
            // container.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!isSize) {
                    sizeImage = imgBitmapView.width
                }
                isSize = true
                tvSizeSeekBar.setText(Integer.toString(progress))
                val marginLayout = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
                marginLayout.setMargins(progress, progress, progress, progress)
                marginLayout.addRule(RelativeLayout.CENTER_HORIZONTAL)
                marginLayout.addRule(RelativeLayout.CENTER_VERTICAL)
                imgBitmapView.layoutParams = marginLayout
                imgBitmapView.setFreeTouch(true)
                // The width and height read here are from the last completed layout, not from the
                // margins just set.
                imgBitmapView.setSizeHeight(
                    heightValue = imgBitmapView.height,
                    widthValue = imgBitmapView.width
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // Applies the image's matrix update and turns free touch off again once dragging ends.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                imgBitmapView.updateMatrixSeekBar()
                imgBitmapView.setFreeTouch(false)
            }
        })
    }

    private fun setUpColorRv() {
        // A click highlights the item and paints the container background, which shows as the
        // border around the inset image; Color.parseColor throws on a string it cannot parse.
        colorAdapter = ColorReskinAdapter { color, position ->
            (context as Activity).runOnUiThread({
                colorAdapter.setItemPlayingPosition(position)
                rlImageBorderView.setBackgroundColor(Color.parseColor(color))
                onBorderClickForShowAds?.invoke()
            })
        }
        rcColorView.adapter = colorAdapter
        rcColorView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        (context as Activity).runOnUiThread({
            colorAdapter.setItemPlayingPosition(1)
            rlImageBorderView.setBackgroundColor(Color.parseColor("#F5F5F5"))
            onBorderClickForShowAds?.invoke()
        })
    }

    private fun setUpRatioRv() {
        val listRatio = RatioConfig(context).listImage
        ratioAdapter = RatioReskinAdapter(listRatio)
        rcCropView.adapter = ratioAdapter
        rcCropView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)


        // ratioHeight is used as the height-to-width factor of the container.
        ratioAdapter.onItemClick = { model, position ->
            ratioAdapter.setItemPlayingPosition(position)
            setRatioFormat(model.ratioHeight, position)
            onBorderClickForShowAds?.invoke()
        }
        // Only the highlight is set here; the container size is not changed until the user clicks
        // an item.
        ratioAdapter.setItemPlayingPosition(0)
    }

    private fun getMaxSize() {
        // The listener removes itself after its first call, so initOverlayImage runs only once per
        // borderConfig.
        rlImageBorderView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                maxWith = rlImageBorderView.width.toFloat()
                maxHeight = rlImageBorderView.height.toFloat()
                initOverlayImage(maxWith, maxHeight)
                withFormat = maxWith
                heightFormat = maxHeight
                rlImageBorderView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun setRatioFormat(ratio: Float, position: Int) {
        var withSize = maxWith
        var heightSize = maxHeight
        // With maxWith 1080, maxHeight 1500 and ratio 1.778, checkSize is 1920, which exceeds
        // 1500, so the width becomes about 844 and the height 1500. A ratio of 0.5 instead gives
        // 1080x540.
        val checkSize: Float = maxWith * ratio
        if (checkSize > maxHeight) {
            withSize = maxHeight / ratio
            heightSize = maxHeight
        } else {
            heightSize = maxWith * ratio
        }
        formatSize(withSize, heightSize, position)
    }

    private fun formatSize(withSize: Float, heightSize: Float, position: Int) {
        // Position 0 restores the image's own fitted size instead of the computed ratio size.
        if (position == 0) {
            rlImageBorderView.layoutParams.width = withDraw
            rlImageBorderView.layoutParams.height = heightDraw
        } else {
            rlImageBorderView.layoutParams.width = withSize.toInt()
            rlImageBorderView.layoutParams.height = heightSize.toInt()
        }
        setImageWithHeightView()
        withFormat = withSize
        heightFormat = heightSize
    }

    private fun setImageWithHeightView() {
        imgBitmapView!!.scaleType = ImageView.ScaleType.FIT_CENTER
        imgBitmapView!!.requestLayout()
        imgBitmapView!!.invalidate()
        // The 100 ms delay lets the requested layout run before the margins are reapplied and the
        // image size is read.
        Handler().postDelayed(
            {
                setSizeProgress()
                imgBitmapView.updateMatrixSeekBar()
                imgBitmapView.setFreeTouch(false)
            },
            100
        )
    }

    /**
     * Reapplies the current seek-bar margin in the same way as onProgressChanged, without changing
     * the label or isSize.
     */
    private fun setSizeProgress() {
        val marginLayout = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        marginLayout.setMargins(
            sbBorderView.progress,
            sbBorderView.progress,
            sbBorderView.progress,
            sbBorderView.progress
        )
        marginLayout.addRule(RelativeLayout.CENTER_HORIZONTAL)
        marginLayout.addRule(RelativeLayout.CENTER_VERTICAL)
        imgBitmapView.layoutParams = marginLayout
        imgBitmapView.setSizeHeight(
            heightValue = imgBitmapView.height,
            widthValue = imgBitmapView.width
        )
    }

    // Fits the image into the available area keeping its aspect ratio; square images use the smaller side
    private fun checkSizeImage(with: Int, height: Int) {
        // Integer arithmetic truncates, e.g. a 3000x4000 image in a 1080x1200 area first gives a
        // height of 1440. That exceeds 1200, so the height becomes 1200 and the width
        // 3000*1200/4000 = 900.
        val sizeWith = maxWith!!.toInt()
        val sizeHeight = maxHeight!!.toInt()
        if (with != height) {
            withDraw = sizeWith
            heightDraw = withDraw * height / with
            if (heightDraw > sizeHeight) {
                heightDraw = sizeHeight
                withDraw = with * heightDraw / height
            }
        } else {
            heightDraw = minOf(sizeWith, sizeHeight)
            withDraw = minOf(sizeWith, sizeHeight)
        }
    }
}
