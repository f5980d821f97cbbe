/*
 * Runs the sky-editing panel. It stores views passed in by the host and fills two horizontal
 * lists, images and folder titles, from the DetailSky data that SkyFactory delivers. It turns
 * clicks and seek bar moves into the constructor callbacks. One seek bar serves every adjustment:
 * the string modeProgress picks which label shows its value, and isModeBlur picks whether
 * onProgressBlurSky or onProgressSky receives it. createViewSky must run before any handler reads
 * its lateinit fields, and updateItemMode must run before resetMode or any tab, eraser or arrow
 * click, since those reach the mode labels through !!.
 */
package g3.module.modulesky.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PorterDuff
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import lib.mylibutils.doOnDestroy

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.hawk.Hawk

import g3.module.modulesky.R
import g3.module.modulesky.data.entities.BgImageSky
import g3.module.modulesky.data.entities.DetailSky
import g3.module.modulesky.data.entities.FolderNameHorizontal
import g3.module.modulesky.data.remote.SkyFactory
import g3.module.modulesky.ui.adapter.FolderAdapterHorizontal
import g3.module.modulesky.ui.adapter.ImageAdapterHorizontalSky
import g3.module.modulesky.ui.customview.SkyView
import g3.module.modulesky.ui.dialog.VideoAdsDialog
import g3.module.modulesky.utils.BaseRx
import g3.module.modulesky.utils.ConstantSky
import g3.module.modulesky.utils.UtilsViewSky

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

/**
 * The host gets results only through the constructor lambdas. onItemBgSkyClick receives a bitmap,
 * list position, item name and opacity, or null, 0, "" and the opacity when the empty choice is
 * picked. onProgressSky receives a value plus the current modeProgress string.
 */
class ViewTabSky(private val context: Context,
                 private val onItemBgSkyClick: (Bitmap?, Int, String, Int) -> Unit,
                 private val onProgressSky: (Int, String) -> Unit,
                 private val onStateSky: (String) -> Unit,
                 private val onProgressFeather: (Int) -> Unit,
                 private val callBackAds: () -> Unit,
                 private val onProgressBlurSky: (Int) -> Unit,
                 private val onModeBlurSky: (PorterDuff.Mode) -> Unit) : ImageAdapterHorizontalSky.BackgroundListener, FolderAdapterHorizontal.FolderAdapterListener {
    /**
     * Holds the SkyFactory subscriptions; callDataApi clears it when the owning Activity is
     * destroyed.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Whole folders as delivered, used later to map a title to its localized name and to size the
     * first folder in positionDefault.
     */
    private var listBackgroundData: ArrayList<DetailSky> = ArrayList()
    /**
     * Flat list of every folder's images, with one placeholder at index 0; this same instance is
     * handed to ImageAdapterHorizontalSky and is refilled in place rather than replaced.
     */
    private var listImageBackground: ArrayList<BgImageSky> = ArrayList()
    /**
     * One entry per folder, in delivery order; its index is the position used by the folder
     * adapter.
     */
    private var listFolder: ArrayList<FolderNameHorizontal> = ArrayList()
    private lateinit var txtFeatherView: TextView
    private lateinit var txtHorizonView: TextView
    private lateinit var txtOpacityView: TextView
    private lateinit var txtShiftView: TextView
    private lateinit var txtFeather2View: TextView
    private lateinit var txtHorizon2View: TextView
    private lateinit var txtOpacity2View: TextView
    private lateinit var txtShift2View: TextView

    /**
     * These refer to the same views as the txt*2View fields above, because createViewSky assigns
     * both sets from the same arguments.
     */
    private lateinit var txtFeather2: TextView
    private lateinit var txtHorizon2: TextView
    private lateinit var txtOpacity2: TextView
    private lateinit var txtShift2: TextView

    private lateinit var imgEraserView: ImageView
    private lateinit var imgPreView: ImageView
    private lateinit var imgNextView: ImageView
    private lateinit var llFeatherView: LinearLayout
    private lateinit var llHorizonView: LinearLayout
    private lateinit var llShiftView: LinearLayout
    private lateinit var llOpacityView: LinearLayout
    private lateinit var seekBarSkyView: SeekBar
    private var llMoreSkyView: LinearLayout? = null
    private var llViewApiSkyView: LinearLayout? = null
    private lateinit var imgArrowView: ImageView
    /**
     * Shared by onBackSky and showProgressbar, so a call to either within 310 ms of the last
     * accepted call to either one is dropped.
     */
    private var mLastClickTime = 0L
    private var rcTitleSkyView: RecyclerView? = null
    private var rcApiSkyView: RecyclerView? = null
    private var adapterImage: ImageAdapterHorizontalSky? = null
    /**
     * Set by any scroll of the image list and cleared by folderClick; updateTitle does nothing
     * while it is false.
     */
    private var isScrollFolder = false
    private val folderAdapterCache = "folderAdapterCacheSky"
    private var folderAdapter: FolderAdapterHorizontal? = null
    private var bitmapOrigin: Bitmap? = null
    /**
     * One of MORE_FEATHER, MORE_HORIZON, MORE_SHIFT, MORE_OPACITY, the six blend-mode values, or
     * EASER; it is sent with every onProgressSky call.
     */
    private var modeProgress = "MORE_FEATHER"
    /**
     * Index into listImageBackground recorded when the locked-item dialog opens; unLockSky reads
     * it later.
     */
    private var positionElementUpdateAds = 0
    private val folderAdsSky = "folderAdsSky"
    private var lisFolderLocked: ArrayList<String> = ArrayList()
    private val language = Locale.getDefault().language
    /**
     * True only after a blend-mode row is clicked; tab, eraser, arrow, back and resetMode set it
     * false.
     */
    private var isModeBlur = false
    private var txtModeOverlay: TextView? = null
    private var txtModeMultiple: TextView? = null
    private var txtModeLighten: TextView? = null
    private var txtModeScreen: TextView? = null
    private var txtModeDarken: TextView? = null
    private var txtModeAdd: TextView? = null

    private var txtTextModeOverlay: TextView? = null
    private var txtTextModeMultiple: TextView? = null
    private var txtTextModeLighten: TextView? = null
    private var txtTextModeScreen: TextView? = null
    private var txtTextModeDarken: TextView? = null
    private var txtTextModeAdd: TextView? = null

    /**
     * Keeps the twelve mode labels for later colouring and text updates, and makes each row click
     * select that blend mode. Each row's number label holds its own remembered slider value.
     */
    fun updateItemMode(llModeOverlay: LinearLayout, txtModeOverlay: TextView, txtTextModeOverlay: TextView,
                       llModeMultiple: LinearLayout, txtModeMultiple: TextView, txtTextModeMultiple: TextView,
                       llModeLighten: LinearLayout, txtModeLighten: TextView, txtTextModeLighten: TextView,
                       llModeScreen: LinearLayout, txtModeScreen: TextView, txtTextModeScreen: TextView,
                       llModeDarken: LinearLayout, txtModeDarken: TextView, txtTextModeDarken: TextView,
                       llModeAdd: LinearLayout, txtModeAdd: TextView, txtTextModeAdd: TextView) {

        this.txtModeOverlay = txtModeOverlay
        this.txtTextModeOverlay = txtTextModeOverlay
        this.txtModeMultiple = txtModeMultiple
        this.txtTextModeMultiple = txtTextModeMultiple
        this.txtModeLighten = txtModeLighten
        this.txtTextModeLighten = txtTextModeLighten
        this.txtModeScreen = txtModeScreen
        this.txtTextModeScreen = txtTextModeScreen
        this.txtModeDarken = txtModeDarken
        this.txtTextModeDarken = txtTextModeDarken
        this.txtModeAdd = txtModeAdd
        this.txtTextModeAdd = txtTextModeAdd

        // modeProgress and isModeBlur are set before the seek bar moves, so the change callback
        // writes the value into this row's label and sends it to onProgressBlurSky. If the Overlay
        // label reads 40 and the bar is at 10, the bar jumps to 40 and onProgressBlurSky(40) fires
        // before onModeBlurSky(PD_MODE_OVERLAY). A bar already at 40 fires no change.
        llModeOverlay.setOnClickListener {
            isModeBlur = true
            modeProgress = "MORE_OVERLAY"
            progressMode(txtModeOverlay)
            onModeBlurSky(ConstantSky.PD_MODE_OVERLAY)
            selectColorItemUpdate(txtModeOverlay, txtTextModeOverlay)
        }
        llModeMultiple.setOnClickListener {
            isModeBlur = true
            modeProgress = "MORE_MULTIPLY"
            progressMode(txtModeMultiple)
            onModeBlurSky(ConstantSky.PD_MODE_MULTIPLY)
            selectColorItemUpdate(txtModeMultiple, txtTextModeMultiple)
        }
        llModeLighten.setOnClickListener {
            isModeBlur = true
            modeProgress = "MORE_LIGHTEN"
            progressMode(txtModeLighten)
            onModeBlurSky(ConstantSky.PD_MODE_LIGHTEN)
            selectColorItemUpdate(txtModeLighten, txtTextModeLighten)
        }
        llModeScreen.setOnClickListener {
            isModeBlur = true
            modeProgress = "MORE_SCREEN"
            progressMode(txtModeScreen)
            onModeBlurSky(ConstantSky.PD_MODE_SCREEN)
            selectColorItemUpdate(txtModeScreen, txtTextModeScreen)
        }
        llModeDarken.setOnClickListener {
            isModeBlur = true
            modeProgress = "MORE_DARKEN"
            progressMode(txtModeDarken)
            onModeBlurSky(ConstantSky.PD_MODE_DARKEN)
            selectColorItemUpdate(txtModeDarken, txtTextModeDarken)
        }
        llModeAdd.setOnClickListener {
            isModeBlur = true
            modeProgress = "MORE_ADD"
            progressMode(txtModeAdd)
            onModeBlurSky(ConstantSky.PD_MODE_ADD)
            selectColorItemUpdate(txtModeAdd, txtTextModeAdd)
        }
    }

    private fun progressMode(txt: TextView) {
        // The label must hold a plain integer; resetMode and setTextMore are the only writers here
        // and always pass digits of a progress value.
        seekBarSkyView.progress = Integer.parseInt(txt.text.toString())
    }

    private fun setProgressMode(txt: TextView, progress: String) {
        txt.text = progress
    }

    /**
     * Returns to feather mode and writes the same value into all six mode labels, so every blend
     * mode later starts from it. The seek bar itself is not moved.
     */
    fun resetMode(value: String) {
        isModeBlur = false
        modeProgress = "MORE_FEATHER"
        unSelectItemUpdate()
        Log.d("LOC_VP", "resetMode")
        setProgressMode(txtModeOverlay!!, value)
        setProgressMode(txtModeMultiple!!, value)
        setProgressMode(txtModeLighten!!, value)
        setProgressMode(txtModeScreen!!, value)
        setProgressMode(txtModeDarken!!, value)
        setProgressMode(txtModeAdd!!, value)
    }

    /**
     * Greys the four tab label pairs and all mode labels; the eraser tint is left as it is.
     */
    private fun unSelectAllTab() {
        setColorUnAll(txtFeatherView, txtFeather2, txtHorizonView, txtHorizon2, txtShiftView, txtShift2, txtOpacityView, txtOpacity2)
        unSelectItemUpdate()
    }

    private fun unSelectItemUpdate() {
        txtModeOverlay!!.setTextColor(context.resources.getColor(R.color.color_95A0A9))
        txtTextModeOverlay!!.setTextColor(context.resources.getColor(R.color.color_95A0A9))
        txtModeMultiple!!.setTextColor(context.resources.getColor(R.color.color_95A0A9))
        txtTextModeMultiple!!.setTextColor(context.resources.getColor(R.color.color_95A0A9))
        txtModeLighten!!.setTextColor(context.resources.getColor(R.color.color_95A0A9))
        txtTextModeLighten!!.setTextColor(context.resources.getColor(R.color.color_95A0A9))
        txtModeScreen!!.setTextColor(context.resources.getColor(R.color.color_95A0A9))
        txtTextModeScreen!!.setTextColor(context.resources.getColor(R.color.color_95A0A9))
        txtModeDarken!!.setTextColor(context.resources.getColor(R.color.color_95A0A9))
        txtTextModeDarken!!.setTextColor(context.resources.getColor(R.color.color_95A0A9))
        txtModeAdd!!.setTextColor(context.resources.getColor(R.color.color_95A0A9))
        txtTextModeAdd!!.setTextColor(context.resources.getColor(R.color.color_95A0A9))
    }

    /**
     * Keeps the selection exclusive: everything is greyed first, then only the clicked row's two
     * labels are highlighted.
     */
    private fun selectColorItemUpdate(txt1: TextView, txt2: TextView) {
        unSelectAllTab()
        txt1.setTextColor(context.resources.getColor(R.color.color_sky_select))
        txt2.setTextColor(context.resources.getColor(R.color.color_sky_select))
    }

    /**
     * Order matters. The RecyclerViews are stored before the adapters are built, because those
     * builders attach through nullable fields. Both adapters exist before callDataApi, so its
     * callback finds them. The seek bar is set to 10 before its listener is attached, so that
     * first value reaches no callback. bitmapDefault must be non-null by the time data with at
     * least one folder arrives, since the data callback reads it with !!.
     */
    fun createViewSky(rcApiSky: RecyclerView, rcTitleSky: RecyclerView, bitmapDefault: Bitmap?,
                      llMoreSky: LinearLayout, llViewApiSky: LinearLayout, imgArrow: ImageView,
                      llFeather: LinearLayout, llHorizon: LinearLayout,
                      llShift: LinearLayout, llOpacity: LinearLayout,
                      seekBarSky: SeekBar, txtFeather: TextView,
                      txtHorizon: TextView, txtShift: TextView,
                      txtOpacity: TextView, txtFeather2: TextView,
                      txtHorizon2: TextView, txtShift2: TextView,
                      txtOpacity2: TextView, imgEraser: ImageView,
                      imgPreSky: ImageView, imgNextSky: ImageView, skyView: SkyView) {
        txtFeather2View = txtFeather2
        txtHorizon2View = txtHorizon2
        txtShift2View = txtShift2
        txtOpacity2View = txtOpacity2

        this.txtFeather2 = txtFeather2
        this.txtHorizon2 = txtHorizon2
        this.txtShift2 = txtShift2
        this.txtOpacity2 = txtOpacity2

        imgPreView = imgPreSky
        imgNextView = imgNextSky
        imgEraserView = imgEraser
        txtFeatherView = txtFeather
        txtHorizonView = txtHorizon
        txtShiftView = txtShift
        txtOpacityView = txtOpacity
        seekBarSkyView = seekBarSky
        llFeatherView = llFeather
        llHorizonView = llHorizon
        llShiftView = llShift
        llOpacityView = llOpacity
        imgArrowView = imgArrow
        llMoreSkyView = llMoreSky
        llViewApiSkyView = llViewApiSky
        bitmapOrigin = bitmapDefault
        rcApiSkyView = rcApiSky
        rcTitleSkyView = rcTitleSky

        createBackgroundAdapter()
        createAdapterFolder()
        callDataApi()
        listener(txtFeather2, txtHorizon2, txtShift2, txtOpacity2, imgEraser, imgPreSky, imgNextSky, skyView)
        createSeekBar()
    }

    private fun createSeekBar() {
        // Set before the listener is attached, so this starting value triggers no onProgressSky
        // call.
        seekBarSkyView.progress = 10
        seekBarSkyView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                seekBarSkyView.progress = progress
                setTextMore(progress.toString())
                // Every step of a drag is forwarded: to the blur callback in blend-mode state,
                // otherwise to onProgressSky tagged with modeProgress, which includes EASER.
                if (isModeBlur) {
                    Log.d("LOC_VP", "isModeBlur=$progress")
                    onProgressBlurSky(progress)
                } else
                    onProgressSky(progress, modeProgress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // Feather gets one extra call with the final value when the drag ends, but only in
            // feather mode; moves made by code call no tracking methods, so they never reach
            // onProgressFeather.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (!isModeBlur && modeProgress == "MORE_FEATHER") {
                    onProgressFeather(seekBar!!.progress)
                }
            }
        })
    }

    /**
     * Mirrors the slider into the label of the active mode; EASER matches no branch, so eraser
     * moves update no label.
     */
    private fun setTextMore(value: String) {
        when (modeProgress) {
            "MORE_FEATHER" -> txtFeatherView.text = value
            "MORE_HORIZON" -> txtHorizonView.text = value
            "MORE_SHIFT" -> txtShiftView.text = value
            "MORE_OPACITY" -> txtOpacityView.text = value
            "MORE_OVERLAY" -> setProgressMode(txtModeOverlay!!, value)
            "MORE_MULTIPLY" -> setProgressMode(txtModeMultiple!!, value)
            "MORE_LIGHTEN" -> setProgressMode(txtModeLighten!!, value)
            "MORE_SCREEN" -> setProgressMode(txtModeScreen!!, value)
            "MORE_DARKEN" -> setProgressMode(txtModeDarken!!, value)
            "MORE_ADD" -> setProgressMode(txtModeAdd!!, value)
        }
    }

    /**
     * Each background pick resets opacity to 60 in both the host and the label, without moving the
     * seek bar.
     */
    private fun updateOpacitySky() {
        onProgressSky(60, "MORE_OPACITY")
        txtOpacityView.text = "60"
    }

    /**
     * Acts only while the adjustment panel is visible: it returns to feather mode, swaps the panel
     * for the image list with fades, and restores the bar from the feather label. With the label
     * at 25 and the bar at 80 after erasing, the bar moves to 25 and onProgressSky(25,
     * "MORE_FEATHER") fires, since modeProgress was reset first.
     */
    fun onBackSky() {
        // For example, an accepted call at 1000 ms blocks any call at 1200 ms but allows one at
        // 1311 ms.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 310) return
        mLastClickTime = SystemClock.elapsedRealtime()
        if (llMoreSkyView!!.visibility == View.VISIBLE) {
            onStateSky("NONE")
            isModeBlur = false
            modeProgress = "MORE_FEATHER"
            UtilsViewSky.hideViewAlpha(llMoreSkyView!!)
            UtilsViewSky.startViewAlpha(llViewApiSkyView!!)
            val valueFeather = txtFeatherView.text.toString()
            setColorEase(imgEraserView, context.resources.getColor(R.color.color_95A0A9))
            seekBarSkyView.progress = Integer.parseInt(valueFeather)
            setColorSelect(txtFeatherView, txtFeather2View, txtHorizonView, txtHorizon2View, txtShiftView, txtShift2View, txtOpacityView, txtOpacity2View)
        }
    }

    /**
     * Passes the enabled flag with the plain and selected drawables to UtilsViewSky.setColorFilter
     * for the undo icon; setSkyRedo does the same for redo.
     */
    fun setSkyUndo(enabled: Boolean) {
        UtilsViewSky.setColorFilter(imgPreView, enabled, context, R.drawable.ic_prev, R.drawable.ic_undo_select)
    }

    fun setSkyRedo(enabled: Boolean) {
        UtilsViewSky.setColorFilter(imgNextView, enabled, context, R.drawable.ic_next_sky, R.drawable.ic_redo_select)
    }

    /**
     * Wires undo, redo, eraser, arrow and the four tabs. Each tab click sets its mode before
     * moving the bar, so the resulting change callback is tagged with that tab's mode.
     */
    private fun listener(
        txtFeather2: TextView, txtHorizon2: TextView,
        txtShift2: TextView, txtOpacity2: TextView, imgEraser: ImageView,
        imgPreSky: ImageView,
        imgNextSky: ImageView, skyView: SkyView
    ) {
        imgPreSky.setOnClickListener {
            skyView.undoBitmapSky()
        }
        imgNextSky.setOnClickListener {
            skyView.redoBitmapSky()
        }
        // Feather is highlighted at start, matching the initial modeProgress.
        setColorSelect(txtFeatherView, txtFeather2, txtHorizonView, txtHorizon2, txtShiftView, txtShift2, txtOpacityView, txtOpacity2)
        // The mode becomes EASER before the bar jumps to 80, so the change callback sends
        // onProgressSky(80, "EASER") and writes no label. All tab labels are greyed and only the
        // eraser icon is tinted.
        imgEraser.setOnClickListener {
            unSelectItemUpdate()
            isModeBlur = false
            modeProgress = "EASER"
            seekBarSkyView.progress = 80
            setColorEase(imgEraser, context.resources.getColor(R.color.color_sky_select))
            onStateSky("EASER")
            setColorUnAll(txtFeatherView, txtFeather2, txtHorizonView, txtHorizon2, txtShiftView, txtShift2, txtOpacityView, txtOpacity2)
        }
        // Hides the panel at once, without a fade, and fades the image list in; modeProgress is
        // left unchanged.
        imgArrowView.setOnClickListener {
            unSelectItemUpdate()
            isModeBlur = false
            llMoreSkyView?.visibility = View.GONE
            UtilsViewSky.startViewAlpha(llViewApiSkyView!!)
        }
        llFeatherView.setOnClickListener {
            unSelectItemUpdate()
            isModeBlur = false
            modeProgress = "MORE_FEATHER"
            onStateSky("NONE")
            // The label is read before the bar moves; setting the bar fires onProgressSky with
            // MORE_FEATHER but not onProgressFeather, which needs a finished touch.
            val valueFeather = txtFeatherView.text.toString()
            setColorEase(imgEraser, context.resources.getColor(R.color.color_95A0A9))
            seekBarSkyView.progress = Integer.parseInt(valueFeather)
            setColorSelect(txtFeatherView, txtFeather2, txtHorizonView, txtHorizon2, txtShiftView, txtShift2, txtOpacityView, txtOpacity2)
        }
        llHorizonView.setOnClickListener {
            unSelectItemUpdate()
            isModeBlur = false
            modeProgress = "MORE_HORIZON"
            onStateSky("NONE")
            setColorEase(imgEraser, context.resources.getColor(R.color.color_95A0A9))
            seekBarSkyView.progress = Integer.parseInt(txtHorizonView.text.toString())
            // setColorSelect highlights its first two arguments, so each tab passes its own pair
            // first and the other three pairs after it.
            setColorSelect(txtHorizonView, txtHorizon2, txtShiftView, txtShift2, txtOpacityView, txtOpacity2, txtFeatherView, txtFeather2)
        }
        llShiftView.setOnClickListener {
            unSelectItemUpdate()
            isModeBlur = false
            modeProgress = "MORE_SHIFT"
            onStateSky("NONE")
            setColorEase(imgEraser, context.resources.getColor(R.color.color_95A0A9))
            seekBarSkyView.progress = Integer.parseInt(txtShiftView.text.toString())
            setColorSelect(txtShiftView, txtShift2, txtOpacityView, txtOpacity2, txtFeatherView, txtFeather2, txtHorizonView, txtHorizon2)
        }
        llOpacityView.setOnClickListener {
            unSelectItemUpdate()
            isModeBlur = false
            modeProgress = "MORE_OPACITY"
            onStateSky("NONE")
            setColorEase(imgEraser, context.resources.getColor(R.color.color_95A0A9))
            seekBarSkyView.progress = Integer.parseInt(txtOpacityView.text.toString())
            setColorSelect(txtOpacityView, txtOpacity2, txtFeatherView, txtFeather2, txtHorizonView, txtHorizon2, txtShiftView, txtShift2)
        }
    }

    /**
     * Registers the clear-on-destroy hook, then builds SkyFactory with a base address, a path, two
     * cache keys, the context and the disposables. checkCacheSky starts loading, and the trailing
     * lambda receives the folder list.
     */
    private fun callDataApi() {
        (context as Activity).doOnDestroy { compositeDisposable.clear() }
        SkyFactory(
            "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/",
            "o/API%2FSky%2Fsky.json?alt=media&token=YOUR_ACCESS_TOKEN",
            "FOLDER_CACHE_SKY",
            "FOLDER_CACHE_TIME_SKY",
            context,
            compositeDisposable
        ) {
            // context is smart-cast to Activity by the cast above, so the rebuild runs on the main
            // thread. All three lists are cleared first, so repeated deliveries do not pile up.
            context.runOnUiThread {
                listFolder.clear()
                listBackgroundData.clear()
                listImageBackground.clear()
                listBackgroundData.addAll(it)
                lisFolderLocked.clear()
                // Images are flattened folder by folder. Folders of 3 and 2 images give 5 entries,
                // then the placeholder is inserted at 0, so the first folder occupies 1..3. An
                // empty delivery never reaches the last-index block, so no placeholder is added
                // and neither adapter is refreshed.
                for (i in it.indices) {
                    val detailSky = it[i]
                    listImageBackground.addAll(it[i].listImage)
                    listFolder.add(FolderNameHorizontal(detailSky.title, detailSky.nameEn, detailSky.nameVi))
                    if (i == it.size - 1) {
                        adapterImage?.setBitmapDefault(bitmapOrigin!!)
                        listImageBackground.add(0, BgImageSky("", "", "", false, false, false, 0, R.color.color_item_1,0, false, 0))
                        addLoker(listImageBackground)
                        folderAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
            .checkCacheSky()
    }

    /**
     * Merges the names stored under folderAdsSky with the name of each item whose watch_video is
     * false, then saves and refreshes the adapter. Nothing is deduplicated, so a name already
     * stored is added again on each delivery. An empty list saves nothing and skips getListAds.
     */
    private fun addLoker(list: ArrayList<BgImageSky>) {
        lisFolderLocked.clear()
        lisFolderLocked.addAll(Hawk.get(folderAdsSky, ArrayList<String>()))
        for (i in list.indices) {
            if (!list[i].watch_video) {
                lisFolderLocked.add(list[i].name)
            }
            if (i == list.size - 1) {
                Hawk.put(folderAdsSky, lisFolderLocked)
                adapterImage!!.getListAds()
            }
        }
    }

    /**
     * Appends the name at positionElementUpdateAds to the same stored list addLoker uses, then
     * asks the adapter to reload it. It relies on a dialog having recorded that index first.
     */
    fun unLockSky() {
        lisFolderLocked.clear()
        lisFolderLocked.addAll(Hawk.get(folderAdsSky, ArrayList<String>()))
        lisFolderLocked.add(listImageBackground[positionElementUpdateAds].name)
        Hawk.put(folderAdsSky, lisFolderLocked)
        adapterImage?.getListLocked()
    }

    private fun createBackgroundAdapter() {
        // Screen width in pixels, passed to the image adapter.
        val width = (context as Activity).windowManager.defaultDisplay.let {
            Point().apply { it.getSize(this) }
        }.x
        // The trailing lambda runs when the adapter reports a locked item. It records the position
        // for unLockSky and opens VideoAdsDialog with the folder's localized name; callBackAds is
        // passed to that dialog.
        adapterImage = ImageAdapterHorizontalSky(
            listImageBackground, folderAdapterCache, width, context, folderAdsSky
        ) { nameFolder, opacity, uri, position ->
            positionElementUpdateAds = position
            VideoAdsDialog(context) { callBackAds() }.containerAdsVideo(
                getNameFolder(nameFolder),
                opacity, uri, context.resources.getString(R.string.sky)
            ).show()
        }

        val wrapper = LinearLayoutManager(context)
        wrapper.orientation = LinearLayoutManager.HORIZONTAL

        rcApiSkyView?.layoutManager = wrapper
        rcApiSkyView?.adapter = adapterImage
        adapterImage?.setBackgroundLister(this)
        scrollBackground()
    }

    /**
     * Title last synced from scrolling; updateTitle skips re-highlighting when the same title
     * repeats.
     */
    private var titleDefault = ""

    /**
     * language is read once at construction, so a locale change is seen only by a new instance. An
     * unknown title is returned unchanged.
     */
    private fun getNameFolder(name: String): String {
        for (i in listBackgroundData.indices) {
            if (name == listBackgroundData[i].title) {
                return if (language == "vi")
                    listBackgroundData[i].nameVi
                else
                    listBackgroundData[i].nameEn
            }
        }
        return name
    }

    private fun scrollBackground() {
        rcApiSkyView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isScrollFolder = true
            }
        })
    }

    private fun createAdapterFolder() {
        folderAdapter = FolderAdapterHorizontal(listFolder)
        val wrapper = LinearLayoutManager(context)
        wrapper.orientation = RecyclerView.HORIZONTAL
        rcTitleSkyView?.layoutManager = wrapper
        rcTitleSkyView?.adapter = folderAdapter
        folderAdapter!!.setOnFolderClick(this)
    }

    /**
     * The selection update is posted to the image list, so it runs after this click handling
     * returns. The host is told only when a bitmap is present, but opacity is reset on every
     * click.
     */
    override fun backgroundClick(position: Int, uri: Bitmap?, item: BgImageSky, opacity: Int) {
        rcApiSkyView!!.post {
            adapterImage?.checkBgPosition(position)
        }
        if (uri != null) {
            onItemBgSkyClick(uri, position, item.name, opacity)
        }
        updateOpacitySky()
    }

    override fun scrollPosition(position: Int, title: String) {

    }

    /**
     * Runs only after the user has scrolled the image list. Each folder whose title matches is
     * emitted as its index; for each, the folder highlight moves only if the title changed, while
     * the title list always scrolls to it. Duplicate titles give several emissions, and the last
     * one wins.
     */
    override fun updateTitle(title: String, position: Int) {
        if (isScrollFolder) BaseRx().observableCreate<Int>({
            for (i in listFolder.indices) {
                if (listFolder[i].title == title) {
                    it.onNext(i)
                }
            }
        }, {
            (context as Activity).runOnUiThread {
                if (titleDefault != title) {
                    Log.d("updateTitle", "title")
                    folderAdapter?.checkFolderPosition(it)
                }
                titleDefault = title
                rcTitleSkyView?.scrollToPosition(it)
            }
        }, {})
    }

    /**
     * With a first folder of 10 images the trigger is position 7. listBackgroundData must hold at
     * least one folder, or index 0 throws.
     */
    override fun positionDefault(position: Int) {
        if (position == listBackgroundData[0].listImage.size - 3)
            rcTitleSkyView?.scrollToPosition(0)
    }

    /**
     * Reports the empty choice to the host with a null bitmap, position 0 and an empty name, and
     * marks it selected.
     */
    override fun imageNone(position: Int, opacity: Int) {
        onItemBgSkyClick(null, 0, "", opacity)
        adapterImage?.checkBgPosition(position)
    }

    /**
     * The folder string is matched against image names, and the first match gives the scroll
     * target. Without a match nothing changes, not even the folder highlight.
     */
    override fun folderClick(position: Int, item: String) {
        isScrollFolder = false
        for (i in listImageBackground.indices) {
            if (listImageBackground[i].name == item) {
                folderAdapter?.checkFolderPosition(position)
                // The folder's first image is put at the start of the list. The first folder
                // scrolls to 0, so the placeholder stays visible.
                if (position == 0)
                    rcApiSkyView?.scrollToPosition(0)
                else
                    (rcApiSkyView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(i, 0)
                break
            }
        }
    }

    /**
     * With show true, the image list is hidden at once and the adjustment panel fades in; with
     * false nothing is shown or hidden, though the debounce time is still updated.
     */
    override fun showProgressbar(show: Boolean) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 310) return
        mLastClickTime = SystemClock.elapsedRealtime()
        if (show) {
            llViewApiSkyView?.visibility = View.GONE
            UtilsViewSky.startViewAlpha(llMoreSkyView!!)
        }
    }

    /**
     * The first pair gets the selected colour and the remaining six labels the grey one.
     */
    private fun setColorSelect(
        tx1: TextView, tx2: TextView,
        tx3: TextView, tx4: TextView, tx5: TextView,
        tx6: TextView, tx7: TextView, tx8: TextView
    ) {
        tx1.setTextColor(context.resources.getColor(R.color.color_sky_select))
        tx2.setTextColor(context.resources.getColor(R.color.color_sky_select))
        tx3.setTextColor(context.resources.getColor(R.color.color_95A0A9))
        tx4.setTextColor(context.resources.getColor(R.color.color_95A0A9))
        tx5.setTextColor(context.resources.getColor(R.color.color_95A0A9))
        tx6.setTextColor(context.resources.getColor(R.color.color_95A0A9))
        tx7.setTextColor(context.resources.getColor(R.color.color_95A0A9))
        tx8.setTextColor(context.resources.getColor(R.color.color_95A0A9))
    }

    private fun setColorUnAll(
        tx1: TextView, tx2: TextView,
        tx3: TextView, tx4: TextView, tx5: TextView,
        tx6: TextView, tx7: TextView, tx8: TextView
    ) {
        tx1.setTextColor(context.resources.getColor(R.color.color_95A0A9))
        tx2.setTextColor(context.resources.getColor(R.color.color_95A0A9))
        tx3.setTextColor(context.resources.getColor(R.color.color_95A0A9))
        tx4.setTextColor(context.resources.getColor(R.color.color_95A0A9))
        tx5.setTextColor(context.resources.getColor(R.color.color_95A0A9))
        tx6.setTextColor(context.resources.getColor(R.color.color_95A0A9))
        tx7.setTextColor(context.resources.getColor(R.color.color_95A0A9))
        tx8.setTextColor(context.resources.getColor(R.color.color_95A0A9))
    }

    /**
     * Used only to tint the eraser icon: selected colour while erasing, grey otherwise.
     */
    private fun setColorEase(view: ImageView, i: Int) {
        view.setColorFilter(i)
    }
}
