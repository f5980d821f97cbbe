/*
 * Drives a filter editing screen by keeping the source bitmap and a FilterView in sync with a
 * ViewTabFilterNewStory picker, whose callbacks push the chosen filter bitmap, blend mode and
 * opacity into the FilterView. createFilter must run before any other public method, because it
 * fills the nullable view fields that setBitmap, scrollToPositionZero and setUnLogAds dereference
 * with !!. Saving renders the FilterView canvas through BaseRx and passes the result to saveFilter
 * on the UI thread, with rlPro shown as an overlay until the render succeeds or fails.
 */
package g3.module.modulefilter_new.ui.view.story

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
 * The context must be an Activity, since setBitmap and saveFile cast it to run work on the UI
 * thread.
 */
class FilterNewUtilsStory(
    private val context: Context,
    private val ShowAdsFilterNew: () -> Unit,
    private var saveFilter: (Bitmap) -> Unit,
    private val backFilter: () -> Unit,
) {
    private var filter: FilterView? = null
    private var bitmapOrigin: Bitmap? = null
    private var rlPro: RelativeLayout? = null
    private var seekBarFilter: SeekBar? = null
    private var txtSizeFilter: TextView? = null
    private var rcApiFilter: RecyclerView? = null
    private var viewTabFilterSky: ViewTabFilterNewStory? = null

    init {
        // Hawk is initialised on every construction, before any Hawk use that follows.
        Hawk.init(context).build()
        addListColor()
    }


    /**
     * This overload also stores the overlay that the save button shows while the canvas is
     * rendered.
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
        this@FilterNewUtilsStory.bitmapOrigin = bitmap
        this@FilterNewUtilsStory.filter = filterView
        this@FilterNewUtilsStory.rlPro = rlPro
        this@FilterNewUtilsStory.seekBarFilter = seekBarFilterParameter
        this@FilterNewUtilsStory.txtSizeFilter = txtSizeFilterParameter
        this@FilterNewUtilsStory.rcApiFilter = rcApiFilterParameter
        // configFilter dereferences filter with !!, so it has to run after the assignments above.
        configFilter()
        initViewApi(rlFilter, rcApiFilterParameter, seekBarFilterParameter, bitmap, txtSizeFilterParameter, rcApiFolderFilter)
        listener(imgBackPortrait, btnSavePortrait)
    }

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
        this@FilterNewUtilsStory.bitmapOrigin = bitmap
        this@FilterNewUtilsStory.filter = filterView
        // With no parameter of that name, this assigns the field to itself. A fresh instance
        // therefore keeps rlPro null, and the save flow's rlPro?. calls then show no overlay.
        this@FilterNewUtilsStory.rlPro = rlPro
        this@FilterNewUtilsStory.seekBarFilter = seekBarFilterParameter
        this@FilterNewUtilsStory.txtSizeFilter = txtSizeFilterParameter
        this@FilterNewUtilsStory.rcApiFilter = rcApiFilterParameter
        configFilter()
        initViewApi(rlFilter, rcApiFilterParameter, seekBarFilterParameter, bitmap, txtSizeFilterParameter, rcApiFolderFilter)
        listener(imgBackPortrait, btnSavePortrait)
    }

    /**
     * Throws if createFilter has not built the picker yet.
     */
    fun setUnLogAds() {
        viewTabFilterSky!!.unLockFilter()
    }

    private fun getMaxSize(rlDrawFilter: RelativeLayout) {
        val viewTree = rlDrawFilter.viewTreeObserver
        // Runs once, after the drawing area has been laid out
        viewTree.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                rlDrawFilter.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Swaps the source bitmap and resets the editor to no filter: empty mode, null filter bitmap,
     * slider and label at 0, and the first picker item selected. A null bitmap is ignored. Passing
     * true for isOnDoBackground keeps the list's current scroll position.
     */
    fun setBitmap(bitmap: Bitmap?, isOnDoBackground: Boolean) {
        if (bitmap == null) return
        (context as Activity).runOnUiThread {
            bitmapOrigin = bitmap
            configFilter()
            filter!!.setFilterBitmap("", null)
            seekBarFilter!!.progress = 0
            txtSizeFilter!!.text = "0"
            // Gives the adapter the new source so its previews use it.
            viewTabFilterSky!!.adapterFilter!!.setBitmapDefaultFilter(bitmapOrigin!!)
            viewTabFilterSky!!.adapterFilter!!.checkBgPosition(0)
            if (!isOnDoBackground) rcApiFilter!!.scrollToPosition(0)
        }
    }

    fun scrollToPositionZero() {
        rcApiFilter!!.scrollToPosition(0)
    }

    private fun configFilter() {
        if (bitmapOrigin != null) {
            // The aspect ratio is computed as width over height in float. For example, 1080x1920
            // gives 0.5625.
            filter!!.setRatio(bitmapOrigin!!.width.toFloat() / (bitmapOrigin!!.height))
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
        // The first callback receives the filter bitmap, its mode, two ignored values and an
        // opacity. It sets the bitmap before the opacity, so the opacity lands on the new layer.
        // The second callback forwards slider values as opacity, and the third triggers
        // ShowAdsFilterNew.
        viewTabFilterSky = ViewTabFilterNewStory(context,
            { filterBitmap, mode, _, _, opacity ->
                this@FilterNewUtilsStory.filter!!.setFilterBitmap(mode, filterBitmap)
                this@FilterNewUtilsStory.filter!!.setOpacityFilterBitmap(opacity)
            },
            { value ->
                filter!!.setOpacityFilterBitmap(value)
            },
            {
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

    private fun addListColor() {
        // A new list is created on each construction, so building the class twice does not
        // duplicate the ten colours.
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
        imgBackPortrait.setOnClickListener { backFilter.invoke() }
        btnSavePortrait.setOnClickListener {
            // The overlay is shown before the render starts. Both the success path and the failure
            // path below hide it again.
            rlPro?.visibility = View.VISIBLE
            saveFile()
        }
    }


    private fun saveFile() {
        val rx = BaseRx()
        // The first lambda emits the FilterView canvas rendered to a bitmap. The second receives
        // that bitmap. The third only hides the overlay, so a failed render never reaches
        // saveFilter.
        rx.observableCreate<Bitmap>(
            { emitter ->
                emitter.onNext(
                    filter!!.saveCanvasToBitmap()
                )
            },
            { bitmap ->
                (context as Activity).runOnUiThread {
                    saveFilter(bitmap)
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
