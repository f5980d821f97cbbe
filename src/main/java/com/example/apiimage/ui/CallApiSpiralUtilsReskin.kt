/*
 * Binds two horizontal RecyclerViews, a strip of background images and a strip of folder titles,
 * to lists loaded through OverlayFactorySprialApi, and keeps the two strips in step. createApi or
 * createApiSpiral must run first to set up storage and adapters, then configApi starts the load.
 * On success the lists are cleared and refilled, the adapters are notified, and the first image's
 * backend and frontend bitmaps are fetched one after the other and passed to onItemBgClick. Folder
 * clicks scroll the image strip, and image-strip callbacks scroll the title strip, gated by
 * isScrollFolder.
 */
package com.example.apiimage.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import lib.mylibutils.doOnDestroy

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.apiimage.adapter.BackgroundAdapterSprialReskinApi
import com.example.apiimage.adapter.FolderAdapterSprialApiReskin
import com.example.apiimage.data.entities.BackgroundDataSprialApi
import com.example.apiimage.data.entities.BgImageSprialApi
import com.example.apiimage.data.entities.FolderName
import com.example.apiimage.data.remote.repository.OverlayFactorySprialApi
import com.orhanobut.hawk.Hawk

import io.reactivex.disposables.CompositeDisposable

/**
 * onItemBgClick receives an image position with its backend and frontend bitmaps, and
 * onUpdateTitleSpiral is called once after each successful load.
 */
class CallApiSpiralUtilsReskin (private val context: Context,private val onItemBgClick: (position: Int,bitmapBackend : Bitmap,bitmapFrontend : Bitmap) -> Unit,private val onUpdateTitleSpiral : () -> Unit) :
    BackgroundAdapterSprialReskinApi.BackgroundListener,
    FolderAdapterSprialApiReskin.FolderAdapterListener {

    var adapterBackground: BackgroundAdapterSprialReskinApi? = null
    private var folderAdapter: FolderAdapterSprialApiReskin? = null
    private var rcView: RecyclerView? = null
    private var rcViewTitleView: RecyclerView? = null
    /**
     * Set true by any scroll of the image strip and false by folderClick or titleSpiral;
     * updateTitle moves the title strip only while it is true.
     */
    private var isScrollFolder: Boolean = false
    private val compositeDisposable = CompositeDisposable()
    /**
     * Pending requests are disposed with the Activity; if the context is not an Activity, nothing
     * here disposes them.
     */
    init {
        (context as? Activity)?.doOnDestroy { compositeDisposable.dispose() }
    }
    private var listFolder: ArrayList<FolderName> = arrayListOf()
    private var listBackground: ArrayList<BackgroundDataSprialApi> = arrayListOf()
    private var listImageBackground: ArrayList<BgImageSprialApi> = arrayListOf()
    /**
     * Hawk key under which the list of cached backend URIs is stored.
     */
    private var folderAdapterCache: String = ""

    /**
     * Must run before configApi; otherwise the adapters are null and loaded data is never shown.
     * Hawk is built here before loadFrontEndData reads and writes it.
     */
    fun createApi(rcViewImage: RecyclerView, rcViewTitle: RecyclerView, folderCacheAdapter: String) {
        folderAdapterCache = folderCacheAdapter
        Hawk.init(context).build()
        rcView = rcViewImage
        rcViewTitleView = rcViewTitle
        createBackgroundAdapter()
        createAdapterFolder()
    }

    fun createApiSpiral(rcViewImage: RecyclerView, rcViewTitle: RecyclerView, folderCacheAdapter: String) {
        folderAdapterCache = folderCacheAdapter
        Hawk.init(context).build()
        rcView = rcViewImage
        rcViewTitleView = rcViewTitle
        createBackgroundAdapter()
        createAdapterFolder()
    }

    /**
     * The context must be an Activity, because the success callback is cast to Activity to reach
     * the UI thread.
     */
    fun configApi( urlApi: String, parameterApi: String, cacheApiFolder: String, folderCacheTime: String) {
        loadDataJSon(urlApi, parameterApi, cacheApiFolder, folderCacheTime)
    }

    /**
     * Passes -1 to the image adapter as its selected position.
     */
    fun noneSpiral() {
        Log.d("checkBgPosition", "noneSpiral = $adapterBackground")
        adapterBackground?.checkBgPosition(-1)
    }

    private fun loadDataJSon( urlApi: String, parameterApi: String, cacheApiFolder: String, folderCacheTime: String) {
        val loadDataPowerEdit: OverlayFactorySprialApi =
            OverlayFactorySprialApi(
                urlApi,
                parameterApi,
                cacheApiFolder,
                folderCacheTime,
                context,
                compositeDisposable,
                onLoadDataSuccess = {
                    (context as Activity).runOnUiThread {
                        callDataSuccess(it)
                    }
                })
        loadDataPowerEdit.checkCache()
    }

    /**
     * Expects at least one item whose first image list is non-empty, since items[0].listImage[0]
     * is read.
     */
    private fun callDataSuccess(items: ArrayList<BackgroundDataSprialApi>) {
        listFolder.clear()
        listBackground.clear()
        listImageBackground.clear()
        listBackground.addAll(items)
        // Images of all folders are flattened in folder order, so with folders of 4 and 5 images
        // listImageBackground holds 9 entries and the second folder starts at index 4.
        for (item in items) {
            listImageBackground.addAll(item.listImage)
            listFolder.add(FolderName(item.title, item.nameVi, item.nameEn))
            adapterBackground?.notifyDataSetChanged()
            folderAdapter?.notifyDataSetChanged()
        }
        updateData(
            items[0].listImage[0].uriBackend,
            items[0].listImage[0].uriFrontend,
        )
        onUpdateTitleSpiral.invoke()
    }

    private fun createAdapterFolder() {
        folderAdapter = FolderAdapterSprialApiReskin(listFolder)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcViewTitleView?.layoutManager = layoutManager
        rcViewTitleView?.adapter = folderAdapter
        folderAdapter!!.setOnFolderClick(this)
    }

    private fun createBackgroundAdapter() {
        adapterBackground =
            BackgroundAdapterSprialReskinApi(
                listImageBackground,
                folderAdapterCache,
            )
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcView?.layoutManager = layoutManager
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
        // Below API 17 no bitmaps are loaded and onItemBgClick is not called for the first image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            loadBackEndData(uriBackend, uriFrontEnd)
        }
    }

    /**
     * Runs only after the backend bitmap is ready. It reports position 0, appends the backend URI
     * to the Hawk list even if it is already present, then has the adapter re-check its cache and
     * mark position 0.
     */
    private fun loadFrontEndData(uriFrontEnd: String, uriBackend: String, bitmapBackEnd: Bitmap) {
        Glide.with(context).asBitmap().load(uriFrontEnd).into(object : CustomTarget<Bitmap?>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                onItemBgClick.invoke(0, bitmapBackEnd, resource)
                val list: ArrayList<String> = Hawk.get(folderAdapterCache, ArrayList())
                list.add(uriBackend)
                Hawk.put(folderAdapterCache, list)
                adapterBackground?.checkListCache()
                adapterBackground?.checkBgPosition(0)
                listBackground.size
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun loadBackEndData(uriBackend: String, uriFrontEnd: String) {
        // Glide refuses loads for a destroyed Activity, so the chain is skipped once the screen is
        // gone.
        if(!(context as Activity).isDestroyed) {
            Glide.with(context).asBitmap().load(uriBackend)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        loadFrontEndData(uriFrontEnd, uriBackend, resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        }
    }

    /**
     * Marks the tapped position as selected before forwarding both bitmaps to the host.
     */
    override fun backgroundClick(position: Int, bitmapBackend: Bitmap, bitmapFrontend: Bitmap) {
        adapterBackground?.checkBgPosition(position)
        onItemBgClick.invoke(position, bitmapBackend, bitmapFrontend)
    }

    /**
     * Selects the first folder whose title matches; titles not found leave the strip unchanged.
     */
    override fun updateTitle(title: String, nameEn: String, nameVi: String) {
        if (isScrollFolder) {
            for (i in listFolder.indices) {
                if (listFolder[i].title == title) {
                    rcViewTitleView?.scrollToPosition(i)
                    folderAdapter?.setItemPosition(i)
                    break
                }
            }
        }
    }

    override fun positionDefault(position: Int) {
        // Fires when position equals the first folder's image count minus 3; with 10 images in the
        // first folder that is position 7.
        if (position == listBackground[0].listImage.size - 3) {
            rcViewTitleView?.scrollToPosition(0)
        }
    }

    /**
     * isScrollFolder is cleared so updateTitle does not move the title strip during this jump.
     */
    override fun folderClick(position: Int, item: String) {
        isScrollFolder = false
        folderAdapter!!.setItemPosition(position)
        for (i in listImageBackground.indices) {
            // Scrolls to the first image of the folder plus 3 unless the clicked folder is index
            // 0; a folder starting at index 4 scrolls to 7.
            if (listImageBackground[i].nameFolder == item) {
                if (position == 0) {
                    rcView?.scrollToPosition(0)
                } else {
                    rcView?.scrollToPosition(i + 3)
                }
                break
            }
        }
    }

    /**
     * Unlike folderClick, the offset is skipped when the match is at image index 0, not when the
     * folder index is 0.
     */
    fun titleSpiral(item: String) {
        isScrollFolder = false
        // An unknown title resolves to folder 0 here, while the image strip is left where it is.
        rcViewTitleView?.scrollToPosition(getPositionItem(item))
        folderAdapter!!.setItemPosition(getPositionItem(item))
        for (i in listImageBackground.indices) {
            if (listImageBackground[i].nameFolder == item) {
                if (i == 0) {
                    rcView?.scrollToPosition(0)
                } else {
                    rcView?.scrollToPosition(i + 3)
                }
                break
            }
        }

    }

    /**
     * Linear search returning the first folder with this title, or 0 when none matches.
     */
    private fun getPositionItem(item: String): Int {
        for (i in listFolder.indices) {
            if (item == listFolder[i].title) {
                return i
            }
        }
        return 0
    }

    /**
     * Passes the adapter's position straight to the title strip as a folder index.
     */
    override fun scrollPosition(position: Int) {
        rcViewTitleView?.scrollToPosition(position)
    }
}
