/*
 * Drives an overlay tab built around a SkyView: it binds the host's views, fills a horizontal
 * overlay list and a folder row from data loaded through OverlayFactory, and passes user choices
 * to the host through the constructor callbacks. createOverlay must run first, because it stores
 * the views and builds the overlay adapter before the load starts, and the load's callback calls
 * into that adapter. listFilter and listFolder are handed to the two adapters by reference and
 * refilled in place when data arrives. A mode string decides which label the size seek bar
 * updates, and one shared timestamp debounces the panel toggle and the back action.
 */
package g3.module.modulesky.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.hawk.Hawk
import g3.module.modulesky.R
import g3.module.modulesky.data.entities.FolderNameHorizontal
import com.example.hometravelreskinv1.data.filtersky.BgImageFilterSky
import g3.module.modulesky.data.entities.filtersky.DetailFilterSky
import g3.module.modulesky.data.remote.OverlayFactory
import g3.module.modulesky.ui.adapter.FolderOverlayAdapterHorizontal
import g3.module.modulesky.ui.adapter.OverlayAdapter
import g3.module.modulesky.ui.customview.SkyView
import g3.module.modulesky.ui.dialog.VideoAdsDialog
import g3.module.modulesky.utils.BaseRx
import g3.module.modulesky.utils.UtilsViewSky
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import lib.mylibutils.doOnDestroy

/**
 * The constructor takes only callbacks; overlayClick receives bitmap, entry name, list position,
 * folder name and default alpha in that order, and opacityOverlay gets the raw opacity seek bar
 * progress.
 */
class ViewTabOverlay(
    private val context: Context,
    private val overlayClick: (Bitmap?, String, Int, String, Int) -> Unit,
    private val onProgressModeClick: (progress: Int) -> Unit,
    private val onModeOverlay: (modeItem: String) -> Unit,
    private val onStateSky: (state: String) -> Unit,
    private val opacityOverlay: (opacity: Int) -> Unit,
    private val callBackAds: () -> Unit
) : FolderOverlayAdapterHorizontal.FolderAdapterListener {

    /**
     * Every view field stays null until createOverlay assigns it, and later methods dereference
     * these with !!, so calling them earlier throws.
     */
    private var skyViewOver: SkyView? = null
    private var bitmapDefault: Bitmap? = null
    private var rlApiOverlayView: RelativeLayout? = null
    private var llMoreOverlayView: LinearLayout? = null
    private var seekBarOverlayView: SeekBar? = null
    private var imgPreOverlayView: ImageView? = null
    private var imgNextOverlayView: ImageView? = null
    private var txtPortrait2OverlayView: TextView? = null
    private var txtPortraitOverlayView: TextView? = null
    private var txtForegroundOverlayView: TextView? = null
    private var txtForeground2OverlayView: TextView? = null
    private var txtForegroundOverlay2: TextView? = null
    private var seekBarSkyOverlayView: SeekBar? = null
    private var txtSizeOverlayView: TextView? = null
    private var imgEraserOverlayView: ImageView? = null
    private var rcApiSkyView: RecyclerView? = null
    private var adapterOverlay: OverlayAdapter? = null

    // Folder Filter Sky
    private var folderAdapter: FolderOverlayAdapterHorizontal? = null
    /**
     * Set by any scroll of the overlay list and cleared by folderClick; the overlay adapter's
     * folder-sync callback does nothing while it is false.
     */
    private var isScrollFolder = false
    private var rcApiFolderFilterView: RecyclerView? = null
    /**
     * Raw folder entries kept only so getNameFolder can map a folder title to its localized name.
     */
    private var listBackgroundData: ArrayList<DetailFilterSky> = arrayListOf()

    private val compositeDisposable = CompositeDisposable()
    /**
     * Both lists are shared with the adapters built in createAdapter and createAdapterFolder, so
     * they are cleared and refilled in place rather than replaced.
     */
    private var listFolder: ArrayList<FolderNameHorizontal> = arrayListOf()
    private var listFilter: ArrayList<BgImageFilterSky> = arrayListOf()
    /**
     * Last folder title that the overlay list scrolled into; the folder row is re-highlighted only
     * when this changes.
     */
    private var titleDefault = ""

    /**
     * Position of the item whose ad dialog was opened last; unLockFilter reads it to pick the
     * folder name to store.
     */
    private var positionElementUpdateAds = 0
    /**
     * One of "BITMAP_FOREGROUND", "OVERLAY_PORTRAIT" or "EASER"; setProgress uses it to choose
     * which label shows the size value.
     */
    private var modeItem = "BITMAP_FOREGROUND"
    /**
     * Shared by onBackOverlay and the adapter's panel toggle, so either action blocks the other
     * for 310 ms.
     */
    private var mLastClickTime: Long = 0
    /**
     * Working copy of the folder-name list stored in Hawk; it is reloaded from storage before each
     * change and written back afterwards.
     */
    private var lisFolderLocked: ArrayList<String> = arrayListOf()

    companion object {
        // Cache api online
        const val urlApiOverlay = "https://firebasestorage.googleapis.com/v0/b/overlay-storage.example/"
        const val parameterApiOverlay = "o/API%2FSky%2Foverlay.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"
        // Cache key names handed to OverlayFactory together with the request URL.
        const val cacheApiFolderOverlay = "FolderCacheOverlaySky"
        const val folderCacheTimeOverlay = "FolderCacheOverlayTimeSky"

        private const val folderFilterSky = "ViewTabOverlay"
        // Hawk key of the stored folder-name list, also passed to OverlayAdapter so both sides
        // read the same entry.
        const val folderOverlayAdsSky = "folderOverlayAdsSky"
    }

    fun createOverlay(
        rcApiOverlay: RecyclerView,
        rcApiFolderOverlay: RecyclerView,
        bitmap: Bitmap,
        llMoreOverlay: LinearLayout,
        rlApiOverlay: RelativeLayout,
        imgArrowOverlay: ImageView,
        seekBarSkyOverlay: SeekBar,
        llPortraitOverlay: LinearLayout,
        llForegroundOverlay: LinearLayout,
        txtPortraitOverlay: TextView,
        txtPortrait2Overlay: TextView,
        txtForegroundOverlay: TextView,
        txtForeground2Overlay: TextView,
        imgPreOverlay: ImageView,
        imgNextOverlay: ImageView,
        skyView: SkyView,
        imgEraserOverlay: ImageView?,
        txtOpacityOverlay: TextView,
        seekBarOverlay: SeekBar,
        txtSizeOverlay: TextView
    ) {
        skyViewOver = skyView
        txtSizeOverlayView = txtSizeOverlay
        seekBarOverlayView = seekBarOverlay
        imgPreOverlayView = imgPreOverlay
        imgNextOverlayView = imgNextOverlay
        imgEraserOverlayView = imgEraserOverlay
        // The labels are stored crosswise: txtForeground2OverlayView and txtForegroundOverlay2
        // both hold txtForegroundOverlay, and txtPortrait2OverlayView holds txtPortraitOverlay, so
        // setProgress writes to the same labels that the mode switches later read back.
        txtForegroundOverlayView = txtForeground2Overlay
        txtForegroundOverlay2 = txtForegroundOverlay
        txtPortraitOverlayView = txtPortrait2Overlay
        txtPortrait2OverlayView = txtPortraitOverlay
        txtForeground2OverlayView = txtForegroundOverlay
        seekBarSkyOverlayView = seekBarSkyOverlay
        llMoreOverlayView = llMoreOverlay
        rlApiOverlayView = rlApiOverlay
        bitmapDefault = bitmap
        rcApiSkyView = rcApiOverlay
        rcApiFolderFilterView = rcApiFolderOverlay
        // The overlay adapter has to exist before loadDataJSon, because the load callback reaches
        // it through addLoker with !!.
        createAdapter(rcApiOverlay, bitmap)
        createAdapterFolder()
        createSeekBarOverlay(txtOpacityOverlay, seekBarOverlay, txtSizeOverlay)
        loadDataJSon(
            urlApiOverlay,
            parameterApiOverlay,
            cacheApiFolderOverlay,
            folderCacheTimeOverlay
        )
        listener(
            imgArrowOverlay,
            llPortraitOverlay,
            llForegroundOverlay,
            txtPortraitOverlay,
            txtPortrait2Overlay,
            txtForegroundOverlay,
            txtForeground2Overlay,
            imgEraserOverlay
        )
        createSeekBar()
        UtilsViewSky.setColorSelect(
            txtForegroundOverlay,
            txtForeground2Overlay,
            txtPortraitOverlay,
            txtPortrait2Overlay,
            context
        )
    }

    /**
     * Reloads the stored list, appends the folder of the item remembered when the ad dialog
     * opened, saves it and asks the adapter to re-read it; positionElementUpdateAds must be a
     * valid listFilter index or this throws.
     */
    fun unLockFilter() {
        lisFolderLocked.clear()
        lisFolderLocked.addAll(Hawk.get(folderOverlayAdsSky, arrayListOf<String>()))
        // Appended without a duplicate check, so repeated unlocks of the same folder store its
        // name again.
        lisFolderLocked.add(listFilter[positionElementUpdateAds].nameFolder)
        Hawk.put(folderOverlayAdsSky, lisFolderLocked)
        adapterOverlay?.getListLocked()
    }

    private fun createSeekBarOverlay(
        txtOverlayOpacity: TextView,
        seekBarOverlay: SeekBar,
        txtSizeOverlay: TextView
    ) {

        seekBarOverlay.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Fires for programmatic changes too, so setting progress from an item click in
                // createAdapter also reaches opacityOverlay.
                opacityOverlay(progress)
                txtSizeOverlay.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    private fun createSeekBar() {
        // Set before the listener is attached, so this initial value of 100 is not reported to
        // onProgressModeClick.
        seekBarSkyOverlayView!!.progress = 100
        seekBarSkyOverlayView!!.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                setProgress(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

    }

    /**
     * Reports the size value to the host, then mirrors it into the label of the current mode; in
     * eraser mode no label changes, and any other mode string updates both labels.
     */
    private fun setProgress(progress: Int) {
        onProgressModeClick(progress)
        when (modeItem) {
            "BITMAP_FOREGROUND" -> txtForeground2OverlayView!!.text = "$progress"
            "OVERLAY_PORTRAIT" -> txtPortrait2OverlayView!!.text = "$progress"
            "EASER" -> {}
            else -> {
                txtForeground2OverlayView!!.text = "$progress"
                txtPortrait2OverlayView!!.text = "$progress"
            }
        }
    }

    private fun listener(
        imgArrowOverlay: ImageView,
        llPortraitOverlay: LinearLayout,
        llForegroundOverlay: LinearLayout,
        txtPortraitOverlay: TextView,
        txtPortrait2Overlay: TextView,
        txtForegroundOverlay: TextView,
        txtForeground2Overlay: TextView,
        imgEaserOverlay: ImageView?
    ) {
        // Although the parameter is nullable, it is dereferenced here and in onSelectBack, so the
        // host must pass a real view.
        imgEaserOverlay!!.setOnClickListener {
            onStateSky("EASER")
            modeItem = "EASER"
            onModeOverlay("EASER")
            UtilsViewSky.setColorSelectOverlay(
                txtForegroundOverlay,
                txtForeground2Overlay,
                txtPortraitOverlay,
                txtPortrait2Overlay,
                context
            )
            // Resources.getColor without a theme is deprecated from API 23 but still returns the
            // color.
            imgEaserOverlay.setColorFilter(context.resources.getColor(R.color.color_sky_select))
        }

        UtilsViewSky.setColorSelect(
            txtForegroundOverlay,
            txtForeground2Overlay,
            txtPortraitOverlay,
            txtPortrait2Overlay,
            context
        )
        // Hides the more-options panel and shows the overlay list again, the reverse of the
        // adapter's toggle callback.
        imgArrowOverlay.setOnClickListener {
            onStateSky("NONE")
            UtilsViewSky.hideViewAlpha(llMoreOverlayView!!)
            UtilsViewSky.startViewAlpha(rlApiOverlayView!!)
        }
        llPortraitOverlay.setOnClickListener {
            onStateSky("NONE")
            onModeOverlay("OVERLAY_PORTRAIT")
            // The mode is switched before the seek bar moves, so the listener's setProgress writes
            // the restored value into the portrait label, not the foreground one.
            modeItem = "OVERLAY_PORTRAIT"
            // Restores the last portrait size from its label; e.g. a label showing "40" moves the
            // bar to 40, and toInt throws if the label text is not a number.
            seekBarSkyOverlayView!!.progress = txtPortraitOverlay.text.toString().toInt()
            UtilsViewSky.setColorSelect(
                txtPortraitOverlay,
                txtPortrait2Overlay,
                txtForegroundOverlay,
                txtForeground2Overlay,
                context,
                imgEaserOverlay
            )
        }

        llForegroundOverlay.setOnClickListener {
            onSelectBack()
        }
        imgPreOverlayView!!.setOnClickListener {
            skyViewOver!!.undoClick()
        }

        imgNextOverlayView!!.setOnClickListener {
            skyViewOver!!.redoClick()
        }
    }

    /**
     * Switches to foreground mode, restores the seek bar from the foreground label and recolors
     * the labels and eraser icon to mark that selection.
     */
    private fun onSelectBack() {
        onStateSky("NONE")
        onModeOverlay("BITMAP_FOREGROUND")
        modeItem = "BITMAP_FOREGROUND"
        seekBarSkyOverlayView!!.progress = txtForegroundOverlay2!!.text.toString().toInt()
        UtilsViewSky.setColorSelect(
            txtForegroundOverlayView!!,
            txtForeground2OverlayView!!,
            txtPortraitOverlayView!!,
            txtPortrait2OverlayView!!,
            context,
            imgEraserOverlayView!!
        )
    }

    /**
     * Swaps the undo icon between its normal and selected drawables; the host calls this when undo
     * availability changes.
     */
    fun setSelectUndo(isSelect: Boolean) {
        UtilsViewSky.setColorFilter(
            imgPreOverlayView!!,
            isSelect,
            context,
            R.drawable.ic_prev,
            R.drawable.ic_undo_select
        )
    }

    fun setSelectRedo(isSelect: Boolean) {
        UtilsViewSky.setColorFilter(
            imgNextOverlayView!!,
            isSelect,
            context,
            R.drawable.ic_next_sky,
            R.drawable.ic_redo_select
        )
    }

    /**
     * Clears this tab's subscriptions when the activity is destroyed, so a late response does not
     * update a dead screen.
     */
    private fun loadDataJSon(
        url: String,
        parameter: String,
        apiNameFolder: String,
        apiTime: String
    ) {
        (context as Activity).doOnDestroy { compositeDisposable.clear() }
        OverlayFactory(
            url,
            parameter,
            apiNameFolder,
            apiTime,
            context,
            compositeDisposable
        ) { list ->
            context.runOnUiThread {
                // Rebuilds all three lists from the delivered folders on the UI thread; with an
                // empty list they end up empty, no blank first item is added and neither adapter
                // is told to refresh.
                listFolder.clear()
                listFilter.clear()
                listBackgroundData.clear()
                listBackgroundData.addAll(list)
                // Each folder adds all its images and one folder entry; e.g. folders of 3 and 2
                // images give six overlay items after the blank insert, with folder one at
                // positions 1 to 3 and folder two at 4 and 5.
                for (i in list.indices) {
                    val data = list[i]
                    listFilter.addAll(list[i].listImage)
                    listFolder.add(FolderNameHorizontal(data.title, data.nameEn, data.nameVi))

                    // The blank item and the lock pass run once, after the last folder, so
                    // positions are final before the adapters refresh.
                    if (i == list.size - 1) {
                        // Empty first item of the overlay list
                        listFilter.add(
                            0,
                            BgImageFilterSky(
                                "", "", "", "", -1, false, false,
                                R.color.color_item_1, 0, false, 0
                            )
                        )
                        // addLoker runs after the blank insert, so listFilter is never empty there
                        // and its save step always happens.
                        addLoker()
                        folderAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }.checkCacheSky()
    }

    /**
     * Adds the folder name of every item whose watch_video flag is false to the stored list, saves
     * it once after the last item and asks the overlay adapter to refresh its ad data.
     */
    private fun addLoker() {
        lisFolderLocked.clear()
        lisFolderLocked.addAll(Hawk.get(folderOverlayAdsSky, arrayListOf<String>()))
        for (i in listFilter.indices) {
            if (!listFilter[i].watch_video) {
                // One name is added per matching item, so a folder with three such items appears
                // three times, and the list grows again on every load.
                lisFolderLocked.add(listFilter[i].nameFolder)
            }

            if (i == listFilter.size - 1) {
                Hawk.put(folderOverlayAdsSky, lisFolderLocked)
                adapterOverlay!!.getListAds()
            }
        }
    }

    private fun createAdapterFolder() {
        // The adapter keeps the same listFolder instance that loadDataJSon later refills before
        // calling notifyDataSetChanged.
        folderAdapter = FolderOverlayAdapterHorizontal(listFolder)
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = RecyclerView.HORIZONTAL
        rcApiFolderFilterView?.layoutManager = mLayoutManager
        rcApiFolderFilterView?.adapter = folderAdapter
        folderAdapter!!.setOnFolderClick(this)
    }

    fun onBackOverlay() {
        // Ignores a back press within 310 ms of the last accepted press or panel toggle.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 310) {
            return;
        } else {
            mLastClickTime = SystemClock.elapsedRealtime()
            // Only acts while the more-options panel is shown; it then returns to foreground mode
            // and shows the overlay list again.
            if (llMoreOverlayView!!.visibility == View.VISIBLE) {
                onSelectBack()
                UtilsViewSky.hideViewAlpha(llMoreOverlayView!!)
                UtilsViewSky.startViewAlpha(rlApiOverlayView!!)
            }
        }
    }

    private fun createAdapter(
        rcFilter: RecyclerView,
        bitmap: Bitmap?
    ) {
        // The screen width in pixels is passed on to OverlayAdapter.
        val display = (context as Activity).windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width: Int = size.x

        adapterOverlay = OverlayAdapter(
            listFilter, { position, bitmap, nameEntry, item ->
                overlayClick(
                    bitmap, nameEntry, position, item.nameFolder, item.default_alpha
                )
                // Syncs the opacity label and bar to the item's default alpha; moving the bar also
                // fires its listener, which reports the value again through opacityOverlay.
                txtSizeOverlayView!!.text = "${item.default_alpha}"
                seekBarOverlayView!!.progress = item.default_alpha
                // Posted so the highlight update runs after the click has been handled and the
                // list is laid out.
                rcFilter.post {
                    adapterOverlay?.checkBgPosition(position)
                }
            }, {
                // Clearing the overlay sends a null bitmap with opacity 100 and highlights
                // position 0, the blank item added by loadDataJSon.
                overlayClick(null, "", 0, "", 100)
                rcFilter.post {
                    adapterOverlay?.checkBgPosition(0)
                }
            }, folderFilterSky,
            { parameter ->
                if (isScrollFolder) {
                    // Emits the index of each folder whose title matches the folder the overlay
                    // list has scrolled into; the handler runs on the UI thread and scrolls the
                    // folder row there.
                    BaseRx().observableCreate({ emitter: ObservableEmitter<Int> ->
                        for (i in listFolder.indices) {
                            if (listFolder[i].title == parameter) {
                                emitter.onNext(i)
                            }
                        }
                    }, { firstItem: Int ->
                        context.runOnUiThread {
                            // Re-highlights only when the folder changes, so scrolling within one
                            // folder does not redraw the folder row.
                            if (titleDefault != parameter) folderAdapter?.checkFolderPosition(firstItem)
                            titleDefault = parameter
                            rcApiFolderFilterView?.scrollToPosition(firstItem)
                        }
                    }, {
                    })
                }
            }, width, { it ->
                if (SystemClock.elapsedRealtime() - mLastClickTime < 310) {
                    // Debounced with the same timestamp as onBackOverlay; when the flag is true
                    // the overlay list fades out and the more-options panel fades in.
                    return@OverlayAdapter;
                } else {
                    mLastClickTime = SystemClock.elapsedRealtime()
                    if (it) {
                        UtilsViewSky.hideViewAlpha(rlApiOverlayView!!)
                        UtilsViewSky.startViewAlpha(llMoreOverlayView!!)
                    }
                }
            }, folderOverlayAdsSky
        ) { nameFolder, name, resource, position ->
            positionElementUpdateAds = position
            // Opens the ad dialog for a locked item with its localized folder name; callBackAds
            // runs when the dialog reports back, and unLockFilter uses the position saved above.
            VideoAdsDialog(context, {
                callBackAds()
            }).containerAdsVideo(
                getNameFolder(nameFolder),
                name, resource, context.resources.getString(R.string.OverlaySky)
            )
                .show()
        }

        // bitmapDefault was set from the same bitmap in createOverlay, so the check passes when
        // called from there.
        if (bitmapDefault != null) adapterOverlay!!.setBitmapDefaultOverlay(bitmap!!)
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = RecyclerView.HORIZONTAL
        rcFilter.layoutManager = mLayoutManager
        rcFilter.adapter = adapterOverlay
        adapterOverlay!!.notifyDataSetChanged()
        // Registered after the adapter is attached; this listener is what enables the folder sync
        // callback above.
        scrollBackground()
    }

    /**
     * Read once at construction, so a locale change while the tab exists is not picked up.
     */
    private val language: String = Locale.getDefault().getLanguage()
    /**
     * Returns the Vietnamese name when the device language is "vi" and the English name otherwise,
     * falling back to the given string when no folder has that title; e.g. an unknown title comes
     * back unchanged.
     */
    private fun getNameFolder(nameFolder: String): String {
        for (i in listBackgroundData.indices) {
            if (nameFolder == listBackgroundData[i].title) {
                return if (language == "vi") {
                    listBackgroundData[i].nameVi
                } else {
                    listBackgroundData[i].nameEn
                }
            }
        }
        return nameFolder
    }


    private fun scrollBackground() {
        rcApiSkyView?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isScrollFolder = true
            }
        })
    }

    /**
     * Scrolls the overlay list to the first item in the clicked folder. For folder position 0 it
     * goes to the start; otherwise that item is put at the start of the list. With no
     * matching item nothing is highlighted or scrolled.
     */
    override fun folderClick(position: Int, item: String) {
        // Cleared so the overlay list's folder-sync callback stays off until the user scrolls that
        // list again.
        isScrollFolder = false
        for (i in listFilter.indices) {
            if (listFilter[i].nameFolder == item) {
                folderAdapter?.checkFolderPosition(position)
                // The first folder scrolls to the very start so the blank item stays visible;
                // other folders put their first item at the left edge with zero offset.
                if (position == 0)
                    rcApiSkyView?.scrollToPosition(0)
                else
                    (rcApiSkyView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(i, 0)
                // Stops at the first item of the folder, which loadDataJSon placed in one
                // contiguous run.
                break
            }
        }
    }

    override fun scrollPosition(position: Int) {
    }
}
