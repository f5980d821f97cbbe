/*
 * Drives a filter-picker panel with a horizontal row of folders, a horizontal strip of filter
 * thumbnails and an intensity seek bar. createTabFilter stores the views, builds both adapters,
 * wires the seek bar and then starts loading folder data, which fills the shared lists that the
 * adapters were built on. Picking a thumbnail reports the bitmap, path, position, folder and the
 * filter's alpha to the host. Picking a folder scrolls the strip, and scrolling the strip moves
 * the folder row. Locked items open a video-ads dialog, and the persisted folder list is updated
 * through Hawk.
 */
package g3.module.modulefilter_new.ui.view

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
import g3.module.modulefilter_new.ui.adapter.FilterAdapterNew
import g3.module.modulefilter_new.ui.adapter.FolderFilterAdapterHorizontalNew
import g3.module.modulefilter_new.ui.dialog.VideoAdsDialog
import g3.module.modulefilter_new.utils.BaseRx

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

/**
 * The host must pass an Activity as context, because it is cast to Activity for the display size,
 * the UI thread and the destroy hook.
 */
class ViewTabFilterNew(
    private val context: Context,
    private val onFilterClick: (Bitmap, String, Int, String, Int) -> Unit,
    private val onProgressModeClick: (Int) -> Unit,
    private val callBackAds: () -> Unit
) : FolderFilterAdapterHorizontalNew.FolderAdapterListener {
    private var rcSeekBarView: RelativeLayout? = null
    private var rcApiSkyView: RecyclerView? = null
    private var rcApiFolderFilterView: RecyclerView? = null
    private var bitmapDefault: Bitmap? = null
    /**
     * Set by any scroll callback on the filter strip and cleared by folderClick. While it is true,
     * title reports from the adapter move the folder row.
     */
    private var isScrollFolder = false
    private var txtSizeFilterView: TextView? = null
    private var seekBarFilterView: SeekBar? = null
    private var folderAdapter: FolderFilterAdapterHorizontalNew? = null
    /**
     * Position of the last item that opened the ads dialog. It stays 0 until then, and index 0 is
     * the placeholder item added after loading.
     */
    private var positionSkyUpdateAds = 0

    var adapterFilter: FilterAdapterNew? = null
    private var listFilter = arrayListOf<BgImageFilterSky>()

    companion object {
        //Filter
        const val urlApiFilter =
            "https://firebasestorage.googleapis.com/v0/b/sample-bucket.example/"
        const val parameterApiFilter =
            "o/API%2FSky%2Ffilter.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"
        const val cacheApiFolderFilter = "FolderCacheFilterModuleFilterNew"
        const val folderCacheTimeFilter = "FolderCacheFilterTimeModuleFilterNew"
        const val folderFilterSky = "folderFilterModuleFilterNew"
    }

    private val compositeDisposable = CompositeDisposable()
    private var listBackgroundData = arrayListOf<DetailFilterSky>()
    private var listFolder = arrayListOf<FolderNameHorizontal>()
    /**
     * Working copy of the folder-name list stored under folderAdsFilter. It is reloaded from Hawk
     * before every change, so Hawk stays the source of truth.
     */
    private var lisFolderLocked = arrayListOf<String>()
    private val folderAdsFilter = "folderAdsFilterNew"
    /**
     * Last title that moved the folder selection, so repeated reports of the same title do not
     * reselect the folder.
     */
    private var titleDefault = ""
    private val language = Locale.getDefault().language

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
        createAdapterFolder()
        createAdapter(rcApiFilter, bitmap)
        setSeekBar(txtSizeFilter)
        val host = context as Activity
        // Every Rx subscription started here shares compositeDisposable, so all of them are
        // cancelled when the activity is destroyed.
        host.doOnDestroy {
            compositeDisposable.dispose()
        }
        loadDataJSon(urlApiFilter, parameterApiFilter, cacheApiFolderFilter, folderCacheTimeFilter)
    }

    private fun loadDataJSon(
        apiUrl: String,
        parameter: String,
        cacheApi: String,
        folderCacheTime: String
    ) {
        FilterSkyFactory(
            apiUrl,
            parameter,
            cacheApi,
            folderCacheTime,
            context,
            compositeDisposable
        ) { list ->
            (context as Activity).runOnUiThread {
                // All three lists are cleared first, so a later callback replaces the data instead
                // of appending a second copy.
                listFolder.clear()
                listFilter.clear()
                listBackgroundData.clear()
                listBackgroundData.addAll(list)
                for (i in list.indices) {
                    listFilter.addAll(list[i].listImage)
                    listFolder.add(
                        FolderNameHorizontal(
                            list[i].title,
                            list[i].nameEn,
                            list[i].nameVi
                        )
                    )
                    // The work after the loop runs only on the last iteration. With an empty list,
                    // no placeholder is inserted, addLoker never runs and the folder adapter is
                    // not notified.
                    if (i == list.size - 1) {
                        // The placeholder goes in at index 0, which shifts every loaded filter one
                        // position to the right.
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
                                false, 0
                            )
                        )
                        addLoker()
                        folderAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }.checkCacheSky()
    }

    private fun addLoker() {
        lisFolderLocked.clear()
        lisFolderLocked.addAll(Hawk.get(folderAdsFilter, arrayListOf()))
        // Each filter whose watch_video is false adds its folder name, so one folder may be added
        // once per such filter.
        for (i in listFilter.indices) {
            if (!listFilter[i].watch_video) {
                lisFolderLocked.add(listFilter[i].nameFolder)
            }
            // The list is written back only after the last filter. From the load path listFilter
            // always holds the placeholder, so the write happens there.
            if (i == listFilter.size - 1) {
                Hawk.put(folderAdsFilter, lisFolderLocked)
                adapterFilter!!.getListAds()
            }
        }
    }

    private fun createAdapterFolder() {
        folderAdapter =
            FolderFilterAdapterHorizontalNew(
                listFolder
            )
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcApiFolderFilterView?.layoutManager = mLayoutManager
        rcApiFolderFilterView?.adapter = folderAdapter
        folderAdapter!!.setOnFolderClick(this)
    }

    private fun createAdapter(rcFilter: RecyclerView, bitmap: Bitmap?) {
        // The screen width in pixels is passed to FilterAdapterNew.
        val defaultDisplay = (context as Activity).windowManager.defaultDisplay
        val size = Point()
        defaultDisplay.getSize(size)
        val width = size.x
        adapterFilter = FilterAdapterNew(
            listFilter,
            { pos, item, path, filter ->
                rcFilter.smoothScrollToPosition(pos)
                // The filter's own opacity goes as the fifth argument.
                onFilterClick(item, path, pos, filter.nameFolder, filter.default_alpha)
            },
            { pos ->
                rcFilter.smoothScrollToPosition(pos)
            },
            folderFilterSky,
            getCurrentTitle@{ itemTitle ->
                if (isScrollFolder) {
                    val rx = BaseRx()
                    // Emits the index of every folder whose title equals the reported title, and
                    // stays silent when none matches.
                    rx.observableCreate<Int>({ emitter ->
                        for (i in listFolder.indices) {
                            if (listFolder[i].title == itemTitle) {
                                emitter.onNext(i)
                            }
                        }
                    }, { pos ->
                        context.runOnUiThread {
                            // The folder selection changes only when the title differs from the
                            // last one, but the row is scrolled on every emission.
                            if (titleDefault != itemTitle) {
                                folderAdapter?.checkFolderPosition(pos)
                            }
                            titleDefault = itemTitle
                            rcApiFolderFilterView?.scrollToPosition(pos)
                        }
                    }, {})
                }
            },
            width,
            folderAdsFilter,
            { folder, imageRes, urlOrg, pos ->
                positionSkyUpdateAds = pos
                val dialog = VideoAdsDialog(context) {
                    callBackAds()
                }
                dialog.containerAdsVideo(
                    getNameFolder(folder),
                    imageRes,
                    urlOrg,
                    context.resources.getString(R.string.str_filter_module_filter_with_mode)
                ).show()
            }
        )
        if (bitmapDefault != null) {
            adapterFilter!!.setBitmapDefaultFilter(bitmap!!)
        }
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcFilter.layoutManager = mLayoutManager
        rcFilter.adapter = adapterFilter
        adapterFilter!!.notifyDataSetChanged()

        // The scroll listener is attached here, after rcApiSkyView was set in createTabFilter.
        scrollBackground()
    }

    private fun getNameFolder(name: String): String {
        for (i in listBackgroundData.indices) {
            if (name == listBackgroundData[i].title) {
                // language is read once, when the object is built, so a later locale change is not
                // reflected here.
                return if (language == "vi") {
                    listBackgroundData[i].nameVi
                } else {
                    listBackgroundData[i].nameEn
                }
            }
        }
        // When no folder title matches, the raw name is shown as given.
        return name
    }

    fun unLockFilter() {
        lisFolderLocked.clear()
        lisFolderLocked.addAll(Hawk.get(folderAdsFilter, arrayListOf()))
        // Adds the folder of the item recorded in positionSkyUpdateAds. If no locked item was
        // tapped since loading, that is the placeholder at index 0.
        lisFolderLocked.add(listFilter[positionSkyUpdateAds].nameFolder)
        Hawk.put(folderAdsFilter, lisFolderLocked)
        adapterFilter?.getListLocked()
    }

    private fun scrollBackground() {
        rcApiSkyView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolls made in code, such as those in folderClick, also reach this callback and
                // set the flag again.
                isScrollFolder = true
            }
        })
    }

    private fun setSeekBar(txtSizeFilter: TextView) {
        // The start value is set before the listener is attached, so onProgressModeClick and the
        // label are not updated for it.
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

    override fun folderClick(position: Int, item: String) {
        isScrollFolder = false
        // Finds the first filter in the clicked folder. For example, if the first match is at i =
        // 5 and position is not 0, the strip scrolls to 8. Position 0 always scrolls to the start.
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

    override fun scrollPosition(position: Int) {}
}
