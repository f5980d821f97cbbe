/*
 * Feeds two horizontal RecyclerViews, one of background images and one of folder titles, from a
 * remote list loaded through OverlayFactory, and passes picks, progress and ad prompts to the
 * caller's three lambdas. createApi must run first: it initialises Hawk, stores both views, builds
 * both adapters and only then starts the load, whose callback fills the shared lists the adapters
 * already hold. Hawk stores the names of locked items under folderAdsBackground and loaded URIs
 * under "folder_load". Scrolling the image list sets isScrollFolder so that updateTitle moves the
 * title strip, while a folder tap clears it and scrolls the image list instead.
 */
package g3.lib.doubleexposure.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.hawk.Hawk
import g3.lib.doubleexposure.adapter.BackgroundAdapterDoubleExposure
import g3.lib.doubleexposure.adapter.FolderAdapterDoubleExposure
import g3.lib.doubleexposure.data.entities.BackgroundData
import g3.lib.doubleexposure.data.entities.BgImage
import g3.lib.doubleexposure.data.entities.FolderNameHorizontal
import g3.lib.doubleexposure.data.remote.repository.OverlayFactory
import g3.lib.doubleexposure.ui.Utils.BaseRx
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * context is cast to Activity in several places, so it must be an Activity; onItemBgClick receives
 * a bitmap and its position, and the first loaded image is reported as position 1.
 */
class DataApiUtils(
    private val context: Context,
    private val onItemBgClick: (Bitmap?, Int) -> Unit,
    private val onItemShowOver: (Boolean, Int) -> Unit,
    private val showAdsDialogEx: (String, Int, String, Int) -> Unit,
) : BackgroundAdapterDoubleExposure.BackgroundListener,
    FolderAdapterDoubleExposure.FolderAdapterListener {

    companion object {
        /**
         * Compared with the device locale language so that getNameFolder returns nameVi instead of
         * nameEn.
         */
        const val LANGUAGE_VI = "vi"
    }

    private var adapterBackgroundDoubleExposure: BackgroundAdapterDoubleExposure? = null
    private var folderAdapterDoubleExposure: FolderAdapterDoubleExposure? = null
    /**
     * Set by any scroll of the image list and cleared by a folder tap; updateTitle acts only while
     * it is true.
     */
    private var isScrollFolder: Boolean = false
    /**
     * Index into listImageBackground recorded when the background adapter asks for an ad;
     * unLockDoubleExposure reads it, so the ad request must come before the unlock.
     */
    private var positionElementUpdateAds: Int = 0
    private var rcTitleView: RecyclerView? = null
    private var rcView: RecyclerView? = null
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()


    private var listFolder: ArrayList<FolderNameHorizontal> = ArrayList()
    private var listBackground: ArrayList<BackgroundData> = ArrayList()
    /**
     * Passed by reference to the background adapter; slot 0 always holds a blank BgImage, so the
     * data's images start at index 1.
     */
    private var listImageBackground: ArrayList<BgImage> = ArrayList()
    private val folderAdsBackground: String = "folderAdsDoubleExposure"
    /**
     * Working copy that is rebuilt from Hawk before every change and then written back.
     */
    private var lisFolderLocked: ArrayList<String> = ArrayList()
    private val language: String = Locale.getDefault().language
    /**
     * Last title the strip was synced to, so the highlight changes only when the title does.
     */
    private var titleDefault = ""


    /**
     * The views must be stored before the adapters are attached to them, and both adapters must
     * exist before loadDataJSon's callback calls them.
     */
    fun createApi(rcBg: RecyclerView, rcTitle: RecyclerView) {
        initHawk()
        this.rcView = rcBg
        this.rcTitleView = rcTitle
        backgroundAdapter()
        createFolder()
        loadDataJSon()
    }

    private fun loadDataJSon() {
        OverlayFactory("https://firebasestorage.googleapis.com/v0/b/media-bucket.example/","DoubleExposure",  context,compositeDisposable, {
                data->
            Log.d("loadDataJSon","data=${data.size}")
            (context as Activity).runOnUiThread {
                // Cleared in place rather than replaced because the adapters hold these same
                // ArrayList objects.
                listFolder.clear()
                listBackground.clear()
                listImageBackground.clear()
                listImageBackground.add(BgImage("", "", "", 0, false, 0))
                listBackground.addAll(data)
                for (i in data) {
                    listImageBackground.addAll(i.listImage)
                    // One folder per data item, in data order, so a folder index matches a data
                    // index.
                    listFolder.add(FolderNameHorizontal(i.title, i.nameEn, i.nameVi))
                    addLoker()
                    folderAdapterDoubleExposure?.notifyDataSetChanged()

                }
                // With two folders of 3 and 2 images, the flattened list holds 6 items: the
                // placeholder at 0, the first folder at 1–3 and the second at 4–5. The first image
                // of the first folder is then loaded and highlighted.
                updateData(data[0].listImage[0].uri)
                folderAdapterDoubleExposure!!.setItemPlayingPosition(listBackground[0].listImage[0].name)
            }
        }).checkCache()

    }

    /**
     * Merges the saved locked names with the name of every image whose watch_video is false, saves
     * the result and has the adapter reload its ad list.
     */
    private fun addLoker() {
        lisFolderLocked.clear()
        lisFolderLocked.addAll(Hawk.get(folderAdsBackground, ArrayList<String>()))
        for (i in listImageBackground.indices) {
            if (!listImageBackground[i].watch_video) {
                lisFolderLocked.add(listImageBackground[i].name)
            }
            // The placeholder keeps the list non-empty, so the save runs exactly once per call, on
            // the last index.
            if (i == listImageBackground.size - 1) {
                Hawk.put(folderAdsBackground, lisFolderLocked)
                adapterBackgroundDoubleExposure!!.getListAds()
            }
        }
    }


    fun setIsFilter() {
        adapterBackgroundDoubleExposure?.setFilter()
    }

    /**
     * The !! means this may only be called after createApi has built the adapter.
     */
    fun getFilter(): Boolean {
        return adapterBackgroundDoubleExposure?.filter!!
    }

    /**
     * Glide decodes the URI into a Bitmap. When it is ready, the bitmap is reported as position 1,
     * the URI is appended to "folder_load", and the adapter refreshes its cache state and selects
     * position 1, the first image after the placeholder.
     */
    private fun updateData(uri: String) {
        val target = object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?,
            ) {
                onItemBgClick(resource, 1)
                val listLoad = Hawk.get("folder_load", ArrayList<String>())
                listLoad.add(uri)
                Hawk.put("folder_load", listLoad)

                adapterBackgroundDoubleExposure?.checkListCache()
                adapterBackgroundDoubleExposure?.checkBgPosition(1)
                adapterBackgroundDoubleExposure?.setFilterDefault()

            }

        }
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .into(target)
    }


    private fun initHawk() {
        Hawk.init(context).build()
    }

    /**
     * Adds the name at positionElementUpdateAds to the stored locked list, then has the adapter
     * reload it on the UI thread.
     */
    fun unLockDoubleExposure() {
        lisFolderLocked.clear()
        lisFolderLocked.addAll(Hawk.get(folderAdsBackground, ArrayList<String>()))
        lisFolderLocked.add(listImageBackground[positionElementUpdateAds].name)
        Hawk.put(folderAdsBackground, lisFolderLocked)
        (context as Activity).runOnUiThread {
            adapterBackgroundDoubleExposure?.getListLocked()
        }
    }

    /**
     * adapter background
     */
    private fun backgroundAdapter() {
        // The screen width in pixels from the default display is handed to the adapter.
        val display = (context as Activity).windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x
        adapterBackgroundDoubleExposure =
            BackgroundAdapterDoubleExposure(
                listImageBackground,
                width,
                context,
                folderAdsBackground,
                { name, position, uri, positionAds ->
                    positionElementUpdateAds = positionAds
                    // The folder title is turned into its localized display name before the ad
                    // dialog callback runs.
                    showAdsDialogEx.invoke(getNameFolder(name), position, uri, positionAds)
                }
            )
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcView?.layoutManager = layoutManager
        rcView?.adapter = adapterBackgroundDoubleExposure
        adapterBackgroundDoubleExposure?.setBackgroundLister(this@DataApiUtils)
        rcView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isScrollFolder = true
            }
        })
    }

    /**
     * Linear search by title. For a title "A" with nameEn "Alpha", an English device gets "Alpha".
     * A title with no match is returned unchanged.
     */
    private fun getNameFolder(name: String): String {
        for (i in listBackground.indices) {
            if (name == listBackground[i].title) {
                return if (language == LANGUAGE_VI) {
                    listBackground[i].nameVi
                } else {
                    listBackground[i].nameEn
                }
            }
        }
        return name
    }

    /**
     * Folder adapterBg
     */

    private fun createFolder() {
        // Shares listFolder by reference, so the load callback only needs notifyDataSetChanged.
        folderAdapterDoubleExposure = FolderAdapterDoubleExposure(listFolder)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcTitleView?.layoutManager = layoutManager
        rcTitleView?.adapter = folderAdapterDoubleExposure
        folderAdapterDoubleExposure!!.setOnFolderClick(this@DataApiUtils)
    }

    //--------------- background click ---------------
    override fun backgroundClick(
        position: Int,
        bitmap: Bitmap?,
    ) {
        // The adapter marks the position before the caller receives the bitmap.
        adapterBackgroundDoubleExposure?.checkBgPosition(position)
        onItemBgClick(bitmap, position)
    }

    //---------------Scrolling titles ---------------
    override fun updateTitle(title: String) {
        if (isScrollFolder) {
            // This emits the index of every folder whose title matches, then completes.
            BaseRx().composite.add(Observable.create<Int> { emitter ->
                for (i in listFolder.indices) {
                    if (listFolder[i].title == title) {
                        emitter.onNext(i)
                    }
                }
                emitter.onComplete()
            }
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        (context as Activity).runOnUiThread {
                            // The highlight changes only on a new title, but the strip scrolls on
                            // every matching index.
                            if (titleDefault != title) {
                                folderAdapterDoubleExposure?.setItemPlayingPosition(title)
                                folderAdapterDoubleExposure?.checkFolderPosition(it)
                            }
                            titleDefault = title
                            rcTitleView?.scrollToPosition(it)
                        }
                    }, {
                        (it as java.lang.Throwable).printStackTrace()
                    })
            )
        }
    }

    override fun positionDefault(position: Int) {
        // If the first folder has 10 images, reaching position 7 scrolls the title strip back to
        // the first folder.
        if (position == listBackground[0].listImage.size - 3) {
            rcTitleView?.scrollToPosition(0)
        }
    }

    override fun showProgressbar(show: Boolean, position: Int) {
        onItemShowOver(show, position)
    }


    //---------------Click title event ---------------
    override fun folderClick(position: Int, item: String) {
        // Makes updateTitle ignore titles until the image list scrolls again.
        isScrollFolder = false
        for (i in listImageBackground.indices) {
            if (listImageBackground[i].name == item) {
                folderAdapterDoubleExposure?.checkFolderPosition(position)
                if (position == 0) {
                    rcView?.scrollToPosition(0)
                } else {
                    // i is the flattened index of the first image named item; a match at i = 4
                    // scrolls the image list to 7, and folder 0 always goes to the very start.
                    rcView?.scrollToPosition(i + 3)
                }
                break
            }

        }
    }

    /**
     * Scrolls the title strip to the position the background adapter requests.
     */
    override fun scrollPosition(position: Int) {
        rcTitleView?.scrollToPosition(position)
    }


}
