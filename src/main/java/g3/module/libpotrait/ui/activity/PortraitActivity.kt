/*
 * Runs a portrait-editing screen: it reads an image path from the launching intent, checks for a
 * network connection, loads the image with Glide, removes its background with CutBackground, and
 * hands the cut bitmap to PortraitUtils, which drives the editing views. The steps run in a fixed
 * chain: onCreate, then checkInternet, getResult, createHuawei and finally createPortrait. When
 * PortraitUtils delivers the finished bitmap, it is written as a PNG into the cache directory on
 * an io thread. Its file Uri is then returned with RESULT_OK. Every failure instead returns the
 * ERROR code with the exception text under the same extra key.
 */
package g3.module.libpotrait.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.skyfishjy.library.RippleBackground

import g3.module.libhuaweipeople.huawei.CutBackground
import g3.module.libpotrait.R
import g3.module.libpotrait.ui.PortraitUtils
import g3.module.libpotrait.ui.customview.PortraitDraw
import g3.module.libpotrait.ui.dialog.DiaLogCheckHuaweiPo
import g3.module.libpotrait.utils.BaseRx
import g3.module.libpotrait.utils.UtilsPortrait

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

abstract class PortraitActivity : AppCompatActivity() {

    var layoutAdsPortrait: LinearLayout? = null
    /**
     * Checks whether the cut-out bitmap has any visible pixel before editing starts.
     */
    internal var findHorizon: FindHorizonPo =
        FindHorizonPo()
    /**
     * Stays null until createPortrait runs, so a back press during loading does nothing.
     */
    var portraitUtils: PortraitUtils? = null

    companion object {
        const val PATH_INTENT_PORTRAIT = "PATH_INTENT_PORTRAIT"
        /**
         * On success this key holds a Uri, and on ERROR it holds a String, so callers should check
         * the result code before reading it.
         */
        const val CUTOUT_EXTRA_RESULT = "CUTOUT_EXTRA_RESULT_PORTRAIT"
        const val ERROR: Int = 10102
        const val REQUEST_CODE_PORTRAIT: Int = 10010

        /**
         * Uses REQUEST_CODE_PORTRAIT so the caller's onActivityResult can tell this result apart
         * from others.
         */
        fun startActivity(path: String, activity: Activity) {
            val intent = Intent(activity, PortraitActivity::class.java)
            val bundle = Bundle()
            bundle.putString(PATH_INTENT_PORTRAIT, path)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, REQUEST_CODE_PORTRAIT)
        }

        @JvmStatic
        fun getUri(data: Intent?): Uri? {
            return data?.getParcelableExtra(CUTOUT_EXTRA_RESULT)
        }

        /**
         * Because the name is fixed, each save overwrites the previous output in the cache
         * directory.
         */
        private const val SAVED_IMAGE_NAME = "portrait_tmp"
        private const val SAVED_IMAGE_FORMAT = ".png"
    }

    abstract fun saveShowAds(ex: Throwable)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        this.setContentView(R.layout.activity_portrait)
        layoutAdsPortrait = findViewById(R.id.layoutAdsPortrait)
        checkInternet()
    }

    /**
     * Passing true shows the save button and hides the tick, and false does the reverse.
     */
    fun setViewButtonSave(booleans: Boolean) {
        if (booleans) {
            findViewById<LinearLayout>(R.id.llSavePortrait).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imgTickSavePortrait).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.llSavePortrait).visibility = View.GONE
            findViewById<ImageView>(R.id.imgTickSavePortrait).visibility = View.VISIBLE
        }
    }

    /**
     * When there is no network, the activity finishes without calling setResult, so the caller
     * receives the default cancelled result.
     */
    private fun checkInternet() {
        if (this.isNetworkConnected()) {
            getResult()
        } else {
            Toast.makeText(this, resources.getString(R.string.no_internet), Toast.LENGTH_SHORT)
                .show()
            finish()
        }
    }

    private fun getResult() {
        val intent: Intent = intent
        val bundle: Bundle? = intent.extras
        // A missing extras bundle gives null and skips the block, while an empty path only shows a
        // toast and leaves the screen open with no image.
        val pathImageIntent = bundle?.getString(PATH_INTENT_PORTRAIT, "")

        pathImageIntent?.let {
            if (pathImageIntent.isEmpty()) {
                Toast.makeText(this, resources.getString(R.string.path_empty), Toast.LENGTH_SHORT)
                    .show()
            } else {
                setPathPortrait(pathImageIntent)
            }
        }
    }

    private fun setPathPortrait(path: String) {
        createHuawei(path)
    }

    private fun createHuawei(path: String) {
        findViewById<View>(R.id.ic_progress).visibility = View.VISIBLE
        // The empty listener makes the overlay take taps, so views under it cannot be used while
        // loading.
        findViewById<View>(R.id.ic_progress).setOnClickListener { }

        Glide.with(this).asBitmap().load(path)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    findViewById<View>(R.id.ic_progress).visibility = View.GONE
                    exitWithError(Exception("Image could not be loaded: $path"))
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // View work is wrapped in runOnUiThread, so it runs on the main thread
                    // whichever thread delivers the cut bitmap.
                    CutBackground(this@PortraitActivity) { it ->
                        runOnUiThread label@{
                            // An all-invisible result only shows a warning dialog, and editing
                            // still goes on with that bitmap.
                            if (!findHorizon.hasVisiblePixel(it, 2)) {
                                DiaLogCheckHuaweiPo().show(supportFragmentManager, "Ashwasni")
                            }

                            // The overlay hides 250 ms after posting, while createPortrait below
                            // runs right away.
                            Handler().postDelayed({
                                findViewById<View>(R.id.ic_progress).visibility = View.GONE
                            }, 250)
                            createPortrait(it)
                        }
                    }.createBackground(resource, path)
                }
            })
    }

    /**
     * Returns false when there is no active network, and otherwise returns that network's
     * connected state.
     */
    private fun Context.isNetworkConnected(): Boolean {
        val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (cm.activeNetworkInfo != null) {
            return (cm.activeNetworkInfo?.isConnected)!!
        }

        return false
    }


    internal fun createPortrait(bitmapOrigin: Bitmap) {
        // The first callback closes the screen without a result, and the second receives the
        // finished bitmap to save.
        portraitUtils =
            PortraitUtils(
                this, {
                    finish()
                },
                { bitmap ->
                    // Save the result off the main thread and hand its uri back to the caller
                    BaseRx().composite.add(
                        Observable.create<String> { emitter ->
                            emitter.onNext(saveImageFile(bitmap))
                            // Emits exactly one path, then completes.
                            emitter.onComplete()
                        }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                { path ->
                                    val intent = Intent()
                                    intent.putExtra(CUTOUT_EXTRA_RESULT, Uri.fromFile(File(path)))
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                }, { error ->
                                    exitWithError(error)
                                }
                            )
                    )
                })

        // The source bitmap is set before createPortrait binds the views that use it.
        portraitUtils?.setBitmapOrigin(bitmapOrigin)
        portraitUtils?.createPortrait(
            findViewById<ImageView>(R.id.imgBackPortrait),
            findViewById<TextView>(R.id.txtPortrait),
            findViewById<TextView>(R.id.txtColorPortrait),
            findViewById<RecyclerView>(R.id.rcImagePortrait),
            findViewById<RecyclerView>(R.id.rcImageColor),
            findViewById<RelativeLayout>(R.id.rlPortraitDraw),
            findViewById<PortraitDraw>(R.id.portraitDraw),
            findViewById<LinearLayout>(R.id.btnSavePortrait),
            findViewById<TextView>(R.id.txtCropPortrait),
            findViewById<RecyclerView>(R.id.rcRatioColor),
            findViewById<View>(R.id.icIntroduction),
            findViewById<RippleBackground>(R.id.content),
            findViewById<RelativeLayout>(R.id.rlIntroduction),
            findViewById<RelativeLayout>(R.id.rlTouchIntro),
            findViewById<RelativeLayout>(R.id.rlZoomTouch),
            findViewById<TextView>(R.id.btnStart),
            findViewById<TextView>(R.id.btnNext)
        )

        // Hides the introduction overlay when UtilsPortrait.isStart returns true.
        if (UtilsPortrait.isStart(this))
            findViewById<RelativeLayout>(R.id.rlIntroduction).visibility = View.GONE
    }


    override fun onBackPressed() {
        // super is not called, so PortraitUtils alone decides what back does, including whether
        // the screen closes.
        portraitUtils?.backPress()
    }

    /**
     * A FileNotFoundException is only printed, and the path is still returned, so the caller gets
     * the path even if nothing was written. Any other exception thrown here reaches the Rx error
     * handler and then exitWithError. For PNG, the quality value 100 has no effect, because the
     * format is lossless.
     */
    fun saveImageFile(bitmap: Bitmap): String {
        val filename = getFilename()
        try {
            FileOutputStream(filename).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        return filename
    }

    private fun getFilename(): String {
        // Creates the cache directory if needed and an empty file at the fixed path, then returns
        // that path, ending in portrait_tmp.png.
        val file = File(applicationContext.cacheDir.toString())

        if (!file.exists()) {
            file.mkdirs()
        }
        val uriSting = (file.absolutePath + "/"
                + SAVED_IMAGE_NAME
                + SAVED_IMAGE_FORMAT)

        val f = File(uriSting)
        // createNewFile returns false when the file already exists, and the result is ignored, so
        // an existing file is reused.
        f.createNewFile()
        return uriSting
    }

    /**
     * Reports failure with the ERROR code and the exception's toString, for example
     * "java.lang.Exception: Image could not be loaded: /a.jpg", then closes the screen.
     */
    fun exitWithError(e: Throwable) {
        val intent = Intent()
        intent.putExtra(CUTOUT_EXTRA_RESULT, e.toString())
        setResult(ERROR, intent)
        finish()
    }
}
