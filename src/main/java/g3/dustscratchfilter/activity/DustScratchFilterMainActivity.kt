/*
 * Shows a photo with a grid of effects loaded through CallMSDF and hands the chosen result back to
 * its caller. onCreate decodes the photo at a reduced size and fills catalog from CallMSDF's
 * callback. showEffects flattens catalog into items, and EffectAdapter binds one cell per item.
 * Every tap and long press goes through whenUnlocked, which checks the Hawk list of unlocked
 * folder names before it opens the detail screen or the editor. A subclass supplies its ad views
 * and rewarded video in setCallBackWatchAds, and onCreate calls that before it places the ad
 * views.
 */
package g3.dustscratchfilter.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.orhanobut.hawk.Hawk
import g3.dustscratchfilter.R
import g3.dustscratchfilter.dialog.AutoFilterDetailActivity
import g3.dustscratchfilter.dialog.EditorDialog
import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.listener.IMsdfVideoAdsCallBack
import g3.dustscratchfilter.remote.CallMSDF
import g3.dustscratchfilter.utils.UtilsView
import io.reactivex.disposables.CompositeDisposable

/**
 * The auto filter screen: the photo given under "MDSF_PATH_INTENT" and the list of effects of the
 * effect catalog, favourites first. A tap opens the effect over the photo
 * (AutoFilterDetailActivity), a long press the editor dialog (blend, opacity, like). The result
 * ("MDSF_PATH_SHARE", "MDSF_DATA_SUCCESS_NAME_EN", "MDSF_DATA_SUCCESS_POSITION") goes back to the
 * caller. Effects of folders marked watch_video open after the host's rewarded video.
 */
open class DustScratchFilterMainActivity : AppCompatActivity() {
    /**
     * These ad views must be set before onCreate reaches the addView calls, for example inside
     * setCallBackWatchAds; if they are set later, they are never shown.
     */
    private var layoutAds: LinearLayout? = null
    private var preLoadingAds: View? = null
    private var layoutAdsNativeSmall: LinearLayout? = null
    /**
     * Without this callback, taps on locked folders do nothing.
     */
    private var callBackWatchVideo: IMsdfVideoAdsCallBack? = null
    /**
     * Handed to CallMSDF and cleared in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()
    private var bitmapPhoto: Bitmap? = null
    /**
     * The folders as last delivered by CallMSDF, replaced whole on each delivery.
     */
    private val catalog = arrayListOf<DataSuccess>()
    /** The shown effects: their folder and their index in it. */
    private val items = arrayListOf<Pair<DataSuccess, Int>>()
    private val adapter = EffectAdapter()

    /** The large native ad's container and its loading placeholder (shown above the list). */
    fun setLayoutAds(layout: LinearLayout, preLoading: View) {
        layoutAds = layout
        preLoadingAds = preLoading
    }

    /** The small native ad's container (shown under the list). */
    fun setLayoutAdsNativeSmall(layout: LinearLayout) {
        layoutAdsNativeSmall = layout
    }

    /** Where the host hands over its rewarded video (setCallBackWatchVideo). */
    open fun setCallBackWatchAds() {}

    fun setCallBackWatchVideo(callBack: IMsdfVideoAdsCallBack) {
        callBackWatchVideo = callBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mdsf_activity_main)
        if (!Hawk.isBuilt()) Hawk.init(this).build()
        // Runs before the ad views are read, so an override can still set them.
        setCallBackWatchAds()
        layoutAds?.let { findViewById<LinearLayout>(R.id.mdsf_main_layout_ads).addView(it) }
        layoutAdsNativeSmall?.let { findViewById<LinearLayout>(R.id.mdsf_main_layout_ads_small).addView(it) }
        findViewById<View>(R.id.mdsf_main_btn_back).setOnClickListener { onBackPressed() }

        // A missing path or a file that doesn't decode closes the screen. The return keeps the
        // rest of onCreate from running with no photo, which lets later code treat bitmapPhoto as
        // non-null.
        bitmapPhoto = intent.getStringExtra(PATH_INTENT)?.let { decode(it) }
        if (bitmapPhoto == null) {
            Toast.makeText(this, getString(R.string.mdsf_image_error), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        findViewById<ImageView>(R.id.mdsf_main_img_photo).setImageBitmap(bitmapPhoto)
        val list = findViewById<RecyclerView>(R.id.mdsf_main_rv_effect)
        list.layoutManager = GridLayoutManager(this, 3)
        list.adapter = adapter
        // The callback is wrapped in runOnUiThread, so it may be invoked from any thread; each
        // delivery replaces the catalog and redraws the list.
        CallMSDF(BASE_API, PARAMETER, CACHE_FOLDER, CACHE_TIME, this, compositeDisposable) { data ->
            runOnUiThread {
                catalog.clear()
                catalog.addAll(data)
                showEffects()
            }
        }.checkCache()
    }

    /** The photo, scaled down by powers of two to at most MAX_SIZE on its longer side. */
    private fun decode(path: String): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // The bounds-only pass reads the size without allocating pixels; a size of 0 or less means
        // the file isn't a readable image.
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        // Example: a 5000x3000 photo gives 5000>2048, so 2; then 2500>2048, so 4; then 1250 fits,
        // so it decodes at about 1250x750.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIZE) sample *= 2
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    /** The favourites folder (the liked effects of the catalog), then every catalog folder. */
    private fun showEffects() {
        items.clear()
        // Built fresh on each call, so favourites always reflect the current likes.
        val favorite = DataSuccess(name_en = getString(R.string.mdsf_favorite_en), name_vi = getString(R.string.mdsf_favorite_vi))
        for (folder in catalog) {
            folder.array_url.forEachIndexed { i, url ->
                if (UtilsView.checkFavorite(folder, i)) {
                    favorite.array_url.add(url)
                    // When a folder has fewer modes than URLs, the liked effect takes the folder's
                    // last mode.
                    favorite.array_mode.add(folder.array_mode.getOrElse(i) { folder.array_mode.last() })
                }
            }
        }
        // A liked effect is listed twice: once under favourites and once in its own folder.
        if (favorite.array_url.isNotEmpty()) favorite.array_url.indices.forEach { items.add(favorite to it) }
        for (folder in catalog) folder.array_url.indices.forEach { items.add(folder to it) }
        adapter.notifyDataSetChanged()
    }

    /**
     * Unlocks are keyed by name_en, so folders sharing a name_en unlock together.
     */
    private fun isLocked(folder: DataSuccess): Boolean =
        folder.watch_video && !Hawk.get(KEY_UNLOCKED, arrayListOf<String>()).contains(folder.name_en)

    private fun unlock(folder: DataSuccess) {
        // whenUnlocked only calls this for a locked folder, so the name isn't in the list yet and
        // isn't added twice.
        val unlocked = Hawk.get(KEY_UNLOCKED, arrayListOf<String>())
        unlocked.add(folder.name_en)
        Hawk.put(KEY_UNLOCKED, unlocked)
        // Redraws every cell, so lock icons disappear from all the effects of that folder.
        adapter.notifyDataSetChanged()
    }

    /** Runs action at once for a free folder; for a locked one, after the host's video. */
    private fun whenUnlocked(folder: DataSuccess, action: () -> Unit) {
        if (!isLocked(folder)) {
            action()
            return
        }
        // For a locked folder, the lambda handed to onWatchVideoCateClick saves the unlock first
        // and then runs the action.
        callBackWatchVideo?.onWatchVideoCateClick {
            unlock(folder)
            action()
        }
    }

    private fun openDetail(folder: DataSuccess, position: Int) {
        // The photo reaches the detail screen through this static setter; the intent carries only
        // the folder and the index.
        AutoFilterDetailActivity.setMBitmapOut(bitmapPhoto)
        val intent = Intent(this, AutoFilterDetailActivity::class.java)
        intent.putExtra(AutoFilterDetailActivity.DATA_SUCCESS, folder)
        intent.putExtra(AutoFilterDetailActivity.POSITION, position)
        // The favourites folder is recognised by its name, since it is built locally and isn't in
        // the catalog.
        if (folder.name_en == getString(R.string.mdsf_favorite_en)) {
            intent.putExtra(AutoFilterDetailActivity.FROM, "AutoFilterFavoriteActivity")
        }
        startActivityForResult(intent, REQUEST_DETAIL)
    }

    private fun openEditor(folder: DataSuccess, position: Int) {
        val dialog = EditorDialog(this,
            { _, _, _ -> showEffects() },
            { dataSuccess, index, path -> finishWith(path, dataSuccess.name_en, index) },
            { path -> finishWith(path, null, -1) })
        dialog.show()
        // bitmapPhoto can't be null here, because onCreate finishes the screen without one.
        dialog.setData(bitmapPhoto!!, folder, position, bitmapPhoto!!)
    }

    private fun finishWith(path: String, nameEn: String?, position: Int) {
        val data = Intent()
        data.putExtra("MDSF_PATH_SHARE", path)
        data.putExtra("MDSF_DATA_SUCCESS_NAME_EN", nameEn)
        data.putExtra("MDSF_DATA_SUCCESS_POSITION", position)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with data is forwarded unchanged to the caller; a cancelled detail
        // screen leaves this one open.
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK && data != null) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun onDestroy() {
        // Disposing the subscriptions stops CallMSDF from delivering to a destroyed activity.
        compositeDisposable.clear()
        super.onDestroy()
    }

    inner class EffectAdapter : RecyclerView.Adapter<EffectAdapter.Holder>() {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.mdsf_item_effect, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val (folder, index) = items[position]
            val view = holder.itemView
            // The cell shows the effect's thumbnail (link_thumb), not the full effect.
            Glide.with(view).load(folder.array_url[index].link_thumb).into(view.findViewById(R.id.mdsf_item_img_effect))
            view.findViewById<TextView>(R.id.mdsf_item_tv_name).text = UtilsView.setNameFilter(folder, index)
            view.findViewById<View>(R.id.mdsf_item_img_lock).visibility = if (isLocked(folder)) View.VISIBLE else View.GONE
            view.setOnClickListener { whenUnlocked(folder) { openDetail(folder, index) } }
            // Returning true consumes the long press, so a click doesn't fire as well.
            view.setOnLongClickListener {
                whenUnlocked(folder) { openEditor(folder, index) }
                true
            }
        }
    }

    companion object {
        const val PATH_INTENT = "MDSF_PATH_INTENT"
        /**
         * Matches the detail screen's result in onActivityResult.
         */
        const val REQUEST_DETAIL = 1003
        /**
         * Longest side, in pixels, the decoded photo may keep.
         */
        const val MAX_SIZE = 2048
        const val BASE_API = "https://firebasestorage.googleapis.com/v0/b/autofilter-bucket.example/o/"
        const val PARAMETER = "API%2Fautofilter.json?alt=media"
        /**
         * Keys handed to CallMSDF for its cache and its counter.
         */
        const val CACHE_FOLDER = "MDSF_CACHE_FOLDER"
        const val CACHE_TIME = "MDSF_CACHE_TIME"
        /**
         * Hawk key of the list of unlocked name_en values.
         */
        const val KEY_UNLOCKED = "MDSF_LIST_UNLOCKED"
    }
}
