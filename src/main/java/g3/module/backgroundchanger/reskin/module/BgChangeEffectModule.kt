/*
 * Loads a list of DataSuccess categories through CallMSDF and shows them as a horizontal title
 * strip over a ViewPager with one ItemPhotoEffectFragment per category. viewConfig must run first:
 * it binds both views, attaches the title adapter, starts the load and wires title taps. When a
 * non-empty list arrives on the UI thread, addItemSticker builds the pager adapter and a
 * page-change listener. Page swipes and title taps share one swap: the fragment at positionDefault
 * gets onDestroy and the new page's fragment gets addListPhoto. The shared CompositeDisposable is
 * disposed when the host fragment is destroyed.
 */
package g3.module.backgroundchanger.reskin.module

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.remote.CallMSDF
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.adapter.BGChangeTitleHorizontalAdapter
import g3.module.backgroundchanger.reskin.adapter.OnTitleSelectListener
import g3.module.backgroundchanger.reskin.adapter.ViewPageAdapter
import g3.module.backgroundchanger.reskin.callback.IBgChangeEffectEvent
import g3.module.backgroundchanger.reskin.fragment.BgChangeEffectTabFragment
import g3.module.backgroundchanger.reskin.fragment.ItemPhotoEffectFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.reactivex.disposables.CompositeDisposable

class BgChangeEffectModule(private val context: Context, private val bgChangeEffectTabFragment: BgChangeEffectTabFragment) {

    private lateinit var rvStaticTitle: RecyclerView
    private lateinit var vpStaticPhoto: ViewPager
    internal var titleAdapter: BGChangeTitleHorizontalAdapter? = null
    internal var listCateStaticWallpaper: List<DataSuccess> = ArrayList()
    private var iWallpaperStaticEvent: IBgChangeEffectEvent? = null
    private var titlePositionSelected: Int = 0
    private var myViewPageStateAdapter: ViewPageAdapter? = null
    /**
     * Index of the page whose fragment currently holds its photo list; the next swap calls
     * onDestroy on this page before filling the new one.
     */
    var positionDefault = 0
    /**
     * Last page passed to fixShowTabTitle, used to tell a forward move from a backward one.
     */
    private var positionState = 0
    private val compositeDisposable = CompositeDisposable()

    init {
        // Tied to the host fragment's lifecycle, so any subscriptions CallMSDF adds to
        // compositeDisposable are disposed at ON_DESTROY.
        bgChangeEffectTabFragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) compositeDisposable.dispose()
        })
    }

    /**
     * rvStaticTitle and vpStaticPhoto are lateinit, so this must run before anything that reads
     * them; the title adapter is created before loading so setData in the load callback has a
     * target.
     */
    fun viewConfig(_rvTitle: RecyclerView, _vpStaticPhoto: ViewPager) {
        this.rvStaticTitle = _rvTitle
        this.vpStaticPhoto = _vpStaticPhoto
        initView()
        initData()
        onRecycleViewEvent()
    }

    @SuppressLint("WrongConstant")
    private fun initView() {

        titleAdapter = BGChangeTitleHorizontalAdapter(context)
        rvStaticTitle.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvStaticTitle.adapter = titleAdapter
    }

    fun initData() {
        // The list stays empty unless the load returns a non-empty result.
        listCateStaticWallpaper = ArrayList()
        loadData(context)
    }

    internal fun addItemSticker(listData: List<DataSuccess>) {
        vpStaticPhoto.offscreenPageLimit = 2
        // Throws ClassCastException if context is not a FragmentActivity.
        myViewPageStateAdapter = ViewPageAdapter((context as FragmentActivity).supportFragmentManager)

        for (i in listData.indices) {
            // check dataSuccess
            listData[i]?.let { dataSuccess ->
                dataSuccess.array_url.forEach {
                    // Check Item is Liked.
                    (context as? FragmentActivity)?.let { fragmentActivity->
                        BackgroundChangerPresenterV2.getInstance(fragmentActivity)?.checkItemIsLiked(BGChangeType.TYPE_OVERLAY.ordinal, it)
                    }
                }
            }
            val item = ItemPhotoEffectFragment.newInstance(listData[i])
            myViewPageStateAdapter!!.addFragment(item, "")
            // The adapter is attached only after the last fragment is added, and only page 0 is
            // filled at once, matching positionDefault's starting value of 0; an empty list never
            // attaches an adapter.
            if (listData.size - 1 == i) {
                vpStaticPhoto.adapter = myViewPageStateAdapter
                (myViewPageStateAdapter!!.getItem(0) as ItemPhotoEffectFragment).addListPhoto(listData[0])
            }
        }
        scrollViewpager()

    }

    private fun scrollViewpager() {
        vpStaticPhoto.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                (myViewPageStateAdapter!!.getItem(positionDefault) as ItemPhotoEffectFragment).onDestroy()
                (myViewPageStateAdapter!!.getItem(position) as ItemPhotoEffectFragment).addListPhoto(listCateStaticWallpaper[position])
                titleAdapter?.setCurrentPosition(position)
                // Remembered so the next selection knows which fragment to clear.
                positionDefault = position
                fixShowTabTitle(position, listCateStaticWallpaper, rvStaticTitle)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Forward moves keep one title ahead in view and backward moves keep one behind: with 6
     * titles, going from 2 to 3 scrolls to 4, reaching 4 scrolls to 4, going back from 4 to 3
     * scrolls to 2, and 1 or 0 scroll to 0; an unchanged position counts as backward.
     */
    fun <T> fixShowTabTitle(position: Int, data: List<T>, recyclerView: RecyclerView) {
        // Case forward
        if (position > this.positionState) {
            if (position < data.size - 2) {
                recyclerView.scrollToPosition(position + 1)
            } else {
                recyclerView.scrollToPosition(position)
            }
        }
        // Case Back
        else {
            if (position > 1) {
                recyclerView.scrollToPosition(position - 1)
            } else {
                recyclerView.scrollToPosition(0)
            }
        }
        this.positionState = position
    }

    private fun onRecycleViewEvent() {
        titleAdapter?.onTitleSelectListener = (object : OnTitleSelectListener {
            override fun onSelectTitle(item: DataSuccess, position: Int) {
                titleAdapter?.setCurrentPosition(position)
                // The tapped category goes to the callback set by setStaticWallpaperCallback;
                // nothing is sent if none was set.
                iWallpaperStaticEvent?.onTitleItemListener(item)
                titlePositionSelected = position
                // Same swap as in onPageSelected, done here only for the page already shown:
                // moving the pager to another page runs onPageSelected, which does it.
                if (vpStaticPhoto.currentItem == position) {
                    (myViewPageStateAdapter!!.getItem(positionDefault) as ItemPhotoEffectFragment).onDestroy()
                    (myViewPageStateAdapter!!.getItem(position) as ItemPhotoEffectFragment).addListPhoto(listCateStaticWallpaper[position])
                }
                vpStaticPhoto.currentItem = position
                // When the page changed, onPageSelected has already set this; the assignment
                // covers a tap on the current page.
                positionDefault = position

            }
        })
    }

    @SuppressLint("CheckResult")
    fun loadData(context: Context) {

        // The callback receives the loaded list; compositeDisposable is shared so the load ends
        // with the host fragment.
        val callMSDF = CallMSDF(AUTO_FILTER_BASE_API, AUTO_FILTER_PARAMETER, AUTO_FILTER_CACHE_FOLDER,
            AUTO_FILTER_FOLDER_CACHE_TIME, context, compositeDisposable) { listSuccess ->

            (context as Activity).runOnUiThread {
                // Show the loaded categories on the UI thread
                context.runOnUiThread {
                    // An empty result leaves the titles and pager unchanged.
                    if (listSuccess.isNotEmpty()) {
                        listCateStaticWallpaper = listSuccess
                        titleAdapter?.setData(listSuccess)
                        addItemSticker(this.listCateStaticWallpaper)
                    }
                }
            }
        }
        callMSDF.checkCache()
    }

    /**
     * Set this before the user taps titles, otherwise taps still switch pages but notify no one.
     */
    fun setStaticWallpaperCallback(callBack: IBgChangeEffectEvent) {
        this.iWallpaperStaticEvent = callBack
    }

    /**
     * The first four constants configure the CallMSDF request built in loadData.
     */
    companion object {
        const val AUTO_FILTER_BASE_API = "https://firebasestorage.googleapis.com/v0/b/sample-bucket.example/o/"
        const val AUTO_FILTER_PARAMETER = "API%2Fautofilter.json?alt=media&token=YOUR_TOKEN"
        const val AUTO_FILTER_CACHE_FOLDER = "BGCHANGE_AUTO_FILTER_CACHE_FOLDER"
        const val AUTO_FILTER_FOLDER_CACHE_TIME = "BGCHANGE_AUTO_FILTER_FOLDER_CACHE_TIME"
        const val BG_CHANGE_EFFECT_OBJECT = "BG_CHANGE_EFFECT_OBJECT"
    }

}
