/*
 * Runs the background panel of a double exposure editor. It wires horizontal lists of colors,
 * folder titles, background images and filters, plus an opacity seek bar, and passes each user
 * choice out through the constructor callbacks. createBackgroundColor must run first: it stores
 * the views, builds the adapters and then loads the background folders. The load callback fills
 * the image list, the folder list and the locked-name list that Hawk persists. Clicks coming back
 * from the adapters set positionClick and show or hide the color row, the filter row and the
 * sliding container with short dp translation animations.
 */
package g3.module.exposure.ui.view.background

import android.annotation.SuppressLint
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

import com.github.florent37.viewanimator.ViewAnimator
import com.orhanobut.hawk.Hawk

import g3.lib.doubleexposure.data.entities.BackgroundData
import g3.lib.doubleexposure.data.entities.BgImage
import g3.lib.doubleexposure.data.entities.FolderNameHorizontal
import g3.lib.doubleexposure.ui.Utils.ConstantOverlay
import g3.module.exposure.R
import g3.module.exposure.adapter.BackgroundOverAdapter
import g3.module.exposure.adapter.ColorAdapter
import g3.module.exposure.adapter.FilterBackgroundAdapter
import g3.module.exposure.adapter.FolderBackgroundAdapter
import g3.module.exposure.base.BaseRx
import g3.module.exposure.data.BackgroundColorData
import g3.module.exposure.data.filter.ConfigFilter
import g3.module.exposure.data.filter.FilterData
import g3.module.exposure.ui.dialog.VideoAdsDialogDouble
import g3.module.exposure.utils.UtilView

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * Each lambda reports one kind of result to the host: a picked color string, a picked bitmap, seek
 * bar progress, a request for the default path, a filter with the selected background position,
 * and a finished ad dialog.
 */
class ViewBackgroundColor(
    private val context: Context,
    private val colorClick: (String) -> Unit,
    private val backgroundClick: (Bitmap) -> Unit,
    private val updateSeekBarBg: (Int) -> Unit,
    private val pathDefault: () -> Unit,
    private val filterClick: (GPUImageFilter, Int) -> Unit,
    private val callBackAds: () -> Unit,
) : BackgroundOverAdapter.BackgroundListener, FolderBackgroundAdapter.FolderAdapterListener {

    private var adapterBackground: BackgroundOverAdapter? = null
    private var rcColor: RecyclerView? = null
    private var rcView: RecyclerView? = null
    private var rcTitleView: RecyclerView? = null
    private var rcFilterBackgroundView: RecyclerView? = null
    private var rcBg: RelativeLayout? = null
    private var rcFilterDbView: RelativeLayout? = null
    private var adapterFilter: FilterBackgroundAdapter? = null
    private var folderAdapter: FolderBackgroundAdapter? = null
    /**
     * Shared by reference with adapterFilter, so getDataFilter only has to refill this list and
     * notify the adapter.
     */
    private var listFilter = ArrayList<BgImage>()
    /**
     * Becomes true once every filter group has been copied, so later calls to getDataFilter leave
     * the list as it is.
     */
    private var isDataFilter = false
    /**
     * Shared by reference with adapterBackground, so an adapter position is an index into this
     * list; positionClick and positionElementUpdateAds both index it.
     */
    private var listImageBackground = ArrayList<BgImage>()
    internal lateinit var adapterColor: ColorAdapter
    private val listFilterConfig = ArrayList<FilterData>()

    fun createBackgroundColor(
        rcViewBackground: RecyclerView,
        rcColorView: RecyclerView,
        rcTitleBg: RecyclerView,
        rcFilterDb: RelativeLayout,
        rcBgView: RelativeLayout,
        rcFilterBackground: RecyclerView,
        seekBarBg: SeekBar,
        txtSeekBgFilter: TextView,
    ) {
        // The filter configs are loaded before any adapter exists, so getFilterData can resolve
        // names as soon as clicks arrive.
        addFilter()
        rcFilterBackgroundView = rcFilterBackground
        rcBg = rcBgView
        rcColor = rcColorView
        rcFilterDbView = rcFilterDb
        rcView = rcViewBackground
        rcTitleView = rcTitleBg
        createAdapterColor(rcColorView)
        createFolder(rcTitleBg)
        createAdapter(rcFilterBackground)
        createSeekBar(seekBarBg, txtSeekBgFilter)
        // The folder and background adapters must exist before loadDataJSon, because its callback
        // notifies folderAdapter and addLoker dereferences adapterBackground with !!.
        backgroundOverAdapter(rcViewBackground)
        loadDataJSon()
    }

    private fun addFilter() {
        listFilterConfig.clear()
        listFilterConfig.addAll(ConfigFilter(context).dataFilter)
    }

    private fun createSeekBar(seekBar: SeekBar, textSize: TextView) {
        // Progress is set before the listener is attached, so the starting value of 100 updates
        // the label but never reaches updateSeekBarBg.
        seekBar.progress = 100
        textSize.text = seekBar.progress.toString()
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                textSize.text = progress.toString()
                updateSeekBarBg(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    private val compositeDisposable = CompositeDisposable()
    private fun createAdapter(rcFilter: RecyclerView) {
        // A filter click marks the tapped entry and sends the matching GPUImageFilter with
        // positionClick, which is -1 until a background has been picked; a name with no config
        // sends nothing.
        adapterFilter = FilterBackgroundAdapter(listFilter) { i, item ->
            adapterFilter?.checkBgPosition(i)
            getFilterData(item.name)?.also {
                filterClick(it, positionClick)
            }
        }
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        rcFilter.layoutManager = manager
        rcFilter.adapter = adapterFilter
    }

    /**
     * Scans linearly and returns the first config whose name matches exactly, or null when none
     * does.
     */
    private fun getFilterData(name: String): GPUImageFilter? {
        for (i in listFilterConfig.indices) {
            if (name == listFilterConfig[i].name) {
                return listFilterConfig[i].filter
            }
        }
        return null
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getDataFilter() {
        (context as Activity).runOnUiThread {
            if (!isDataFilter) {
                listFilter.clear()
                for (i in UtilView.lisDataFilterBG.indices) {
                    listFilter.addAll(UtilView.lisDataFilterBG[i].listImage)
                    adapterFilter?.notifyDataSetChanged()
                    if (i == UtilView.lisDataFilterBG.size - 1) {
                        isDataFilter = true
                    }
                }
            }
        }
    }

    private var listBackground = ArrayList<BackgroundData>()
    private fun loadDataJSon() {
        // The callback receives the folder list and rebuilds every list from scratch, so a
        // repeated delivery, for example cache and then network, does not duplicate entries.
        BackgroundColorData(
            ConstantOverlay.BASE_URL_BACKGROUND,
            "BackgroundForDoubleExposure",
            context,
            compositeDisposable,
        ) {
            (context as Activity).runOnUiThread {
                listFolder.clear()
                listBackground.clear()
                listImageBackground.clear()
                listBackground.addAll(it)
                // the first two slots hold the default and color entries
                listImageBackground.add(BgImage("", "", "", 0, false, 0))
                listImageBackground.add(1, BgImage("", "", "", 0, false, 0))
                for (data in it) {
                    listImageBackground.addAll(data.listImage)
                    listFolder.add(FolderNameHorizontal(data.title, data.nameEn, data.nameVi))
                    // Runs once per folder, so the locked list is reread from Hawk and saved again
                    // after each folder's images are added.
                    addLoker()
                    folderAdapter?.notifyDataSetChanged()
                }
            }
        }.checkCache()
        // Runs right after checkCache returns, so it only highlights a folder when listBackground
        // already holds data by then; it selects the first image name of the first folder.
        if (listBackground.size > 0) folderAdapter!!.setItemPlayingPosition(listBackground[0].listImage[0].name)
    }

    private val folderAdsBackground = "folderAdsBackgroundDouble"
    private var lisFolderLocked = ArrayList<String>()
    /**
     * Merges the persisted name list with the current images and saves it at the last index, then
     * asks the adapter to reload its ad state from that list.
     */
    private fun addLoker() {
        lisFolderLocked.clear()
        lisFolderLocked.addAll(Hawk.get(folderAdsBackground, ArrayList()))
        for (i in listImageBackground.indices) {
            // Every image whose watch_video is false has its name appended to the stored list,
            // unless the name is already there.
            if (!listImageBackground[i].watch_video && !lisFolderLocked.contains(listImageBackground[i].name)) {
                lisFolderLocked.add(listImageBackground[i].name)
            }
            if (i == listImageBackground.size - 1) {
                Hawk.put(folderAdsBackground, lisFolderLocked)
                adapterBackground!!.getListAds()
            }
        }
    }

    private fun createAdapterColor(view: RecyclerView) {
        // A color tap forwards the color and scrolls the row so the tapped swatch is on screen.
        adapterColor = ColorAdapter { color, position ->
            colorClick(color)
            view.scrollToPosition(position)
        }
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        view.layoutManager = manager
        view.adapter = adapterColor
    }

    /**
     * Adds the name of the image last sent to the ad dialog to the persisted list, then refreshes
     * the adapter's lock state on the UI thread.
     */
    fun unLockDoubleBackgroung() {
        lisFolderLocked.clear()
        lisFolderLocked.addAll(Hawk.get(folderAdsBackground, ArrayList()))
        lisFolderLocked.add(listImageBackground[positionElementUpdateAds].name)
        Hawk.put(folderAdsBackground, lisFolderLocked)
        (context as Activity).runOnUiThread {
            adapterBackground?.getListLocked()
        }
    }

    private var positionElementUpdateAds = 0
    private fun backgroundOverAdapter(rcViewBackground: RecyclerView) {
        // The screen width in pixels is passed to the adapter along with the Hawk key it shares
        // with this class.
        val display = ((context as Activity).windowManager.defaultDisplay)
        val size = Point()
        display.getSize(size)
        val width: Int = size.x
        // A tap on a locked item records its index for unLockDoubleBackgroung, then opens the
        // video dialog titled with the localized folder name; callBackAds fires from the dialog's
        // callback.
        adapterBackground = BackgroundOverAdapter(listImageBackground, width, context, folderAdsBackground) { name, sizeCate, thumb, position ->
            positionElementUpdateAds = position
            VideoAdsDialogDouble(context) {
                callBackAds()
            }.containerAdsVideo(getNameFolder(name), sizeCate, thumb, context.resources.getString(R.string.background)).show()
        }
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        rcViewBackground.layoutManager = manager
        rcViewBackground.adapter = adapterBackground
        adapterBackground?.setBackgroundLister(this)
        rcViewBackground.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Title syncing in updateTitle happens only after this flag is set by a scroll;
                // folderClick clears it.
                isScrollFolder = true
            }
        })
    }

    private fun getNameFolder(name: String): String {
        for (data in listBackground) {
            if (name == data.title) {
                // language is captured once, when the instance is created. Any language other than
                // "vi" gets the English name. If no folder title matches, the input is returned
                // unchanged.
                return if (language == "vi") data.nameVi else data.nameEn
            }
        }
        return name
    }

    private var listFolder = ArrayList<FolderNameHorizontal>()
    private fun createFolder(rcTitleBg: RecyclerView) {
        folderAdapter = FolderBackgroundAdapter(listFolder)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        rcTitleBg.layoutManager = manager
        rcTitleBg.adapter = folderAdapter
        folderAdapter!!.setOnFolderClick(this)
    }

    private var positionClick = -1

    /**
     * When the color row was open, the container first slides back from 70 to 170 dp. The
     * selection mark is posted to the list's queue, the bitmap is forwarded with !!, and the
     * filter selection resets to its first entry.
     */
    override fun backgroundClick(position: Int, uri: Bitmap?) {
        if (rcColor!!.visibility == View.VISIBLE) {
            hideViewApiDe(rcBg!!)
        }
        positionClick = position
        rcColor!!.visibility = View.GONE
        rcView!!.post {
            adapterBackground?.checkBgPosition(position)
        }
        backgroundClick.invoke(uri!!)
        adapterFilter!!.checkBgPosition(0)
        rcFilterBackgroundView!!.scrollToPosition(0)
    }

    private var isScrollFolder = false
    private val language = Locale.getDefault().language
    private var titleDefault = ""
    /**
     * Only acts once the image list has scrolled. Each folder index whose title matches is emitted
     * and handled on the UI thread. For example, after "A", an update to "B" at index 2 highlights
     * and checks folder 2 and scrolls to it; a second "B" only scrolls.
     */
    override fun updateTitle(title: String) {
        if (isScrollFolder) {
            BaseRx().observableCreate(
                { emitter ->
                    for (i in listFolder.indices) {
                        if (listFolder[i].title == title) {
                            emitter.onNext(i)
                        }
                    }
                }, { position: Int ->
                    (context as Activity).runOnUiThread {
                        if (titleDefault != title) {
                            folderAdapter?.setItemPlayingPosition(title)
                            folderAdapter?.checkFolderPosition(position)
                        }
                        titleDefault = title
                        rcTitleView?.scrollToPosition(position)
                    }
                }, {}
            )
        }
    }

    /**
     * Showing slides the container from 160 to 0 dp, fades in the filter area and loads filter
     * data. Hiding acts only while the filter area is visible: it moves the container to 170 dp
     * and hides both filter views.
     */
    override fun showProgressbar(isShow: Boolean) {
        if (isShow) {
            startView(rcBg!!)
            UtilView.startViewAlpha(rcFilterDbView!!)
            if (rcFilterBackgroundView?.visibility == View.GONE) {
                rcFilterBackgroundView?.visibility = View.VISIBLE
            }
            getDataFilter()
        } else {
            if (rcFilterDbView?.visibility == View.VISIBLE) {
                hideViewApi(rcBg!!)
                rcFilterDbView?.visibility = View.GONE
                if (rcFilterBackgroundView?.visibility == View.VISIBLE) {
                    rcFilterBackgroundView?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Selects slot 0 in both adapters and resets the filter row. The container slides in only if
     * the filter area was hidden, so repeated taps do not replay the animation.
     */
    override fun itemClickDefault() {
        adapterFilter?.checkBgPosition(0)
        rcFilterBackgroundView!!.scrollToPosition(0)
        positionClick = 0
        adapterBackground?.checkBgPosition(0)
        pathDefault()
        if (rcFilterDbView!!.visibility == View.GONE) {
            startView(rcBg!!)
        }
        rcFilterDbView?.visibility = View.VISIBLE
        rcColor!!.visibility = View.GONE
        if (rcFilterBackgroundView?.visibility == View.GONE) {
            rcFilterBackgroundView?.visibility = View.VISIBLE
        }
        getDataFilter()
    }

    /**
     * Selects slot 1 and raises the container to 70 dp only when the color row was hidden, then
     * swaps the filter area for the color row.
     */
    override fun itemColorClick() {
        positionClick = 1
        if (rcColor!!.visibility == View.GONE) {
            startViewApi(rcBg!!)
        }
        rcColor!!.visibility = View.VISIBLE
        adapterBackground?.checkBgPosition(1)
        rcFilterDbView?.visibility = View.GONE
    }

    override fun positionDefault(position: Int) {}
    /**
     * Finds the first image whose name equals the folder's item. Folder 0 scrolls to the start;
     * any other folder scrolls to that index plus 3, so an item at index 5 scrolls to 8.
     */
    override fun folderClick(position: Int, item: String) {
        isScrollFolder = false
        for (i in listImageBackground.indices) {
            if (listImageBackground[i].name == item) {
                folderAdapter?.checkFolderPosition(position)
                if (position == 0) {
                    rcView?.scrollToPosition(0)
                } else {
                    rcView?.scrollToPosition(i + 3)
                }
                break
            }
        }
    }

    override fun scrollPosition(position: Int) {
        rcTitleView?.scrollToPosition(position)
    }

    /**
     * Each helper animates translationY in dp over 200 ms; this one raises the panel fully, from
     * 160 to 0.
     */
    private fun startView(view: View) {
        ViewAnimator.animate(view).dp().translationY(160f, 0f).duration(200).start()
    }

    /**
     * Partial raise from 170 to 70 dp, leaving room for the color row.
     */
    private fun startViewApi(view: View) {
        ViewAnimator.animate(view).dp().translationY(170f, 70f).duration(200).start()
    }

    private fun hideViewApiDe(view: View) {
        ViewAnimator.animate(view).dp().translationY(70f, 170f).duration(200).start()
    }

    /**
     * Start and end are both 170 dp, so the view snaps straight to the lowered position.
     */
    private fun hideViewApi(view: View) {
        ViewAnimator.animate(view).dp().translationY(170f, 170f).duration(200).start()
    }

    private fun hideView(view: View) {
        ViewAnimator.animate(view).dp().translationY(0f, 0f).duration(200).start()
    }
}
