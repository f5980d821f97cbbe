/*
 * Builds a sky-filter tab: a horizontal row of folder names above a horizontal strip of filter
 * thumbnails, plus a seek bar whose value goes to a callback. createTabFilter stores the views,
 * wires both adapters and the seek bar, then loads data through FilterSkyFactory, whose result
 * refills the shared lists on the UI thread. The two strips follow each other: clicking a folder
 * scrolls the filters to that folder's first item, and titles reported by the filter adapter move
 * the folder row, but only after the filter strip has been scrolled. Folders unlocked through a
 * video are stored in Hawk under one key that the filter adapter also receives.
 */
package g3.module.modulesky.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.view.Display
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import lib.mylibutils.doOnDestroy

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.hawk.Hawk

import g3.module.modulesky.R
import g3.module.modulesky.data.entities.FolderNameHorizontal
import com.example.hometravelreskinv1.data.filtersky.BgImageFilterSky
import g3.module.modulesky.data.entities.filtersky.DetailFilterSky
import g3.module.modulesky.data.remote.FilterSkyFactory
import g3.module.modulesky.ui.adapter.FilterSkyAdapter
import g3.module.modulesky.ui.adapter.FolderFilterAdapterHorizontal
import g3.module.modulesky.ui.dialog.VideoAdsDialog
import g3.module.modulesky.utils.BaseRx

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

/**
 * onFilterClick gets the item's nameFolder as path and its default_alpha as the last argument; the
 * default entry sends an empty id and path and 0.
 */
class ViewTabFilterSky(
    val context: Context,
    val onFilterClick: ((bitmapDefault: Bitmap, id: String, position: Int, path: String, version: Int) -> Unit),
    private val onProgressModeClick: (progress: Int) -> Unit,
    val callBackAds: () -> Unit
) : FolderFilterAdapterHorizontal.FolderAdapterListener {

    /**
     * Holds every image of every folder in server order, with one placeholder at index 0; the
     * adapter is built on this list object and it is refilled in place with clear and add.
     */
    private var listFilter = ArrayList<BgImageFilterSky>()
    private val compositeDisposable = CompositeDisposable()
    private var listBackgroundData = ArrayList<DetailFilterSky>()
    var listFolder = ArrayList<FolderNameHorizontal>()
    /**
     * Working copy of the Hawk list under folderAdsFilter; it is reloaded from Hawk before each
     * change and written back afterwards.
     */
    private var lisFolderLocked = ArrayList<String>()
    private val folderAdsFilter = "folderAdsFilterSky"
    var titleDefault = ""

    private val language = Locale.getDefault().language

    private var rcSeekBarView: RelativeLayout? = null
    private var rcApiSkyView: RecyclerView? = null
    var rcApiFolderFilterView: RecyclerView? = null
    var seekBarFilterView: SeekBar? = null
    var txtSizeFilterView: TextView? = null
    private var bitmapDefault: Bitmap? = null

    var adapterFilter: FilterSkyAdapter? = null
    var folderAdapter: FolderFilterAdapterHorizontal? = null
    /**
     * False after a folder click and set true by any scroll of the filter strip; title reports
     * only move the folder row while it is true.
     */
    private var isScrollFolder = false
    /**
     * Index into listFilter saved when a locked item is tapped and read later by unLockFilter.
     */
    private var positionSkyUpdateAds = 0

    private fun loadDataJSon(
        apiUrl: String,
        parameter: String,
        cacheApiFolder: String,
        folderCacheTime: String
    ) {
        (context as Activity).doOnDestroy { compositeDisposable.clear() }
        FilterSkyFactory(
            apiUrl, parameter, cacheApiFolder, folderCacheTime, context, compositeDisposable
        ) {
            // Example: three folders with 4, 5 and 2 images give listFolder size 3 and listFilter
            // size 12, where folder one starts at index 1 because of the placeholder.
            context.runOnUiThread {
                listFolder.clear()
                listFilter.clear()
                listBackgroundData.clear()
                listBackgroundData.addAll(it)
                for (i in it.indices) {
                    listFilter.addAll(it[i].listImage)
                    listFolder.add(
                        FolderNameHorizontal(
                            it[i].title, it[i].nameEn, it[i].nameVi
                        )
                    )

                    // The placeholder and lock refresh run once, on the last folder; an empty
                    // result skips the loop, leaving all lists empty and no adapter notified.
                    if (i == it.size - 1) {
                        listFilter.add(
                            0, BgImageFilterSky("", "", "", "", -1,
                                false, false, R.color.color_item_1, 0,
                                false, 0)
                        )
                        addLoker()
                        // Only the folder adapter is notified here; the filter adapter is
                        // refreshed through getListAds inside addLoker.
                        folderAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }.checkCacheSky()
    }

    /**
     * Appends the nameFolder of each item whose watch_video is false to the stored list, once per
     * such item and again on every load, so one name can appear many times.
     */
    private fun addLoker() {
        lisFolderLocked.clear()
        lisFolderLocked.addAll(Hawk.get(folderAdsFilter, arrayListOf()))
        for (i in listFilter.indices) {
            if (!listFilter[i].watch_video) lisFolderLocked.add(listFilter[i].nameFolder)
            if (i == listFilter.size - 1) {
                Hawk.put(folderAdsFilter, lisFolderLocked)
                // Requires adapterFilter, which createTabFilter creates before loading starts.
                adapterFilter!!.getListAds()
            }
        }
    }

    private fun createAdapterFolder() {
        folderAdapter = FolderFilterAdapterHorizontal(listFolder)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcApiFolderFilterView?.layoutManager = linearLayoutManager
        rcApiFolderFilterView?.adapter = folderAdapter
        // Registers this class so folder taps reach folderClick.
        folderAdapter!!.setOnFolderClick(this)
    }

    private fun createAdapter(
        rcFilter: RecyclerView, bitmap: Bitmap?
    ) {
        // The screen width from the default display is passed to the filter adapter.
        val windowManager = (context as Activity).windowManager
        val display: Display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width: Int = size.x

        adapterFilter = FilterSkyAdapter(listFilter,
            { i: Int, bitmap: Bitmap, s: String, item: BgImageFilterSky ->
                onFilterClick(bitmap, s, i, item.nameFolder, item.default_alpha)
            }, {
                // Throws if createTabFilter received a null bitmap, since bitmapDefault is
                // dereferenced with !!.
                onFilterClick(bitmapDefault!!, "", it, "", 0)
            }, folderFilterSky,
            { itemTitle ->
                if (isScrollFolder) {
                    val rx = BaseRx()
                    // Emits the index of every folder whose title matches; each is handled on the
                    // UI thread, marking the folder only when the title changed and then scrolling
                    // the folder row to it.
                    rx.observableCreate<Int>({
                        for (i in listFolder.indices) {
                            if (listFolder[i].title == itemTitle) {
                                it.onNext(i)
                            }
                        }
                    }, {
                        context.runOnUiThread {
                            if (titleDefault != itemTitle) folderAdapter?.checkFolderPosition(it)
                            titleDefault = itemTitle
                            rcApiFolderFilterView?.scrollToPosition(it)
                        }
                    }) {}
                }
            },
            width, folderAdsFilter,
            { name, i, id, j ->
                positionSkyUpdateAds = j
                // Saves j for unLockFilter and shows the video dialog with the localized folder
                // name; when the dialog calls back, callBackAds runs.
                val videoAdsDialog = VideoAdsDialog(context) { callBackAds() }
                videoAdsDialog.containerAdsVideo(
                    getNameFolder(name),
                    i,
                    id,
                    context.resources.getString(R.string.Filter_Sky)
                ).show()
            })

        // Tests the field but dereferences the parameter; createTabFilter sets both from the same
        // value.
        if (bitmapDefault != null) adapterFilter!!.setBitmapDefaultFilter(bitmap!!)
        val linearLayoutManager = LinearLayoutManager(context);
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcFilter.layoutManager = linearLayoutManager
        rcFilter.adapter = adapterFilter
        adapterFilter!!.notifyDataSetChanged()
        scrollBackground()
    }

    /**
     * Returns nameVi or nameEn of the first folder whose title matches, or the given name
     * unchanged when none does.
     */
    private fun getNameFolder(name: String): String {
        for (i in listBackgroundData.indices) {
            if (name == listBackgroundData[i].title) {
                // language is read once at construction, so a later locale change is not picked up
                // here.
                return if (language == "vi") {
                    listBackgroundData[i].nameVi
                } else {
                    listBackgroundData[i].nameEn
                }
            }
        }
        return name
    }

    fun unLockFilter() {
        lisFolderLocked.clear()
        lisFolderLocked.addAll(Hawk.get(folderAdsFilter, arrayListOf()))
        // Adds the folder of the item saved in positionSkyUpdateAds to the stored unlocked list,
        // then asks the adapter to reload it.
        lisFolderLocked.add(listFilter[positionSkyUpdateAds].nameFolder)
        Hawk.put(folderAdsFilter, lisFolderLocked)
        adapterFilter?.getListLocked()
    }

    private fun scrollBackground() {
        // Adds a new listener on each call, so calling createTabFilter twice leaves two listeners.
        rcApiSkyView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isScrollFolder = true
            }
        })
    }

    private fun setSeekBar(txtSizeFilter: TextView) {
        // Progress is set before the listener is attached, so the starting value 30 neither
        // reaches onProgressModeClick nor updates the text.
        seekBarFilterView!!.progress = 30
        seekBarFilterView!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                onProgressModeClick(progress)
                txtSizeFilter.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * Scrolls to the first filter whose nameFolder equals item and marks that folder; if no filter
     * matches, nothing changes.
     */
    override fun folderClick(position: Int, item: String) {
        isScrollFolder = false
        for (i in listFilter.indices) {
            if (listFilter[i].nameFolder == item) {
                folderAdapter?.checkFolderPosition(position)
                if (position == 0) {
                    // Position 0 scrolls to the very start so the placeholder shows; otherwise,
                    // e.g. a first match at index 5, scrollToPositionWithOffset(5, 0) puts that
                    // item at the left edge.
                    rcApiSkyView?.scrollToPosition(0)
                } else {
                    (rcApiSkyView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(i, 0)
                }
                return
            }
        }
    }

    override fun scrollPosition(position: Int) {}

    /**
     * Order matters: both adapters must exist before loading, because the load result uses
     * folderAdapter and adapterFilter.
     */
    fun createTabFilter(
        rlFilter: RelativeLayout,
        rcApiFilter: RecyclerView,
        rcFilter: RelativeLayout,
        seekBarFilter: SeekBar,
        bitmap: Bitmap?,
        txtSizeFilter: TextView,
        rcApiFolderFilter: RecyclerView
    ) {
        rcApiSkyView = rcApiFilter
        txtSizeFilterView = txtSizeFilter
        rcApiFolderFilterView = rcApiFolderFilter
        bitmapDefault = bitmap
        rlFilter.visibility = View.VISIBLE
        rcSeekBarView = rcFilter
        seekBarFilterView = seekBarFilter

        createAdapterFolder()

        createAdapter(rcApiFilter, bitmap)

        // SeekBar
        setSeekBar(txtSizeFilter)

        // loadData
        loadDataJSon(urlApiFilter, parameterApiFilter, cacheApiFolderFilter, folderCacheTimeFilter)
    }

    /**
     * Endpoint pieces and cache keys for FilterSkyFactory; folderFilterSky is handed to the filter
     * adapter.
     */
    companion object {
        const val urlApiFilter =
            "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/"
        const val parameterApiFilter =
            "o/API%2Fautofilter.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"
        const val cacheApiFolderFilter = "FolderCacheFilterSky"
        const val folderCacheTimeFilter = "FolderCacheFilterTimeSky"
        const val folderFilterSky = "folderFilterSky"
    }
}
