/*
 * Drives a portrait editing screen. It takes the views of an inflated layout, binds three
 * horizontal lists (portrait images, color gradients and aspect ratios), and pushes each choice
 * into a PortraitDraw view. setBitmapOrigin must run before createPortrait, which stores the
 * views, wires the clicks and starts loads through CallPortrait and CallColor; their results
 * refill lists shared with the adapters on the UI thread. Six gradient fields hold the current
 * color state, and every path that sets a fetched portrait bitmap reapplies them. Saving captures
 * the drawing container as a bitmap for saveFileSuccess, while back goes through a dialog that
 * either saves or calls onBackPortrait.
 */
package g3.module.libpotrait.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import lib.mylibutils.doOnDestroy

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.hawk.Hawk
import com.skyfishjy.library.RippleBackground

import g3.module.libpotrait.R
import g3.module.libpotrait.adapter.ColorPortraitAdapter
import g3.module.libpotrait.adapter.PortraitAdapter
import g3.module.libpotrait.adapter.RatioPortraitAdapter
import g3.module.libpotrait.data.RatioConfig
import g3.module.libpotrait.data.entities.ColorData
import g3.module.libpotrait.data.entities.DataPortraitDetail
import g3.module.libpotrait.data.remote.CallColor
import g3.module.libpotrait.data.remote.CallPortrait
import g3.module.libpotrait.ui.customview.PortraitDraw
import g3.module.libpotrait.ui.dialog.NotifyDialogPortrait
import g3.module.libpotrait.ui.view.IntroductionView
import g3.module.libpotrait.utils.BaseRx
import g3.module.libpotrait.utils.UtilsPortrait

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Implements PortraitDraw.PortraitInterface so the draw view can call back into
 * randomColorPortrait, updateSize and onViewAds, and NotifyDialogPortrait.NotifyListener so the
 * back dialog's answer returns through dialogClick.
 */
class PortraitUtils(
    private val context: Context,
    private val onBackPortrait: () -> Unit,
    private val saveFileSuccess: (Bitmap) -> Unit
) : PortraitDraw.PortraitInterface, NotifyDialogPortrait.NotifyListener {
    private var layoutAdsPortrait: LinearLayout? = null
    private var rcRatioColorView: RecyclerView? = null
    private lateinit var txtPortraitView: TextView
    private lateinit var txtColorPortraitView: TextView
    private lateinit var portraitDrawView: PortraitDraw
    /**
     * configDraw reads this lateinit field, so setBitmapOrigin must run before createPortrait or
     * the read throws UninitializedPropertyAccessException.
     */
    private lateinit var bitmapOrigin: Bitmap
    private lateinit var rcImageColorView: RecyclerView
    private lateinit var rcImagePortraitView: RecyclerView
    private lateinit var rlPortraitDrawView: RelativeLayout
    /**
     * compositeDisposable is handed to the portrait load and compositeDisposable1 to the color
     * load; the two are disposed together when the activity is destroyed.
     */
    private val compositeDisposable = CompositeDisposable()
    private val compositeDisposable1 = CompositeDisposable()
    /**
     * Both lists are passed by reference to their adapters, so the load callbacks refill them in
     * place and then only need notifyDataSetChanged.
     */
    private var listDetailColor = ArrayList<ColorData>()
    private var listDetail = ArrayList<DataPortraitDetail>()
    private var adapterPortrait: PortraitAdapter? = null
    private var adapterColorPortrait: ColorPortraitAdapter? = null
    private var time = System.currentTimeMillis()
    /**
     * maxWith and maxHeight stay 0 until getMaxSize's layout callback records the container's
     * first laid-out size; setRatioFormat measures every ratio against these two values.
     */
    private var maxWith = 0f
    private var maxHeight = 0f
    private lateinit var content: RippleBackground
    private lateinit var icIntroduction: View
    private lateinit var rlTouchIntro: RelativeLayout
    private lateinit var rlZoomTouch: RelativeLayout
    private lateinit var btnNext: TextView
    private lateinit var btnStart: TextView
    private lateinit var rlIntroduction: RelativeLayout


    init {
        // Hawk storage is initialised here, before createPortrait can start any load.
        Hawk.init(context).build()
        // The cast throws ClassCastException unless the context is an Activity; the later
        // runOnUiThread and Glide calls rely on the same cast.
        val activity = context as Activity
        // Once disposed, a CompositeDisposable also disposes anything added to it later, so loads
        // started after destruction end at once.
        activity.doOnDestroy {
            compositeDisposable.dispose()
            compositeDisposable1.dispose()
        }
    }

    fun setBitmapOrigin(bitmap: Bitmap) {
        bitmapOrigin = bitmap
    }

    /**
     * Stores every view first, because the helpers called below read the lateinit fields.
     * configDraw must run after setBitmapOrigin, and getMaxSize must register before the next
     * layout pass.
     */
    fun createPortrait(
        imgBackPortrait: ImageView,
        txtPortrait: TextView,
        txtColorPortrait: TextView,
        rcImagePortrait: RecyclerView,
        rcImageColor: RecyclerView,
        rlPortraitDraw: RelativeLayout,
        portraitDraw: PortraitDraw,
        btnSavePortrait: LinearLayout,
        txtCropPortrait: TextView,
        rcRatioColor: RecyclerView,
        icIntroductionView: View,
        contentView: RippleBackground,
        rlIntroductionView: RelativeLayout,
        rlTouchIntroView: RelativeLayout,
        rlZoomTouchView: RelativeLayout,
        btnStartView: TextView,
        btnNextView: TextView
    ) {
        rlPortraitDrawView = rlPortraitDraw
        rcRatioColorView = rcRatioColor
        portraitDrawView = portraitDraw
        rcImageColorView = rcImageColor
        rcImagePortraitView = rcImagePortrait
        txtPortraitView = txtPortrait
        txtColorPortraitView = txtColorPortrait
        icIntroduction = icIntroductionView
        content = contentView
        rlIntroduction = rlIntroductionView
        rlTouchIntro = rlTouchIntroView
        rlZoomTouch = rlZoomTouchView
        btnStart = btnStartView
        btnNext = btnNextView
        // Only registers a listener here; the real sizes arrive after the container is laid out.
        getMaxSize()
        time = System.currentTimeMillis()
        listener(imgBackPortrait, btnSavePortrait, txtCropPortrait)
        // Loads start here, and their results come back through runOnUiThread callbacks that
        // refill the lists used by the adapters created on the next two lines.
        loadDataPortrait()
        createBackgroundAdapter();
        createColorPoAdapter()
        configDraw()
        configColor()
        setUpRatioRv()
    }

    /**
     * Passes the source aspect ratio as width over height; for example, 1200x1600 gives 0.75. It
     * then registers this class for draw-view callbacks and hands over the source bitmap.
     */
    private fun configDraw() {
        portraitDrawView.setRatio(bitmapOrigin.width.toFloat() / bitmapOrigin.height)
        portraitDrawView.setPortraitListener(this)
        portraitDrawView.setBitmapOrigin(bitmapOrigin)
    }

    /**
     * Highlights entry 0 without calling setRatioFormat, so the container keeps its laid-out size
     * until the user picks a ratio.
     */
    private fun setUpRatioRv() {
        val ratioConfig = RatioConfig(context)
        val adapter = RatioPortraitAdapter(ratioConfig.getListImage())
        rcRatioColorView!!.adapter = adapter
        rcRatioColorView!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Each click moves the highlight and resizes the container. Note that ratioHeight is
        // passed first, then ratioWith.
        adapter.onItemClick = { ratioImage, position ->
            adapter.setItemPlayingPosition(position)
            setRatioFormat(ratioImage.ratioHeight, ratioImage.ratioWith)
        }
        adapter.setItemPlayingPosition(0)
    }

    /**
     * Fits the largest box of the chosen proportion inside maxWith x maxHeight, treating ratioWith
     * as width over height. With 1000x1500, a ratioWith of 0.5 gives h = 2000, which exceeds 1500,
     * so the box becomes 750x1500; a ratioWith of 2 gives h = 500, so the box becomes 1000x500.
     */
    internal fun setRatioFormat(ratioHeight: Float, ratioWith: Float) {
        // h is the height the box would need if it kept the full width.
        val h = maxWith / ratioWith
        var imgSizeWith = maxWith
        var imgSizeHeight = maxHeight
        // A ratioHeight of 0 marks the free-size entry: the whole area (1000x1500 above) is used,
        // and h is ignored.
        if (ratioHeight == 0.0f) {
            imgSizeHeight = maxHeight
            formatSize(imgSizeWith, imgSizeHeight,ratioHeight)
            return
        }
        // If full width would overflow the height, the height is pinned and the width shrinks;
        // otherwise the width is pinned and the height shrinks.
        if (h > maxHeight) {
            imgSizeWith = maxHeight * ratioWith
        }else{
            imgSizeHeight = h
        }
        formatSize(imgSizeWith, imgSizeHeight,ratioWith)
    }

    /**
     * Float sizes are truncated toward zero when converted, so 749.9 becomes 749. The values are
     * written into the existing layout params and take effect only once requestLayout runs.
     */
    private fun formatSize(imgSizeWith: Float, imgSizeHeight: Float, ratioHeight: Float) {
        rlPortraitDrawView.layoutParams.width = imgSizeWith.toInt()
        rlPortraitDrawView.layoutParams.height = imgSizeHeight.toInt()
        // Handler() binds to the calling thread's looper, which here is the main thread of a
        // click, and the relayout runs 50 ms after the params change.
        Handler().postDelayed({
            rlPortraitDrawView.requestLayout()
        }, 50)
    }

    /**
     * Builds a new dialog on each call and registers this class right after showing it, so
     * dialogClick receives the answer.
     */
    fun backPress() {
        NotifyDialogPortrait(context).let {
            it.containerNotify().show()
            it.notifyClickListener(this)
        }
    }


    /**
     * Gives press feedback by shrinking the view to 80% in 100 ms and then restoring full size in
     * another 100 ms. Alpha is held at 1 throughout, and the final end action does nothing.
     */
    private fun scale(view: View) {
        view.animate().scaleX(0.8f).scaleY(0.8f).alpha(1f).setDuration(100).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(100).withEndAction {
            }
        }
    }

    /**
     * The three tab labels act as a group. Each click sets the draw view's tab status, marks its
     * own label with the selected color and icon, resets the other two labels, and leaves exactly
     * one of the three lists visible.
     */
    private fun listener(
        imgBackPortrait: ImageView,
        btnSavePortrait: LinearLayout,
        txtCropPortrait: TextView
    ) {
        imgBackPortrait.setOnClickListener {
            scale(imgBackPortrait)
            backPress()
        }
        btnSavePortrait.setOnClickListener {
            scale(btnSavePortrait)
            saveFile()
        }
        txtCropPortrait.setOnClickListener {
            // Only the crop tab switches the draw view to tab_ratio; the portrait and color tabs
            // both use tab_default.
            portraitDrawView.setStatusTab("tab_ratio")
            // Runs on every crop-tab click; setUpIntroductionView itself decides whether the
            // overlay is shown.
            setUpIntroductionView()
            setColor(txtCropPortrait,R.drawable.ic_crop_portrait_svg_2_select,context, R.color.color_select_portrait)
            setColor(txtColorPortraitView,R.drawable.ic_color_potrait,context,R.color.color_white_portrait)
            setColor(txtPortraitView,R.drawable.ic_potrait_un_select,context,R.color.color_white_portrait)
            rcImageColorView.visibility = View.GONE
            rcImagePortraitView.visibility = View.GONE
            rcRatioColorView!!.visibility = View.VISIBLE
        }
        txtPortraitView.setOnClickListener {
            portraitDrawView.setStatusTab("tab_default")
            setColor(txtPortraitView,R.drawable.ic_potrait,context, R.color.color_select_portrait)
            setColor(txtColorPortraitView,R.drawable.ic_color_potrait,context,R.color.color_white_portrait)
            setColor(txtCropPortrait,R.drawable.ic_crop_portrait_svg_2,context,R.color.color_white_portrait)
            rcImageColorView.visibility = View.GONE
            rcRatioColorView!!.visibility = View.GONE
            rcImagePortraitView.visibility = View.VISIBLE
        }
        txtColorPortraitView.setOnClickListener {
            portraitDrawView.setStatusTab("tab_default")
            setColor(txtColorPortraitView,R.drawable.ic_color_potrait_select,context, R.color.color_select_portrait)
            setColor(txtPortraitView,R.drawable.ic_potrait_un_select,context,R.color.color_white_portrait)
            setColor(txtCropPortrait,R.drawable.ic_crop_portrait_svg_2,context,R.color.color_white_portrait)
            rcImagePortraitView.visibility = View.GONE
            rcRatioColorView!!.visibility = View.GONE
            rcImageColorView.visibility = View.VISIBLE
        }

    }

    /**
     * The drawable goes in the top slot, because setCompoundDrawablesWithIntrinsicBounds takes
     * left, top, right and bottom, and 0 leaves a slot empty.
     */
    private fun setColor(
        textView: TextView,
        drawableRes: Int,
        context: Context,
        colorRes: Int
    ) {
        textView.setTextColor(context.resources.getColor(colorRes))
        textView.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0)
    }




    /**
     * These six fields are the current gradient: start color, end color and rotation for the outer
     * and inner parts. Frame loads and randomColorPortrait reapply them, and configColor seeds
     * color entry 0 from them.
     */
    private var startColorOutsideUtils = "#FFFFFF"
    private var endColorOutsideUtils = "#FFFFFF"
    private var rotateOutsideUtils = 90
    private var startColorInnerUtils = "#FFFFFF"
    private var endColorInnerUtils = "#FFFFFF"
    private var rotateInnerUtils = 90


    // Captures the drawing area as a bitmap and hands it to saveFileSuccess
    private fun saveFile() {
        // The capture runs in Observable.create on the main thread, since it reads the view, and
        // the result is delivered on the main thread. A failed capture shows a short message and
        // produces no callback.
        BaseRx().composite.add(
            Observable.create<Bitmap> { emitter: ObservableEmitter<Bitmap> ->
                rlPortraitDrawView.isDrawingCacheEnabled = true
                // The bitmap is taken while the cache is enabled. If drawingCache is null, the
                // exception thrown inside Observable.create is routed to the error handler.
                val bitmap = Bitmap.createBitmap(rlPortraitDrawView.drawingCache)
                // The cache is switched off again right after the read, so it is enabled only for
                // this one capture.
                rlPortraitDrawView.isDrawingCacheEnabled = false
                // Only onNext is emitted; completion is never signalled.
                emitter.onNext(bitmap)
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { t ->
                        (context as Activity).runOnUiThread {
                            // observeOn already delivers on the main thread, and runOnUiThread
                            // runs the action immediately when it is called from the UI thread.
                            saveFileSuccess(t)
                        }
                    }, {
                        Toast.makeText(context, "Could not save the image", Toast.LENGTH_SHORT).show()
                    }
                )
        )
    }

    /**
     * checkCache starts the load. The success callback is wrapped in runOnUiThread because it
     * changes listDetail, which the portrait adapter reads on the UI thread.
     */
    private fun loadDataPortrait() {
        CallPortrait(
            urlApi = "https://firebasestorage.googleapis.com/v0/b/sample-bucket.appspot.com/",
            parameterName = "o/API%2Fportrait.json?alt=media&token=YOUR_STORAGE_TOKEN",
            folderCacheName = "FOLDER_CACHE_PORTRAIT",
            cacheTimeFolder = "FOLDER_CACHE_TIME_PORTRAIT",
            context = context,
            compositeDisposable = compositeDisposable,
            onLoadDataSuccess = {
                (context as Activity).runOnUiThread {
                    listDetail.clear()
                    listDetail.addAll(it)
                    // Inserts an empty entry at index 1; for example, fetched [A, B, C] becomes
                    // [A, empty, B, C]. The insert needs at least one fetched item or add(1, …)
                    // throws IndexOutOfBoundsException, and loadItem's read of index 2 needs at
                    // least two.
                    listDetail.add(1,DataPortraitDetail("",""))
                    adapterPortrait?.notifyDataSetChanged()
                    // Preselects index 2, which after the insert is the second fetched item (B in
                    // the example above).
                    loadItem()
                }
            }
        ).checkCache()
    }

    /**
     * Picks a random portrait through UtilsPortrait.getRandomNumber with a lower bound of 2 and
     * the last index as the upper bound, starting past the empty entry at index 1. It runs when
     * the portrait adapter's second callback fires.
     */
    private fun loadItemDefault(){
        val number = UtilsPortrait.getRandomNumber(2, listDetail.size - 1)
        val activity = context as Activity
        // Glide.with throws for a destroyed activity, so the load is skipped in that case.
        if (!activity.isDestroyed) {
            Glide.with(activity).asBitmap().load(listDetail[number].urlFrames)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    // Sets the delivered bitmap as the portrait, moves the adapter highlight to
                    // the same index, and reapplies the stored gradient so the new portrait keeps
                    // the current colors.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        portraitDrawView.setPortraitBitmap(resource)
                        adapterPortrait!!.checkBgPosition(number)
                        portraitDrawView.setColorPortrait(
                            startColorOutsideUtils,
                            endColorOutsideUtils,
                            rotateOutsideUtils,
                            startColorInnerUtils,
                            endColorInnerUtils,
                            rotateInnerUtils
                        )
                    }

                })
        }
    }

    /**
     * Follows the same flow as loadItemDefault but with the fixed index 2; it runs after every
     * successful portrait load.
     */
    private fun loadItem() {
        val activity = context as Activity
        if (!activity.isDestroyed) {
            Glide.with(activity).asBitmap().load(listDetail[2].urlFrames)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        portraitDrawView.setPortraitBitmap(resource)
                        adapterPortrait!!.checkBgPosition(2)
                        portraitDrawView.setColorPortrait(
                            startColorOutsideUtils,
                            endColorOutsideUtils,
                            rotateOutsideUtils,
                            startColorInnerUtils,
                            endColorInnerUtils,
                            rotateInnerUtils
                        )
                    }
                })
        }
    }


    /**
     * The first callback handles a selected item. A non-null bitmap becomes the portrait with the
     * stored gradient reapplied, while a null bitmap restores PortraitDraw's default portrait;
     * either way the highlight follows the position. The second callback picks a random portrait.
     */
    private fun createBackgroundAdapter() {
        adapterPortrait = PortraitAdapter(listDetail,{bitmap, position ->
            if (bitmap!=null){
                portraitDrawView.setPortraitBitmap(bitmap)
                portraitDrawView.setColorPortrait(
                    startColorOutsideUtils,
                    endColorOutsideUtils,
                    rotateOutsideUtils,
                    startColorInnerUtils,
                    endColorInnerUtils,
                    rotateInnerUtils
                )
            }else{
                portraitDrawView.setBitmapPortraitDefault()
            }
            adapterPortrait!!.checkBgPosition(position)

        },{
            loadItemDefault()
        })
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcImagePortraitView?.layoutManager = linearLayoutManager
        rcImagePortraitView?.adapter = adapterPortrait
    }

    /**
     * Selecting a color first saves all six values into the fields so later portrait loads reuse
     * them, then moves the highlight and paints the gradient.
     */
    private fun createColorPoAdapter() {
        adapterColorPortrait = ColorPortraitAdapter(listDetailColor,{position, startColorOutside,
                                                                            endColorOutside, rotateOutside, startColorInner,
                                                                            endColorInner, rotateInner ->
                startColorOutsideUtils = startColorOutside
                endColorOutsideUtils = endColorOutside
                rotateOutsideUtils = rotateOutside
                startColorInnerUtils = startColorInner
                endColorInnerUtils = endColorInner
                rotateInnerUtils = rotateInner
                adapterColorPortrait!!.checkBgPosition(position)

                portraitDrawView.setColorPortrait(
                    startColorOutside,
                    endColorOutside,
                    rotateOutside,
                    startColorInner,
                    endColorInner,
                    rotateInner
                )

        },{
            // Uses a lower bound of 1 to skip index 0, which configColor seeds. With 5 fetched
            // entries plus the seed, the bounds are 1 and 5, and the pick is painted immediately.
            val randomNumber = UtilsPortrait.getRandomNumber(1, listDetailColor.size - 1)
            startColorOutsideUtils = listDetailColor[randomNumber].startColorOutside
            endColorOutsideUtils = listDetailColor[randomNumber].endColorOutside
            rotateOutsideUtils = listDetailColor[randomNumber].rotateOutside
            startColorInnerUtils = listDetailColor[randomNumber].startColorInner
            endColorInnerUtils = listDetailColor[randomNumber].endColorInner
            rotateInnerUtils = listDetailColor[randomNumber].rotateInner
            portraitDrawView.setColorPortrait(
                startColorOutsideUtils,
                endColorOutsideUtils,
                rotateOutsideUtils,
                startColorInnerUtils,
                endColorInnerUtils,
                rotateInnerUtils
            )
            adapterColorPortrait!!.checkBgPosition(randomNumber)
        })
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcImageColorView?.layoutManager = linearLayoutManager
        rcImageColorView?.adapter = adapterColorPortrait
    }

    /**
     * Follows the same pattern as loadDataPortrait, on its own disposable.
     */
    private fun configColor() {
        CallColor(
            urlApi = " https://firebasestorage.googleapis.com/v0/b/sample-bucket.appspot.com/",
            parameterName = "o/API%2Fdefine_color_portrait.json?alt=media&token=YOUR_STORAGE_TOKEN",
            folderCacheName = "FOLDER_CACHE_COLOR",
            cacheTimeFolder = "FOLDER_CACHE_TIME_COLOR",
            context = context,
            compositeDisposable = compositeDisposable1,
            onLoadDataSuccess = {
                (context as Activity).runOnUiThread {
                    listDetailColor.clear()
                    listDetailColor.addAll(it)
                    // Seeds index 0 with the gradient stored when the list arrives, so the first
                    // color entry shows the state from before the random pick below.
                    listDetailColor.add(0,
                        ColorData(
                            startColorOutsideUtils,
                            endColorOutsideUtils,
                            rotateOutsideUtils,
                            startColorInnerUtils,
                            endColorInnerUtils,
                            rotateInnerUtils
                        ))
                    adapterColorPortrait?.notifyDataSetChanged()
                    // randomColor stores a gradient and highlight but paints nothing. The draw
                    // view shows it once a portrait load reapplies the fields or
                    // randomColorPortrait runs.
                    randomColor()
                }
            }
        ).checkCache()
    }

    /**
     * The bounds 1 and listDetailColor.size - 1 assume at least one fetched entry beside the seed
     * at index 0. The picked values only update the fields and the highlight.
     */
    private fun randomColor() {
        val randomNumber = UtilsPortrait.getRandomNumber(1, listDetailColor.size - 1)
        startColorOutsideUtils = listDetailColor[randomNumber].startColorOutside
        endColorOutsideUtils = listDetailColor[randomNumber].endColorOutside
        rotateOutsideUtils = listDetailColor[randomNumber].rotateOutside
        startColorInnerUtils = listDetailColor[randomNumber].startColorInner
        endColorInnerUtils = listDetailColor[randomNumber].endColorInner
        rotateInnerUtils = listDetailColor[randomNumber].rotateInner
        adapterColorPortrait!!.checkBgPosition(randomNumber)
    }


    /**
     * Records the container's size from the first global layout pass and forwards it to the draw
     * view. Removing the listener inside the callback limits it to one run, so later shrinking by
     * formatSize cannot lower the maximum that setRatioFormat measures against.
     */
    private fun getMaxSize() {
        val vto: ViewTreeObserver = rlPortraitDrawView.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                maxWith = rlPortraitDrawView.width.toFloat()
                maxHeight = rlPortraitDrawView.height.toFloat()
                portraitDrawView.setSizeView(maxWith, maxHeight)
                rlPortraitDrawView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Returns at once when UtilsPortrait.isStart reports true. Otherwise it shows the overlay,
     * starts the ripple, and binds a new IntroductionView to the overlay views and buttons.
     */
    private fun setUpIntroductionView() {
        if (UtilsPortrait.isStart(context)) return
        rlIntroduction.visibility = View.VISIBLE
        content.startRippleAnimation()
        with(IntroductionView(context)) {
            createIntroductionView(
                rlIntroduction,
                rlTouchIntro,
                rlZoomTouch,
                btnStart,
                btnNext
            )
        }
    }

    /**
     * A true answer saves through saveFile, which also delivers saveFileSuccess; a false answer
     * leaves through onBackPortrait.
     */
    override fun dialogClick(isSave: Boolean) {
        if (isSave) saveFile() else onBackPortrait()
    }

    override fun onViewAds(view: View) {
    }

    /**
     * Reapplies the stored gradient 200 ms after the call, on the calling thread's looper. The
     * gradient is whichever one randomColor or the color list last stored.
     */
    override fun randomColorPortrait() {
        Handler().postDelayed({
            portraitDrawView.setColorPortrait(
                startColorOutsideUtils,
                endColorOutsideUtils,
                rotateOutsideUtils,
                startColorInnerUtils,
                endColorInnerUtils,
                rotateInnerUtils
            )
        }, 200)
    }

    /**
     * Ignores the sizes passed in; maxWith and maxHeight are set only by getMaxSize.
     */
    override fun updateSize(maxWith: Int, maxHeight: Int) {

    }
}
