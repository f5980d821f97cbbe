/*
 * Runs a brush-drawing screen: setUpDraw stores the views it is handed and attaches listeners to
 * the size seek bar, the brush and colour lists, the undo/redo buttons and the brush/eraser
 * labels. It also loads brush data and fits the drawing area to the source bitmap. Widget choices
 * flow into BrushView as stroke width, colour, icon bitmaps and the "brush" or "easer" state.
 * BrushView calls back through BrushViewListener to refresh the undo/redo icons, toolbar
 * visibility and the progress overlay. A back press opens NotifyDialogBrush, whose answer either
 * renders the drawing container into a bitmap for onSaveBitmap or calls finishSky.
 */
package g3.module.brush

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.orhanobut.hawk.Hawk

import g3.module.brush.adapter.BrushAdapter
import g3.module.brush.adapter.ColorAdapterBrush
import g3.module.brush.data.entities.BrushData
import g3.module.brush.data.remote.repository.BrushFactory
import g3.module.brush.ui.customview.BitmapUtils
import g3.module.brush.ui.customview.BrushView
import g3.module.brush.ui.dialog.NotifyDialogBrush
import g3.module.brush.utils.BaseRx
import g3.module.brush.utils.UtilsViewBrush

import io.reactivex.disposables.CompositeDisposable

/**
 * The context must be an Activity, because several paths cast it to one. onSaveBitmap receives the
 * rendered snapshot, and finishSky runs when the dialog answer is not to save.
 */
class BrushUtils(
    private val context: Context,
    private val onSaveBitmap: (Bitmap) -> Unit,
    private val finishSky: () -> Unit
) : BrushView.BrushViewListener,
    NotifyDialogBrush.NotifyListener {

    private var adapterColor: ColorAdapterBrush? = null
    private var adapterBrush: BrushAdapter? = null
    private var undoView: ImageView? = null
    private var redoView: ImageView? = null

    private var recycleViewColor: RecyclerView? = null
    private var seekBarView: SeekBar? = null
    private var imageSizeUpdate: ImageView? = null

    private var rvIconView: RelativeLayout? = null
    private var txtBrushV: TextView? = null
    private var txtEaseV: TextView? = null
    private var viewSize: View? = null

    /**
     * The same list instance is handed to BrushAdapter, so loadDataJSon refills it in place with
     * clear and addAll instead of replacing it; a new list would not reach the adapter.
     */
    private var listBg = ArrayList<BrushData>()
    private var rlProgressView: RelativeLayout? = null
    private var proView: ProgressBar? = null
    /**
     * Set by the most recent brush pick and read by onTouchView to decide whether the colour list
     * takes part in touch-driven visibility changes.
     */
    private var isColorBrush = false

    private var rlViewDrawView: RelativeLayout? = null
    private var rlUndo: RelativeLayout? = null

    private var heightDraw = 0
    private var withDraw = 0

    /**
     * Passed to BrushFactory in loadDataJSon.
     */
    private val compositeDisposable = CompositeDisposable()

    private var brushActivity: BrushActivity? = null

    @SuppressLint("ClickableViewAccessibility")
    fun setUpDraw(
        brushActivityParameter: BrushActivity,
        brushView: BrushView,
        seekBar: SeekBar,
        textSize: TextView,
        rcBrush: RecyclerView,
        rcColor: RecyclerView,
        imgShowDefault: ImageView,
        txtBrush: TextView,
        txtEaser: TextView,
        imgUndo: ImageView,
        imgReDo: ImageView,
        rlIconBrush: RelativeLayout,
        rlUndoRedo: RelativeLayout,
        imageSize: ImageView,
        view: View,
        imageSaver: ImageView,
        rlViewDraw: RelativeLayout,
        imgView: ImageView,
        bitmap: Bitmap,
        rlProgressBar: RelativeLayout,
        progressbar: ProgressBar
    ) {
        // These fields are read with !! by listeners and callbacks, so setUpDraw must run before
        // any of them fire.
        brushActivity = brushActivityParameter
        rlViewDrawView = rlViewDraw
        // Hawk is initialised here, earlier in the same call than the adapters and the data load.
        Hawk.init(context).build()
        brushView.setOnBrushListener(this)
        undoView = imgUndo
        redoView = imgReDo
        rvIconView = rlIconBrush
        rlUndo = rlUndoRedo
        viewSize = view
        rlProgressView = rlProgressBar
        proView = progressbar
        recycleViewColor = rcColor
        imageSizeUpdate = imageSize
        txtBrushV = txtBrush
        seekBarView = seekBar
        txtEaseV = txtEaser

        createSeekBar(brushView, seekBar, textSize)
        // The brush adapter is created before loadDataJSon, so the refresh posted by the load
        // callback has an adapter to notify.
        createAdapterBrush(rcBrush, brushView)
        loadDataJSon()
        createAdapterColor(
            rcColor,
            brushView
        )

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
        // Sizing is deferred inside getMaxSize, because the container has no measured size yet at
        // this point.
        getMaxSize(bitmap, imgView, brushView)

    }

    private fun getMaxSize(
        bitmap: Bitmap,
        imgView: ImageView,
        brushView: BrushView
    ) {
        // The container reports zero width and height until it is laid out, so the measurement
        // waits for a global layout pass.
        val vto: ViewTreeObserver = rlViewDrawView!!.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val width = rlViewDrawView!!.width
                val height = rlViewDrawView!!.height
                // The bitmap is fitted to the container's width first, keeping its aspect ratio.
                // Example: a 1080x1500 container and a 2000x3000 bitmap give height
                // 3000*(1080/2000)=1620, which exceeds 1500, so the width becomes
                // 1080*(1500/1620)=1000 and the height 1500.
                var widthBitmap = width.toFloat()
                var heightBitmap =
                    bitmap.height * (widthBitmap / bitmap.width)
                if (heightBitmap > height) {
                    // Scale down so the bitmap fits the container height
                    widthBitmap *= height / heightBitmap
                    heightBitmap = height.toFloat()
                }
                val rszImg = BitmapUtils.getResizedBitmap(
                    bitmap,
                    heightBitmap.toInt(), widthBitmap.toInt()
                )
                brushView.setWidthHeight(widthBitmap.toInt(), heightBitmap.toInt(), rszImg!!)
                // The listener is removed after its first run, so later layout passes do not
                // resize the drawing again.
                rlViewDrawView!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                rlViewDrawView!!.layoutParams.width = widthBitmap.toInt()
                rlViewDrawView!!.layoutParams.height = heightBitmap.toInt()
            }
        })
    }

    private fun listenerClick(
        imgUndo: ImageView, imgReDo: ImageView,
        brushView: BrushView, imageSaver: ImageView, rlViewDraw: RelativeLayout?,
        imgView: ImageView
    ) {
        imgUndo.setOnClickListener { v: View? ->
            brushView.undoClick()
        }
        imgReDo.setOnClickListener { v: View? ->
            brushView.redoClick()
        }
        // Registering a click listener makes these views clickable, so taps on the toolbar and on
        // the progress overlay are consumed rather than passing to views beneath them.
        rvIconView?.setOnClickListener(View.OnClickListener { System.out.print(1) })
        rlProgressView?.setOnClickListener(View.OnClickListener { System.out.print(1) })
    }

    fun backPress() {
        // The user's choice in this dialog comes back through dialogClick, which either saves or
        // calls finishSky.
        val notifyDialogBrush = NotifyDialogBrush(context)
        notifyDialogBrush.containerNotify()
            .show()
        notifyDialogBrush.notifyClickListener(this)
    }

    fun saveFile(rlViewDraw: RelativeLayout) {
        // The snapshot uses rlViewDraw's current laid-out size. On failure onSaveBitmap is not
        // called; the progress overlay is hidden and a short message is shown.
        rlProgressView?.visibility = View.VISIBLE
        BaseRx().observableCreate<Bitmap>(
            {
                val bitmap = Bitmap.createBitmap(
                    rlViewDraw.width,
                    rlViewDraw.height,
                    Bitmap.Config.ARGB_8888
                )
                rlViewDraw.draw(Canvas(bitmap))
                it.onNext(bitmap)
            },
            {
                (context as Activity).runOnUiThread {
                    onSaveBitmap(it)
                }
            },
            {
                (context as Activity).runOnUiThread {
                    rlProgressView?.visibility = View.GONE
                    Toast.makeText(context, "Could not save image", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    private fun checkStateBrush(
        txtBrush: TextView,
        txtErase: TextView,
        brushView: BrushView
    ) {
        // The tapped label is passed to updateColor first. The "brush" and "easer" strings must
        // match the comparison against BrushView.stateView in createSeekBar, or the size preview
        // shows the wrong shape.
        txtBrush.setOnClickListener {
            UtilsViewBrush.updateColor(txtBrush, txtErase, context)
            brushView.setStateView("brush")
        }

        txtErase.setOnClickListener {
            UtilsViewBrush.updateColor(txtErase, txtBrush, context)
            brushView.setStateView("easer")
        }
    }

    private fun createAdapterColor(
        rcColor: RecyclerView,
        brushView: BrushView
    ) {
        // The lambda reads adapterColor when a colour is tapped, after the assignment has
        // completed, so the selected position is highlighted before the colour is applied.
        adapterColor = ColorAdapterBrush {color, position ->
            kotlin.run {
                adapterColor?.setItemPlayingPosition(position)
                brushView.setColor(color)
            }
        }
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        rcColor.layoutManager = layoutManager
        rcColor.adapter = adapterColor
    }

    private fun createAdapterBrush(
        rcBrush: RecyclerView,
        brushView: BrushView
    ) {
        // The adapter keeps a reference to listBg, which starts empty and is filled later by
        // loadDataJSon.
        adapterBrush = BrushAdapter(listBg) { list, position, isColorBrush ->
            onItemBrushClick(list, position, isColorBrush, brushView)
        }

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        rcBrush.layoutManager = layoutManager
        rcBrush.adapter = adapterBrush
    }

    /**
     * Picking a brush always switches to brush mode. It keeps the current seek bar size as the
     * stroke width and uses list[0] as the preview image, so each list passed in must be
     * non-empty. isColorBrush1 decides whether the colour list is shown.
     */
    private fun onItemBrushClick(
        list: ArrayList<String>,
        position: Int,
        isColorBrush1: Boolean,
        brushView: BrushView
    ) {
        isColorBrush = isColorBrush1
        brushView.setStateView("brush")
        UtilsViewBrush.updateColor(txtBrushV!!, txtEaseV!!, context)
        imageSizeUpdate!!.visibility = View.VISIBLE
        adapterBrush?.checkBgPosition(position)
        Glide.with(context)
            .load(list[0])
            .override(200, 200)
            .into(imageSizeUpdate!!)
        brushView.setStrokeWidth(seekBarView!!.progress)
        brushView.setBitmapIcon(list, isColorBrush1, seekBarView!!.progress)
        UtilsViewBrush.goneView(imageSizeUpdate!!)
        if (isColorBrush1) {
            UtilsViewBrush.showSize(recycleViewColor!!)
        } else {
            UtilsViewBrush.goneSize(recycleViewColor!!)
        }
    }

    private fun loadDataJSon() {
        // The list mutation and notifyDataSetChanged are posted to the UI thread, so the adapter's
        // data only changes on the main thread whichever thread delivers the result.
        val brushFactory = BrushFactory(context, compositeDisposable) { brush ->
            Log.d("loadDataJSon", "loadDataJSon brush it = $brush")
            (context as Activity).runOnUiThread {
                listBg.clear()
                listBg.addAll(brush)
                adapterBrush?.notifyDataSetChanged()
            }
        }
        brushFactory.checkCache()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showImagePathView(
        imgShowDefault: ImageView,
        brushView: BrushView
    ) {
        // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this listener, so
        // UP or CANCEL can restore brushView. The drawing is hidden only while the finger is held
        // down.
        imgShowDefault.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    brushView.visibility = View.GONE
                    true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    brushView.visibility = View.VISIBLE
                    false
                }

                else -> {
                    false
                }
            }
        }
    }

    private fun createSeekBar(
        brushView: BrushView,
        seekBar: SeekBar,
        textSize: TextView
    ) {
        // The maximum size is half the screen width; for example, a 1080px-wide screen gives 540.
        // The starting value of 200 is applied after the maximum is set, and SeekBar clamps
        // progress to that maximum.
        val display = (context as Activity).windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val screenWidth = size.x
        seekBar.max = (screenWidth / 2)
        seekBar.progress = 200
        textSize.text = "200"
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                var progr = progress
                // The clamp to 1 only affects the preview dimensions, so a zero-sized view is
                // never laid out. The label still shows the raw progress, which can be 0.
                if (progr < 1) {
                    progr = 1
                }
                // In eraser mode the preview is the plain square viewSize; otherwise it is the
                // brush icon image. Both are sized one pixel per progress step.
                if (BrushView.stateView == "easer") {
                    viewSize!!.visibility = View.VISIBLE
                    val params = viewSize!!.layoutParams
                    params.width = progr * 1
                    params.height = progr * 1
                    viewSize!!.layoutParams = params
                } else {
                    imageSizeUpdate!!.visibility = View.VISIBLE
                    imageSizeUpdate!!.layoutParams.width = progr * 1
                    imageSizeUpdate!!.layoutParams.height = progr * 1
                    imageSizeUpdate!!.requestLayout()
                }
                textSize.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // The stroke width reaches BrushView only when the drag ends, not on every step. The
            // previews are handed to goneSize and goneView at the same time.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                UtilsViewBrush.goneSize(viewSize!!)
                UtilsViewBrush.goneView(imageSizeUpdate!!)
                brushView.setStrokeWidth(seekBar.progress)
            }
        })
    }

    /**
     * BrushView reports the undo state, and the flag picks between the normal and the selected
     * undo drawable.
     */
    override fun undoSelected(undo: Boolean) {
        UtilsViewBrush.setColorFilter(
            undoView!!, undo, context, R.drawable.ic_undo,
            R.drawable.ic_undo_select_brush
        )
    }

    /**
     * The same pattern as undoSelected, choosing between the redo drawables.
     */
    override fun redoSelect(redo: Boolean) {
        UtilsViewBrush.setColorFilter(
            redoView!!, redo, context, R.drawable.ic_redo,
            R.drawable.ic_redo_select_brush
        )
    }

    /**
     * The colour list is passed to goneSize on every touch report. Only when the current brush is
     * a colour brush is it then handed to startView along with the toolbars.
     */
    override fun onTouchView(isStartTouch: Boolean) {
        UtilsViewBrush.startView(rvIconView!!, isStartTouch)
        UtilsViewBrush.startView(rlUndo!!, isStartTouch)
        UtilsViewBrush.goneSize(recycleViewColor!!)
        if (isColorBrush) {
            UtilsViewBrush.startView(recycleViewColor!!, isStartTouch)
        }
    }

    override fun onProgress(show: Boolean) {
        if (show) {
            rlProgressView?.visibility = View.GONE
        } else {
            rlProgressView?.visibility = View.VISIBLE
        }
    }

    private fun checkSizeImage(w: Int, h: Int) {
        val display = (context as Activity).windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val screenWidth = size.x
        val screenHeight = size.y

        if (w != h) {
            val ratioW = screenWidth / w.toFloat()
            val ratioH = screenHeight / h.toFloat()
            if (ratioW < ratioH) {
                withDraw = screenWidth
                heightDraw = (ratioW * h).toInt()
                Log.d("checkSizeImage", "ratioWitha=$withDraw")
            } else if (ratioW > ratioH) {
                withDraw = (ratioH * w).toInt()
                heightDraw = screenHeight
                Log.d("checkSizeImage", "ratioWithb=$withDraw")
            } else {
                withDraw = screenWidth
                heightDraw = (ratioW * h).toInt()
                Log.d("checkSizeImage", "ratioWithc=$withDraw")
            }
        } else {
            if (screenWidth < screenHeight) {
                withDraw = screenWidth
                heightDraw = screenWidth
                Log.d("checkSizeImage", "ratioWithd=$withDraw")
            } else {
                withDraw = screenHeight
                heightDraw = screenHeight
                Log.d("checkSizeImage", "ratioWithe=$withDraw")
            }
        }
    }

    /**
     * Saving uses the container stored in setUpDraw, so this callback relies on setUpDraw having
     * run first.
     */
    override fun dialogClick(isSave: Boolean) {
        if (isSave) {
            saveFile(rlViewDrawView!!)
        } else {
            finishSky()
        }
    }

    override fun sizeImage(size: Int, stateView: String) {
    }
}
