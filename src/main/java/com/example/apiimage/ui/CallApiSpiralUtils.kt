/*
 * Drives two horizontal RecyclerViews, one of folder titles and one of background images, from
 * data loaded through OverlayFactorySprialApi. Chosen backgrounds go out through onItemBgClick as
 * backend and frontend bitmap pairs. createApi must run before configApi: it initializes Hawk,
 * which the factory reads on construction, and it attaches the adapters to lists that
 * callDataSuccess later refills in place. When data arrives, Glide loads the first image's backend
 * bitmap and then its frontend bitmap, and both are sent as position 0. The class also listens to
 * both adapters, keeping the folder highlight and the image scroll position in step.
 */
package com.example.apiimage.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import lib.mylibutils.doOnDestroy

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.apiimage.adapter.BackgroundAdapterSprialApi
import com.example.apiimage.adapter.FolderAdapterSprialApi
import com.example.apiimage.data.entities.BackgroundDataSprialApi
import com.example.apiimage.data.entities.BgImageSprialApi
import com.example.apiimage.data.entities.FolderName
import com.example.apiimage.data.remote.repository.OverlayFactorySprialApi
import com.orhanobut.hawk.Hawk

import io.reactivex.disposables.CompositeDisposable

class CallApiSpiralUtils(
    private val context: Context,
    private val onItemBgClick: (position: Int, bitmapBackend: Bitmap, bitmapFrontend: Bitmap) -> Unit
) :BackgroundAdapterSprialApi.BackgroundListener,
    FolderAdapterSprialApi.FolderAdapterListener{


    private var folderAdapter: FolderAdapterSprialApi? = null
    var adapterBackground: BackgroundAdapterSprialApi? = null
    /**
     * Set once the image list has scrolled. updateTitle moves the folder highlight only while this
     * is set, and folderClick clears it.
     */
    private var isScrollFolder = false
    private var rcView: RecyclerView? = null
    private var rcViewTitleView: RecyclerView? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * When the context is an Activity, registers doOnDestroy on it to clear pending requests; for
     * any other context nothing is registered.
     */
    init {
        (context as? Activity)?.doOnDestroy { compositeDisposable.clear() }
    }
    private val listFolder = ArrayList<FolderName>()
    private val listBackground = ArrayList<BackgroundDataSprialApi>()
    private val listImageBackground = ArrayList<BgImageSprialApi>()
    private var folderAdapterCache: String = ""
    fun createApi(
        rcViewImage: RecyclerView, rcViewTitle: RecyclerView, folderCacheAdapter: String
    ) {
        // Stored first because createBackgroundAdapter passes it to the adapter, and later code
        // uses it as a Hawk key.
        this.folderAdapterCache = folderCacheAdapter
        Hawk.init(context).build()
        rcView = rcViewImage
        rcViewTitleView = rcViewTitle
        createBackgroundAdapter()
        createAdapterFolder()
    }

    fun configApi(
        urlApi: String,
        parameterApi: String,
        cacheApiFolder: String,
        folderCacheTime: String
    ) {
        loadDataJSon(urlApi, parameterApi, cacheApiFolder, folderCacheTime)
    }

    fun noneSpiral() {
        Log.d("checkBgPosition","noneSpiral = $adapterBackground" )
        adapterBackground?.checkBgPosition(-1)
    }

    private fun loadDataJSon(
        apiUrl: String,
        parameter: String,
        cacheApiFolder: String,
        folderCacheTime: String
    ) {
        // The callback is wrapped in runOnUiThread because, after a network fetch, it arrives on
        // an io thread; the cast assumes the context is an Activity.
        OverlayFactorySprialApi(
            apiUrl,
            parameter,
            cacheApiFolder,
            folderCacheTime,
            context,
            compositeDisposable
        ) { list ->
            (context as Activity).runOnUiThread {
                callDataSuccess(list)
            }
        }.checkCache()
    }

    /**
     * The adapters hold these same list objects, so the lists are cleared and refilled rather than
     * replaced. listImageBackground gets every folder's images flattened in order, and listFolder
     * gets one entry per folder. The first image of the first folder is then loaded, which expects
     * at least one folder with at least one image.
     */
    private fun callDataSuccess(items: ArrayList<BackgroundDataSprialApi>) {
        listFolder.clear()
        listBackground.clear()
        listImageBackground.clear()
        listBackground.addAll(items)
        for (api in items) {
            listImageBackground.addAll(api.listImage)
            listFolder.add(FolderName(api.title, api.nameVi, api.nameEn))
            adapterBackground?.notifyDataSetChanged()
            folderAdapter?.notifyDataSetChanged()
        }

        updateData(
            items[0].listImage[0].uriBackend,
            items[0].listImage[0].uriFrontend
        )
    }

    private fun createAdapterFolder() {
        folderAdapter = FolderAdapterSprialApi(listFolder)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        rcViewTitleView?.layoutManager = manager
        rcViewTitleView?.adapter = folderAdapter

        folderAdapter!!.setOnFolderClick(this)
    }

    private fun createBackgroundAdapter() {
        adapterBackground = BackgroundAdapterSprialApi(listImageBackground, folderAdapterCache)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        rcView?.layoutManager = manager
        rcView?.adapter = adapterBackground
        adapterBackground?.setBackgroundLister(this)
        scrollBackground()
    }

    private fun scrollBackground() {
        rcView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isScrollFolder = true
            }
        })
    }

    private fun updateData(uriBackend: String, uriFrontEnd: String) {
        loadBackEndData(uriBackend, uriFrontEnd)
    }

    /**
     * Runs only after the backend bitmap is ready, so both bitmaps reach onItemBgClick together as
     * position 0. It then appends the backend URI to the list stored in Hawk under
     * folderAdapterCache, has the adapter reread that cache and mark position 0, and highlights
     * the first folder.
     */
    private fun loadFrontEndData(
        uriFrontEnd: String,
        uriBackend: String,
        resourceBitmap: Bitmap
    ) {
        Glide.with(context).asBitmap()
            .load(uriFrontEnd)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    onItemBgClick(
                        0,
                        resourceBitmap, resource
                    )
                    val list: ArrayList<String> = Hawk.get(folderAdapterCache, arrayListOf())
                    list.add(uriBackend)
                    Hawk.put(folderAdapterCache, list)
                    adapterBackground?.apply {
                        checkListCache()
                        checkBgPosition(0)
                    }
                    if (listBackground.size > 0) {
                        folderAdapter!!.setItemPlayingPosition(listBackground[0].listImage[0].nameFolder)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    private fun loadBackEndData(uriBackend: String, uriFrontEnd: String) {
        // Skips Glide once the activity is destroyed; the cast assumes the context is an Activity.
        if ((context as Activity).isDestroyed) return
        Glide.with(context).asBitmap()
            .load(uriBackend)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    loadFrontEndData(uriFrontEnd, uriBackend, resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    override fun backgroundClick(
        position: Int,
        bitmapBackend: Bitmap,
        bitmapFrontend: Bitmap
    ) {
        // The tapped position is marked in the adapter before the bitmaps are passed on.
        adapterBackground?.checkBgPosition(position)
        onItemBgClick(position,bitmapBackend, bitmapFrontend)
    }

    override fun updateTitle(
        title: String?,
        nameEn: String?,
        nameVi: String?
    ) {
        if (isScrollFolder) folderAdapter?.setItemPlayingPosition(title ?: "")
    }

    /**
     * Scrolls the titles back to the start when the reported image position is three short of the
     * first folder's image count; with 10 images that is position 7.
     */
    override fun positionDefault(position: Int) {
        if (position == listBackground[0].listImage.size - 3) {
            rcViewTitleView?.scrollToPosition(0)
        }
    }

    /**
     * Finds the first image of the tapped folder in the flattened list and highlights that folder.
     * The first folder scrolls to 0; any other folder scrolls to that index plus 3, so a folder
     * starting at index 12 scrolls to 15. A folder with no images matches nothing, and only
     * isScrollFolder is cleared.
     */
    override fun folderClick(position: Int, item: String) {
        isScrollFolder = false
        for (i in listImageBackground.indices) {
            if (listImageBackground[i].nameFolder == item) {
                folderAdapter?.setItemPlayingPosition(item)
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
        rcViewTitleView?.scrollToPosition(position)
    }
}
