/*
 * Forwards the base SkyActivity callbacks to an optional SkyAppClickListener and drives loading of
 * the person and sky images. The load path runs onLoadImageSky, then checkPath reads the KEY_DATA
 * path from the intent. Glide then decodes that path without caching, and CutBackground cuts out
 * the foreground. Finally loadBitmapSky hands the sky, current and person bitmaps to
 * setBitmapPath. Each ad callback schedules its unlock 2000 ms later, then notifies the listener.
 * The companion starts MainSkyEditorActivity with the path and reads the result Uri back.
 */
package g3.module.muduleskyhuawei.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import g3.module.modulesky.ui.activity.SkyActivity
import g3.module.muduleskyhuawei.SkyAppClickListener
import g3.module.muduleskyhuawei.huawei.CutBackground
import g3.module.muduleskyhuawei.ui.view.LoadSkyImage

/**
 * Subclasses supply showAdsSave, which runs when the base class asks to save with ads.
 */
abstract class SkyAppActivity : SkyActivity() {

    private var loadSkyImage: LoadSkyImage? = null
    private var path = ""
    /**
     * Every forwarder uses a safe call, so events that arrive before setOnSkyClick are dropped.
     */
    private var skyAppClickListener: SkyAppClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    fun checkButtonSave(isShow: Boolean) {
        setViewButtonSave(isShow)
    }


    override fun onLoadImageSky() {
        checkPath()
    }

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    fun setOnSkyClick(callback: SkyAppClickListener) {
        skyAppClickListener = callback
    }

    override fun onSkyClick() {
        skyAppClickListener?.onSkyAppClick()
    }

    override fun onFilterSkyClick() {
        skyAppClickListener?.onFilterSkyAppClick()
    }

    override fun onOverlaySkyClick() {
        skyAppClickListener?.onOverlaySkyAppClick()
    }

    override fun onElementSkyClick() {
        skyAppClickListener?.onElementSkyAppClick()
    }

    override fun onSaveSkyClick() {
        skyAppClickListener?.onSaveSkyAppClick()
    }

    override fun onStickerSkyClick() {
        skyAppClickListener?.onStickerSkyClick()
    }

    override fun onTextSkyClick() {
        skyAppClickListener?.onTextSkyAppClick()
    }


    override fun onItemAdapterSkyClick(position: Int, cate: String) {
        skyAppClickListener?.onItemAdapterSkyAppClick(position, cate)
    }

    override fun onItemAdapterFilterClick(position: Int, cate: String) {
        skyAppClickListener?.onItemAdapterFilterAppClick(position, cate)
    }

    override fun onItemAdapterOverlayClick(position: Int, cate: String) {
        skyAppClickListener?.onItemAdapterOverlayAppClick(position, cate)
    }

    override fun onItemAdapterElementClick(position: Int, cate: String) {
        skyAppClickListener?.onItemAdapterElementAppClick(position, cate)
    }

    override fun onShowAdsElement() {
        // The unlock is scheduled before the listener is told and fires 2000 ms later on this
        // thread's looper, whatever the listener does; the three ad methods below work the same
        // way.
        Handler().postDelayed({
            unLockerAdsElement()
       }, 2000)
        skyAppClickListener?.onShowAdsElementAppSky()
    }

    override fun onShowAdsFilter() {
        Handler().postDelayed({
            unLockerAdsFilter()
        }, 2000)
        skyAppClickListener?.onShowAdsFilterAppSky()
    }

    override fun onShowAdsOverlay() {
        Handler().postDelayed({
            unLockerAdsOverlay()
        }, 2000)
        skyAppClickListener?.onShowAdsOverlayAppSky()
    }

    override fun onShowAdsSky() {
        Handler().postDelayed({
            unLockerAdsSky()
        }, 2000)
        skyAppClickListener?.onShowAdsAppSky()
    }

    override fun finishSky() {
        finish()
    }

    override fun saveFileShowAds() {
        showAdsSave()
    }



    fun saveFile() {
        saveFileSky()
    }

    private fun checkPath() {
        // intent.extras!! throws if the activity was started without extras; a missing key yields
        // the empty string, which is still passed to Glide. startActivityPhoto stores the path
        // under this key.
        path = intent.extras!!.getString("KEY_DATA", "")
        loadBitmapPeople(path)
    }

    fun loadBitmapSky(path: String, bitmapPeo: Bitmap) {
        // The person bitmap captured here is passed as the third argument beside the two bitmaps
        // LoadSkyImage delivers; each call replaces the loadSkyImage field.
        loadSkyImage = LoadSkyImage(this) { bitmapSky, bitmapCurrent ->
            setBitmapPath(bitmapSky, bitmapCurrent, bitmapPeo)
        }

        loadSkyImage!!.loadImage(path, 2)

    }

    private fun loadBitmapPeople(path: String) {

        // Skipping the disk and memory caches makes each load decode the file again.
        Glide.with(this).asBitmap().load(path)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    // CutBackground uses the Glide bitmap only for its dimensions and reloads the
                    // file from the same path; its cut-out result then feeds loadBitmapSky.
                    CutBackground(
                        this@SkyAppActivity,
                        { bitmapPeoCart -> loadBitmapSky(path, bitmapPeoCart) }
                    ).createBackground(bitmap, path)
                }

                // Nothing from the loaded bitmap is retained, so there is nothing to release.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    abstract fun showAdsSave()

    companion object {

        @JvmStatic
        fun getUri(data: Intent?): Uri? {
            // A null Intent gives null, as does a missing extra.
            return data?.getParcelableExtra("CUTOUT_EXTRA_RESULT_SKY")
        }

        @JvmStatic
        fun startActivityPhoto(path: String, activity: Activity) {
            // Stores the path under KEY_DATA, which checkPath reads, and starts the activity for
            // result with request code 100.
            var intent = Intent(activity, g3s.photoeditting.activity.MainSkyEditorActivity::class.java)
            var bundle = Bundle()
            bundle.putString("KEY_DATA", path)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, 100)
        }

    }
}
