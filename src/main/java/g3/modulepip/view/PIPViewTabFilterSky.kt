/*
 * Builds a sky-filter picker tab: a horizontal strip of filter thumbnails, a horizontal strip of
 * folder names, and an opacity seek bar, all wired into host callbacks. createTabFilter must run
 * first, because it sets up the adapters and views that the later methods use. It then requests
 * the folder data, and on success flattens every folder's images into one list behind a leading
 * "no filter" entry and refreshes both adapters. Folder taps jump the thumbnail strip to that
 * folder's first image. When the user scrolls the thumbnails, the adapter reports the visible
 * folder and the folder strip follows. Watching an ad for a folder persists its name under a Hawk
 * key.
 */
package g3.modulepip.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import lib.mylibutils.doOnDestroy

import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.hawk.Hawk

import g3.modulepip.R
import g3.modulepip.adapter.FilterAdapterNewReskin
import g3.modulepip.adapter.FolderFilterAdapterHorizontalNewReskin
import g3.modulepip.dialog.PIPVideoAdsDialog
import g3.modulepip.entities.PIPBgImageFilterSky
import g3.modulepip.entities.PIPDetailFilterSky
import g3.modulepip.entities.PIPFolderNameHorizontal
import g3.modulepip.remote.PIPCallFilterSkyFactory
import g3.modulepip.utils.PIPBaseRx

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PIPViewTabFilterSky(
    private val context: Context, private val onFilterClick: (Bitmap?, String) -> Unit,
    private val onProgressModeClick: (Int) -> Unit, private val callBackAds: () -> Unit
) : FolderFilterAdapterHorizontalNewReskin.FolderAdapterListener {
    /**
     * Lateinit, so unLockFilter, changeBitmapDefault and the data callback must not run before
     * createTabFilter.
     */
    private lateinit var adapterFilter: FilterAdapterNewReskin
    /**
     * Flat list shared with adapterFilter by reference, so it is cleared and refilled in place
     * rather than replaced.
     */
    private var listFilter = arrayListOf<PIPBgImageFilterSky>()
    private val compositeDisposable = CompositeDisposable()
    private var rcApiSkyView: RecyclerView? = null
    private var bitmapDefault: Bitmap? = null
    private var rcSeekBarView: RelativeLayout? = null
    private lateinit var seekBarFilterView: SeekBar
    private var txtSizeFilter: TextView? = null
    private var listBackgroundData = arrayListOf<PIPDetailFilterSky>()
    private var listFolder = arrayListOf<PIPFolderNameHorizontal>()

    private var isScrollFolder = false
    private var rcApiFolderFilterView: RecyclerView? = null
    /**
     * Thumbnail index whose ad dialog was opened last; unLockFilter reads it to find the folder to
     * record.
     */
    private var positionSkyUpdateAds = 0
    /**
     * Last folder title the scroll-sync highlighted, so the folder strip is not re-highlighted for
     * the folder already selected.
     */
    private var titleDefault = ""
    /**
     * Loaded from and saved back to the Hawk key that the filter adapter is also given.
     */
    private var lisFolderLocked: ArrayList<String> = arrayListOf()

    fun createTabFilter(
        rlFilter: RelativeLayout, rcApiFilter: RecyclerView, rcFilter: RelativeLayout,
        seekBarFilter: SeekBar, bitmap: Bitmap?, progressFilter: TextView,
        rcApiFolderFilter: RecyclerView
    ) {
        this.rcApiSkyView = rcApiFilter
        this.rcApiFolderFilterView = rcApiFolderFilter
        bitmapDefault = bitmap
        rlFilter.visibility = View.VISIBLE
        rcSeekBarView = rcFilter
        seekBarFilterView = seekBarFilter
        // Folder adapter is created before the request so the success callback has a folderAdapter
        // to notify.
        createAdapterFolder()
        createAdapter(rcApiFilter, bitmap)
        txtSizeFilter = progressFilter
        setSeekBar(progressFilter)

        val host = context as Activity
        // Disposes the disposable also handed to the data factory, so pending loads stop when the
        // activity is destroyed.
        host.doOnDestroy {
            compositeDisposable.dispose()
        }
        loadDataJSon(
            "https://firebasestorage.googleapis.com/v0/b/your-app-id.appspot.com/",
            "o/API%2Fautofilter.json?alt=media&token=YOUR_STORAGE_TOKEN",
            "FolderCacheFilterPIP", "FolderCacheFilterTimePIP"
        )
    }

    private fun loadDataJSon(
        apiUrl: String, parameter: String, cacheApiFolder: String,
        folderCacheTime: String
    ) {
        val callJSon =
            PIPCallFilterSkyFactory(
                apiUrl, parameter, cacheApiFolder, folderCacheTime, context, compositeDisposable,
                onLoadDataSuccess = { dataObj ->
                    (context as Activity).runOnUiThread {
                        listFolder.clear()
                        listFilter.clear()
                        listBackgroundData.clear()
                        listBackgroundData.addAll(dataObj)
                        // Example: two folders with 3 and 2 images give five images, then the
                        // placeholder at index 0 makes six entries and two folder names. With an
                        // empty result the lists are only cleared and no adapter is notified.
                        for (item in dataObj.indices) {
                            listFilter.addAll(dataObj[item].listImage)
                            listFolder.add(
                                PIPFolderNameHorizontal(
                                    dataObj[item].title, dataObj[item].nameEn, dataObj[item].nameVi
                                )
                            )
                            // The placeholder and the refresh happen once, on the last folder,
                            // after every folder's images are in listFilter.
                            if (item == dataObj.size - 1) {
                                listFilter.add(
                                    0, PIPBgImageFilterSky(
                                        "", "", "", "", "", -1, false, false,
                                        R.color.c_pip_color_item_1, 0, false, 0
                                    )
                                )

                                adapterFilter.notifyDataSetChanged()
                                folderAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                })
        // Whether cached or fetched data is used is decided inside the factory; results arrive
        // only through onLoadDataSuccess.
        callJSon.checkCacheSky()
    }

    internal var folderAdapter: FolderFilterAdapterHorizontalNewReskin? = null
    private fun createAdapterFolder() {
        this.folderAdapter = FolderFilterAdapterHorizontalNewReskin(listFolder)
        val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        layoutManager.orientation = androidx.recyclerview.widget.RecyclerView.HORIZONTAL
        rcApiFolderFilterView?.layoutManager = layoutManager
        rcApiFolderFilterView?.adapter = this.folderAdapter
        this.folderAdapter!!.setOnFolderClick(this)
    }

    private fun createAdapter(rcFilter: RecyclerView, bitmap: Bitmap?) {
        val display = (context as Activity).windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val screenWidth = size.x
        // Read before the adapter is built so that locked/unlocked states are known at first bind.
        lisFolderLocked = Hawk.get("folderAdsFilterSky", arrayListOf())
        adapterFilter = FilterAdapterNewReskin(
            listFilter, { position, bitmapTarget, mode ->
                seekBarFilterView.progress = listFilter[position].default_alpha
                adapterFilter?.checkBgPosition(position)
                onFilterClick(bitmapTarget, mode)

            }, { position ->
                seekBarFilterView.progress = 100
                onFilterClick(null, "mode")
                adapterFilter?.checkBgPosition(position)
            }, "folderFilterSky",
            { nameFolder ->
                if (isScrollFolder) {
                    val baseRx = PIPBaseRx()
                    baseRx.composite.add(
                        Observable.create(
                            ObservableOnSubscribe<Int> { emitter ->
                                for (item in listFolder.indices) {
                                    // Emits every matching index, and the subscriber scrolls to
                                    // each in turn, so with duplicate titles the last match wins.
                                    if (listFolder[item].title == nameFolder) {
                                        emitter.onNext(item)
                                    }
                                }
                            }
                        )
                            .observeOn(Schedulers.io())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe({ position ->
                                context.runOnUiThread {
                                    if (titleDefault != nameFolder) {
                                        folderAdapter?.checkFolderPosition(position)
                                    }
                                    titleDefault = nameFolder
                                    rcApiFolderFilterView?.scrollToPosition(position)
                                }
                            }, {
                            })
                    )
                }
            },
            screenWidth, "folderAdsFilterSky", { position, item ->
                positionSkyUpdateAds = position
                PIPVideoAdsDialog(context, callBackAds).containerAdsVideo(item).show()
            }
        )

        if (bitmapDefault != null) {
            // bitmapDefault was just set from this same bitmap in createTabFilter, so the null
            // check covers the assertion.
            adapterFilter.setBitmapDefaultFilter(bitmap!!)
        }
        val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        layoutManager.orientation = androidx.recyclerview.widget.RecyclerView.HORIZONTAL
        rcFilter.layoutManager = layoutManager
        rcFilter.adapter = adapterFilter
        adapterFilter.notifyDataSetChanged()
        this.scrollBackground()
    }

    fun unLockFilter() {
        // Records the folder of the remembered thumbnail, persists the list, and asks the adapter
        // to reload its lock states.
        lisFolderLocked.add(listFilter[positionSkyUpdateAds].nameFolder)
        Hawk.put("folderAdsFilterSky", lisFolderLocked)
        adapterFilter?.let {
            it.getListLocked()
        }
    }

    /**
     * A null bitmap is stored but not pushed to the adapter, which keeps its previous default.
     */
    fun changeBitmapDefault(bmDefault: Bitmap?) {
        this.bitmapDefault = bmDefault
        if (bmDefault != null) {
            adapterFilter?.let {
                it.setBitmapDefaultFilter(bmDefault)
            }
        }
    }

    private fun scrollBackground() {
        rcApiSkyView?.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Marks that scrolling happened, enabling the folder-sync callback passed to the
                // adapter.
                isScrollFolder = true
            }
        })
    }

    private fun setSeekBar(txtSizeFilter: TextView) {
        seekBarFilterView.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Forwards every change, including programmatic ones from item selection, and
                // mirrors the value in the label.
                onProgressModeClick.invoke(progress)
                txtSizeFilter.text = "$progress"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        // Set after the listener is attached so the label and host start at 100 whenever this
        // changes the current value.
        seekBarFilterView.progress = 100
    }

    /**
     * Required by the folder adapter listener; nothing is done here.
     */
    override fun scrollPosition(position: Int) {
    }

    override fun folderClick(position: Int, item: String) {
        isScrollFolder = false
        // Finds the first thumbnail belonging to the tapped folder; if none matches, neither the
        // highlight nor the scroll changes.
        for ((index, itemData) in listFilter.withIndex()) {
            if (itemData.nameFolder == item) {
                folderAdapter?.checkFolderPosition(position)
                // The first folder scrolls to index 0 so the leading placeholder stays visible;
                // other folders put their first image at the left edge with zero offset.
                if (position == 0) {
                    rcApiSkyView?.scrollToPosition(0)
                } else (rcApiSkyView?.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)?.scrollToPositionWithOffset(index, 0)
                break
            }
        }
    }
}
