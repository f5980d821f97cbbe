/*
 * Builds a photo border editor on top of views supplied by the caller. After the first layout pass
 * it fits the bitmap into the container, then lets the user resize that container to an aspect
 * ratio, set its background color, and set a border width that becomes equal margins around the
 * zoomable image. setBorderBitmap must be called before that first layout, because the fitting
 * step dereferences the bitmap with !!. The fitted size (withDraw/heightDraw) and the available
 * area (maxWith/maxHeight) are shared state that later ratio and seek-bar changes reuse. saveFile
 * snapshots the whole container, including background and margins, as the result.
 */
package g3.module.border.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import android.view.ViewTreeObserver

import g3.module.border.R
import g3.module.border.adapter.ColorAdapter
import g3.module.border.adapter.RatioAdapter
import g3.module.border.data.entities.RatioImage
import g3.module.border.ui.customview.ZoomImageView
import g3.module.border.utils.BaseRx
import g3.module.border.utils.BitmapUtil
import g3.module.border.utils.RatioConfig

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BorderView(private val context: Context) {
    private var mBitmap: Bitmap? = null
    private lateinit var ratioAdapter: RatioAdapter
    private lateinit var colorAdapter: ColorAdapter
    private lateinit var rcCropView: RecyclerView
    private lateinit var rcColorView: RecyclerView
    private lateinit var imgBitmapView: ZoomImageView
    private var prLoadDataView: ProgressBar? = null
    /**
     * Available width and height of the container, captured once on first layout; they stay zero
     * until then, so ratio math depends on that layout having happened.
     */
    private var maxWith = 0f
    private var maxHeight = 0f
    private var withFormat = 0f
    private var heightFormat = 0f
    private lateinit var rlImageBorderView: RelativeLayout
    private var sizeImage = 0
    private var isSize = false
    private lateinit var sbBorderView: SeekBar
    var onBorderClickForShowAds: (() -> Unit)? = null

    fun setBorderBitmap(bitmap: Bitmap) {
        this.mBitmap = bitmap
        Log.d("setBorderBitmap", "setBorderBitmap: bitmap.getWidth = " + bitmap.width)
        Log.d("setBorderBitmap", "setBorderBitmap: bitmap.getHeight = " + bitmap.height)
    }

    /**
     * Stores the views, registers the one-shot layout listener, and wires both lists and the seek
     * bar; the image itself is fitted later, when layout fires, which is why the progress bar is
     * shown first.
     */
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
        prLoadData: ProgressBar,
    ) {
        prLoadData.visibility = View.VISIBLE
        prLoadDataView = prLoadData
        rcColorView = rcColor
        rcCropView = rcCrop
        imgBitmapView = imgBitmap
        sbBorderView = sbBorder
        rlImageBorderView = rlImageBorder
        getMaxSize()
        setUpRatioRv()
        setUpColorRv()
        listener(tvColor, tvFormat, tvSizeSeekBar, sbBorder)
    }

    /**
     * Subscribing and observing on the main thread keeps the drawing-cache read on the UI thread
     * that owns the view.
     */
    fun saveFile(saveFileSuccess: (Bitmap) -> Unit) {
        val rx: BaseRx = BaseRx()
        rx.composite.add(
            Observable.create<Bitmap> {
                val bitmap: Bitmap
                rlImageBorderView.isDrawingCacheEnabled = true
                // The copy is taken before the cache is turned off again, so the emitted bitmap
                // holds the container as currently drawn.
                bitmap = Bitmap.createBitmap(rlImageBorderView.drawingCache)
                rlImageBorderView.isDrawingCacheEnabled = false
                it.onNext(bitmap)
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.d("BorderView", "BorderView saveFile it = $it")
                    saveFileSuccess(it)
                }, {

                })
        )
    }

    private fun initOverlayImage(with: Float, height: Float) {
        val bitmap: Bitmap
        Log.d("BorderView", "mBitmap.width = " + mBitmap?.width)
        Log.d("BorderView", "mBitmap.height = " + mBitmap?.height)
        // Must run before the resize, since it computes the withDraw/heightDraw that the resize
        // uses.
        checkSizeImage(mBitmap!!.width, mBitmap!!.height)
        // Square images are resized two pixels larger in each dimension than the fitted size;
        // other images use the fitted size exactly.
        bitmap = if (mBitmap!!.width == mBitmap!!.height) {
            BitmapUtil().getResizedBitmap(mBitmap, heightDraw + 2, withDraw + 2)
        } else {
            BitmapUtil().getResizedBitmap(mBitmap, heightDraw, withDraw)
        }
        Log.d("BorderView", "bitmap.width = " + bitmap.width)
        Log.d("BorderView", "bitmap.height = " + bitmap.height)

        // Rounds odd sizes down to even (811 becomes 810); this happens after the resize, so it
        // changes only the container's size.
        if (withDraw % 2 != 0) withDraw--
        if (heightDraw % 2 != 0) heightDraw--
        rlImageBorderView.layoutParams.width = withDraw
        rlImageBorderView.layoutParams.height = heightDraw
        imgBitmapView.setSizeHeight(height.toInt(), with.toInt())
        imgBitmapView.setImageBitmap(bitmap)
        imgBitmapView.scaleType = ImageView.ScaleType.FIT_CENTER
        imgBitmapView.requestLayout()
        imgBitmapView.invalidate()
        prLoadDataView?.visibility = View.GONE
        imgBitmapView.setFreeTouch(false)
    }

    /**
     * Fitted container size from checkSizeImage; position 0 in the ratio list restores exactly
     * these values.
     */
    private var heightDraw = 0
    private var withDraw = 0
    private fun listener(
        tvColor: TextView, tvFormat: TextView, tvSizeSeekBar: TextView, sbBorder: SeekBar
    ) {
        tvColor.setOnClickListener {
            rcColorView.visibility = View.VISIBLE
            rcCropView.visibility = View.GONE
            tvColor.setTextColor(context.resources.getColor(R.color.colorWhite))
            tvFormat.setTextColor(context.resources.getColor(R.color.colorWhite_alpha_50))
            tvColor.background = context.resources.getDrawable(R.drawable.bg_click)
            tvFormat.background = context.resources.getDrawable(R.drawable.bg_click_un)
        }
        tvFormat.setOnClickListener {
            rcColorView.visibility = View.GONE
            rcCropView.visibility = View.VISIBLE
            tvFormat.setTextColor(context.resources.getColor(R.color.colorWhite))
            tvColor.setTextColor(context.resources.getColor(R.color.colorWhite_alpha_50))
            tvColor.background = context.resources.getDrawable(R.drawable.bg_click_un)
            tvFormat.background = context.resources.getDrawable(R.drawable.bg_click)
        }
        createSeekBar(tvSizeSeekBar, sbBorder)
    }

    /**
     * The label starts at the current progress so it matches before any drag.
     */
    private fun createSeekBar(tvSizeSeekBar: TextView, sbBorder: SeekBar) {
        tvSizeSeekBar.text = sbBorder.progress.toString()
        sbBorder.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Records the image view's width only on the first change, guarded by isSize.
                if (!isSize) sizeImage = imgBitmapView.width
                isSize = true
                tvSizeSeekBar.text = progress.toString()
                val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
                )
                // Progress is used directly as pixel margins on every side of a MATCH_PARENT view,
                // so the image shrinks by twice the progress in each dimension: progress 20 in a
                // 1080-wide container leaves 1040.
                layoutParams.setMargins(progress, progress, progress, progress)
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                imgBitmapView.layoutParams = layoutParams
                imgBitmapView.setFreeTouch(true)
                imgBitmapView.setSizeHeight(imgBitmapView.height, imgBitmapView.width)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Free touch stays enabled only while dragging and is turned off again once the drag
            // ends.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                imgBitmapView.updateMatrixSeekBar()
                imgBitmapView.setFreeTouch(false)
            }
        })
    }

    private fun setUpColorRv() {
        colorAdapter = ColorAdapter { color, position ->
            colorAdapter.setItemPlayingPosition(position)
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the adapter's color strings must be in a form it accepts, such as #RRGGBB.
            rlImageBorderView.setBackgroundColor(Color.parseColor(color))
            onBorderClickForShowAds?.invoke()
        }
        rcColorView.adapter = colorAdapter
        rcColorView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    private fun setUpRatioRv() {
        val listImagesRatio = RatioConfig(context).getListImage()
        ratioAdapter = RatioAdapter(listImagesRatio)
        rcCropView.adapter = ratioAdapter
        rcCropView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        ratioAdapter.onItemClick = { item, position ->
            ratioAdapter.setItemPlayingPosition(position)
            setRatioFormat(item.ratioHeight, position)

            onBorderClickForShowAds?.invoke()
        }
        // Marks the first entry as selected at start; formatSize treats position 0 as the original
        // fitted size, not as a ratio.
        ratioAdapter.setItemPlayingPosition(0)
    }

    // Waits for the first layout pass to learn the available area, then fits the image into it once.
    private fun getMaxSize() {
        rlImageBorderView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                maxWith = rlImageBorderView.width.toFloat()
                maxHeight = rlImageBorderView.height.toFloat()
                initOverlayImage(maxWith, maxHeight)

                withFormat = maxWith
                heightFormat = maxHeight
                // Removing the listener makes the fit run once; otherwise every later layout,
                // including those caused by ratio changes or margins, would overwrite
                // maxWith/maxHeight with the resized container and refit the image.
                rlImageBorderView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * ratioHeight is height divided by width. Starts at full width and, if too tall, caps at full
     * height: with 1080x1500 available and ratio 1.5, the height 1620 exceeds 1500, so the result
     * is 1000x1500; ratio 1.0 gives 1080x1080.
     */
    private fun setRatioFormat(ratioHeight: Float, position: Int) {
        var newWith = maxWith
        var newHeight = maxWith * ratioHeight
        if (newHeight > maxHeight) {
            newHeight = maxHeight
            newWith = maxHeight / ratioHeight
        }
        formatSize(newWith, newHeight, position)
    }

    private fun formatSize(newWith: Float, newHeight: Float, position: Int) {
        // Position 0 ignores the computed size and restores the size fitted to the image, but the
        // computed values are still stored below.
        if (position == 0) {
            rlImageBorderView.layoutParams.width = withDraw
            rlImageBorderView.layoutParams.height = heightDraw
        } else {
            rlImageBorderView.layoutParams.width = newWith.toInt()
            rlImageBorderView.layoutParams.height = newHeight.toInt()
        }
        setImageWithHeightView()

        withFormat = newWith
        heightFormat = newHeight
    }

    private fun setImageWithHeightView() {
        imgBitmapView.scaleType = ImageView.ScaleType.FIT_CENTER
        imgBitmapView.requestLayout()
        imgBitmapView.invalidate()
        // The 100 ms delay gives the container's new size time to go through layout before the
        // margins are reapplied and the image view's measured size is read; the no-argument
        // Handler posts to the calling thread's looper, which is the main thread for these click
        // callbacks.
        Handler().postDelayed({
            setSizeProgress()
            imgBitmapView.updateMatrixSeekBar()
            imgBitmapView.setFreeTouch(false)
        }, 100)
    }

    /**
     * Reapplies the current border width as margins so the image keeps its border after the
     * container changes size.
     */
    private fun setSizeProgress() {
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.setMargins(
            sbBorderView.progress,
            sbBorderView.progress,
            sbBorderView.progress,
            sbBorderView.progress
        )
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        imgBitmapView.layoutParams = layoutParams
        imgBitmapView.setSizeHeight(imgBitmapView.height, imgBitmapView.width)
    }

    /**
     * Fits the image's aspect ratio into the available area using integer math. A square image
     * takes the smaller side. Otherwise it tries full width: 4000x3000 in 1080x1500 gives
     * 1080x810; if that is too tall, it uses full height instead, so 1000x3000 gives 500x1500.
     */
    private fun checkSizeImage(with: Int, height: Int) {
        val maxSizeWith = maxWith.toInt()
        val maxSizeHeight = maxHeight.toInt()
        if (with == height) {
            withDraw = minOf(maxSizeWith, maxSizeHeight)
            heightDraw = withDraw
        } else {
            withDraw = maxSizeWith
            heightDraw = maxSizeWith * height / with
            if (heightDraw > maxSizeHeight) {
                heightDraw = maxSizeHeight
                withDraw = with * maxSizeHeight / height
            }
        }
    }
}
