/*
 * Runs a photo filter screen. It keeps the source bitmap, a FilterView that draws it, and a
 * ViewTabFilterNewReskin that lists filters and drives that view through callbacks. createFilter
 * must run first: it stores the views and builds the tab view, and setBitmap, setUnLogAds and
 * scrollToPositionZero later dereference them with !!. Picking a filter passes its bitmap and
 * opacity to the FilterView, the seek bar changes only opacity, and a third callback calls
 * ShowAdsFilterNew. Saving renders the canvas through BaseRx and passes the bitmap to saveFilter
 * on the UI thread.
 */
package g3.module.modulefilter_new.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewTreeObserver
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

/**
 * The three lambdas are supplied by the host screen, which handles ads, saving and leaving the
 * filter screen.
 */
class FilterNewUtilsReskin(
    private var context: Context,
    private var ShowAdsFilterNew: () -> Unit,
    private var saveFilter: (Bitmap) -> Unit,
    internal var backFilter: () -> Unit,

) {
    private var viewTabFilterSky: ViewTabFilterNewReskin? = null
    private var bitmapOrigin: Bitmap? = null
    private var rcApiFilter: RecyclerView? = null
    private var seekBarFilter: SeekBar? = null
    private var txtSizeFilter: TextView? = null
    private var rlPro: RelativeLayout? = null
    internal var filter: FilterView? = null


    /**
     * The init block runs at construction, so Hawk storage and the shared color list exist before
     * createFilter builds any list.
     */
    init {
        Hawk.init(context).build()
        addListColor()
    }

    /**
     * configFilter runs before initViewApi, so the FilterView already has its ratio and source
     * bitmap when the tab view starts sending filters to it.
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
        rlPro: RelativeLayout,
    ) {
        getMaxSize(rlDrawFilter)
        this.bitmapOrigin = bitmap
        this.filter = filterView
        this.rlPro = rlPro
        this.seekBarFilter = seekBarFilterParameter
        this.txtSizeFilter = txtSizeFilterParameter
        this.rcApiFilter = rcApiFilterParameter

        configFilter()
        initViewApi(rlFilter, rcApiFilterParameter, seekBarFilterParameter, bitmap, txtSizeFilterParameter, rcApiFolderFilter)
        listener(imgBackPortrait, btnSavePortrait)
    }

    /**
     * Performs the same setup but takes no progress view argument.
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
    ) {
        getMaxSize(rlDrawFilter)
        this.bitmapOrigin = bitmap
        this.filter = filterView
        this.rlPro = rlPro
        this.seekBarFilter = seekBarFilterParameter
        this.txtSizeFilter = txtSizeFilterParameter
        this.rcApiFilter = rcApiFilterParameter

        configFilter()
        initViewApi(rlFilter, rcApiFilterParameter, seekBarFilterParameter, bitmap, txtSizeFilterParameter, rcApiFolderFilter)
        listener(imgBackPortrait, btnSavePortrait)
    }

    /**
     * Throws a NullPointerException if createFilter has not run yet, because the tab view is built
     * there.
     */
    fun setUnLogAds() {
        viewTabFilterSky!!.unLockFilter()
    }


    private fun getMaxSize(rlDrawFilter: RelativeLayout) {
        val viewTreeObserver = rlDrawFilter.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                rlDrawFilter.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

    }

    /**
     * A null bitmap is ignored. The work is posted to the UI thread because it touches views, so
     * context must be an Activity or the cast throws. It clears the applied filter with an empty
     * key and a null bitmap, resets the seek bar and label to 0, and reselects item 0. When
     * isOnDoBackground is true, the list keeps its scroll position.
     */
    fun setBitmap(bitmap: Bitmap?, isOnDoBackground: Boolean) {
        bitmap ?: return
        (context as Activity).runOnUiThread {
            bitmapOrigin = bitmap
            configFilter()
            filter!!.setFilterBitmap("", null)
            seekBarFilter!!.progress = 0
            txtSizeFilter!!.text = "0"
            viewTabFilterSky!!.adapterFilter!!.setBitmapDefaultFilter(bitmapOrigin!!)
            viewTabFilterSky!!.adapterFilter!!.checkBgPosition(0)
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
            // The view gets width over height as a float. For example, 1200 by 800 gives 1.5. A
            // zero height gives Infinity, or NaN if the width is also zero.
            filter!!.setRatio(bitmapOrigin?.width!!.toFloat() / bitmapOrigin?.height!!)
            filter!!.setBitmapOrigin(bitmapOrigin!!)

        }
    }

    private fun initViewApi(
        rlFilter: RelativeLayout,
        rcApiFilter: RecyclerView,
        seekBarFilter: SeekBar,
        bitmap: Bitmap?,
        txtSizeFilter: TextView,
        rcApiFolderFilter: RecyclerView,
    ) {
        // The first callback fires when a filter is chosen and sets that filter's bitmap under its
        // key, then its opacity. The second maps seek bar progress straight to opacity.
        viewTabFilterSky = ViewTabFilterNewReskin(context, { bm: Bitmap?, typeKey: String, scaleType: Int, typeFilter: String, alpha: Int ->
            filter!!.setFilterBitmap(typeKey, bm)
            filter!!.setOpacityFilterBitmap(alpha)

        }, { progress: Int ->

            filter!!.setOpacityFilterBitmap(progress)
        },
            {
                ShowAdsFilterNew()
            })
        viewTabFilterSky!!.createTabFilter(
            rlFilter,
            rcApiFilter,
            seekBarFilter,
            bitmap,
            txtSizeFilter,
            rcApiFolderFilter,
        )
    }

    /**
     * Each new instance replaces the static list in UtilsFilterNew with the same ten color
     * resource ids, in order.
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
        imgBackPortrait.setOnClickListener {
            backFilter()
        }
        btnSavePortrait.setOnClickListener {
            // The progress view stays visible until saveFilter has received the bitmap or the save fails.
            rlPro?.visibility = View.VISIBLE
            saveFile()
        }
    }

    private fun saveFile() {
        val rx = BaseRx()
        // The first lambda produces the bitmap. The second receives it and hides the progress view
        // after saveFilter returns. The third also hides the progress view, so the screen is never
        // left blocked.
        rx.observableCreate<Bitmap>(
            {
                // saveCanvasToBitmap captures what the FilterView currently shows, including the
                // chosen filter and opacity.
                it.onNext(filter!!.saveCanvasToBitmap())

            },
            {
                (context as Activity).runOnUiThread {
                    saveFilter(it)
                    rlPro?.visibility = View.GONE

                }
            },
            {
                (context as Activity).runOnUiThread {
                    rlPro?.visibility = View.GONE
                }
            }
        )
    }
}
