/*
 * Runs the element tab of a sky editor. It binds the views it is given, loads element data through
 * ElementFactory into listFilter and listFolder, and shows them in two horizontal RecyclerViews:
 * an element list and a folder strip, kept in step in both directions. createViewTabElement must
 * be called first, because every other method reads the stored views through non-null assertions.
 * Clicks on elements, mode rows, seek bars, undo/redo and the eraser are passed out through the
 * constructor callbacks. Folder names are kept in Hawk under folderVideoAdsElement and extended by
 * unLockElement after an ad dialog.
 */
package g3.module.modulesky.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import lib.mylibutils.doOnDestroy

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.hawk.Hawk

import g3.module.modulesky.R
import g3.module.modulesky.data.entities.FolderNameHorizontal
import com.example.hometravelreskinv1.data.filtersky.BgImageFilterSky
import g3.module.modulesky.data.entities.filtersky.DetailFilterSky
import g3.module.modulesky.data.remote.ElementFactory
import g3.module.modulesky.ui.adapter.ElementAdapter
import g3.module.modulesky.ui.adapter.FolderElementAdapterHorizontal
import g3.module.modulesky.ui.customview.SkyView
import g3.module.modulesky.ui.dialog.VideoAdsDialog
import g3.module.modulesky.utils.BaseRx
import g3.module.modulesky.utils.UtilsViewSky

import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

/**
 * The constructor callbacks are how this view reports to its host. onClickElement receives the
 * element bitmap, its mode, its index in listFilter, its folder name and an alpha progress.
 */
class ViewTabElement(
    var context: Context, var onClickElement: (
        bm: Bitmap, mode: String, position: Int,
        folder: String, progress: Int
    ) -> Unit,
    private val onProgressModeClick: (Int) -> Unit,
    private val onModeElement: (String) -> Unit,
    private val onStateSky: (String) -> Unit,
    private val opacityOverlay: (Int) -> Unit,
    val callBackAds: () -> Unit
) : FolderElementAdapterHorizontal.FolderAdapterListener {
    /**
     * Shared debounce stamp for onBackElement, onModeChanged and onFilterClick. For example, after
     * an element click at 1000 ms, a back press at 1200 ms is ignored because 200 is less than
     * 310.
     */
    var mLastClickTime: Long = 0
    private lateinit var txtSizeElementView: TextView
    private var imgPreElementView: ImageView? = null
    private var imgNextElementView: ImageView? = null
    private var bitmapDefault: Bitmap? = null
    private var rlApiOverlayView: RelativeLayout? = null
    private var llMoreOverlayView: LinearLayout? = null
    var rcApiFolderFilterView: RecyclerView? = null
    private var rcApiSkyView: RecyclerView? = null
    private var seekBarElementView: SeekBar? = null
    private var seekBarSkyElementView: SeekBar? = null
    private var txtPortraitElementView: TextView? = null
    private var txtPortrait2ElementView: TextView? = null
    private var txtForegroundElementView: TextView? = null
    private var txtForeground2ElementView: TextView? = null
    /**
     * Working copy that is reloaded from Hawk before each write, so stored names are kept and new
     * ones are appended.
     */
    private val lisFolderLocked = ArrayList<String>()
    private var folderVideoAdsElement = "folderVideoAdsElement"
    private var imgEraserElementView: ImageView? = null
    /**
     * Set by onAdsClick and read by unLockElement as an index into listFilter.
     */
    private var positionElementUpdateAds: Int = 0
    private var listBackgroundData = ArrayList<DetailFilterSky>()
    private var compositeDisposable = CompositeDisposable()
    var listFolder = ArrayList<FolderNameHorizontal>()
    /**
     * A flat list of every folder's images, with one blank border entry at index 0, so real items
     * start at index 1.
     */
    private var listFilter = ArrayList<BgImageFilterSky>()
    var titleDefault = ""
    private var isScrollFolder = false
    /**
     * Either "BITMAP_FOREGROUND" or "OVERLAY_PORTRAIT". It decides which label the sky seek bar
     * writes its value into.
     */
    private var modeItem = "BITMAP_FOREGROUND"
    var adapterElement: ElementAdapter? = null
    private var folderAdapter: FolderElementAdapterHorizontal? = null
    /**
     * Read once at construction. getNameFolder uses it to choose between the Vietnamese and
     * English folder names.
     */
    private val language: String = Locale.getDefault().language

    /**
     * Stores the views first, because the adapters, seek bars and listeners read those fields. The
     * element adapter is built before loading starts, because the load result reaches addLoker,
     * which calls adapterElement. The final seek-bar call needs seekBarElementView and
     * txtSizeElementView, which are already set by then.
     */
    fun createViewTabElement(
        rcApiElement: RecyclerView, rcApiFolderElement: RecyclerView,
        bitmapDefaultElement: Bitmap, llMoreElementOverly: LinearLayout,
        rlApiElementOverly: RelativeLayout, imgArrowElement: ImageView,
        seekBarSkyElement: SeekBar, llPortraitElement: LinearLayout,
        llForegroundElement: LinearLayout, txtPortraitElement: TextView,
        txtPortrait2Element: TextView, txtForegroundElement: TextView,
        txtForeground2Element: TextView, imgPreElement: ImageView,
        imgNextElement: ImageView, skyView: SkyView, imgEraserElement: ImageView,
        seekBarElement: SeekBar, txtSizeElement: TextView
    ) {
        seekBarElementView = seekBarElement
        txtSizeElementView = txtSizeElement
        imgEraserElementView = imgEraserElement
        imgPreElementView = imgPreElement
        imgNextElementView = imgNextElement
        rlApiOverlayView = rlApiElementOverly
        llMoreOverlayView = llMoreElementOverly
        rcApiFolderFilterView = rcApiFolderElement
        rcApiSkyView = rcApiElement
        seekBarSkyElementView = seekBarSkyElement
        txtPortrait2ElementView = txtPortraitElement
        txtForeground2ElementView = txtForegroundElement
        txtForegroundElementView = txtForeground2Element
        txtPortraitElementView = txtPortrait2Element
        bitmapDefault = bitmapDefaultElement
        createAdapter(rcApiElement, bitmapDefaultElement)
        createAdapterFolder()
        loadDataJSon(urlApiElement, parameterApiElement, cacheApiFolderElement, folderCacheTimeElement)
        createSeekBar()
        listener(
            imgArrowElement, llPortraitElement, llForegroundElement,
            txtPortraitElement, txtPortrait2Element, txtForegroundElement, txtForeground2Element, skyView
        )
        createSeekBarElement(seekBarElementView!!, txtSizeElementView)
    }

    /**
     * Reloads the stored folder list, appends the folder of the element whose ad dialog was
     * opened, and saves the list back. The adapter then rereads it. That refresh is posted to the
     * UI thread, so it runs there whatever thread calls this.
     */
    fun unLockElement() {
        lisFolderLocked.clear()
        lisFolderLocked.addAll(Hawk.get(folderVideoAdsElement, ArrayList<String>()))
        lisFolderLocked.add(listFilter[positionElementUpdateAds].nameFolder)
        Hawk.put(folderVideoAdsElement, lisFolderLocked)
        (context as Activity).runOnUiThread(Runnable {
            adapterElement?.getListLocked()
        })
    }

    /**
     * Fires for programmatic changes as well as drags. So when onFilterClick sets the progress,
     * the overlay opacity and the digit label follow the new value.
     */
    private fun createSeekBarElement(seekBarOverlay: SeekBar, txtSizeOverlay: TextView) {
        seekBarOverlay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                opacityOverlay(progress)
                txtSizeOverlay.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * z is passed straight to UtilsViewSky.setColorFilter together with the plain and selected
     * undo icons.
     */
    fun setSelectUndo(z: Boolean) {
        UtilsViewSky.setColorFilter(
            imgPreElementView!!,
            z, context, R.drawable.ic_prev, R.drawable.ic_undo_select
        )
    }

    /**
     * Same as setSelectUndo, but for the redo button and its icons.
     */
    fun setSelectRedo(z: Boolean) {
        UtilsViewSky.setColorFilter(
            imgNextElementView!!,
            z, context, R.drawable.ic_next_sky, R.drawable.ic_redo_select
        )
    }

    /**
     * Wires the eraser, undo/redo, mode rows and back arrow. Each mode row resets the sky state to
     * "NONE" before it switches mode.
     */
    private fun listener(
        imgArrowElement: ImageView, llPortraitElement: LinearLayout,
        llForegroundElement: LinearLayout, txtPortraitElement: TextView, txtPortrait2Element: TextView,
        txtForegroundElement: TextView, txtForeground2Element: TextView, skyView: SkyView
    ) {
        UtilsViewSky.setColorSelect(
            txtForegroundElement,
            txtForeground2Element, txtPortraitElement, txtPortrait2Element, context
        )
        // Puts the host into "EASER" state, moves the highlight off both mode rows and tints the
        // eraser as selected.
        imgEraserElementView!!.setOnClickListener(View.OnClickListener {
            onStateSky("EASER")
            UtilsViewSky.setColorSelectOverlay(
                txtPortraitElement, txtPortrait2Element, txtForegroundElement,
                txtForeground2Element, context
            )
            imgEraserElementView!!.setColorFilter(context.resources.getColor(R.color.color_sky_select))
        })
        imgPreElementView!!.setOnClickListener(View.OnClickListener {
            skyView.undoElement()
        })
        imgNextElementView!!.setOnClickListener(View.OnClickListener {
            skyView.redoElement()
        })

        llPortraitElement.setOnClickListener(View.OnClickListener {
            onStateSky("NONE")
            onModeElement("OVERLAY_PORTRAIT")
            modeItem = "OVERLAY_PORTRAIT"
            // modeItem is updated first, so the onProgressChanged that this triggers writes to the
            // portrait label. The label text must hold only digits, or parseInt throws.
            seekBarSkyElementView!!.progress = Integer.parseInt(txtPortraitElement.text.toString())
            UtilsViewSky.setColorSelect(
                txtPortraitElement, txtPortrait2Element,
                txtForegroundElement, txtForeground2Element, context
            )
            imgEraserElementView!!.setColorFilter(context.resources.getColor(R.color.color_white_sky))
        })
        llForegroundElement.setOnClickListener(View.OnClickListener {
            // The eraser tint is reset here because choosing a mode row leaves eraser state.
            imgEraserElementView!!.setColorFilter(context.resources.getColor(R.color.color_white_sky))
            onStateSky("NONE")
            onModeElement("BITMAP_FOREGROUND")
            modeItem = "BITMAP_FOREGROUND"
            // Restores the last foreground value shown in the label. This re-sends that value
            // through onProgressModeClick.
            seekBarSkyElementView!!.progress = Integer.parseInt(txtForegroundElement.text.toString())
            UtilsViewSky.setColorSelect(
                txtForegroundElement, txtForeground2Element,
                txtPortraitElement, txtPortrait2Element, context
            )
        })
        // Leaves the mode panel. llMoreOverlayView fades out and the element list fades back in.
        imgArrowElement.setOnClickListener(View.OnClickListener {
            onStateSky("NONE")
            UtilsViewSky.hideViewAlpha(llMoreOverlayView!!)
            UtilsViewSky.startViewAlpha(rlApiOverlayView!!)
        })
    }

    private fun createSeekBar() {
        // The progress is set before the listener is attached, so no callback fires for this
        // starting value of 100.
        seekBarSkyElementView!!.progress = 100
        seekBarSkyElementView!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Every change goes to the host first, then into the label that belongs to the
                // current modeItem.
                onProgressModeClick(progress)
                if (modeItem == "BITMAP_FOREGROUND")
                    txtForeground2ElementView!!.text = progress.toString()
                else
                    txtPortrait2ElementView!!.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun loadDataJSon(
        apiUrl: String, urlApi: String, cacheApiFolder: String,
        folderCacheTime: String
    ) {

        // Rebuilds all three lists on the UI thread. For example, two folders with 3 and 2 images
        // give 5 filters; the border entry inserted at 0 makes 6, and listFolder holds 2. The
        // border, lock pass and folder refresh run once, on the last pass of the loop. With an
        // empty result the loop body never runs, so the lists stay empty and nothing is notified.
        val onLoadDataSuccess: (ArrayList<DetailFilterSky>) -> Unit = { it ->
            (context as Activity).runOnUiThread(Runnable {
                listFolder.clear()
                listFilter.clear()
                listBackgroundData.clear()
                listBackgroundData.addAll(it)
                for (i in 0 until it.size) {
                    listFilter.addAll(it[i].listImage)
                    listFolder.add(FolderNameHorizontal(it[i].title, it[i].nameEn, it[i].nameVi))
                    if (i == it.size - 1) {
                        val borderElement = BgImageFilterSky(
                            "", "", "", "",
                            -1, false, false, R.color.color_item_1, 0, false, 0
                        )
                        // Putting the border at index 0 shifts every real item to index 1 or
                        // higher. loadItem and folderClick rely on that shift.
                        listFilter.add(0, borderElement)
                        addLoker()
                        folderAdapter?.notifyDataSetChanged()
                    }
                }
            })
        }
        (context as Activity).doOnDestroy { compositeDisposable.clear() }
        // The composite disposable is cleared when the activity is destroyed, so subscriptions
        // ElementFactory adds to it are disposed with the screen. Results arrive through
        // onLoadDataSuccess.
        ElementFactory(
            apiUrl, urlApi, cacheApiFolder, folderCacheTime,
            context, compositeDisposable, onLoadDataSuccess
        ).checkCacheSky()
    }

    /**
     * Starts from the stored names, then appends the folder name of every entry whose watch_video
     * is false. A folder is appended once for each such entry, so names can repeat. The list is
     * saved and the adapter is told to reread it on the last iteration only.
     */
    private fun addLoker() {
        lisFolderLocked.clear()
        lisFolderLocked.addAll(Hawk.get(folderVideoAdsElement, ArrayList<String>()))
        for (item in 0 until listFilter.size) {
            if (!listFilter[item].watch_video)
                lisFolderLocked.add(listFilter[item].nameFolder)
            if (item == listFilter.size - 1) {
                Hawk.put(folderVideoAdsElement, lisFolderLocked)
                adapterElement!!.getListAds()
            }
        }
    }

    /**
     * Auto-selects the first real element at index 1, just past the border. When Glide delivers
     * the bitmap, its URI is stored in Hawk under folderElementSky as a one-item list. The host is
     * then given its mode, folder and default_alpha, and position 1 is marked in the adapter. The
     * catch covers only the synchronous part; onResourceReady runs later.
     */
    fun loadItem() {
        if (listFilter.isEmpty())
            return
        if (listFilter.size < 1)
            return
        try {
            Glide.with(context).asBitmap().load(listFilter[1].uriImage)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        val folderFrame = ArrayList<String>()
                        folderFrame.add(listFilter[1].uriImage)
                        Hawk.put(folderElementSky, folderFrame)
                        onClickElement(
                            resource,
                            listFilter[1].mode, 1,
                            listFilter[1].nameFolder, listFilter[1].default_alpha
                        )
                        adapterElement!!.checkBgPosition(1)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        } catch (oobe: IndexOutOfBoundsException) {
            print(oobe)
        }
    }

    fun onBackElement() {
        // Debounced against the same stamp as element clicks and mode changes.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 310) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        // Acts only while the mode panel is visible. It resets the mode to foreground, restores
        // the foreground highlight and eraser tint, and returns to the element list.
        if (llMoreOverlayView!!.visibility == View.VISIBLE) {
            modeItem = "BITMAP_FOREGROUND"
            onModeElement("BITMAP_FOREGROUND")
            UtilsViewSky.setColorSelect(
                txtForegroundElementView!!, txtForeground2ElementView!!,
                txtPortraitElementView!!, txtPortrait2ElementView!!, context
            )
            imgEraserElementView!!.setColorFilter(context.resources.getColor(R.color.color_white_sky))
            txtForegroundElementView!!.setTextColor(context.resources.getColor(R.color.color_sky_select))
            txtForeground2ElementView!!.setTextColor(context.resources.getColor(R.color.color_sky_select))
            onStateSky("NONE")
            UtilsViewSky.hideViewAlpha(llMoreOverlayView!!)
            UtilsViewSky.startViewAlpha(rlApiOverlayView!!)

        }
    }

    private fun createAdapter(rcFilter: RecyclerView, bitmap: Bitmap) {
        // The screen width in pixels is read from the default display and handed to ElementAdapter
        // as sizePortion.
        val display = (context as Activity).windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val sizePortion = size.x

        // Stamps the click time, so a back press or mode change within 310 ms is ignored. Setting
        // seekBarElementView's progress also triggers opacityOverlay through its listener. The
        // highlight update is posted so it runs after the current RecyclerView pass.
        val onFilterClick: (Int, Bitmap, String, Int) -> Unit =
            { position, bm: Bitmap, folder, progress ->
                mLastClickTime = SystemClock.elapsedRealtime()
                onClickElement(bm, folder, position, listFilter[position].nameFolder, progress)
                seekBarElementView!!.progress = progress
                txtSizeElementView.text = progress.toString()
                rcFilter.post {
                    adapterElement?.checkBgPosition(position)
                }
            }
        val onCheckPosition: (Int) -> Unit = { position ->
            rcFilter.post {
                adapterElement?.checkBgPosition(position)
            }
        }
        // Syncs the folder strip with the folder of the element list's current title. folderSelect
        // emits the index of each folder whose title matches. For example, with titleDefault "A"
        // and itemTitle "B" at index 2, folder 2 is highlighted, the strip scrolls to 2, and
        // titleDefault becomes "B". A repeat of "B" only scrolls.
        val onFolderTitle: (String) -> Unit = { itemTitle: String ->
            val baseRx = BaseRx()
            val folderSelect: (ObservableEmitter<Int>) -> Unit = { e ->
                for (i in 0 until listFolder.size) {
                    if (listFolder[i].title == itemTitle) {
                        e.onNext(i)
                    }
                }
            }
            val setTitleFolder: (Int) -> Unit = { positionFolder: Int ->
                (context as Activity).runOnUiThread(Runnable {
                    if (titleDefault != itemTitle) {
                        folderAdapter?.checkFolderPosition(positionFolder)
                    }
                    titleDefault = itemTitle
                    rcApiFolderFilterView?.scrollToPosition(positionFolder)
                })
            }

            baseRx.observableCreate(folderSelect, setTitleFolder, {})
        }
        // A true value within 310 ms of the last stamp is ignored. Otherwise it hides the element
        // list, shows the mode panel and refreshes the stamp.
        val onModeChanged: (Boolean) -> Unit = { b: Boolean ->
            if (SystemClock.elapsedRealtime() - mLastClickTime < 310) {

            } else {
                mLastClickTime = SystemClock.elapsedRealtime()
                if (b) {
                    UtilsViewSky.hideViewAlpha(rlApiOverlayView!!)
                    UtilsViewSky.startViewAlpha(llMoreOverlayView!!)
                }
            }
        }
        // Remembers the position so that unLockElement can find the folder once the ad finishes.
        // The dialog shows the localized folder name, and its callback forwards to callBackAds.
        val onAdsClick: (String, Int, String, Int) -> Unit =
            { nameFolder: String, view: Int, idImage: String, position: Int ->
                positionElementUpdateAds = position
                val mDialog = VideoAdsDialog(context, { callBackAds() })
                    .containerAdsVideo(
                        getNameFolder(nameFolder),
                        view,
                        idImage,
                        context.resources.getString(R.string.elementSky)
                    )
                mDialog.show()
            }
        adapterElement = ElementAdapter(
            listFilter, onFilterClick,
            onCheckPosition,
            folderElementSky, onFolderTitle, sizePortion,
            onModeChanged, folderVideoAdsElement, onAdsClick
        )
        // bitmapDefault was assigned in createViewTabElement before this call, so this check sees
        // the same bitmap that is passed in.
        if (bitmapDefault != null)
            adapterElement!!.setBitmapDefaultFilter(bitmap)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcFilter.layoutManager = linearLayoutManager
        rcFilter.adapter = adapterElement
        // listFilter is still empty at this point and is filled later by onLoadDataSuccess.
        adapterElement!!.notifyDataSetChanged()
        scrollBackground()
    }

    /**
     * Looks up the folder by its title. On a match it returns nameVi when the device language is
     * "vi" and nameEn otherwise. With no match it returns the name unchanged.
     */
    private fun getNameFolder(name: String): String {
        for (i in 0 until listBackgroundData.size) {
            if (name == listBackgroundData[i].title) {
                return if (language == "vi") {
                    listBackgroundData[i].nameVi
                } else {
                    listBackgroundData[i].nameEn
                }
            }
        }
        return name
    }

    /**
     * Marks any scroll of the element list in isScrollFolder. folderClick clears it again.
     */
    private fun scrollBackground() {
        rcApiSkyView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isScrollFolder = true
            }
        })
    }

    private fun createAdapterFolder() {
        // The adapter holds the listFolder instance itself, so the list being rebuilt in
        // onLoadDataSuccess and then notifyDataSetChanged shows the new folders.
        folderAdapter = FolderElementAdapterHorizontal(listFolder)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcApiFolderFilterView?.layoutManager = linearLayoutManager
        rcApiFolderFilterView?.adapter = folderAdapter
        folderAdapter!!.setOnFolderClick(this)
    }

    /**
     * Finds the first listFilter entry in the tapped folder, highlights the folder and scrolls the
     * element list to that entry. Position 0 scrolls to the very top, including the border. If no
     * entry matches, nothing changes.
     */
    override fun folderClick(position: Int, item: String) {
        isScrollFolder = false
        for (i in 0 until listFilter.size) {
            if (listFilter[i].nameFolder != item)
                continue
            folderAdapter?.checkFolderPosition(position)
            if (position == 0) {
                rcApiSkyView?.scrollToPosition(0)
            } else {
                // i counts the leading blank entry. The folder's first item is put at the start of
                // the list.
                (rcApiSkyView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(i, 0)
            }
            break
        }
    }

    /**
     * Left empty; this listener callback needs no action here.
     */
    override fun scrollPosition(position: Int) {}

    companion object {

        const val urlApiElement =
            "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/"
        const val parameterApiElement =
            "o/API%2FSky%2Felement.json?alt=media&token=YOUR_ACCESS_TOKEN"
        /**
         * Hawk key under which the selected element's URI list is stored. It is also given to
         * ElementAdapter.
         */
        const val folderElementSky = "folderElementSky"
        /**
         * The cache key names below are passed to ElementFactory with the request.
         */
        const val cacheApiFolderElement = "FolderCacheElementSky"
        const val folderCacheTimeElement = "FolderCacheElementTimeSky"
    }
}
