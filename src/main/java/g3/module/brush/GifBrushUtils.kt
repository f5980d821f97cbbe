/*
 * Builds and wires a drawing screen: setUpDraw takes views from an Activity, sizes the drawing
 * container to the bitmap's aspect ratio, and attaches the stroke-size seek bar, brush and color
 * lists, a press-to-peek touch handler, brush/eraser toggles and undo/redo clicks. The class is
 * also the BrushView listener, so it updates the undo/redo icons, size preview and progress
 * overlay, and the NotifyDialogBrush listener, which either saves or calls finishSky on exit.
 * Saving renders the drawing container into a bitmap and hands it to onSaveBitmap on the UI
 * thread. Most view fields are set only in setUpDraw and read with !!, so setUpDraw must run
 * before any callback, seek bar event or dialogClick, and the context must be an Activity because
 * it is cast to one.
 */
package g3.module.brush

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.util.Log
import android.view.Display
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.orhanobut.hawk.Hawk

import g3.module.brush.adapter.BrushAdapter
import g3.module.brush.adapter.GifColorAdapterBrush
import g3.module.brush.data.entities.BrushData
import g3.module.brush.data.remote.repository.BrushFactory
import g3.module.brush.ui.customview.BrushView
import g3.module.brush.ui.dialog.NotifyDialogBrush
import g3.module.brush.utils.BaseRx
import g3.module.brush.utils.UtilsViewBrush
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable

/**
 * onSaveBitmap receives the rendered drawing after saveFile; finishSky runs when the exit dialog
 * reports that the drawing should not be saved.
 */
class GifBrushUtils(
    private val context: Context,
    private val onSaveBitmap: (Bitmap) -> Unit,
    private val finishSky: () -> Unit
) : BrushView.BrushViewListener, NotifyDialogBrush.NotifyListener {

    private var brushView: BrushView? = null
    private var undoView: ImageView? = null
    private var redoView: ImageView? = null
    private var rlUndo: RelativeLayout? = null
    private var viewSize: View? = null
    private var isColorBrush = false

    private var adapterBrush: BrushAdapter? = null
    private var adapterColor: GifColorAdapterBrush? = null
    /**
     * The same list instance is handed to BrushAdapter, so loadDataJSon refills it in place rather
     * than replacing it, and the adapter sees the new items after notifyDataSetChanged.
     */
    private var listBg: ArrayList<BrushData> = arrayListOf()

    private var proView: ProgressBar? = null
    private var rvIconView: RelativeLayout? = null
    private var rlProgressView: RelativeLayout? = null
    /**
     * withDraw and heightDraw are computed by checkSizeImage and later written into the drawing
     * container's layout params by setSizeImage.
     */
    private var withDraw = 0
    private var heightDraw = 0
    private var imageSizeUpdate: ImageView? = null
    private var recycleViewColor: RecyclerView? = null
    private var txtBrushV: TextView? = null
    private var seekBarView : SeekBar? = null
    private var txtEaseV: TextView? = null
    private var mActivity : Activity? = null
    private var rlViewDrawView : RelativeLayout? = null

    /**
     * Passed to BrushFactory when brush data is loaded.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Order matters here: checkSizeImage fills withDraw and heightDraw before setSizeImage uses
     * them at the end, the view fields are stored before any listener that dereferences them is
     * attached, and the brush adapter is created before loadDataJSon can deliver items to it.
     */
    fun setUpDraw(
        brushActivityParameter: Activity, brushView: BrushView,
        seekBar: SeekBar, textSize: TextView,
        rcBrush: RecyclerView,
        rcColor: RecyclerView,
        imgShowDefault: ImageView,
        txtBrush: TextView,
        txtEaser: TextView,
        imgUndo: ImageView,
        imgReDo: ImageView,
        rlIconBrush : RelativeLayout,
        rlUndoRedo : RelativeLayout,
        imageSize: ImageView,
        view: View,
        imageSaver: ImageView,
        rlViewDraw : RelativeLayout,
        imgView: ImageView,
        bitmap: Bitmap,
        rlProgressBar: RelativeLayout,
        progressbar: ProgressBar
    ) {
        mActivity = brushActivityParameter
        rlViewDrawView=rlViewDraw
        checkSizeImage(bitmap.width, bitmap.height)
        // Hawk must be initialized before any Hawk get or put, so this runs before the data
        // loading below.
        Hawk.init(context).build()
        brushView.setOnBrushListener(this)
        undoView = imgUndo
        this.brushView = brushView
        redoView = imgReDo
        rvIconView = rlIconBrush
        rlUndo = rlUndoRedo
        this.viewSize = view
        rlProgressView = rlProgressBar
        proView = progressbar
        recycleViewColor = rcColor
        imageSizeUpdate = imageSize
        txtBrushV = txtBrush
        seekBar.apply {
            // Kept so onItemBrushClick can pass the current seek bar progress as the new brush's
            // starting size.
            seekBarView = seekBar
        }
        txtEaseV = txtEaser
        createSeekBar(brushView, seekBar, textSize)
        createAdapterBrush(rcBrush, brushView)
        loadDataJSon()
        createAdapterColor(rcColor, brushView)
        showImagePathView(imgShowDefault, brushView)
        checkStateBrush(txtBrush, txtEaser, brushView)
        listenerClick(
            imgUndo,
            imgReDo,
            brushView,
            imageSaver,
            rlViewDraw,
            imgView
        )
        setSizeImage(rlViewDraw)
    }

    /**
     * Replaces the container's width and height with the fitted size, e.g. 1080 by 540 for a 1000
     * by 500 bitmap on a 1080 by 1920 screen.
     */
    private fun setSizeImage(rlShowImageDraw: RelativeLayout) {
        val params: ViewGroup.LayoutParams = rlShowImageDraw.layoutParams
        params.height = heightDraw
        params.width = withDraw
        rlShowImageDraw.layoutParams = params
    }

    /**
     * Safe-call delegation, so calling it before setUpDraw has no effect.
     */
    fun undoBrush() {
        brushView?.undoClick()
    }

    fun redoBrush() {
        brushView?.redoClick()
    }

    private fun listenerClick(
        imgUndo: ImageView,
        imgRedo: ImageView,
        brushViewParameter: BrushView,
        imageSave: ImageView,
        rlShowImageDraw: RelativeLayout,
        btnBg: ImageView,
    ) {
        // These handlers use the BrushView passed in as a parameter, not the brushView field.
        imgUndo.setOnClickListener {
            brushViewParameter.undoClick()
        }
        imgRedo.setOnClickListener {
            brushViewParameter.redoClick()
        }
        rvIconView?.setOnClickListener {
            print(1)
        }
        rlProgressView?.setOnClickListener {
            print(1)
        }
    }

    /**
     * Shows the exit dialog and registers this object, so the user's choice arrives in
     * dialogClick.
     */
    fun backPress() {
        val dialogExit = NotifyDialogBrush(context)
        dialogExit.apply {
            containerNotify().show()
            notifyClickListener(this@GifBrushUtils)
        }
    }

    /**
     * The bitmap takes the container's current width and height, and Bitmap.createBitmap rejects a
     * zero width or height, so the container must already have been laid out.
     */
    fun saveFile(rlViewDraw: RelativeLayout) {
        val base = BaseRx()
        base.observableCreate({ emitter: ObservableEmitter<Bitmap> ->
            // Renders the drawing area into a bitmap off the main thread
            val bitmap = Bitmap.createBitmap(rlViewDraw.width, rlViewDraw.height, Bitmap.Config.ARGB_8888)
            rlViewDraw.draw(Canvas(bitmap))
            emitter.onNext(bitmap)
        }, {
            (context as Activity).runOnUiThread {
                // The context is cast to Activity so the result is delivered on the UI thread.
                onSaveBitmap(it)
            }
        }, {
            android.util.Log.e("GifBrushUtils", "save failed", it)
        })
    }

    private fun checkStateBrush(
        txtBrushParameter: TextView, txtEraseParameter: TextView, brushViewParameter: BrushView
    ) {
        // The tapped label is passed first to gifUpdateColor, and the BrushView state string
        // becomes "brush" or "easer"; the seek bar listener reads that state to choose which size
        // preview to resize.
        txtBrushParameter.setOnClickListener {
            UtilsViewBrush.gifUpdateColor(txtBrushParameter, txtEraseParameter, context)
            brushViewParameter.setStateView("brush")
        }
        txtEraseParameter.setOnClickListener {
            UtilsViewBrush.gifUpdateColor(txtEraseParameter, txtBrushParameter, context)
            brushViewParameter.setStateView("easer")
        }

    }

    private fun createAdapterColor(
        recycleColorParameter: RecyclerView,
        brushViewParameter: BrushView
    ) {
        // Marks the tapped color as selected in the adapter, then passes its color string to
        // BrushView.
        adapterColor = GifColorAdapterBrush { txtShowColor: String, positon: Int ->
            adapterColor?.setItemPlayingPosition(positon)
            brushViewParameter.setColor(txtShowColor)
        }
        val layoutColor = LinearLayoutManager(context)
        layoutColor.orientation = LinearLayoutManager.HORIZONTAL
        recycleColorParameter.layoutManager = layoutColor
        recycleColorParameter.adapter = adapterColor
    }

    private fun createAdapterBrush(
        recycleViewBrush: RecyclerView,
        brushViewParameter: BrushView
    ) {
        adapterBrush = BrushAdapter(listBg) { listPath: ArrayList<String>, position: Int, checBg: Boolean ->
            onItemBrushClick(listPath, position, checBg, brushViewParameter)
        }
        val layoutBg = LinearLayoutManager(context)
        layoutBg.orientation = LinearLayoutManager.HORIZONTAL
        recycleViewBrush.layoutManager = layoutBg
        recycleViewBrush.adapter = adapterBrush
    }

    /**
     * Switching to a new brush forces brush mode and highlights the brush label, then gives
     * BrushView the brush paths with the current seek bar progress as the stroke size. listPath
     * must be non-empty because its first entry is loaded into the size preview. checBg decides
     * whether the color list is shown or hidden.
     */
    private fun onItemBrushClick(
        listPath: ArrayList<String>,
        position: Int,
        checBg: Boolean,
        brushViewParameter: BrushView
    ) {
        isColorBrush = checBg
        brushViewParameter.setStateView("brush")
        UtilsViewBrush.gifUpdateColor(txtBrushV!!, txtEaseV!!, context)
        imageSizeUpdate!!.visibility = View.VISIBLE
        adapterBrush?.checkBgPosition(position)
        Glide.with(context)
            .load(listPath[0])
            .override(200, 200)
            .into(imageSizeUpdate!!)
        brushViewParameter.setBitmapIcon(listPath, checBg, seekBarView!!.progress)
        UtilsViewBrush.goneView(imageSizeUpdate!!)
        if (checBg) {
            UtilsViewBrush.showSize(recycleViewColor!!)
        } else {
            UtilsViewBrush.goneSize(recycleViewColor!!)
        }
        mActivity?.apply {
            // Runs only when mActivity is set, which setUpDraw does.
            InstanceConnectLibWithAds.showInterstitialWithTime(InstanceConnectLibWithAds.time90s)
        }
    }

    private fun loadDataJSon() {
        // The callback hops to the UI thread before touching the list and adapter. Clearing before
        // addAll makes each delivery replace the previous items instead of appending to them.
        val load = BrushFactory(context, compositeDisposable) {
            Log.d("loadDataJSon", "loadDataJSon brush it = $it")
            (context as Activity).runOnUiThread {
                listBg.clear()
                listBg.addAll(it)
                adapterBrush?.notifyDataSetChanged()
            }
        }
        // Starts loading; results arrive only through the callback above.
        load.checkCache()
    }

    private fun showImagePathView(imgShowDefault: ImageView, brushViewParameter: BrushView) {
        // Holding a finger on this view hides the BrushView so the image underneath is visible.
        // Returning true on ACTION_DOWN is required for the view to receive the later ACTION_UP or
        // ACTION_CANCEL that makes the BrushView visible again.
        imgShowDefault.setOnTouchListener { _: View, motionEvent: MotionEvent? ->
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN -> {
                    brushViewParameter.visibility = View.GONE
                    true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    brushViewParameter.visibility = View.VISIBLE
                    false
                }

                else -> false
            }
        }
    }

    private fun createSeekBar(
        brushViewParameter: BrushView,
        seekBarParameter: SeekBar,
        txtSizeParameter: TextView
    ) {
        // max is set to half the window width, e.g. 1080 px gives 540. Progress and label then
        // start at 200.
        val display: Display = (context as Activity).windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val widthWindow = size.x
        seekBarParameter.max = widthWindow / 2
        seekBarParameter.progress = 200
        txtSizeParameter.text = "200"
        seekBarParameter.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Sets the preview size from the raw progress, clamped to at least 1 px, e.g. progress
            // 0 gives a 1 px square while the label still shows "0". In the "easer" state the
            // eraser preview view is resized; otherwise the brush icon preview is resized.
            override fun onProgressChanged(seek: SeekBar?, progress: Int, fromUser: Boolean) {
                var sizeView = progress
                if (sizeView < 1) {
                    sizeView = 1
                }
                if (BrushView.stateView.equals("easer")) {
                    viewSize!!.visibility = View.VISIBLE
                    val layoutParams: ViewGroup.LayoutParams = viewSize!!.layoutParams
                    layoutParams.height = sizeView * 1
                    layoutParams.width = sizeView * 1
                    viewSize!!.layoutParams = layoutParams
                } else {
                    imageSizeUpdate!!.visibility = View.VISIBLE
                    imageSizeUpdate!!.layoutParams.height = sizeView * 1
                    imageSizeUpdate!!.layoutParams.width = sizeView * 1
                    imageSizeUpdate!!.requestLayout()
                }
                txtSizeParameter.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Hides both previews and only now applies the stroke width, so dragging changes the
            // preview but not the stroke until the thumb is released. The value is the unclamped
            // progress.
            override fun onStopTrackingTouch(v: SeekBar?) {
                UtilsViewBrush.goneSize(viewSize!!)
                UtilsViewBrush.goneView(imageSizeUpdate!!)
                val progress = v?.progress
                progress?.let { brushViewParameter.setStrokeWidth(it) }
            }
        })
    }

    /**
     * BrushView reports whether undo is available, and the undo icon switches between its normal
     * and selected drawables.
     */
    override fun undoSelected(isCheck: Boolean) {
        UtilsViewBrush.setColorFilter(
            undoView!!,
            isCheck,
            context,
            R.drawable.ic_undo,
            R.drawable.ic_undo_select_brush
        )
    }

    /**
     * Same as undoSelected, for the redo icon.
     */
    override fun redoSelect(isCheck: Boolean) {
        UtilsViewBrush.setColorFilter(
            redoView!!,
            isCheck,
            context,
            R.drawable.ic_redo,
            R.drawable.ic_redo_select_brush
        )
    }

    /**
     * Shows or hides the undo/redo container when BrushView reports a touch.
     */
    override fun onTouchView(show: Boolean) {
        UtilsViewBrush.startView(rlUndo!!, show)
    }

    /**
     * Updates the preview's layout params without calling requestLayout, so the new size appears
     * at the next layout pass.
     */
    override fun sizeImage(size: Int, stateView: String) {
        imageSizeUpdate!!.layoutParams.width = size
        imageSizeUpdate!!.layoutParams.height = size
    }

    /**
     * The progress overlay is hidden when isActive is true and shown when it is false.
     */
    override fun onProgress(isActive: Boolean) {
        if (isActive) {
            rlProgressView?.visibility = View.GONE
        } else rlProgressView?.visibility = View.VISIBLE
    }

    /**
     * true saves the drawing container stored in setUpDraw; false leaves through finishSky without
     * saving.
     */
    override fun dialogClick(checkBg: Boolean) {
        if (checkBg) {
            saveFile(rlViewDrawView!!)
        } else {
            finishSky()
        }
    }

    // Fits the drawing area to the screen while keeping the bitmap's aspect ratio
    private fun checkSizeImage(with: Int, height: Int) {
        val display: Display = (context as Activity).windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val windowWidth = size.x
        val windowHeight = size.y
        // For a non-square bitmap, the smaller screen-to-bitmap scale wins. On a 1080 by 1920
        // screen, a 1000 by 500 bitmap gives ratioW 1.08 and ratioH 3.84, so the size is 1080 by
        // 540. A 500 by 1000 bitmap gives 2.16 and 1.92, so the size is 960 by 1920.
        if (with != height) {
            val ratioW = windowWidth / with.toFloat()
            val ratioH = windowHeight / height.toFloat()
            when {
                ratioW < ratioH -> {
                    withDraw = windowWidth
                    heightDraw = (ratioW * height).toInt()
                    Log.d("checkSizeImage", "ratioWitha=$withDraw")
                }

                ratioW > ratioH -> {
                    withDraw = (ratioH * with).toInt()
                    heightDraw = windowHeight
                    Log.d("checkSizeImage", "ratioWithb=$withDraw")
                }

                else -> {
                    withDraw = (windowWidth)
                    heightDraw = (ratioW * height).toInt()
                    Log.d("checkSizeImage", "ratioWithc=$withDraw")
                }
            }

        } else {
            // A square bitmap becomes a square whose side is the shorter screen side, e.g. 1080 by
            // 1080 on a 1080 by 1920 screen.
            if (windowWidth < windowHeight) {
                withDraw = windowWidth
                heightDraw = windowWidth
                Log.d("checkSizeImage", "ratioWithd=$withDraw")

            } else {
                withDraw = windowHeight
                heightDraw = windowHeight
                Log.d("checkSizeImage", "ratioWithe=$withDraw")

            }
        }
    }
}
