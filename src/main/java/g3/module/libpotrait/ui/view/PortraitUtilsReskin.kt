/*
 * Runs the portrait editor around one PortraitDraw. setBitmapOrigin must run before
 * createPortrait, which stores the views, waits for the drawing area's first real size, builds the
 * three horizontal lists and starts two cached catalog loads. Frame changes set the drawn frame
 * and reapply the gradient pair held in colors; colour taps, the random colour and the arriving
 * colour catalog replace that pair. Ratio taps resize the drawing area within the first measured
 * size. Both request disposables are disposed when the activity is destroyed.
 */
package g3.module.libpotrait.ui.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.hawk.Hawk
import com.skyfishjy.library.RippleBackground
import g3.module.libpotrait.R
import g3.module.libpotrait.adapter.ColorPortraitReskinAdapter
import g3.module.libpotrait.adapter.PortraitReskinAdapter
import g3.module.libpotrait.adapter.RatioPortraitReskinAdapter
import g3.module.libpotrait.data.RatioConfig
import g3.module.libpotrait.data.entities.ColorData
import g3.module.libpotrait.data.entities.DataPortraitDetail
import g3.module.libpotrait.data.remote.CallColor
import g3.module.libpotrait.data.remote.CallPortrait
import g3.module.libpotrait.ui.customview.PortraitDraw
import g3.module.libpotrait.ui.dialog.NotifyDialogPortrait
import g3.module.libpotrait.utils.UtilsPortrait
import io.reactivex.disposables.CompositeDisposable
import lib.mylibutils.doOnDestroy

/**
 * The reskinned portrait editor's controller (PortraitReskinActivity): three tabs (portrait
 * styles from the frame catalog, gradient colours from the colour catalog, ratios) over
 * PortraitDraw; save hands a picture of the drawing area to save, back asks first.
 */
class PortraitUtilsReskin(
    private val activity: Activity,
    private val back: () -> Unit,
    private val save: (Bitmap) -> Unit,
    private val complete: () -> Unit
) : PortraitDraw.PortraitInterface, NotifyDialogPortrait.NotifyListener {
    /**
     * createPortrait reads this bitmap's width and height, so setBitmapOrigin must run first;
     * otherwise lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var bitmapOrigin: Bitmap
    private lateinit var portraitDrawView: PortraitDraw
    private lateinit var rlPortraitDrawView: RelativeLayout
    private lateinit var rcImagePortraitView: RecyclerView
    private lateinit var rcImageColorView: RecyclerView
    private lateinit var rcRatioColorView: RecyclerView
    private lateinit var rlIntroduction: RelativeLayout
    private lateinit var rlTouchIntro: RelativeLayout
    private lateinit var rlZoomTouch: RelativeLayout
    private lateinit var btnStart: TextView
    private lateinit var btnNext: TextView
    private lateinit var content: RippleBackground
    /**
     * Icon and title of each tab in order: 0 styles, 1 colours, 2 ratios. selectTab indexes its
     * icon pairs by the same positions.
     */
    private lateinit var tabs: List<Pair<ImageView, TextView>>
    /**
     * Frame catalog requests, disposed together with the colour requests below from the destroy
     * hook set up in init.
     */
    private val compositeDisposable = CompositeDisposable()
    private val compositeDisposableColor = CompositeDisposable()
    /**
     * After the catalog arrives, indexes 0 and 1 hold empty placeholder entries, so catalog frame
     * i sits at row i + 2.
     */
    private val listDetail = ArrayList<DataPortraitDetail>()
    /**
     * Index 0 holds the pair colors had when the catalog arrived, so catalog colour i sits at row
     * i + 1.
     */
    private val listDetailColor = ArrayList<ColorData>()
    private var adapterPortrait: PortraitReskinAdapter? = null
    private var adapterColor: ColorPortraitReskinAdapter? = null
    /**
     * The drawing area's size at its first real layout. Both stay 0 until getMaxSize's listener
     * fires, and setRatioFormat fits every ratio inside them.
     */
    private var maxWith = 0f
    private var maxHeight = 0f

    // the gradients in use: white until the colour catalog arrives
    private var colors = ColorData("#FFFFFF", "#FFFFFF", 90, "#FFFFFF", "#FFFFFF", 90)

    init {
        Hawk.init(activity).build()
        // Disposing both requests on destroy keeps catalog callbacks from reaching this finished
        // activity's views.
        activity.doOnDestroy {
            compositeDisposable.dispose()
            compositeDisposableColor.dispose()
        }
    }

    fun setBitmapOrigin(bitmap: Bitmap) {
        bitmapOrigin = bitmap
    }

    fun createPortrait(
        imgBackPortrait: ImageView,
        txtPortrait: View,
        txtColorPortrait: View,
        rcImagePortrait: RecyclerView,
        rcImageColor: RecyclerView,
        rlPortraitDraw: RelativeLayout,
        portraitDraw: PortraitDraw,
        btnSavePortrait: View,
        txtCropPortrait: View,
        rcRatioColor: RecyclerView,
        icIntroduction: View,
        contentView: RippleBackground,
        rlIntroductionView: RelativeLayout,
        rlTouchIntroView: RelativeLayout,
        rlZoomTouchView: RelativeLayout,
        btnStartView: TextView,
        btnNextView: TextView,
        imgPortraitReskin: ImageView,
        txtPortraitReskin: TextView,
        imgColorReskin: ImageView,
        txtColor: TextView,
        imgRatioReskin: ImageView,
        txtRatio: TextView,
        layoutAdsPortrait: LinearLayout
    ) {
        portraitDrawView = portraitDraw
        rlPortraitDrawView = rlPortraitDraw
        rcImagePortraitView = rcImagePortrait
        rcImageColorView = rcImageColor
        rcRatioColorView = rcRatioColor
        rlIntroduction = rlIntroductionView
        rlTouchIntro = rlTouchIntroView
        rlZoomTouch = rlZoomTouchView
        btnStart = btnStartView
        btnNext = btnNextView
        content = contentView
        tabs = listOf(imgPortraitReskin to txtPortraitReskin, imgColorReskin to txtColor, imgRatioReskin to txtRatio)
        // Only registers a listener; maxWith and maxHeight stay 0 until the next layout pass
        // reports a width.
        getMaxSize()
        imgBackPortrait.setOnClickListener { backPress() }
        btnSavePortrait.setOnClickListener { saveFile() }
        txtPortrait.setOnClickListener { selectTab(0) }
        txtColorPortrait.setOnClickListener { selectTab(1) }
        // The ratio tab also offers the introduction, which setUpIntroductionView skips when
        // UtilsPortrait.isStart is true.
        txtCropPortrait.setOnClickListener {
            selectTab(2)
            setUpIntroductionView()
        }
        createPortraitAdapter()
        createColorAdapter()
        setUpRatio()
        // The drawing starts at the photo's own width over height: a 1200 x 1600 photo gives 0.75.
        portraitDrawView.setRatio(bitmapOrigin.width.toFloat() / bitmapOrigin.height)
        portraitDrawView.setPortraitListener(this)
        portraitDrawView.setBitmapOrigin(bitmapOrigin)
        // The catalogs load after both adapters exist, so their callbacks can notify them.
        loadPortraits()
        loadColors()
        selectTab(0)
        complete()
    }

    /** Shows the list of the tab (0 styles, 1 colours, 2 ratios) and marks its icon and title. */
    private fun selectTab(tab: Int) {
        portraitDrawView.setStatusTab(if (tab == 2) "tab_ratio" else "tab_default")
        // Only the chosen tab's list is visible; the others are GONE, so they take no space.
        listOf(rcImagePortraitView, rcImageColorView, rcRatioColorView).forEachIndexed { i, list ->
            list.visibility = if (i == tab) View.VISIBLE else View.GONE
        }
        // Each pair is (unselected icon, selected icon) for tabs 0, 1 and 2 in order.
        val icons = listOf(
            R.drawable.ic_potrait_un_select to R.drawable.ic_potrait,
            R.drawable.ic_color_potrait to R.drawable.ic_color_potrait_select,
            R.drawable.ic_crop_portrait_svg_2 to R.drawable.ic_crop_portrait_svg_2_select
        )
        tabs.forEachIndexed { i, (image, title) ->
            image.setImageResource(if (i == tab) icons[i].second else icons[i].first)
            title.setTextColor(activity.resources.getColor(if (i == tab) R.color.color_select_portrait else R.color.color_white_portrait))
        }
    }

    fun backPress() {
        // A new notice dialog every time; its answer comes back through dialogClick.
        NotifyDialogPortrait(activity).let {
            it.containerNotify().show()
            it.notifyClickListener(this)
        }
    }

    /** The drawing area as it shows, to save. */
    private fun saveFile() {
        // Uses the area's current size, so the picture matches the chosen ratio. The area must be
        // laid out, since createBitmap throws on a zero width or height.
        val bitmap = Bitmap.createBitmap(rlPortraitDrawView.width, rlPortraitDrawView.height, Bitmap.Config.ARGB_8888)
        // Draws the area's whole view tree, frame and colours included, into the bitmap.
        rlPortraitDrawView.draw(android.graphics.Canvas(bitmap))
        save(bitmap)
    }

    /**
     * Pushes the current pair to PortraitDraw; each frame change calls this again, so a new frame
     * keeps the chosen colours.
     */
    private fun applyColors() {
        portraitDrawView.setColorPortrait(
            colors.startColorOutside, colors.endColorOutside, colors.rotateOutside,
            colors.startColorInner, colors.endColorInner, colors.rotateInner
        )
    }

    private fun showFrame(position: Int) {
        // Glide.with throws for a destroyed activity, so the load is skipped then.
        if (activity.isDestroyed) return
        Glide.with(activity).asBitmap().load(listDetail[position].urlFrames).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The frame is set, its row is marked and the colours are reapplied only when the
                // download finishes, not at the moment the row is picked.
                portraitDrawView.setPortraitBitmap(resource)
                adapterPortrait?.checkBgPosition(position)
                applyColors()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun createPortraitAdapter() {
        // row 0: no frame; row 1: a random frame; then the catalog's frames
        adapterPortrait = PortraitReskinAdapter(listDetail, { bitmap, position ->
            if (bitmap != null) {
                // A frame bitmap came with the tap: set it and put the current pair on it.
                portraitDrawView.setPortraitBitmap(bitmap)
                applyColors()
            } else {
                // A null bitmap clears the frame and leaves colors unchanged.
                portraitDrawView.setBitmapPortraitDefault()
            }
            adapterPortrait?.checkBgPosition(position)
        }, {
            // Picks between index 2 and size - 1, which skips the two placeholder rows. With fewer
            // than three rows there is no real frame, and nothing happens.
            if (listDetail.size > 2) showFrame(UtilsPortrait.getRandomNumber(2, listDetail.size - 1))
        })
        rcImagePortraitView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rcImagePortraitView.adapter = adapterPortrait
    }

    private fun createColorAdapter() {
        // row 0: a random colour; then the catalog's colours (a tap again turns the gradient)
        adapterColor = ColorPortraitReskinAdapter(listDetailColor, { position, startOut, endOut, rotateOut, startIn, endIn, rotateIn ->
            colors = ColorData(startOut, endOut, rotateOut, startIn, endIn, rotateIn)
            // The tapped pair becomes colors, so later frame changes keep it.
            adapterColor?.checkBgPosition(position)
            applyColors()
        }, {
            // Needs at least one catalog colour besides the random row.
            if (listDetailColor.size > 1) {
                // Starts at 1 so the random row itself is never picked.
                val position = UtilsPortrait.getRandomNumber(1, listDetailColor.size - 1)
                colors = listDetailColor[position]
                adapterColor?.checkBgPosition(position)
                applyColors()
            }
        })
        rcImageColorView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rcImageColorView.adapter = adapterColor
    }

    private fun setUpRatio() {
        val adapter = RatioPortraitReskinAdapter(RatioConfig(activity).getListImage())
        rcRatioColorView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rcRatioColorView.adapter = adapter
        // A tap marks the ratio and resizes the drawing area to it.
        adapter.onItemClick = { ratio, position ->
            adapter.setItemPlayingPosition(position)
            setRatioFormat(ratio.ratioHeight, ratio.ratioWith)
        }
        // Marks the whole-area entry at start; the area keeps its laid-out size.
        adapter.setItemPlayingPosition(0)
    }

    /** Sizes the drawing area to ratioWith:1 inside the whole area (ratioHeight 0: the whole area). */
    private fun setRatioFormat(ratioHeight: Float, ratioWith: Float) {
        // Example with a 1080 x 1500 area: 4:5 (ratioWith 0.8) gives 1080 / 0.8 = 1350, which
        // fits, so the area is 1080 x 1350. 9:16 (0.5625) gives 1920, which is over 1500, so the
        // width becomes 1500 * 0.5625 = 843.75, cut to 843.
        var width = maxWith
        var height = maxHeight
        // ratioHeight 0 marks the whole-area entry, which keeps maxWith x maxHeight.
        if (ratioHeight != 0f) {
            if (maxWith / ratioWith > maxHeight) width = maxHeight * ratioWith else height = maxWith / ratioWith
        }
        rlPortraitDrawView.layoutParams.width = width.toInt()
        rlPortraitDrawView.layoutParams.height = height.toInt()
        // Handler() binds to the calling thread's looper, so this must run on the main thread.
        Handler().postDelayed({ rlPortraitDrawView.requestLayout() }, 50)
    }

    private fun getMaxSize() {
        rlPortraitDrawView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout passes without a width are ignored, and the listener stays registered
                // until one reports a real size.
                if (rlPortraitDrawView.width == 0) return
                maxWith = rlPortraitDrawView.width.toFloat()
                maxHeight = rlPortraitDrawView.height.toFloat()
                portraitDrawView.setSizeView(maxWith, maxHeight)
                // Removed after the first real measurement, so later passes caused by
                // setRatioFormat cannot overwrite the maximum with a smaller ratio size.
                rlPortraitDrawView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun loadPortraits() {
        CallPortrait(
            URL_BASE, "o/API%2Fportrait.json?alt=media&token=YOUR_STORAGE_TOKEN",
            "FOLDER_CACHE_PORTRAIT_RESKIN", "FOLDER_CACHE_TIME_PORTRAIT_RESKIN",
            activity, compositeDisposable
        ) {
            // The list and the adapter are touched only on the UI thread.
            activity.runOnUiThread {
                listDetail.clear()
                listDetail.addAll(it)
                // Two empty entries are put in front, so rows 0 and 1 become no frame and random.
                // A catalog of 3 frames gives 5 rows.
                listDetail.add(0, DataPortraitDetail("", ""))
                listDetail.add(1, DataPortraitDetail("", ""))
                adapterPortrait?.notifyDataSetChanged()
                // Shows the first catalog frame right away when there is one.
                if (listDetail.size > 2) showFrame(2)
            }
        }.checkCache()
    }

    private fun loadColors() {
        CallColor(
            URL_BASE, "o/API%2Fdefine_color_portrait.json?alt=media&token=YOUR_STORAGE_TOKEN",
            "FOLDER_CACHE_COLOR_RESKIN", "FOLDER_CACHE_TIME_COLOR_RESKIN",
            activity, compositeDisposableColor
        ) {
            activity.runOnUiThread {
                listDetailColor.clear()
                listDetailColor.addAll(it)
                // row 0 stands for the random colour
                listDetailColor.add(0, colors)
                adapterColor?.notifyDataSetChanged()
                // With at least one catalog colour, row 1 becomes the current pair and is marked.
                if (listDetailColor.size > 1) {
                    colors = listDetailColor[1]
                    adapterColor?.checkBgPosition(1)
                    applyColors()
                }
            }
        }.checkCache()
    }

    private fun setUpIntroductionView() {
        if (UtilsPortrait.isStart(activity)) return
        rlIntroduction.visibility = View.VISIBLE
        content.startRippleAnimation()
        IntroductionView(activity).createIntroductionView(rlIntroduction, rlTouchIntro, rlZoomTouch, btnStart, btnNext)
    }

    override fun dialogClick(isSave: Boolean) {
        // Choosing save in the notice saves the area as it shows; any other choice runs the back
        // callback.
        if (isSave) saveFile() else back()
    }

    override fun onViewAds(view: View) {
    }

    /** The frame's background is ready: put the colours on it. */
    override fun randomColorPortrait() {
        // Reapplies the current pair after 200 ms; no new colour is chosen.
        Handler().postDelayed({ applyColors() }, 200)
    }

    override fun updateSize(w: Int, h: Int) {
    }

    companion object {
        /**
         * Ends in "/" so each call's relative link resolves under it.
         */
        private const val URL_BASE = "https://firebasestorage.googleapis.com/v0/b/sample-bucket.appspot.com/"
    }
}
