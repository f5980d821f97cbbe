/*
 * Builds a filter-picker tab from caller-supplied views: a horizontal row of folder chips, a
 * horizontal strip of filter thumbnails, and a strength seek bar. createTabFilter stores the
 * views, builds both adapters, then asks FilterSkyFactory to load folder data; on the UI thread
 * each folder's images are flattened into listFilter, the list given to the filter adapter, behind
 * a blank leading entry. Tapping a folder scrolls the strip, and scrolling the strip sets
 * isScrollFolder so the adapter's folder callback may highlight and scroll the folder row back.
 * Folder names are persisted with Hawk under folderAdsFilter, extended at load time and by
 * unLockFilter. compositeDisposable is disposed when the host Activity is destroyed.
 */
package g3.module.modulefilter_new.ui.view.story

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.hawk.Hawk
import g3.module.modulefilter_new.R
import g3.module.modulefilter_new.data.entities.FilterSkyFactory
import com.example.hometravelreskinv1.data.filtersky.BgImageFilterSky
import g3.module.modulefilter_new.data.entities.filtersky.DetailFilterSky
import g3.module.modulefilter_new.data.entities.filtersky.FolderNameHorizontal
import g3.module.modulefilter_new.ui.adapter.FilterAdapterNew
import g3.module.modulefilter_new.ui.adapter.FolderFilterAdapterHorizontalNewReskin
import g3.module.modulefilter_new.ui.dialog.VideoAdsDialog
import g3.module.modulefilter_new.utils.BaseRx
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import lib.mylibutils.doOnDestroy

/**
 * onFilterClick receives the chosen filter's bitmap, path, adapter position, folder name and its
 * default_alpha as the last argument.
 */
class ViewTabFilterNewStory(
    internal val context: Context,
    internal val onFilterClick: (bitmap: Bitmap?, path: String, position: Int, nameFillter: String, type: Int) -> Unit,
    private val onProgressModeClick: ((progress: Int) -> Unit),
    internal val callBackAds: (() -> Unit)
) :
    FolderFilterAdapterHorizontalNewReskin.FolderAdapterListener {

    var adapterFilter: FilterAdapterNew? = null
    /**
     * Index into listFilter of the item whose ad dialog was last opened; unLockFilter reads it, so
     * an ad click must come first.
     */
    private var positionSkyUpdateAds = 0
    /**
     * False after a folder tap, true after any scroll of the filter strip; only when true does the
     * adapter's folder callback move the folder row.
     */
    private var isScrollFolder = false
    private var listFilter = ArrayList<BgImageFilterSky>()
    private val compositeDisposable = CompositeDisposable()
    private var listBackgroundData = ArrayList<DetailFilterSky>()
    internal var folderAdapter: FolderFilterAdapterHorizontalNewReskin? = null


    /**
     * Working copy reloaded from Hawk before each change; names are appended without a duplicate
     * check.
     */
    private var lisFolderLocked = ArrayList<String>()

    private val folderAdsFilter = "folderAdsFilterNew"

    private var rcSeekBarView: RelativeLayout? = null
    internal var seekBarFilterView: SeekBar? = null
    private var rcApiSkyView: RecyclerView? = null
    internal var rcApiFolderFilterView: RecyclerView? = null
    private var bitmapDefault: Bitmap? = null
    internal var txtSizeFilterView: TextView? = null

    /**
     * Title the folder row was last synced to, so the same folder is not re-highlighted on every
     * scroll event.
     */
    internal var titleDefault = ""
    internal var listFolder = ArrayList<FolderNameHorizontal>()

    fun createTabFilter(
        rlFilter: RelativeLayout,
        rcApiFilter: RecyclerView,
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
        rcSeekBarView = rlFilter
        seekBarFilterView = seekBarFilter

        // Both adapters must exist before loading starts, because the load callback calls
        // adapterFilter!! through addLoker and notifies folderAdapter.
        createAdapterFolder()
        createAdapter(rcApiFilter, bitmap)
        setSeekBar(txtSizeFilter)
        // The context must be an Activity; any other Context makes this cast throw.
        val host = context as Activity
        host.doOnDestroy {
            compositeDisposable.dispose()
        }
        loadDataJSon(
            urlApiFilter, parameterApiFilter, cacheApiFolderFilter, folderCacheTimeFilter
        )
    }

    private fun loadDataJSon(
        apiUrl: String,
        parameter: String,
        cacheApiFolder: String,
        folderCacheTime: String
    ) {
        // Results are handled through runOnUiThread because the lists are bound to adapters.
        FilterSkyFactory(apiUrl, parameter, cacheApiFolder, folderCacheTime, context, compositeDisposable, {
            (context as Activity).runOnUiThread {
                // Clearing first means a repeated callback replaces the data instead of appending
                // to it.
                listFolder.clear()
                listFilter.clear()
                listBackgroundData.clear()
                listBackgroundData.addAll(it)
                for (i in it.indices) {
                    val item = it[i].listImage
                    listFilter.addAll(item)

                    listFolder.add(FolderNameHorizontal(it[i].title, it[i].nameEn, it[i].nameVi))

                    // Runs once, after the last folder: a placeholder goes to index 0, shifting
                    // all filters by one; folders of 3 and 2 images give 6 entries. An empty
                    // result skips this, so no placeholder, save or notify happens.
                    if (i == it.size - 1) {
                        listFilter.add(
                            0, BgImageFilterSky(
                                "", "", "", "", -1,
                                false, false,
                                R.color.color_item_1, 0, false, 0
                            )
                        )
                        addLoker()
                        folderAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }).checkCacheSky()
    }

    /**
     * Reloads the saved names, appends the folder name of every filter whose watch_video is false
     * (once per such filter), saves the list after the last item and tells the adapter to reread
     * it.
     */
    private fun addLoker() {
        lisFolderLocked.clear()
        lisFolderLocked.addAll(Hawk.get(folderAdsFilter, arrayListOf()))
        for (i in listFilter.indices) {
            if (!listFilter[i].watch_video) {
                lisFolderLocked.add(listFilter[i].nameFolder)
            }
            if (i == listFilter.size - 1) {
                Hawk.put(folderAdsFilter, lisFolderLocked)
                adapterFilter!!.getListAds()
            }
        }
    }

    private fun createAdapterFolder() {
        folderAdapter = FolderFilterAdapterHorizontalNewReskin(listFolder)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL

        rcApiFolderFilterView?.layoutManager = layoutManager
        rcApiFolderFilterView?.adapter = folderAdapter
        folderAdapter!!.setOnFolderClick(this)
    }

    private fun createAdapter(rcFilter: RecyclerView, bitmap: Bitmap?) {
        val display = (context as Activity).windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        // Screen width in pixels is passed to the adapter for sizing items.
        val screenWidth = size.x
        adapterFilter = FilterAdapterNew(listFilter,
            { position, filterBitmap, path, filter ->
                onFilterClick(filterBitmap, path, position, filter.nameFolder, filter.default_alpha)
                rcFilter.smoothScrollToPosition(position)
            },
            { position ->
                rcFilter.smoothScrollToPosition(position)
            },
            folderFilterSky,
            OnFolderClickRv@{ titleNameFolder ->
                if (isScrollFolder) {
                    // Emits the index of every folder whose title matches; with no match nothing
                    // is emitted and the row stays put.
                    BaseRx().observableCreate<Int>({ emitter ->
                        for (j in listFolder.indices) {
                            if (listFolder[j].title == titleNameFolder) {
                                emitter.onNext(j)
                            }
                        }
                    }, {
                        context.runOnUiThread {
                            // Highlight only when the folder changes; the scroll still happens
                            // each time.
                            if (titleDefault != titleNameFolder) {
                                folderAdapter?.checkFolderPosition(it)
                            }
                            titleDefault = titleNameFolder
                            rcApiFolderFilterView?.scrollToPosition(it)
                        }
                    }, {})
                }
            }, screenWidth, folderAdsFilter,
            OnClickAds@{ nameFolder, sizeAds, pathImg, position ->
                positionSkyUpdateAds = position
                // Dialog completion invokes callBackAds; the name shown is the localized folder
                // name.
                val dialog = VideoAdsDialog(context, {
                    callBackAds()
                })
                val nameFolderAds = getNameFolder(nameFolder)
                dialog.containerAdsVideo(nameFolderAds, sizeAds, pathImg,
                    context.resources.getString(R.string.str_filter_module_filter_with_mode)
                ).show()
            }
        )

        // bitmapDefault was just set from bitmap, so this null check covers bitmap!!.
        bitmapDefault?.let {
            adapterFilter!!.setBitmapDefaultFilter(bitmap!!)
        }

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcFilter.layoutManager = layoutManager
        rcFilter.adapter = adapterFilter
        adapterFilter!!.notifyDataSetChanged()
        scrollBackground()
    }

    /**
     * Maps a folder title to its Vietnamese or English name by the device language; an unknown
     * title is returned unchanged.
     */
    private fun getNameFolder(s: String): String {
        for (k in listBackgroundData.indices) {
            if (s == listBackgroundData[k].title) {
                return if (language == "vi") {
                    listBackgroundData[k].nameVi
                } else {
                    listBackgroundData[k].nameEn
                }
            }
        }
        return s
    }

    /**
     * positionSkyUpdateAds must be a valid index; the folder name is appended to the saved list
     * and the adapter rereads it.
     */
    fun unLockFilter() {
        lisFolderLocked.clear()
        lisFolderLocked.addAll(Hawk.get(folderAdsFilter, arrayListOf()))
        lisFolderLocked.add(listFilter[positionSkyUpdateAds].nameFolder)
        Hawk.put(folderAdsFilter, lisFolderLocked)
        adapterFilter?.getListLocked()
    }

    private fun scrollBackground() {
        rcApiSkyView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isScrollFolder = true
            }
        })
    }

    /**
     * Progress is set to 30 before the listener is attached, so that initial value is not reported
     * to onProgressModeClick.
     */
    private fun setSeekBar(txtSizeFilter: TextView) {
        seekBarFilterView!!.progress = 30
        seekBarFilterView!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                onProgressModeClick.invoke(progress)
                txtSizeFilter.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * Finds the first filter belonging to the tapped folder. Position 0 scrolls to the top;
     * otherwise the strip scrolls to three past that index, e.g. a first match at 10 scrolls to
     * 13. If no filter has that folder name, nothing is highlighted or scrolled.
     */
    override fun folderClick(position: Int, item: String) {
        isScrollFolder = false
        for (i in listFilter.indices) {
            if (listFilter[i].nameFolder == item) {
                folderAdapter?.checkFolderPosition(position)
                if (position == 0) {
                    rcApiSkyView?.scrollToPosition(0)
                } else {
                    rcApiSkyView?.scrollToPosition(i + 3)
                }
                break
            }
        }
    }

    override fun scrollPosition(position: Int) {
    }

    /**
     * Read once when the object is constructed, so later locale changes are not seen.
     */
    private val language = Locale.getDefault().language

    /**
     * The remote JSON source and the cache keys go to FilterSkyFactory; folderFilterSky goes to
     * the filter adapter.
     */
    companion object {
        //    Filter
        const val urlApiFilter = "https://firebasestorage.googleapis.com/v0/b/media-bucket.example/"
        const val parameterApiFilter = "o/API%2Fautofilter.json?alt=media&token=YOUR_STORAGE_TOKEN"

        const val cacheApiFolderFilter = "FolderCacheFilterModuleFilterNew"
        const val folderCacheTimeFilter = "FolderCacheFilterTimeModuleFilterNew"

        const val folderFilterSky = "folderFilterModuleFilterNew"
    }
}
