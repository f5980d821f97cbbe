/*
 * Runs a photo filter screen around one source bitmap, a FilterView that draws it, a seek bar and
 * label for the filter level, and a ViewTabFilterNew that lists the filters. createFilter must run
 * first: it stores the views, gives the bitmap and its aspect ratio to the FilterView, builds the
 * filter tab and attaches the back and save taps. The later calls read those fields through !!, so
 * calling them before createFilter throws. The ads, save and back actions stay with the caller and
 * are reached only through the three callbacks.
 */
package g3.module.modulefilter_new.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.hawk.Hawk

import g3.module.modulefilter_new.R
import g3.module.modulefilter_new.ui.customview.FilterView
import g3.module.modulefilter_new.utils.BaseRx
import g3.module.modulefilter_new.utils.UtilsFilterNew

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FilterNewUtils(
    private var context: Context,
    private var ShowAdsFilterNew: () -> Unit,
    private var saveFilter: (Bitmap?) -> Unit,
    internal var backFilter: () -> Unit,
) {
    /**
     * The source image for the session; setBitmap replaces it, and configFilter copies it into
     * filter.
     */
    private var bitmapOrigin: Bitmap? = null
    private var txtSizeFilter: TextView? = null
    private var seekBarFilter: SeekBar? = null
    private var viewTabFilterSky: ViewTabFilterNew? = null
    internal var filter: FilterView? = null
    private var rcApiFilter: RecyclerView? = null
    private var rlPro: RelativeLayout? = null

    /**
     * Each new instance sets up Hawk storage and rebuilds the shared color list in UtilsFilterNew.
     */
    init {
        Hawk.init(context).build()
        addListColor()
    }

    /**
     * Order matters here: the views are stored and configFilter runs before initViewApi, so the
     * filter view already holds the bitmap when the tab is built.
     */
    fun createFilter(
        imgBackPortrait: ImageView,
        btnSavePortrait: ImageView,
        rlFilter: RelativeLayout,
        rcApiFilterParameter: RecyclerView,
        seekBarFilterParameter: SeekBar,
        bitmap: Bitmap?,
        txtSizeFilterParameter: TextView,
        rcApiFolderFilter: RecyclerView,
        filterView: FilterView,
        rlDrawFilter: RelativeLayout,
        rlPro: RelativeLayout
    ) {
        getMaxSize(rlDrawFilter)
        bitmapOrigin = bitmap
        filter = filterView
        this.rlPro = rlPro
        seekBarFilter = seekBarFilterParameter
        txtSizeFilter = txtSizeFilterParameter
        rcApiFilter = rcApiFilterParameter
        configFilter()
        initViewApi(
            rlFilter,
            rcApiFilterParameter,
            seekBarFilterParameter,
            bitmap,
            txtSizeFilterParameter,
            rcApiFolderFilter
        )
        listener(imgBackPortrait, btnSavePortrait)
    }

    /**
     * Same setup with no progress view passed in, so rlPro keeps whatever value it already held
     * and the save tap shows nothing when it is null.
     */
    fun createFilter(
        imgBackPortrait: ImageView,
        btnSavePortrait: ImageView,
        rlFilter: RelativeLayout,
        rcApiFilterParameter: RecyclerView,
        seekBarFilterParameter: SeekBar,
        bitmap: Bitmap?,
        txtSizeFilterParameter: TextView,
        rcApiFolderFilter: RecyclerView,
        filterView: FilterView,
        rlDrawFilter: RelativeLayout
    ) {
        getMaxSize(rlDrawFilter)
        bitmapOrigin = bitmap
        filter = filterView
        this.rlPro = rlPro
        seekBarFilter = seekBarFilterParameter
        txtSizeFilter = txtSizeFilterParameter
        rcApiFilter = rcApiFilterParameter
        configFilter()
        initViewApi(
            rlFilter,
            rcApiFilterParameter,
            seekBarFilterParameter,
            bitmap,
            txtSizeFilterParameter,
            rcApiFolderFilter
        )
        listener(imgBackPortrait, btnSavePortrait)
    }

    /**
     * Unlocks the filters in the tab; the tab exists only after createFilter.
     */
    fun setUnLogAds() {
        viewTabFilterSky!!.unLockFilter()
    }

    /**
     * The listener runs after the layout pass, so it runs later than the rest of createFilter and
     * receives both the drawing area and this instance.
     */
    private fun getMaxSize(rlDrawFilter: RelativeLayout) {
        val vto = rlDrawFilter.viewTreeObserver
        vto.addOnGlobalLayoutListener(FilterNewUtilsGetMaxSize1(rlDrawFilter, this))
    }

    /**
     * A null bitmap returns at once and leaves the screen unchanged. The context must be an
     * Activity, because the reset is posted through runOnUiThread.
     */
    fun setBitmap(bitmap: Bitmap?, isOnDoBackground: Boolean) {
        if (bitmap == null) {
            return
        }
        (context as Activity).runOnUiThread {
            bitmapOrigin = bitmap
            configFilter()
            // Resets the screen to no filter: an empty mode with no overlay, the level at 0, the
            // default thumbnail, and the first item selected.
            filter!!.setFilterBitmap("", null)
            seekBarFilter!!.progress = 0
            txtSizeFilter!!.text = "0"
            viewTabFilterSky!!.adapterFilter!!.setBitmapDefaultFilter(bitmapOrigin!!)
            viewTabFilterSky!!.adapterFilter!!.checkBgPosition(0)

            // A background update keeps the list where the user left it; otherwise the list
            // scrolls back to the first filter.
            if (!isOnDoBackground) {
                rcApiFilter!!.scrollToPosition(0)
            }
        }
    }

    fun scrollToPositionZero() {
        rcApiFilter!!.scrollToPosition(0)
    }

    private fun configFilter() {
        if (bitmapOrigin != null) {
            // The ratio is width over height in floats, so a 1080×1920 bitmap gives 0.5625.
            // Without a bitmap the filter view is left as it was.
            filter!!.setRatio(bitmapOrigin!!.width.toFloat() / bitmapOrigin!!.height)
            filter!!.setBitmapOrigin(bitmapOrigin!!)
        }

    }

    private fun initViewApi(
        rlFilter: RelativeLayout,
        rcApiFilter: RecyclerView,
        seekBarFilter: SeekBar,
        bitmap: Bitmap?,
        txtSizeFilter: TextView,
        rcApiFolderFilter: RecyclerView
    ) {
        // Picking a filter applies its mode and overlay and then its opacity, with two arguments
        // ignored. Moving the level only changes the opacity, and the third callback passes the
        // ads request to the caller.
        viewTabFilterSky = ViewTabFilterNew(context, { bitmap, mode,_,_,opacity ->
            filter!!.setFilterBitmap(mode, bitmap)
            filter!!.setOpacityFilterBitmap(opacity)
        }, {
            opacity -> filter!!.setOpacityFilterBitmap(opacity)
        }, {
            ShowAdsFilterNew.invoke()

        })
        viewTabFilterSky!!.createTabFilter(
            rlFilter,
            rcApiFilter,
            seekBarFilter,
            bitmap,
            txtSizeFilter,
            rcApiFolderFilter
        )
    }

    /**
     * The list is replaced each time, so it always holds these ten color resources in order.
     */
    private fun addListColor() {
        UtilsFilterNew.listColorItem = ArrayList()
        UtilsFilterNew.listColorItem!!.add(R.color.color_item_1)
        UtilsFilterNew.listColorItem!!.add(R.color.color_item_2)
        UtilsFilterNew.listColorItem!!.add(R.color.color_item_3)
        UtilsFilterNew.listColorItem!!.add(R.color.color_item_4)
        UtilsFilterNew.listColorItem!!.add(R.color.color_item_5)
        UtilsFilterNew.listColorItem!!.add(R.color.color_item_6)
        UtilsFilterNew.listColorItem!!.add(R.color.color_item_7)
        UtilsFilterNew.listColorItem!!.add(R.color.color_item_8)
        UtilsFilterNew.listColorItem!!.add(R.color.color_item_9)
        UtilsFilterNew.listColorItem!!.add(R.color.color_item_10)

    }

    private fun listener(imgBackPortrait: ImageView, btnSavePortrait: ImageView) {
        // A tap runs the back action.
        imgBackPortrait.setOnClickListener {
            backFilter.invoke()
        }
        // The progress view shows before the capture starts and is hidden again in both result
        // paths.
        btnSavePortrait.setOnClickListener {
            rlPro?.visibility = View.VISIBLE
            saveFile()
        }
    }

    private fun saveFile() {
        // Each save makes a new BaseRx and adds its subscription there.
        val rx = BaseRx()
        // The subscription runs on the main thread, so the canvas is captured there; the result
        // arrives on an io thread and is handed back to the UI thread. On an error rlPro is
        // hidden and a null bitmap is delivered.
        rx.composite.add(Observable.create<Bitmap> { it.onNext(filter!!.saveCanvasToBitmap()) }
            .observeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                (context as Activity).runOnUiThread {
                    // On success the caller gets the captured canvas, and then the progress view
                    // is hidden.
                    saveFilter.invoke(it)
                    rlPro?.visibility = View.GONE
                }
            }) {
                (context as Activity).runOnUiThread {
                    rlPro?.visibility = View.GONE
                    saveFilter.invoke(null)
                }
            })
    }
}
