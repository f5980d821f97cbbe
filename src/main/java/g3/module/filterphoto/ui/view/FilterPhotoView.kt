/*
 * Hosts a photo filter editor: a horizontal list of filter thumbnails grouped into folders, a
 * folder strip kept in step with that list, a mask picker, and five tabs (All, Background, People,
 * Mask, Brush) that share one opacity slider whose value is remembered per tab. Folder data comes
 * from FilterSkyFactory. requestMergeDataFilter flattens it into listFilter behind a leading
 * placeholder item, and addLoker records locked folder names in Hawk. Every edit is forwarded to
 * the FilterViewMask drawing view. The host supplies the bitmaps through setBitmap and a
 * PhotoFilterListener, and that listener receives the saved bitmap and a size-ready signal.
 * Loading is cancelled on detach and restarted on the next attach if no data had arrived.
 */
package g3.module.filterphoto.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.hawk.Hawk

import g3.module.filterphoto.R
import g3.module.filterphoto.data.ConfigData
import g3.module.filterphoto.data.FilterSkyFactory
import com.example.hometravelreskinv1.data.filtersky.BgImageFilterSky
import g3.module.filterphoto.data.filtersky.DetailFilterSky
import g3.module.filterphoto.data.filtersky.FolderNameHorizontal
import g3.module.filterphoto.ui.adapter.FilterAdapterPhoto
import g3.module.filterphoto.ui.adapter.FolderFilterPhotoAdapter
import g3.module.filterphoto.ui.adapter.MaskFilterPhotoAdapter
import g3.module.filterphoto.ui.customview.FilterViewMask
import g3.module.filterphoto.utils.BaseRx
import g3.module.filterphoto.utils.UtilsFilterNewReskin

import io.reactivex.disposables.CompositeDisposable

/**
 * Only the constructor that takes a non-null AttributeSet exists, so the view is meant to be
 * inflated from XML. Its context must be an Activity, because several methods cast it to one.
 */
class FilterPhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), FolderFilterPhotoAdapter.FolderAdapterListener {

    /**
     * This is set by setPhotoFilterListener. The save and imgBackPortrait clicks dereference it
     * with !!, so it must be set before those buttons are tapped.
     */
    private var photoFilterListener: PhotoFilterListener? = null
    /**
     * This is the flat list of every filter item across all folders, with a placeholder at index 0
     * once a merge has finished. The same list object is given to FilterAdapterPhoto, and the
     * field is never reassigned, so it is refilled in place.
     */
    private var listFilter: ArrayList<BgImageFilterSky> = arrayListOf()
    /**
     * This is handed to FilterSkyFactory and cleared in onDetachedFromWindow. Clearing it leaves
     * it usable for a later reload.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * This becomes true when the view is detached before any folder data arrived, and it makes the
     * next onAttachedToWindow call loadDataJSon again.
     */
    private var isLoadCleared = false
    private var folderAdapter: FolderFilterPhotoAdapter? = null
    /**
     * This holds one entry per folder, in the same order as the folders in listFilter.
     * FolderFilterPhotoAdapter displays it.
     */
    private var listFolder: ArrayList<FolderNameHorizontal> = arrayListOf()
    /**
     * This holds the raw folder data from the last delivery. onDetachedFromWindow only checks
     * whether it is empty.
     */
    private var listBackgroundData = ArrayList<DetailFilterSky>()
    /**
     * This holds the folder names stored under the Hawk key "folderAdsFilterNew", plus the names
     * added by addLoker.
     */
    private var lisFolderLocked = ArrayList<String>()
    /**
     * This is filled from ConfigData in initData before createAdapterMask hands it to the mask
     * adapter.
     */
    private var lisImageMask = ArrayList<String>()
    /**
     * This becomes true on any scroll of the filter list and false on a folder tap. While it is
     * false, updateTitle ignores the adapter's title callbacks.
     */
    private var isScrollFolder = false
    /**
     * This is the last folder title synced by updateTitle. It lets repeated callbacks for the same
     * title skip re-highlighting the folder.
     */
    private var titleDefault = ""
    private var adapterFilter: FilterAdapterPhoto? = null
    private var maskAdapter: MaskFilterPhotoAdapter? = null
    private var configData: ConfigData? = null

    /**
     * This holds the active tab key, one of the five strings matched in the seek bar listener. It
     * is also passed to FilterViewMask.setTab.
     */
    private var tabDetail = "TAB_FILTER_ALL"
    /**
     * These are the per-tab slider values. The seek bar listener writes them, and
     * setProgressDefault restores them when a tab is chosen.
     */
    private var progressAll = 33
    private var progressPeople = 33
    private var progressBackground = 33
    private var progressMask = 33
    private var progressBrush = 33
    private var progressOpacityBrush = 33

    init {
        // Hawk must be initialised before callApi, because addLoker reads and writes Hawk.
        Hawk.init(context).build()
        // The layout is attached to this view here, and every findViewById call below depends on
        // it.
        LayoutInflater.from(context).inflate(R.layout.layout_filter_photo, this, true)
        callApi()
        findViewById<FilterViewMask>(R.id.filterView).setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    /**
     * The order matters. initData fills the mask list before the mask adapter is built, and
     * adapterFilter must exist before any data is delivered, because addLoker calls
     * adapterFilter!!.getListAds().
     */
    private fun callApi() {
        configData = ConfigData(context)
        initData()
        createAdapter()
        createAdapterFolder()
        createAdapterMask()
        loadDataJSon()
        getMaxSize()
        listener()
        initSeekBar()
        initSeekBarOpacityBrush()
    }

    private fun initData() {
        // configData was assigned in callApi just before this call, so the !! holds.
        lisImageMask.addAll(configData!!.getListImage())
    }

    private fun initSeekBar() {
        // Progress is set before the listener is attached, so this 30 is neither pushed to
        // FilterViewMask nor stored in a per-tab field.
        findViewById<SeekBar>(R.id.seekBarFilterView)
            .progress = 30
        findViewById<SeekBar>(R.id.seekBarFilterView).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Every change, from the user or from code (the b flag is ignored), updates the filter
            // opacity and the label, then stores the value under the active tab. For example,
            // dragging to 50 on the Brush tab sets progressBrush to 50, and reopening that tab
            // restores 50.
            override fun onProgressChanged(seekBar: SeekBar?, i: Int, b: Boolean) {
                findViewById<FilterViewMask>(R.id.filterView).setOpacityFilterBitmap(i)
                findViewById<TextView>(R.id.txtSizeFilter).text = i.toString()
                when (tabDetail) {
                    "TAB_FILTER_ALL" -> {
                        progressAll = i
                    }
                    "TAB_FILTER_MAP" -> {
                        progressMask = i
                    }
                    "TAB_FILTER_BACKGROUND" -> {
                        progressBackground = i

                    }
                    "TAB_FILTER_BRUSH" -> {
                        progressBrush = i
                    }
                    "TAB_FILTER_PEOPLE" -> {
                        progressPeople = i
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * This second slider controls only the brush opacity. Its value is not stored per tab; the
     * Brush tab simply reads the current progress back into its label.
     */
    private fun initSeekBarOpacityBrush() {
        findViewById<SeekBar>(R.id.seekBarOpacityBrush)
            .progress = 30
        findViewById<SeekBar>(R.id.seekBarOpacityBrush).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, i: Int, b: Boolean) {
                findViewById<FilterViewMask>(R.id.filterView).setOpacityBrushFilterBitmap(i)
                findViewById<TextView>(R.id.txtSizeOpacityFilter).text = i.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * Setting the progress only triggers onProgressChanged when the value actually changes. If the
     * stored value equals the current one, FilterViewMask keeps its current opacity and only the
     * label is rewritten.
     */
    private fun setProgressDefault(progress: Int) {
        findViewById<TextView>(R.id.txtSizeFilter).text = progress.toString()
        findViewById<SeekBar>(R.id.seekBarFilterView)
            .progress = progress
    }

    private fun listener() {
        // Giving this layout a click listener makes it clickable, so taps on it are consumed here
        // instead of reaching the views beneath.
        findViewById<LinearLayout>(R.id.viewMask).setOnClickListener {
            print(true)
        }
        findViewById<ImageView>(R.id.imgBackDetailFilter).setOnClickListener { hideDetailFilter() }
        findViewById<ImageView>(R.id.imgUndoBrush).setOnClickListener {
            findViewById<FilterViewMask>(R.id.filterView).setUndo()
        }
        findViewById<ImageView>(R.id.imgReBrush).setOnClickListener {
            findViewById<FilterViewMask>(R.id.filterView).setRedo()
        }
        findViewById<ImageView>(R.id.btnSaveFilter).setOnClickListener {
            // After the bitmap is handed over, resetView returns the UI to the All tab and the
            // filter list for the next use.
            val bitmap = findViewById<FilterViewMask>(R.id.filterView).saveCanvasToBitmap()
            photoFilterListener!!.saveDone(bitmap)
            resetView()
        }
        findViewById<ImageView>(R.id.imgBackPortrait).setOnClickListener {
            photoFilterListener!!.getSizeFilterDone()
        }

        // Each tab click follows the same steps: it sets tabDetail, tells FilterViewMask, toggles
        // the mask list and the brush panel, restores that tab's stored slider value, and passes
        // the chosen tab's text view first to updateSelectView.
        findViewById<LinearLayout>(R.id.btnTabAll).setOnClickListener {
            tabDetail = "TAB_FILTER_ALL"
            findViewById<FilterViewMask>(R.id.filterView).setTab(tabDetail)
            findViewById<RecyclerView>(R.id.rcViewMap).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llUndoRedo).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlOpacityBrushFilter).visibility = View.GONE
            findViewById<TextView>(R.id.txtOpacityFilter).text =
                context.resources.getText(R.string.str_opacity_filter_module_filter_with_mode)
            setProgressDefault(progressAll)
            UtilsFilterNewReskin.updateSelectView(
                findViewById(R.id.txtViewAll),
                findViewById(R.id.txtViewBackground),
                findViewById(R.id.txtViewPeople),
                findViewById(R.id.txtViewMask),
                findViewById(R.id.txtViewBrush),
                findViewById(R.id.imgTabAll),
                findViewById(R.id.imgTabBackground),
                findViewById(R.id.imgTabBrush),
                findViewById(R.id.imgTabMask),
                findViewById(R.id.imgTabPeople),
                context
            )
        }
        findViewById<LinearLayout>(R.id.btnTabBackground).setOnClickListener {
            tabDetail = "TAB_FILTER_BACKGROUND"
            findViewById<FilterViewMask>(R.id.filterView).setTab(tabDetail)
            findViewById<RecyclerView>(R.id.rcViewMap).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llUndoRedo).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlOpacityBrushFilter).visibility = View.GONE
            findViewById<TextView>(R.id.txtOpacityFilter).text =
                context.resources.getText(R.string.str_opacity_filter_module_filter_with_mode)
            setProgressDefault(progressBackground)
            UtilsFilterNewReskin.updateSelectView(
                findViewById(R.id.txtViewBackground),
                findViewById(R.id.txtViewAll),
                findViewById(R.id.txtViewPeople),
                findViewById(R.id.txtViewMask),
                findViewById(R.id.txtViewBrush),
                findViewById(R.id.imgTabBackground),
                findViewById(R.id.imgTabAll),
                findViewById(R.id.imgTabBrush),
                findViewById(R.id.imgTabMask),
                findViewById(R.id.imgTabPeople),
                context
            )

        }

        findViewById<LinearLayout>(R.id.btnTabPeople).setOnClickListener {
            tabDetail = "TAB_FILTER_PEOPLE"
            findViewById<RecyclerView>(R.id.rcViewMap).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llUndoRedo).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlOpacityBrushFilter).visibility = View.GONE
            findViewById<FilterViewMask>(R.id.filterView).setTab(tabDetail)
            findViewById<TextView>(R.id.txtOpacityFilter).text =
                context.resources.getText(R.string.str_opacity_filter_module_filter_with_mode)
            setProgressDefault(progressPeople)
            UtilsFilterNewReskin.updateSelectView(
                findViewById(R.id.txtViewPeople),
                findViewById(R.id.txtViewBackground),
                findViewById(R.id.txtViewAll),
                findViewById(R.id.txtViewMask),
                findViewById(R.id.txtViewBrush),
                findViewById(R.id.imgTabPeople),
                findViewById(R.id.imgTabBackground),
                findViewById(R.id.imgTabAll),
                findViewById(R.id.imgTabBrush),
                findViewById(R.id.imgTabMask),
                context
            )

        }

        findViewById<LinearLayout>(R.id.btnTabMask).setOnClickListener {
            tabDetail = "TAB_FILTER_MAP"
            // Only the Mask tab shows the mask picker list.
            findViewById<RecyclerView>(R.id.rcViewMap).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llUndoRedo).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlOpacityBrushFilter).visibility = View.GONE
            findViewById<FilterViewMask>(R.id.filterView).setTab(tabDetail)
            setProgressDefault(progressMask)
            findViewById<TextView>(R.id.txtOpacityFilter).text =
                context.resources.getText(R.string.str_opacity_filter_module_filter_with_mode)
            UtilsFilterNewReskin.updateSelectView(
                findViewById(R.id.txtViewMask),
                findViewById(R.id.txtViewPeople),
                findViewById(R.id.txtViewBackground),
                findViewById(R.id.txtViewAll),
                findViewById(R.id.txtViewBrush),
                findViewById(R.id.imgTabMask),
                findViewById(R.id.imgTabPeople),
                findViewById(R.id.imgTabBackground),
                findViewById(R.id.imgTabAll),
                findViewById(R.id.imgTabBrush),
                context
            )
        }

        findViewById<LinearLayout>(R.id.btnTabBrush).setOnClickListener {
            tabDetail = "TAB_FILTER_BRUSH"
            findViewById<FilterViewMask>(R.id.filterView).setTab(tabDetail)
            // The Brush tab relabels the section and shows the brush opacity panel. The panel's
            // label is refreshed from its slider, because that slider keeps its own value across
            // tab changes.
            findViewById<TextView>(R.id.txtOpacityFilter).text = context.resources.getText(R.string.Brush)
            findViewById<TextView>(R.id.txtSizeOpacityFilter).text =
                findViewById<SeekBar>(R.id.seekBarOpacityBrush).progress.toString()
            findViewById<RecyclerView>(R.id.rcViewMap).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llUndoRedo).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlOpacityBrushFilter).visibility = View.VISIBLE
            setProgressDefault(progressBrush)
            UtilsFilterNewReskin.updateSelectView(
                findViewById(R.id.txtViewBrush),
                findViewById(R.id.txtViewMask),
                findViewById(R.id.txtViewPeople),
                findViewById(R.id.txtViewBackground),
                findViewById(R.id.txtViewAll),
                findViewById(R.id.imgTabBrush),
                findViewById(R.id.imgTabMask),
                findViewById(R.id.imgTabPeople),
                findViewById(R.id.imgTabBackground),
                findViewById(R.id.imgTabAll),
                context
            )

        }
    }

    /*
    FUNCTION : set data đầu init và load người , nền đã cắt sẵn
    INPUT : bitmap : ảnh gốc
            bitmapPeople : ảnh người
    OUTPUT : void
    */
    fun setBitmap(bitmap: Bitmap, bitmapPeople: Bitmap) {
        // The ratio is width over height. For example, a 1080x1440 bitmap gives 0.75. It is set
        // before the bitmaps are passed in.
        findViewById<FilterViewMask>(R.id.filterView).setRatio(bitmap.width.toFloat() / bitmap.height)
        findViewById<FilterViewMask>(R.id.filterView).setBitmapOrigin(bitmap, bitmapPeople)
    }

    /*
    FUNCTION : get width,height filter
    INPUT : void
    OUTPUT : void
    */
    private fun getMaxSize() {
        // This is a one-shot layout listener. It removes itself after the first layout pass, so
        // the drawing area size is sent to FilterViewMask once.
        val vto = findViewById<RelativeLayout>(R.id.rlDrawFilter).getViewTreeObserver()
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val widthRlDrawFilter = findViewById<RelativeLayout>(R.id.rlDrawFilter).width.toFloat()
                val heightRlDrawFilter = findViewById<RelativeLayout>(R.id.rlDrawFilter).height.toFloat()
                findViewById<FilterViewMask>(R.id.filterView).setSizeView(widthRlDrawFilter, heightRlDrawFilter)
                // Unlike the click handlers, this uses a safe call. A listener registered after
                // the first layout never receives this call.
                photoFilterListener?.getSizeFilterDone()
                findViewById<RelativeLayout>(R.id.rlDrawFilter).getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this)
            }
        })

    }

    private fun loadDataJSon() {
        // The result is moved onto the UI thread through the Activity, because the lists it
        // touches are shared with the adapters.
        val mFilterSkyFactory = FilterSkyFactory(context, compositeDisposable) { listData ->
            (context as Activity).runOnUiThread {
                // A refresh after the cached load delivers the folders again, so the lists are
                // rebuilt rather than appended to.
                listBackgroundData.clear()
                listFilter.clear()
                listFolder.clear()
                listBackgroundData.addAll(listData)
                requestMergeDataFilter(listData)
            }
        }
        // This starts the load, and the lambda above receives each delivery.
        mFilterSkyFactory.checkCacheSky()
    }

    /**
     * For each folder, this appends its images and one folder entry, and after the last folder it
     * inserts the placeholder at index 0. For example, folders of 5 and 4 images give 10 entries,
     * with the first folder at 1 to 5. An empty input does nothing, not even the placeholder.
     */
    private fun requestMergeDataFilter(it: ArrayList<DetailFilterSky>) {
        it.forEachIndexed { i, sky ->
            listFilter.addAll(sky.listImage)
            listFolder.add(FolderNameHorizontal(sky.title, sky.nameEn, sky.nameVi))
            if (i == it.size - 1) {
                listFilter.add(
                    0,
                    BgImageFilterSky("", "", "", "", -1, false, false, R.color.color_item_1, 0, false, 0)
                )
                addLoker()
                // Only the folder adapter is notified here; the filter adapter is told to refresh
                // its ads inside addLoker.
                folderAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * This starts from the names stored under "folderAdsFilterNew" and appends the folder name of
     * every item whose watch_video is false. It writes the list back and refreshes the adapter
     * once, when it reaches the last item.
     */
    private fun addLoker() {
        lisFolderLocked.clear()
        lisFolderLocked.addAll(Hawk.get("folderAdsFilterNew", arrayListOf()))
        listFilter.forEachIndexed { i, it ->
            if (!it.watch_video) {
                lisFolderLocked.add(it.nameFolder)
            }
            if (i == listFilter.size - 1) {
                Hawk.put("folderAdsFilterNew", lisFolderLocked)
                adapterFilter!!.getListAds()
            }
        }
    }

    /**
     * Item taps reset the tab and apply the filter immediately, but the highlight is posted to the
     * filter list.
     */
    private fun createAdapter() {
        // The adapter receives four callbacks: an item tap, a placeholder tap, a visible-title
        // report, and a request to open the detail panel. The key "folderAdsFilterNew" is the same
        // Hawk key that addLoker maintains.
        val display = (context as Activity).windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val widthScreen = size.x
        adapterFilter = FilterAdapterPhoto(
            listFilter, { pos, bitmap, mode, item ->
                findViewById<RecyclerView>(R.id.rcApiFilter).post {
                    adapterFilter?.checkBgPosition(pos)
                }
                // Reset first, so the slider change from onFilterClick is stored under the All tab.
                resetDefault()
                onFilterClick(pos, bitmap, mode, item)
            },
            { posBg ->
                findViewById<RecyclerView>(R.id.rcApiFilter).post {
                    adapterFilter?.checkBgPosition(posBg)
                }
                // A placeholder tap clears the filter bitmap and sets the opacity to 100. The tab
                // is not reset first, so the 100 is stored under whichever tab is active.
                onFilterDefaultClick(0, null, "mode", 100)
            }, "folderFilterPhoto", { itemTileFilter ->
                updateTitle(itemTileFilter)
            }, "folderAdsFilterNew", {
                showDetailFilter()
            })
        initAdapter()
    }

    /**
     * This swaps the list panel for the editing panels. hideDetailFilter reverses it and also
     * hides the mask picker.
     */
    private fun showDetailFilter() {
        findViewById<RelativeLayout>(R.id.rlViewData).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rlLayoutMap).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rlFilter).visibility = View.VISIBLE
    }

    private fun hideDetailFilter() {
        findViewById<RelativeLayout>(R.id.rlViewData).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rlLayoutMap).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rlFilter).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rcViewMap).visibility = View.GONE
    }

    /**
     * This returns only the tab state to All. Unlike a tab click, it does not restore progressAll
     * to the slider, and it leaves the mask list and undo row as they are.
     */
    fun resetDefault() {
        tabDetail = "TAB_FILTER_ALL"
        findViewById<FilterViewMask>(R.id.filterView).setTab(tabDetail)
        findViewById<RelativeLayout>(R.id.rlOpacityBrushFilter).visibility = View.GONE
        UtilsFilterNewReskin.updateSelectView(
            findViewById(R.id.txtViewAll),
            findViewById(R.id.txtViewBackground),
            findViewById(R.id.txtViewPeople),
            findViewById(R.id.txtViewMask),
            findViewById(R.id.txtViewBrush),
            findViewById(R.id.imgTabAll),
            findViewById(R.id.imgTabBackground),
            findViewById(R.id.imgTabBrush),
            findViewById(R.id.imgTabMask),
            findViewById(R.id.imgTabPeople),
            context
        )
    }


    fun resetView() {
        resetDefault()
        hideDetailFilter()
    }

    /**
     * The scroll listener is attached here, after the adapter, so that scrolling the filter list
     * enables title syncing.
     */
    private fun initAdapter() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rcApiFilter)
            .layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rcApiFilter)
            .adapter = adapterFilter
        adapterFilter!!.notifyDataSetChanged()
        scrollBackground()
    }

    /**
     * Nothing happens until the filter list has scrolled. This keeps a folder tap from being
     * overridden by the title callbacks it triggers.
     */
    private fun updateTitle(itemTitle: String) {
        if (isScrollFolder) {
            val baseRx = BaseRx()
            // Finds the folder index of the title off the main thread, then selects it in the folder list
            baseRx.observableCreate<Int>({
                // Every folder whose title matches is emitted, not only the first one.
                for (i in listFolder.indices) {
                    if (listFolder[i].title == itemTitle) {
                        it.onNext(i)
                    }
                }
            }, {
                (context as Activity).runOnUiThread {
                    // The folder is highlighted only when the title changes, but the folder strip
                    // is scrolled on every emission.
                    if (titleDefault != itemTitle) {
                        folderAdapter?.checkFolderPosition(it)
                    }
                    titleDefault = itemTitle
                    findViewById<RecyclerView>(R.id.rcApiFolderFilter)?.scrollToPosition(it)
                }
            }, {})
        }
    }

    private fun onFilterClick(position: Int, bitmap: Bitmap?, mode: String, item: BgImageFilterSky) {
        // Setting the progress runs the seek bar listener. Because resetDefault ran first, the
        // default alpha is stored under the All tab.
        findViewById<SeekBar>(R.id.seekBarFilterView)
            .progress = item.default_alpha
        findViewById<TextView>(R.id.txtSizeFilter).text = item.default_alpha.toString()
        findViewById<FilterViewMask>(R.id.filterView).setFilterBitmap(mode, bitmap)
        // The opacity is applied again after setFilterBitmap, because the listener ran before the
        // new filter was set, and it does not run at all if the default alpha equals the current
        // progress.
        findViewById<FilterViewMask>(R.id.filterView).setOpacityFilterBitmap(
            findViewById<SeekBar>(R.id.seekBarFilterView)
                .progress
        )
    }

    /**
     * This mirrors onFilterClick, but the opacity comes from pos instead of from an item.
     */
    private fun onFilterDefaultClick(position: Int, bitmap: Bitmap?, mode: String, pos: Int) {
        findViewById<SeekBar>(R.id.seekBarFilterView)
            .progress = pos
        findViewById<TextView>(R.id.txtSizeFilter).text = pos.toString()
        findViewById<FilterViewMask>(R.id.filterView).setFilterBitmap(mode, bitmap)
        findViewById<FilterViewMask>(R.id.filterView).setOpacityFilterBitmap(
            findViewById<SeekBar>(R.id.seekBarFilterView)
                .progress
        )
    }

    private fun scrollBackground() {
        // Any scroll of the filter list sets the flag. No direction or distance is checked.
        findViewById<RecyclerView>(R.id.rcApiFilter)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isScrollFolder = true
            }
        })
    }

    private fun createAdapterFolder() {
        folderAdapter = FolderFilterPhotoAdapter(listFolder)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rcApiFolderFilter)?.layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rcApiFolderFilter)?.adapter = folderAdapter
        // This view receives the folder taps through folderClick.
        folderAdapter!!.setOnFolderClick(this)
    }

    private fun createAdapterMask() {
        maskAdapter = MaskFilterPhotoAdapter(lisImageMask, {
            // Tapping a mask hands the chosen entry to FilterViewMask as its mask.
            findViewById<FilterViewMask>(R.id.filterView).setBitmapMask(it)
        })
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rcViewMap)?.layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rcViewMap)?.adapter = maskAdapter

    }

    /**
     * This finds the first filter item in the tapped folder, highlights that folder, and scrolls
     * the filter list there. For example, if that item is at index 12, the list scrolls to 15, and
     * the first folder always scrolls to 0. If no item matches, nothing is highlighted.
     */
    override fun folderClick(position: Int, item: String) {
        isScrollFolder = false
        for (i in listFilter.indices) {
            if (listFilter[i].nameFolder == item) {
                folderAdapter?.checkFolderPosition(position)
                if (position == 0) {
                    findViewById<RecyclerView>(R.id.rcApiFilter)?.scrollToPosition(0)
                } else {
                    findViewById<RecyclerView>(R.id.rcApiFilter)?.scrollToPosition(i + 3)
                }
                break
            }
        }
    }

    /**
     * Scroll reports from the folder adapter are ignored.
     */
    override fun scrollPosition(position: Int) {}


    fun setPhotoFilterListener(callback: PhotoFilterListener) {
        this.photoFilterListener = callback
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This reloads only when a detach cancelled a load that had not delivered any data yet.
        if (isLoadCleared) {
            isLoadCleared = false
            loadDataJSon()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (listBackgroundData.isEmpty()) {
            isLoadCleared = true
        }
        // clear cancels any pending load, which is why an empty data list is flagged above for a
        // reload.
        compositeDisposable.clear()
    }

    /**
     * saveDone receives the bitmap rendered by the save button. getSizeFilterDone is called after
     * the first layout pass and on the imgBackPortrait click.
     */
    interface PhotoFilterListener {
        fun saveDone(bitmap: Bitmap?)
        fun getSizeFilterDone()
    }
}
