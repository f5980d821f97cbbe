/*
 * Builds a sticker picker from a JSON catalog. createLibSticker wires the given views and shows a
 * cached catalog at once; when the use counter calls for it, it fetches a fresh catalog on a
 * background thread. show() then rebuilds the folder strip and the pager from whichever catalog
 * arrived. The folders list, the strip's titles and the pager pages all share one order, so a
 * strip position is also a page index. checkLock works out the lock panel again on each page
 * change, after each rebuild and after unLockSticker. createLibSticker must run before the other
 * public methods, since they read the views it stores.
 */
package g3.crophoto.libsticker.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import g3.crophoto.libsticker.R
import g3.crophoto.libsticker.adapter.IconStickerReskinAdapter
import g3.crophoto.libsticker.data.entities.IconImage
import g3.crophoto.libsticker.data.entities.StickerResponse
import g3.crophoto.libsticker.ui.fragment.ItemStickerListener
import lib.managerstorage.StorageHost
import okhttp3.Request
import java.util.Locale

/**
 * The sticker library: one page of stickers a folder of the catalog (sticker_v2.json), a strip of
 * folder names to go to a page, and a lock panel over folders that need a rewarded video.
 *
 * callBackHideTouchView: the area outside the library was touched (hide it).
 * callBackHideIconCurrent: the title bar's back was touched.
 * callBackBuyApp: the lock panel's button was touched (the caller shows the video).
 *
 * The catalog is cached in Hawk under folderCache and fetched again when the use counter (in
 * SharedPreferences folderTime) reads 0 or at least 10. Unlocked folders are kept in Hawk under
 * lockedFolder.
 */
class StickerViewV2Reskin(
    private val activity: Activity,
    private val callBackHideTouchView: () -> Unit,
    private val callBackHideIconCurrent: () -> Unit,
    private val callBackBuyApp: () -> Unit
) {
    /**
     * Receives each picked sticker's bitmap from the page adapters; while it is null, picks go
     * nowhere.
     */
    private var listener: ItemStickerListener? = null
    /**
     * Hawk key of the list of unlocked folder names; the same key is handed to every page adapter.
     */
    private var folderLocked = ""
    private var viewPager: ViewPager? = null
    private var rlShowAds: View? = null
    private var folderStrip: RecyclerView? = null
    /**
     * Folder name and its stickers, in catalog order; page i of the pager shows folders[i].
     */
    private val folders = ArrayList<Pair<String, ArrayList<IconImage>>>()
    /**
     * Names of every folder with watch_video set, whether it is unlocked yet or not.
     */
    private val lockedFolders = ArrayList<String>()
    /**
     * Page adapters the pager has created since the last show(), so that unLockSticker can reach
     * them.
     */
    private val adapters = ArrayList<IconStickerReskinAdapter>()

    fun setOnSetStickerListener(listener: ItemStickerListener) {
        this.listener = listener
    }

    fun createLibSticker(
        baseUrl: String, parameter: String, folderCache: String, folderTime: String,
        lockedFolder: String, icLibSticker: RecyclerView, viewpagerSticker: ViewPager,
        rlShowAds: View, btnAds: View, rlHideView: View, rlTitleSticker: View
    ) {
        // Hawk is built here, before the first Hawk.get below reads the cache.
        Hawk.init(activity).build()
        folderLocked = lockedFolder
        viewPager = viewpagerSticker
        this.rlShowAds = rlShowAds
        folderStrip = icLibSticker
        rlHideView.setOnClickListener { callBackHideTouchView() }
        rlTitleSticker.setOnClickListener { callBackHideIconCurrent() }
        btnAds.setOnClickListener { callBackBuyApp() }
        // An empty listener makes the lock panel clickable, so touches on it are taken there and
        // don't reach the stickers under it.
        rlShowAds.setOnClickListener { }
        icLibSticker.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // Each page switch works out again whether the lock panel covers the new page.
        viewpagerSticker.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                checkLock()
            }
        })
        val cached = Hawk.get<String>(folderCache, null)
        if (cached != null) {
            // A cached catalog is shown at once and counts as one use. Example: after a fetch the
            // counter is 0; the next nine opens raise it to 1..9 and only use the cache; the tenth
            // makes it 10, which reaches LIMIT_TIME, so a fetch starts and a success resets it to
            // 0.
            setTime(folderTime, getTime(folderTime) + 1)
            show(Gson().fromJson(cached, StickerResponse::class.java))
        }
        // This read comes after the increment, and SharedPreferences apply() updates the in-memory
        // value at once, so it sees the new count. With a cache the count is at least 1 here, so
        // only the limit starts a fetch; without a cache a fetch always starts.
        val time = getTime(folderTime)
        if (cached == null || time == 0 || time >= LIMIT_TIME) {
            // The network call runs off the main thread, and show() goes back to the UI thread
            // because it touches views. The catalog is cached and the counter reset only after a
            // successful response has been parsed.
            Thread {
                try {
                    val request = Request.Builder().url(baseUrl + parameter).build()
                    StorageHost.client.newCall(request).execute().use { response ->
                        if (!response.isSuccessful) return@use
                        val json = response.body!!.string()
                        val data = Gson().fromJson(json, StickerResponse::class.java)
                        Hawk.put(folderCache, json)
                        setTime(folderTime, 0)
                        activity.runOnUiThread { show(data) }
                    }
                } catch (e: Exception) {
                    // No catalog: the library stays as it is (empty or cached).
                }
            }.start()
        }
    }

    /**
     * The counter lives in a SharedPreferences file named name, under the key name; it reads 0
     * when never set.
     */
    private fun getTime(name: String) =
        activity.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(name, 0)

    private fun setTime(name: String, value: Int) =
        activity.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putInt(name, value).apply()

    /**
     * Rebuilds everything from one catalog. It can run twice per createLibSticker (cache, then
     * fetch), and clearing first keeps the lists from doubling.
     */
    private fun show(data: StickerResponse) {
        folders.clear()
        adapters.clear()
        lockedFolders.clear()
        // Folder titles use name_vi when the device language is Vietnamese and name_en otherwise.
        val vi = Locale.getDefault().language == "vi"
        val titles = ArrayList<String>()
        for (folder in data.listFolder) {
            val list = ArrayList<IconImage>()
            // Stickers are numbered 1..total_file, and a total_file of 0 or less gives an empty
            // page. Example: root_folder R, folder Cat and total_file 2 give start_link +
            // R%2FCat%2F1.png + end_link, and the same with 2.png.
            for (i in 1..folder.total_file) {
                list.add(
                    IconImage(
                        data.start_link + data.root_folder + "%2F" + folder.name_folder + "%2F" + i + ".png" + data.end_link,
                        folder.name_folder
                    )
                )
            }
            folders.add(folder.name_folder to list)
            titles.add(if (vi) folder.name_vi else folder.name_en)
            if (folder.watch_video) lockedFolders.add(folder.name_folder)
        }
        folderStrip?.adapter = FolderStripAdapter(titles)
        viewPager?.adapter = StickerPagerAdapter()
        checkLock()
    }

    /** The lock panel shows over a folder that needs a video and isn't unlocked yet. */
    private fun checkLock() {
        // Without a pager there is nothing to do. A page outside folders, as with an empty
        // catalog, hides the panel.
        val page = viewPager?.currentItem ?: return
        if (page !in folders.indices) {
            rlShowAds?.visibility = View.GONE
            return
        }
        val name = folders[page].first
        // Unlocked names are read from Hawk on each call, so an unlock shows up here right away.
        val unlocked = Hawk.get(folderLocked, arrayListOf<String>())
        rlShowAds?.visibility =
            if (name in lockedFolders && name !in unlocked) View.VISIBLE else View.GONE
    }

    fun showPage(page: Int) {
        // An out-of-range page is ignored, but the lock panel is still refreshed.
        if (page in folders.indices) viewPager?.currentItem = page
        checkLock()
    }

    /** True when the page shown is a tattoo folder (its stickers go on half transparent). */
    fun checkPageTattoo(): Boolean {
        val page = viewPager?.currentItem ?: return false
        // Matches TATTOO anywhere in the folder name and in any case, e.g. Tattoo_Dark.
        return page in folders.indices && folders[page].first.uppercase().contains("TATTOO")
    }

    /** The folder shown is unlocked for good (after a rewarded video). */
    fun unLockSticker() {
        val page = viewPager?.currentItem ?: return
        if (page !in folders.indices) return
        val unlocked = Hawk.get(folderLocked, arrayListOf<String>())
        // The name is added only once, so unlocking again leaves the stored list the same size.
        if (folders[page].first !in unlocked) unlocked.add(folders[page].first)
        Hawk.put(folderLocked, unlocked)
        // Each page adapter made so far gets getListLocked(), only after the list has been saved.
        adapters.forEach { it.getListLocked() }
        checkLock()
    }

    /**
     * Pages are built on demand as 4-column grids. instantiateItem returns the view itself, so
     * isViewFromObject compares by identity and destroyItem just removes that view.
     */
    private inner class StickerPagerAdapter : PagerAdapter() {
        override fun getCount() = folders.size
        override fun isViewFromObject(view: View, obj: Any) = view === obj
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val rv = RecyclerView(activity)
            rv.layoutManager = GridLayoutManager(activity, 4)
            val adapter = IconStickerReskinAdapter(folders[position].second, folderLocked) {
                listener?.onStickerClick(it)
            }
            adapters.add(adapter)
            rv.adapter = adapter
            container.addView(rv, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            return rv
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    /**
     * One TextView per folder title; padding is in raw pixels, not dp.
     */
    private inner class FolderStripAdapter(private val titles: List<String>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val tv = TextView(parent.context)
            tv.setPadding(24, 12, 24, 12)
            tv.setTextColor(parent.context.resources.getColor(R.color.color_white_sky))
            return object : RecyclerView.ViewHolder(tv) {}
        }

        override fun getItemCount() = titles.size
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = titles[position]
            // The row's position equals the page index because titles and folders are filled in
            // the same loop.
            holder.itemView.setOnClickListener { showPage(position) }
        }
    }

    companion object {
        /**
         * The number of cached opens after which the catalog is fetched again.
         */
        const val LIMIT_TIME = 10
    }
}
