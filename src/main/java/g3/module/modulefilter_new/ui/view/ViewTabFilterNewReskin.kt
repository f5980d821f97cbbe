/*
 * Runs a filter picker tab: a horizontal strip of folder names, a horizontal list of filter items
 * and a size seek bar. createTabFilter must run first, because it stores the views, builds both
 * adapters over the shared lists and starts the load. When FilterSkyFactory delivers folders, the
 * lists are refilled in place on the UI thread, a blank entry goes to index 0, and locked folder
 * names are saved through Hawk. A folder click scrolls the filter list to that folder. Scrolling
 * the filter list sets isScrollFolder, which lets the adapter's title callback move the strip to
 * match. The context must be an Activity, since it is cast to one in several places.
 */
package g3.module.modulefilter_new.ui.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import lib.mylibutils.doOnDestroy

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.hawk.Hawk

import g3.module.modulefilter_new.R
import g3.module.modulefilter_new.data.entities.FilterSkyFactory
import com.example.hometravelreskinv1.data.filtersky.BgImageFilterSky
import g3.module.modulefilter_new.data.entities.filtersky.DetailFilterSky
import g3.module.modulefilter_new.data.entities.filtersky.FolderNameHorizontal
import g3.module.modulefilter_new.ui.adapter.FilterAdapterNewReskin
import g3.module.modulefilter_new.ui.adapter.FolderFilterAdapterHorizontalNewReskin
import g3.module.modulefilter_new.ui.dialog.VideoAdsDialog
import g3.module.modulefilter_new.utils.BaseRx
import g3.module.modulefilter_new.utils.ObservableCreateSource
import g3.module.modulefilter_new.utils.ObservableErrorConsumer
import g3.module.modulefilter_new.utils.ObservableNextConsumer

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale

/**
 * onProgressModeClick gets every seek bar value, and callBackAds runs when the video ads dialog
 * fires its callback.
 */
class ViewTabFilterNewReskin(
    private val context: Context,
    internal val onFilterClick: (Bitmap, String, Int, String, Int) -> Unit,
    private val onProgressModeClick: (Int) -> Unit,
    private val callBackAds: () -> Unit,
) : FolderFilterAdapterHorizontalNewReskin.FolderAdapterListener {
    private var txtSizeFilterView: TextView? = null
    private var rcApiFolderFilterView: RecyclerView? = null
    private var bitmapDefault: Bitmap? = null
    private var seekBarFilterView: SeekBar? = null
    private var rcSeekBarView: RelativeLayout? = null

    private var rcApiSkyView: RecyclerView? = null
    var adapterFilter: FilterAdapterNewReskin? = null
    private var folderAdapter: FolderFilterAdapterHorizontalNewReskin? = null
    /**
     * Index into listFilter, set by the adapter's ads callback and read by unLockFilter; while it
     * is still 0 it points at the blank entry.
     */
    private var positionSkyUpdateAds = 0
    /**
     * The adapter holds this same list object, so it is only changed with clear and addAll, never
     * reassigned.
     */
    private var listFilter = arrayListOf<BgImageFilterSky>()
    private val compositeDisposable = CompositeDisposable()
    private var listBackgroundData = arrayListOf<DetailFilterSky>()
    private var listFolder = arrayListOf<FolderNameHorizontal>()

    /**
     * Cache keys and the address handed to FilterSkyFactory; folderFilterSky is passed on to the
     * filter adapter.
     */
    companion object {
        const val urlApiFilter =
            "https://firebasestorage.googleapis.com/v0/b/your-bucket.appspot.com/"
        const val parameterApiFilter =
            "o/API%2Fautofilter.json?alt=media&token=YOUR_FIREBASE_TOKEN"
        const val cacheApiFolderFilter = "FolderCacheFilterModuleFilterNew"
        const val folderCacheTimeFilter = "FolderCacheFilterTimeModuleFilterNew"
        const val folderFilterSky = "folderFilterModuleFilterNew"
    }

    fun createTabFilter(
        rlFilter: RelativeLayout,
        rcApiFilter: RecyclerView,
        seekBarFilter: SeekBar,
        bitmap: Bitmap?,
        txtSizeFilter: TextView,
        rcApiFolderFilter: RecyclerView,
    ) {
        rcApiSkyView = rcApiFilter
        txtSizeFilterView = txtSizeFilter
        rcApiFolderFilterView = rcApiFolderFilter
        bitmapDefault = bitmap
        rlFilter.visibility = View.VISIBLE
        rcSeekBarView = rlFilter
        seekBarFilterView = seekBarFilter
        // The order matters: setSeekBar relies on seekBarFilterView set just above, and loading
        // comes last so that addLoker finds adapterFilter already built.
        createAdapterFolder()
        createAdapter(rcApiFilter, bitmapDefault)
        setSeekBar(txtSizeFilter)
        val host = context as Activity
        // The factory shares this composite, so destroying the Activity also disposes the load's
        // subscriptions.
        host.doOnDestroy {
            compositeDisposable.dispose()
        }
        loadDataJSon(
            urlApiFilter,
            parameterApiFilter,
            cacheApiFolderFilter,
            folderCacheTimeFilter
        )
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun loadDataJSon(
        url: String,
        parameter: String,
        cacheNameJson: String,
        timeCache: String,
    ) {
        // The result callback is posted with runOnUiThread because it changes lists that the
        // adapters read.
        val factory = FilterSkyFactory(
            url,
            parameter,
            cacheNameJson,
            timeCache,
            context,
            compositeDisposable
        ) { mList ->
            (context as Activity).runOnUiThread {
                // Clearing first makes each delivery replace the old data rather than append to
                // it.
                listFolder.clear()
                listFilter.clear()
                listBackgroundData.clear()
                listBackgroundData.addAll(mList)
                // Example: two folders with 3 and 4 images give 7 filters, then 8 once the blank
                // entry is added. With an empty mList the loop never runs, so there is no blank
                // entry, no addLoker call and no notify.
                for (i in mList.indices) {

                    val bg = mList[i]
                    listFilter.addAll(bg.listImage)
                    listFolder.add(
                        FolderNameHorizontal(
                            bg.title,
                            bg.nameEn,
                            bg.nameVi
                        )
                    )

                    // Runs only after the last folder, so the blank entry and the lock list are
                    // built once, over all the images.
                    if (i == mList.size - 1) {
                        // Placeholder with empty strings and -1, placed at index 0 so every real
                        // filter shifts up by one.
                        listFilter.add(
                            0,
                            BgImageFilterSky(
                                "",
                                "",
                                "",
                                "",
                                -1,
                                false,
                                false,
                                R.color.color_item_1,
                                0,
                                false,
                                0
                            )
                        )
                        addLoker()
                        // Only the folder adapter is notified here; the filter adapter's only
                        // follow-up is getListAds, called from addLoker.
                        folderAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
        factory.checkCacheSky()
    }

    /**
     * A working copy, reloaded from Hawk before each change so that Hawk stays the source.
     */
    private var lisFolderLocked = arrayListOf<String>()
    private val folderAdsFilter = "folderAdsFilterNew"

    /**
     * Appends the nameFolder of every item whose watch_video is false, once per item. A folder
     * with three such items adds its name three times, and each reload appends again on top of the
     * stored list.
     */
    private fun addLoker() {
        lisFolderLocked.clear()
        lisFolderLocked.addAll(
            Hawk.get(
                folderAdsFilter,
                arrayListOf<String>()
            )
        )
        for (data in listFilter.indices) {
            if (!listFilter[data].watch_video) {
                lisFolderLocked.add(listFilter[data].nameFolder)
            }
            if (data == (listFilter.size - 1)) {
                // The list is saved and getListAds called on the last index only, which relies on
                // createAdapter having run inside createTabFilter.
                Hawk.put(folderAdsFilter, lisFolderLocked)
                adapterFilter!!.getListAds()
            }
        }
    }


    private fun createAdapterFolder() {
        // listFolder is still empty here; it is filled and notified later in loadDataJSon.
        folderAdapter = FolderFilterAdapterHorizontalNewReskin(listFolder)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcApiFolderFilterView?.layoutManager = layoutManager
        rcApiFolderFilterView?.adapter = folderAdapter
        // This registration routes folder clicks to folderClick.
        folderAdapter!!.setOnFolderClick(this)
    }

    private fun createAdapter(rcvFilter: RecyclerView, bitmapDF: Bitmap?) {
        // The screen width in pixels from the default display is passed on to the adapter.
        val point = Point()
        val wd = (context as Activity).windowManager
        val d = wd.defaultDisplay
        d.getSize(point)
        val width = point.x
        adapterFilter = FilterAdapterNewReskin(
            listFilter,
            FilterSelectHandler(rcvFilter, this),
            FilterPositionHandler(rcvFilter, this),
            folderFilterSky,
            { itemTitle ->
                if (isScrollFolder) {
                    // Each invocation makes its own BaseRx, whose composite holds only this
                    // subscription; it is not the tab's compositeDisposable.
                    val rx = BaseRx()
                    rx.composite.add(
                        Observable.create(ObservableCreateSource<Int> {
                            // Emits the index of every folder whose title matches. Example: titles
                            // A and B with itemTitle B emit 1; with no match nothing is emitted.
                            for (lf in listFolder.indices) {
                                if (listFolder[lf].title == itemTitle) {
                                    it.onNext(lf)
                                }
                            }
                        })
                            .observeOn(Schedulers.io())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(ObservableNextConsumer({ position: Int ->
                                context.runOnUiThread {
                                    // titleDefault stops the same folder being highlighted again,
                                    // but the strip still scrolls each time.
                                    if (titleDefault != itemTitle)
                                        folderAdapter?.checkFolderPosition(position)
                                    titleDefault = itemTitle
                                    rcApiFolderFilterView?.scrollToPosition(position)
                                }
                            }, rx),
                                ObservableErrorConsumer { }
                            )
                    )
                }
            },
            width,
            folderAdsFilter,
            { nameFolder, folderLoad, thumb, positionFilter ->
                positionSkyUpdateAds = positionFilter
                // positionSkyUpdateAds was just stored for unLockFilter; the dialog's callback
                // only forwards to callBackAds.
                val dialog = VideoAdsDialog(context) {
                    callBackAds.invoke()
                }
                val nameFolderFilter = getNameFolder(nameFolder)
                val title = context.resources.getString(R.string.str_filter_module_filter_with_mode)
                dialog.containerAdsVideo(
                    nameFolderFilter,
                    folderLoad,
                    thumb,
                    title
                )
                    .show()
            })
        // bitmapDefault and bitmapDF hold the same value, both coming from createTabFilter.
        if (bitmapDefault != null) {
            adapterFilter!!.setBitmapDefaultFilter(bitmapDF!!)
        }
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcvFilter.layoutManager = layoutManager
        rcvFilter.adapter = adapterFilter
        adapterFilter!!.notifyDataSetChanged()
        scrollBackground()
    }

    /**
     * Read once, when the object is built; a later locale change is not seen.
     */
    private val la = Locale.getDefault().language
    /**
     * Uses the first folder whose title matches: nameVi for "vi", otherwise nameEn. With no match
     * the title itself is returned.
     */
    private fun getNameFolder(title: String): String {
        for (k in listBackgroundData.indices) {
            if (title == listBackgroundData[k].title) {
                return when (la) {
                    "vi" -> {
                        listBackgroundData[k].nameVi
                    }
                    else -> {
                        listBackgroundData[k].nameEn
                    }
                }
            }
        }
        return title
    }

    /**
     * Reloads the stored list, appends the folder of the item at positionSkyUpdateAds, saves the
     * list and calls getListLocked. Calling it twice appends the name twice.
     */
    fun unLockFilter() {
        lisFolderLocked.clear()
        lisFolderLocked.addAll(
            Hawk.get(
                folderAdsFilter,
                arrayListOf<String>()
            )
        )

        lisFolderLocked.add(
            listFilter[positionSkyUpdateAds].nameFolder
        )

        Hawk.put(folderAdsFilter, lisFolderLocked)

        adapterFilter?.getListLocked()
    }

    /**
     * The folder title the strip was last synced to; it starts empty, so the first match always
     * highlights.
     */
    private var titleDefault = ""


    private fun scrollBackground() {
        rcApiSkyView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any scroll turns syncing on; only folderClick turns it off again.
                isScrollFolder = true
            }

        })
    }

    private fun setSeekBar(txtSizeFilter: TextView) {
        //Seek bar control size Filter
        seekBarFilterView!!.progress = 30
        // Progress 30 is set before the listener is attached, so it neither calls
        // onProgressModeClick nor updates txtSizeFilter.
        seekBarFilterView!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Fires on every change, whether from the user or from code, and passes the raw
                // progress on.
                onProgressModeClick.invoke(progress)
                txtSizeFilter.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private var isScrollFolder = false
    /**
     * Finds the first filter in the clicked folder. Example: folders A with 3 items and B with 4
     * give [blank, A, A, A, B…]. Clicking B at position 1 finds index 4 and scrolls to 7, while
     * clicking position 0 scrolls to 0. With no match nothing happens, not even the highlight.
     */
    override fun folderClick(position: Int, item: String) {
        isScrollFolder = false
        for (lf in listFilter.indices) {
            if (listFilter[lf].nameFolder == item) {
                folderAdapter?.checkFolderPosition(position)
                if (position == 0) rcApiSkyView?.scrollToPosition(0)
                else rcApiSkyView?.scrollToPosition(lf + 3)
                break
            }
        }
    }

    /**
     * Required by FolderAdapterListener; nothing is done with the position.
     */
    override fun scrollPosition(position: Int) {
    }
}
