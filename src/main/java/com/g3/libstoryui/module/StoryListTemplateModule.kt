/*
 * Loads story template categories from a shared cache, prepares them for display in a
 * RecyclerView, and opens a template-choosing fragment when a category is picked. viewConfig must
 * run first: it stores the lateinit views, initialises the cache, builds the adapter and starts
 * the data request. When the request succeeds, the callback colours the categories, unlocks
 * watched folders, flags favourites, and rebuilds a favourite category at the head of the list. It
 * then reopens any position saved beforehand through selectItemPositionStory. The companion fields
 * hold the last selected category and are shared by every instance.
 */
package com.g3.libstoryui.module

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.g3.libstoryui.R
import com.g3.libstoryui.activity.StoryListTemplateActivity
import com.g3.libstoryui.adapter.StoryListTemplateAdapter
import com.g3.libstoryui.billing.InstanceModuleStory
import com.g3.libstoryui.callback.IStoryHomeContentListener
import com.g3.libstoryui.data.IStoryResponseDataSuccess
import com.g3.libstoryui.data.StoryTemplateData
import com.g3.libstoryui.dialog.StoryLoadingDialog
import com.g3.libstoryui.dialog.StoryShowStatusDialog
import com.g3.libstoryui.event.StoryUIEventUpdatePurcahseHistory
import com.g3.libstoryui.fragment.StoryChooseTemplateFragment
import com.g3.libstoryui.network.DataPhotoObject
import com.g3.libstoryui.network.PhotoObject
import com.g3.libstoryui.utils.TemplateStoryCacheData
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * The context is cast to Activity and to StoryListTemplateActivity further down, so it must be a
 * StoryListTemplateActivity.
 */
class StoryListTemplateModule(private val context: Context) {
    lateinit var rvListTemplate: RecyclerView
    private lateinit var storyListTemplateAdapter: StoryListTemplateAdapter
    lateinit var root: RelativeLayout
    lateinit var pgLoadData: ProgressBar

    private var templateStoryData = StoryTemplateData()
    /**
     * This list stays empty until the first getRandomColor call fills it.
     */
    private var myListColorStory = ArrayList<String>()
    /**
     * Round-robin cursor into myListColorStory; getRandomColor resets it to 0 once it reaches the
     * list size.
     */
    private var count = 0
    /**
     * -1 means no category is waiting to be reopened; loadDataPosition acts only on values of 0 or
     * more.
     */
    private var positions = -1
    private var positionsItem = -1
    private var callBackHome: IStoryHomeContentListener? = null

    companion object {
        const val PHOTO_OBJECT = "PHOTO_OBJECT"
        const val FOLDER_NAME = "FOLDER_NAME"
        const val LIST_PHOTO = "LIST_PHOTO"
        /**
         * These companion fields are static state that onSelectShowAll and loadDataPosition
         * overwrite on every selection.
         */
        var newListPhotoStory: MutableList<DataPhotoObject>? = ArrayList()
        const val FRAGMENT_TAG = "LIST_TEMPLATE_FRAGMENT_STORY"

        var newPhotoObject: PhotoObject = PhotoObject()
        var newFolderName = ""
        var titleTemplate: String? = ""
        var totalTemplate: Int? = 0
        var isFavourite: Boolean = false
    }

    lateinit var frmListTemplateStory: FrameLayout

    fun viewConfig(
        _rvListTemplate: RecyclerView,
        _root: RelativeLayout,
        _pgLoadData: ProgressBar,
        _frmListTemplateStory: FrameLayout
    ) {
        rvListTemplate = _rvListTemplate
        root = _root
        pgLoadData = _pgLoadData
        frmListTemplateStory = _frmListTemplateStory

        TemplateStoryCacheData.init(context)

        setupRecyclerview()
        initDataResponse()
    }

    /**
     * Returns colour keys in a fixed cycle rather than at random. The first call fills the five
     * keys and returns index 0, leaving count at 1. The sixth call finds count 5 >= 5, resets it
     * and returns the first key again.
     */
    private fun getRandomColor(): String {
        return if (myListColorStory.isNotEmpty()) {
            if (count >= myListColorStory.size)
                count = 0

            val response = myListColorStory[count]
            count++
            response
        } else {
            myListColorStory = arrayListOf(
                "STORY_TITLE_GREEN",
                "STORY_TITLE_ORANGE",
                "STORY_TITLE_PINK",
                "STORY_TITLE_PURPLE",
                "STORY_TITLE_BLUE"
            )
            val response = myListColorStory[count]
            count++
            response
        }
    }

    /**
     * showLoading is called here and again before checkDataExist; because the dialog is created
     * lazily, both calls show the same instance.
     */
    fun initDataResponse() {
        showLoading()
        templateStoryData.setIStoryResponseDataSuccess(object : IStoryResponseDataSuccess {
            override fun onSuccess() {
                // Each category gets the next colour in the cycle, and all of its items copy that
                // colour so they match their category.
                TemplateStoryCacheData.templateStoryObject.listPhoto?.forEach {
                    it.colorTypeList = getRandomColor()
                    it.listDataPhoto?.forEach { dataPhoto ->
                        dataPhoto.colorType = it.colorTypeList
                    }
                }

                // Every cached watched-video entry is matched by folderName against every
                // category; a match sets the category and all its items to type 0.
                if (!TemplateStoryCacheData.listWatchedVideo.isNullOrEmpty()) {
                    TemplateStoryCacheData.listWatchedVideo?.forEach {
                        TemplateStoryCacheData.templateStoryObject.listPhoto?.forEach { data ->
                            if (it.folderName == data.folderName) {
                                data.type = 0
                                data.listDataPhoto?.forEach { dataPhoto ->
                                    dataPhoto.type = data.type
                                }
                            }
                        }
                    }
                }
                // Favourites are matched at item level by folderName, so the same folder can be
                // flagged in several categories.
                if (!TemplateStoryCacheData.getListFavourite().isNullOrEmpty()) {
                    TemplateStoryCacheData.getListFavourite()?.forEach {
                        TemplateStoryCacheData.templateStoryObject.listPhoto?.forEach { data ->
                            data.listDataPhoto?.forEach { dataPhoto ->
                                if (dataPhoto.folderName == it.folderName) {
                                    dataPhoto.isFavourite = true
                                }
                            }
                        }
                    }
                }
                // Rebuilding the favourite category refreshes the adapter before loadDataPosition
                // reads indices from the same list.
                updateDataFavourite()
                EventBus.getDefault().post(StoryUIEventUpdatePurcahseHistory())
                hideLoading()

                Log.d("LOC_VP_S", "p=" + positions)
                loadDataPosition()
            }

            // The snackbar message depends on connectivity: a generic upload failure when online,
            // the no-internet string otherwise.
            override fun onFailed() {
                hideLoading()
                if (isOnline(context)) {
                    StoryShowStatusDialog().showSnack(context,root,context.getString(R.string.data_upload_failed),true)

                } else {
                    StoryShowStatusDialog().showSnack(context,root,context.getString(R.string.story_no_internet),true)
                }
            }
        })
        showLoading()
        templateStoryData.checkDataExist(context, root)

    }

    /**
     * Reads activeNetworkInfo; a null network, or a NullPointerException while fetching the
     * service, yields false.
     */
    private fun isOnline(context: Context): Boolean {
        return try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo != null && networkInfo.isConnected
        } catch (e: NullPointerException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Keeps at most one synthetic favourite category at index 0. An existing head entry whose
     * folderName equals the favourite string is removed before a fresh one is inserted, so
     * repeated calls do not stack copies. For example, [Fav, A, B] with two favourites becomes
     * [Fav(total 2), A, B]. With no favourites the head entry is dropped and setData is used
     * instead of updateDataFavorite. Any exception, including an uninitialised adapter, is printed
     * and swallowed.
     */
    fun updateDataFavourite() {
        try {
            TemplateStoryCacheData.templateStoryObject.listPhoto?.let { listAllTemplate ->

                val isVipPremium = InstanceModuleStory.instance.isVipPremium()
                val isVipAds = InstanceModuleStory.instance.isVipAds()

                if (!TemplateStoryCacheData.getListFavourite().isNullOrEmpty()) {
                    TemplateStoryCacheData.getListFavourite()!!.let {
                        Log.d("TTT", "Size Favorite ${it.size}")
                        val favorite = PhotoObject()
                        favorite.listDataPhoto = TemplateStoryCacheData.getListFavourite()
                        favorite.nameEn = context.getString(R.string.storyui_favourite)
                        favorite.nameVi = context.getString(R.string.storyui_favourite)
                        favorite.folderName = context.getString(R.string.storyui_favourite)
                        favorite.total = it.size

                        // The favourite category is identified only by its localised name, so a
                        // real folder with that name at index 0 would also be removed.
                        if (listAllTemplate.size > 0 && listAllTemplate[0].folderName == context.getString(R.string.storyui_favourite)) listAllTemplate.removeAt(
                            0
                        )
                        listAllTemplate.add(0, favorite)

                        listAllTemplate.forEach { oneCate ->
                            processOneCate(oneCate, isVipPremium, isVipAds)
                        }

                        storyListTemplateAdapter.updateDataFavorite(listAllTemplate, null)
                    }
                } else {
                    if (listAllTemplate.size > 0 && listAllTemplate[0].folderName == context.getString(R.string.storyui_favourite)) listAllTemplate.removeAt(
                        0
                    )

                    listAllTemplate.forEach { oneCate ->
                        processOneCate(oneCate, isVipPremium, isVipAds)
                    }

                    storyListTemplateAdapter.setData(listAllTemplate, null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Assigns the next colour and applies the VIP unlock rule to the category and then to each
     * item. For example, with isVipPremium false and isVipAds true, type 1 becomes 0 while type 2
     * is unchanged.
     */
    fun processOneCate(oneCate: PhotoObject, isVipPremium: Boolean, isVipAds: Boolean) {
        oneCate.colorTypeList = getRandomColor()

        // Premium unlocks every template (type 0); ad-free VIP only unlocks type 1
        if (isVipPremium) {
            oneCate.type = 0
        } else {
            if (isVipAds) {
                if (oneCate.type == 1) {
                    oneCate.type = 0
                }
            }
        }

        oneCate.listDataPhoto?.forEach {
            it.colorType = oneCate.colorTypeList
            if (isVipPremium) {
                it.type = 0
            } else {
                if (isVipAds) {
                    if (it.type == 1) {
                        it.type = 0
                    }
                }
            }

        }
    }

    /**
     * The adapter is created with an empty list and filled later by setData or updateDataFavorite
     * from updateDataFavourite.
     */
    private fun setupRecyclerview() {
        storyListTemplateAdapter = StoryListTemplateAdapter(context, ArrayList())
        storyListTemplateAdapter.setCallBackHome(object : IStoryHomeContentListener {
            override fun onSelect(
                position: Int,
                dataObject: DataPhotoObject,
                photoObject: PhotoObject,
                afterClick: () -> Unit
            ) {
                // Forwards the selection through the safe call on callBackHome, so selections made
                // before setCallBackHome do nothing.
                callBackHome?.onSelect(position, dataObject, photoObject, afterClick)
            }

            override fun onSelectShowAll(
                listPhotoStory: MutableList<DataPhotoObject>,
                folderName: String,
                photoObject: PhotoObject
            ) {
                // These values are stored in the companion fields before the fragment is opened,
                // so they are set when openChooseTemplateFragment runs.
                newListPhotoStory = listPhotoStory
                newPhotoObject = photoObject
                newFolderName = folderName
                totalTemplate = photoObject.total
                val currentLocale = Locale.getDefault().language.toString()
                // The Vietnamese name is used only when the default locale language is "vi"; every
                // other language gets nameEn.
                titleTemplate =
                    if (currentLocale == "vi") photoObject.nameVi else photoObject.nameEn

                openChooseTemplateFragment()

                Log.v("sdsdsadasdasdasdsa123", "onSelectShowAll!")
            }

            override fun onLoadTopNativeAds(viewGroup: ViewGroup) {

            }

            override fun onLoadTopApp(viewGroup: ViewGroup) {
            }

            override fun onLoadTopFeatureApp(viewGroup: ViewGroup) {
            }

            override fun onPhotoEditorClick(view: View) {

            }

            override fun onCollageClick(view: View) {

            }

            override fun onFramesClick(view: View) {
            }

            override fun onPIPClick(view: View) {

            }

            override fun onMyStoryClick(view: View) {
            }

            override fun onCreateStoryClick(view: View) {
            }
        })
        rvListTemplate.layoutManager = LinearLayoutManager(context)
        rvListTemplate.adapter = storyListTemplateAdapter
    }

    fun selectItemPositionStory(position: Int) {
        positions = position
    }

    fun selectItemPositionStoryItem(position: Int) {
        positionsItem = position
    }

    /**
     * Runs 500 ms later on a Handler bound to the calling thread's looper. positions indexes
     * listPhoto after updateDataFavourite has run, so index 0 is the favourite category whenever
     * favourites exist. An index at or beyond the list size throws.
     */
    fun loadDataPosition() {
        Handler().postDelayed({
            if (positions >= 0) {
                val collections = TemplateStoryCacheData.templateStoryObject
                collections.listPhoto?.let {
                    newListPhotoStory = it[positions].listDataPhoto
                    newPhotoObject = it[positions]
                    newFolderName = it[positions].folderName.toString()
                    totalTemplate = it[positions].total

                    Locale.getDefault().language.toString()

                    openChooseTemplateFragment()
                    // positionsItem indexes the chosen category's items and is passed to the
                    // activity module's callback, just like a user tap; it must be below that
                    // list's size.
                    if (positionsItem >= 0) {
                        (context as StoryListTemplateActivity).storyListTemplateModule?.getCallbackHome()
                            ?.onSelect(
                                positionsItem, newListPhotoStory!![positionsItem],
                                newPhotoObject, {}
                            )
                    }
                }
            }
        }, 500)
    }
    /**
     * Replaces the contents of frmListTemplateStory and adds the transaction to the back stack, so
     * Back returns to the category list. commitAllowingStateLoss lets the commit go through even
     * after the activity has saved its state.
     */
    private fun openChooseTemplateFragment() {
        (context as StoryListTemplateActivity).supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.show_fragment_anim,
                R.anim.hide_fragment_anim,
                R.anim.show_fragment_anim,
                R.anim.hide_fragment_anim
            )
            .replace(R.id.frmListTemplateStory, StoryChooseTemplateFragment.newInstance(), FRAGMENT_TAG)
            .addToBackStack(FRAGMENT_TAG)
            .commitAllowingStateLoss()
    }

    fun setCallBackHome(callBack: IStoryHomeContentListener) {
        this.callBackHome = callBack
    }

    fun getCallbackHome(): IStoryHomeContentListener? {
        return callBackHome
    }

    /**
     * Created on first showLoading and reused afterwards, so hideLoading has an effect only once a
     * dialog exists and is showing.
     */
    var loadingDialog: Dialog? = null

    fun showLoading() {
        if (loadingDialog == null)
            loadingDialog = StoryLoadingDialog().loadingDialog(context as Activity)
        Log.d("TTT", "SHowloading nao")
        loadingDialog?.show()
    }

    fun hideLoading() {
        if ((loadingDialog != null && loadingDialog?.isShowing!!)) {
            Log.d("TTT", "Hide loading nao")
            loadingDialog?.dismiss()
        }
    }

}
