/*
 * Loads background categories through HorizontalFactory and shows them as a horizontal title strip
 * kept in step with a ViewPager that holds one ItemPhotoChangeFragment per category. viewConfig
 * must be called first: it binds the two views, builds the title adapter, starts the load and
 * wires title taps. When a non-empty list arrives, callDataSuccess stores it, fills the titles and
 * builds the pager. Page swipes and title taps both move the selection, tear down the previous
 * page's photos and load the new page's list, with positionDefault recording which page that is.
 */
package g3.module.backgroundchanger.reskin.module

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.adapter.BGChangeTitleHorizontalChangeAdapter
import g3.module.backgroundchanger.reskin.adapter.OnTitleChangeSelectListener
import g3.module.backgroundchanger.reskin.adapter.ViewPageAdapter
import g3.module.backgroundchanger.reskin.callback.IBgChangeChangeEvent
import g3.module.backgroundchanger.reskin.fragment.BgChangeChangeBgTabFragment
import g3.module.backgroundchanger.reskin.fragment.ItemPhotoChangeFragment
import g3.module.list.data.entities.BackgroundDataHorizontal
import g3.module.list.data.remote.repository.HorizontalFactory

import io.reactivex.disposables.CompositeDisposable

class BgChangeChangeModule(private val context: Context,
                           private val bgChangeChangeBgTabFragment: BgChangeChangeBgTabFragment) {

    private var listCateStaticWallpaper: List<BackgroundDataHorizontal>? = null
    private var titleAdapter: BGChangeTitleHorizontalChangeAdapter? = null
    private var myViewPageStateAdapter: ViewPageAdapter? = null
    private var titlePositionSelected: Int = 0
    /**
     * Index of the page whose fragment last received its photo list; it starts at 0 to match the
     * first page filled when the pager is built.
     */
    var positionDefault: Int = 0
    private lateinit var rvStaticTitle: RecyclerView
    private lateinit var vpStaticPhoto: ViewPager
    /**
     * Last position passed to fixShowTabTitle, used to tell a forward move from a backward one.
     */
    private var positionState = 0
    private var iWallpaperStaticEvent: IBgChangeChangeEvent? = null
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    init {
        // Ties load subscriptions to the host fragment, so everything added to compositeDisposable
        // by HorizontalFactory is disposed when that fragment reaches ON_DESTROY.
        bgChangeChangeBgTabFragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) compositeDisposable.dispose()
        })
    }

    companion object {
        const val BG_CHANGE_EFFECT_OBJECT = "BG_CHANGE_EFFECT_OBJECT"

        // api
        const val urlApiListBackground = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/"
        const val parameterApiListBackground = "o/API%2Fbackground.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"

        const val folderCacheTimeListBackground = "BGCHANGE_cache_timeListBackground"
        const val cacheApiFolderListBackground = "BGCHANGE_cacheApiFolderListBackground"
    }

    /**
     * The lateinit views must be assigned before initData, because the loaded list is later
     * applied to both of them.
     */
    fun viewConfig(_rvTitle: RecyclerView, _vpStaticPhoto: ViewPager) {
        rvStaticTitle = _rvTitle
        vpStaticPhoto = _vpStaticPhoto
        initView()
        initData()
        onRecycleViewEvent()
    }

    private fun initView() {
        titleAdapter = BGChangeTitleHorizontalChangeAdapter(context)
        rvStaticTitle.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvStaticTitle.adapter = titleAdapter
    }

    fun initData() {
        // Empty until a successful load replaces it in callDataSuccess.
        listCateStaticWallpaper = ArrayList()
        loadData(context)
    }

    private fun addItemSticker(listData: List<BackgroundDataHorizontal>) {
        vpStaticPhoto.offscreenPageLimit = 2
        // Add Fragment to VP
        myViewPageStateAdapter = ViewPageAdapter((context as FragmentActivity).supportFragmentManager)

        for (i in 0 until listData.size) {
            if (listData[i] != null && listData[i].listImage != null) {
                for (item in listData[i].listImage) {
                    (context as FragmentActivity?)?.let {
                        // For each image of each category, asks the presenter singleton to check
                        // its liked state as a background-type item.
                        BackgroundChangerPresenterV2.getInstance(it)?.checkItemIsLiked(BGChangeType.TYPE_BACKGROUND.ordinal, item)
                    }
                }
            }
            myViewPageStateAdapter!!.addFragment(ItemPhotoChangeFragment.newInstance(listData[i]), "")
            if (listData.size - 1 == i) {
                vpStaticPhoto.adapter = myViewPageStateAdapter
                (myViewPageStateAdapter!!.getItem(0) as ItemPhotoChangeFragment)
                        .addListPhoto(listData[0].listImage)
            }
        }
        scrollViewpager()
    }

    private fun scrollViewpager() {
        vpStaticPhoto.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Clears the previously filled page and fills the newly selected one, so only one
            // fragment holds a photo list at a time.
            override fun onPageSelected(position: Int) {
                (myViewPageStateAdapter!!.getItem(positionDefault) as ItemPhotoChangeFragment).onDestroy()
                (myViewPageStateAdapter!!.getItem(position) as ItemPhotoChangeFragment)
                        .addListPhoto(listCateStaticWallpaper!![position].listImage)
                titleAdapter?.setCurrentPosition(position)
                positionDefault = position
                fixShowTabTitle(position, listCateStaticWallpaper!!, rvStaticTitle)
            }
        })
    }

    /**
     * Keeps one neighbouring title visible in the direction of travel. With 5 items, moving from 0
     * to 1 scrolls to 2, moving from 3 to 4 scrolls to 4 (the last item), and moving back from 3
     * to 2 scrolls to 1. Positions 0 and 1, when not moving forward, scroll to 0.
     */
    fun <T> fixShowTabTitle(position: Int, data: List<T>, recyclerView: RecyclerView) {
        if (position > positionState) {
            if (position < data.size - 2) {
                recyclerView.scrollToPosition(position + 1)
            } else {
                recyclerView.scrollToPosition(position)
            }
        } else if (position > 1) {
            recyclerView.scrollToPosition(position - 1)
        } else {
            recyclerView.scrollToPosition(0)
        }
        positionState = position
    }

    private fun onRecycleViewEvent() {
        titleAdapter?.onTitleSelectListener = (object : OnTitleChangeSelectListener {
            override fun onSelectTitle(item: BackgroundDataHorizontal, position: Int) {
                titleAdapter?.setCurrentPosition(position)
                iWallpaperStaticEvent?.onTitleItemListener(item)
                titlePositionSelected = position

                // Reselecting the page already shown does not trigger onPageSelected, so the photo
                // list is reloaded here by hand.
                if (vpStaticPhoto.currentItem == position) {
                    (myViewPageStateAdapter!!.getItem(positionDefault) as ItemPhotoChangeFragment)
                            .onDestroy()
                    (myViewPageStateAdapter!!.getItem(position) as ItemPhotoChangeFragment)
                            .addListPhoto(listCateStaticWallpaper!![position].listImage)
                }
                vpStaticPhoto.currentItem = position
                positionDefault = position
            }
        })
    }

    /**
     * A null context starts no load, and the views keep their empty state.
     */
    fun loadData(context: Context?) {
        context?.let {
            loadDataJSon(it,
                    urlApiListBackground,
                    parameterApiListBackground,
                    cacheApiFolderListBackground,
                    folderCacheTimeListBackground)
        }
    }

    private fun loadDataJSon(context: Context,
                             url: String,
                             parameter: String,
                             cacheName: String,
                             cacheTime: String) {
        // The lambda passes the fetched list to callDataSuccess, using the base address, path,
        // cache folder and cache-time folder named in the companion object.
        val horizontalFactory = HorizontalFactory(url, parameter, cacheName, cacheTime, context, compositeDisposable,
                { backgroundList -> callDataSuccess(context, backgroundList) })
        horizontalFactory.checkCache()
    }

    internal fun callDataSuccess(context: Context, backgroundList: ArrayList<BackgroundDataHorizontal>) {
        // An empty result is ignored, leaving any previous titles and pages in place.
        if (!backgroundList.isEmpty()) {
            listCateStaticWallpaper = backgroundList
            titleAdapter?.setData(backgroundList)
            addItemSticker(backgroundList)
        }
    }

    /**
     * Title taps are reported to this callback, and taps made before it is set are not reported.
     */
    fun setStaticWallpaperCallback(callBack: IBgChangeChangeEvent) {
        this.iWallpaperStaticEvent = callBack
    }
}
