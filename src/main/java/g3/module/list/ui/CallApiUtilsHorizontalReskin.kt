/*
 * createApi binds the picture strip to listImage and the folder strip to listFolder. configApi
 * then runs HorizontalFactory, whose result is posted to the UI thread and refilled into those
 * same lists by onDataSuccess. The adapters call back through the two listener interfaces, and
 * this class keeps the strips in step: picture scrolling highlights folder titles, and a folder
 * tap scrolls the pictures. isScrollFolder is shared by the scroll listener, updateTitle and
 * folderClick, and decides whether picture scrolling may change the highlighted title.
 */
package g3.module.list.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.hawk.Hawk

import g3.module.list.adapter.FolderAdapterHorizontalReskin
import g3.module.list.adapter.ImageAdapterHorizontalReskin
import g3.module.list.data.entities.BackgroundDataHorizontal
import g3.module.list.data.entities.BgImageHorizontal
import g3.module.list.data.entities.FolderNameHorizontal
import g3.module.list.data.remote.repository.HorizontalFactory

import io.reactivex.disposables.CompositeDisposable

/**
 * The picture background list: a strip of pictures (ImageAdapterHorizontalReskin) and a strip of
 * folder titles (FolderAdapterHorizontalReskin) filled from the background catalog through
 * HorizontalFactory. A tapped picture is loaded and handed to onItemClick with its index in the
 * whole list and its folder name.
 *
 * [isScrollTitleFolder]: whether the folder strip follows the picture strip from the start
 * (otherwise only once the user has scrolled the pictures).
 */
class CallApiUtilsHorizontalReskin(
    private val context: Context,
    private val isScrollTitleFolder: Boolean,
    private val onItemClick: (bitmap: Bitmap?, indexListImageClick: Int, nameFolder: String?) -> Unit
) : ImageAdapterHorizontalReskin.BackgroundListener,
    FolderAdapterHorizontalReskin.FolderAdapterListener {

    private var adapterImage: ImageAdapterHorizontalReskin? = null
    private var folderAdapter: FolderAdapterHorizontalReskin? = null
    private var rcView: RecyclerView? = null
    private var rcViewTitleView: RecyclerView? = null
    /**
     * Set true by the first real scroll and reset to the constructor's flag by a folder tap, so
     * with the flag false a tapped folder's title stays highlighted until the user scrolls the
     * pictures again.
     */
    private var isScrollFolder = isScrollTitleFolder
    private val compositeDisposable = CompositeDisposable()
    private val listFolder: ArrayList<FolderNameHorizontal> = arrayListOf()
    private val listBackground: ArrayList<BackgroundDataHorizontal> = arrayListOf()
    private val listImage: ArrayList<BgImageHorizontal> = arrayListOf()

    /** Sets both strips up; call before configApi. */
    fun createApi(rcViewImage: RecyclerView, rcViewTitle: RecyclerView, folderCacheAdapter: String) {
        Hawk.init(context).build()
        rcView = rcViewImage
        rcViewTitleView = rcViewTitle

        adapterImage = ImageAdapterHorizontalReskin(listImage, folderCacheAdapter)
        rcViewImage.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rcViewImage.adapter = adapterImage
        adapterImage!!.setBackgroundLister(this)
        rcViewImage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // RecyclerView also reports (0, 0) after layout changes; only real movement
                // counts.
                if (dx != 0 || dy != 0) isScrollFolder = true
            }
        })

        folderAdapter = FolderAdapterHorizontalReskin(listFolder)
        rcViewTitle.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rcViewTitle.adapter = folderAdapter
        folderAdapter!!.setOnFolderClick(this)
    }

    /** Loads the catalog (from the cache, then the network) into the strips. */
    fun configApi(urlApi: String, parameterApi: String, cacheApiFolder: String, folderCacheTime: String) {
        HorizontalFactory(
            urlApi, parameterApi, cacheApiFolder, folderCacheTime, context, compositeDisposable
        ) { items ->
            (context as Activity).runOnUiThread { onDataSuccess(items) }
        }.checkCache()
    }

    private fun onDataSuccess(items: ArrayList<BackgroundDataHorizontal>) {
        // Cleared and refilled in place, so the list objects handed to the adapters in createApi
        // stay the same.
        listBackground.clear()
        listImage.clear()
        listFolder.clear()
        listBackground.addAll(items)
        // Example: folders A with 5 pictures and B with 3 give 8 entries in listImage (A's first)
        // and 2 titles, and A's title is highlighted. A null folder name becomes an empty title.
        for (item in items) {
            listImage.addAll(item.listImage)
            listFolder.add(FolderNameHorizontal(item.nameFolder ?: "", item.nameEn, item.nameVi))
        }
        adapterImage?.notifyDataSetChanged()
        folderAdapter?.notifyDataSetChanged()
        if (listFolder.isNotEmpty()) folderAdapter?.setItemPlayingPosition(listFolder[0].title)
    }

    override fun backgroundClick(position: Int, uri: Bitmap, item: BgImageHorizontal) {
        adapterImage?.checkBgPosition(position)
        // position indexes the flat picture list across all folders; item.name is passed as the
        // folder name.
        onItemClick(uri, position, item.name)
    }

    override fun positionDefault(position: Int) {
        // Example: if the first folder has 10 pictures, a reported position of 7 scrolls the
        // folder strip back to its start.
        if (listBackground.isNotEmpty() && position == listBackground[0].listImage.size - 3) {
            rcViewTitleView?.scrollToPosition(0)
        }
    }

    override fun updateTitle(title: String) {
        if (isScrollFolder) folderAdapter?.setItemPlayingPosition(title)
    }

    override fun scrollPosition(currentPosition: Int) {
        rcViewTitleView?.scrollToPosition(currentPosition)
    }

    override fun folderClick(position: Int, item: String) {
        isScrollFolder = isScrollTitleFolder
        folderAdapter?.setItemPlayingPosition(item)
        // The first picture named after the tapped title starts that folder in the flat list; with
        // no match (-1) the picture strip stays put.
        val index = listImage.indexOfFirst { it.name == item }
        if (index >= 0) rcView?.scrollToPosition(index)
    }
}
