/*
 * Runs a full-screen screen that reads an image path from its launching intent, cuts the person
 * out of that image and hands the cutout to an editor that saves the result. onCreate checks
 * connectivity, getResult reads the path, and createHuawei loads the image with Glide and passes
 * it to CutBackground, which calls createPortrait on the UI thread. The editor's save callback
 * writes a PNG to the cache directory through BaseRx and passes its file URI to the subclass's
 * saveShowAds. resultAds returns that URI with RESULT_OK, and any failure ends in exitWithError
 * with the ERROR result code.
 */
package g3.module.libpotrait.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import g3.module.libhuaweipeople.huawei.CutBackground
import g3.module.libpotrait.ui.dialog.DiaLogCheckHuaweiPo
import g3.module.libpotrait.ui.view.PortraitUtilsReskin
import g3.module.libpotrait.utils.BaseRx
import g3.module.libpotrait.utils.UtilsPortrait

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

@SuppressLint("CheckResult", "ResultOfMethodCallIgnored")
abstract class PortraitReskinActivity : AppCompatActivity() {
    /**
     * Looked up in onCreate and also passed to the editor as the last view in its list.
     */
    var layoutAdsPortrait: LinearLayout? = null
    /**
     * Stays null until a cutout has arrived, and onBackPressed falls back to the default behavior
     * while it is null.
     */
    var portraitUtils: PortraitUtilsReskin? = null
    /**
     * Used here only to check whether the cutout bitmap has any visible pixel.
     */
    internal var findHorizon = FindHorizonPo()
    /**
     * The no-title feature has to be requested before setContentView, so the order of these steps
     * matters, and checkInternet runs last because it may call finish.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(g3.module.libpotrait.R.layout.activity_portrait_reskin)
        layoutAdsPortrait =
            findViewById<View>(g3.module.libpotrait.R.id.layoutAdsPortrait) as LinearLayout
        checkInternet()
    }

    /**
     * True shows the save row and hides the tick image, and false does the reverse, so after each
     * call exactly one of the two is visible.
     */
    fun setViewButtonSave(booleans: Boolean) {
        if (booleans) {
            findViewById<View>(g3.module.libpotrait.R.id.llSavePortrait).visibility = View.VISIBLE
            findViewById<View>(g3.module.libpotrait.R.id.imgTickSavePortrait).visibility =
                View.GONE
        } else {
            findViewById<View>(g3.module.libpotrait.R.id.llSavePortrait).visibility = View.GONE
            findViewById<View>(g3.module.libpotrait.R.id.imgTickSavePortrait).visibility =
                View.VISIBLE
        }
    }

    /**
     * With no connection the screen shows a toast and finishes without setting a result, so the
     * caller gets the default cancelled result.
     */
    private fun checkInternet() {
        if (isNetworkConnected()) {
            getResult()
        } else {
            Toast.makeText(
                this,
                resources.getString(g3.module.libpotrait.R.string.no_internet),
                Toast.LENGTH_SHORT
            )
                .show()
            finish()
        }
    }

    private fun getResult() {
        val extras = intent.extras
        var path: String? = null
        if (extras != null) {
            // A missing key yields the empty default, which leads to the path-empty toast below.
            path = extras.getString(PATH_INTENT_PORTRAIT, "")
        }
        // If the intent had no extras, path stays null and nothing happens: no toast, no load and
        // no progress view.
        if (path != null) {
            if (path.isEmpty()) {
                Toast.makeText(
                    this,
                    resources.getString(g3.module.libpotrait.R.string.path_empty),
                    Toast.LENGTH_SHORT
                )
                    .show()
                return
            }
            setPathPortrait(path)
        }
    }

    private fun setPathPortrait(path: String) {
        createHuawei(path)
    }

    /**
     * The progress view gets an empty click listener so that taps on it are consumed while the
     * cutout is being computed.
     */
    private fun createHuawei(path: String) {
        findViewById<View>(g3.module.libpotrait.R.id.ic_progress).visibility = View.VISIBLE
        findViewById<View>(g3.module.libpotrait.R.id.ic_progress).setOnClickListener { }
        Glide.with(this).asBitmap().load(path).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                // runOnUiThread keeps the dialog and the editor's view setup on the main thread,
                // whatever thread the callback runs on.
                CutBackground(this@PortraitReskinActivity) { m: Bitmap ->
                    runOnUiThread {
                        // If hasVisiblePixel with step 2 finds no visible pixel in the cutout, a
                        // dialog is shown, but the editor is still built from that bitmap.
                        if (!findHorizon.hasVisiblePixel(m, 2)) {
                            DiaLogCheckHuaweiPo().show(supportFragmentManager,"Mirelle")
                        }
                        createPortrait(m)
                    }
                }
                    .createBackground(resource, path)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}

            // A failed load hides the progress view and finishes with ERROR, and the extra's text
            // includes the path.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                findViewById<View>(g3.module.libpotrait.R.id.ic_progress).visibility = View.GONE
                exitWithError(Exception("Image could not be loaded: $path"))
            }
        })
    }

    /**
     * Returns true only when there is an active network and it reports itself connected.
     */
    private fun isNetworkConnected(): Boolean {
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
    }

    /**
     * The editor gets three callbacks: back finishes the screen, save writes the PNG and hands its
     * file URI to saveShowAds or exits with the error, and complete hides the progress view.
     */
    internal fun createPortrait(bitmapOrigin: Bitmap) {
        portraitUtils = PortraitUtilsReskin(
            this,  /* back */{ finish() },  /* save button */{ bitmap: Bitmap ->
                BaseRx().observableCreate<String>(
                    { emitter -> emitter.onNext(saveImageFile(bitmap)) },
                    { savedPath -> saveShowAds(Uri.fromFile(File(savedPath))) },
                    { e -> exitWithError(e) }
                )
            },  /* complete */{ findViewById<View>(g3.module.libpotrait.R.id.ic_progress).visibility =
                View.GONE
            }
        )
        portraitUtils!!.setBitmapOrigin(bitmapOrigin)
        portraitUtils!!.createPortrait(
            findViewById(g3.module.libpotrait.R.id.imgBackPortrait),
            findViewById(g3.module.libpotrait.R.id.txtPortrait),
            findViewById(g3.module.libpotrait.R.id.txtColorPortrait),
            findViewById(g3.module.libpotrait.R.id.rcImagePortrait),
            findViewById(g3.module.libpotrait.R.id.rcImageColor),
            findViewById(g3.module.libpotrait.R.id.rlPortraitDraw),
            findViewById(g3.module.libpotrait.R.id.portraitDraw),
            findViewById(g3.module.libpotrait.R.id.btnSavePortrait),
            findViewById(g3.module.libpotrait.R.id.txtCropPortrait),
            findViewById(g3.module.libpotrait.R.id.rcRatioColor),
            findViewById(g3.module.libpotrait.R.id.icIntroduction),
            findViewById(g3.module.libpotrait.R.id.content),
            findViewById(g3.module.libpotrait.R.id.rlIntroduction),
            findViewById(g3.module.libpotrait.R.id.rlTouchIntro),
            findViewById(g3.module.libpotrait.R.id.rlZoomTouch),
            findViewById(g3.module.libpotrait.R.id.btnStart),
            findViewById(g3.module.libpotrait.R.id.btnNext),
            findViewById(g3.module.libpotrait.R.id.imgPortraitReskin),
            findViewById(g3.module.libpotrait.R.id.txtPortraitReskin),
            findViewById(g3.module.libpotrait.R.id.imgColorReskin),
            findViewById(g3.module.libpotrait.R.id.txtColor),
            findViewById(g3.module.libpotrait.R.id.imgRatioReskin),
            findViewById(g3.module.libpotrait.R.id.txtRatio),
            findViewById(g3.module.libpotrait.R.id.layoutAdsPortrait)
        )
        // The introduction overlay is hidden whenever UtilsPortrait.isStart returns true for this
        // context.
        if (UtilsPortrait.isStart(this)) {
            findViewById<View>(g3.module.libpotrait.R.id.rlIntroduction).visibility = View.GONE
        }
    }

    /**
     * Receives the file URI of the saved PNG, and the subclass decides what happens before it
     * calls resultAds.
     */
    abstract fun saveShowAds(ex: Uri)
    /**
     * Because it wraps its work in runOnUiThread, it can be called from any thread, and the URI
     * goes under CUTOUT_EXTRA_RESULT, where getUri reads it back.
     */
    fun resultAds(uri: Uri) {
        runOnUiThread {
            val returnIntent = Intent()
            returnIntent.putExtra(
                CUTOUT_EXTRA_RESULT,
                uri as Parcelable
            )
            setResult(RESULT_OK, returnIntent)
            finish()
        }
    }

    /**
     * Once the editor exists it takes every back press, and before that the default handling
     * applies.
     */
    public override fun onBackPressed() {
        portraitUtils?.backPress() ?: super.onBackPressed()
    }

    /**
     * Every save writes to the same cache file, so it replaces the previous one. Quality 100 has
     * no effect for PNG, which is lossless. If the file cannot be opened, the stack trace is
     * printed and the path is still returned.
     */
    internal fun saveImageFile(bitmap: Bitmap): String {
        var saveImagePath = filename
        try {
            FileOutputStream(saveImagePath).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return saveImagePath
    }

    /**
     * Each read makes sure the cache directory exists and creates the file if it is absent, and
     * the result is always cacheDir/portrait_tmp.png.
     */
    private val filename: String
        private get() {
            val directory = File(applicationContext.cacheDir.toString())
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val saveImagePath = directory.absolutePath + "/" + SAVED_IMAGE_NAME + SAVED_IMAGE_FORMAT
            val imageFile = File(saveImagePath)
            imageFile.createNewFile()
            return saveImagePath
        }

    /**
     * Success and failure use the same CUTOUT_EXTRA_RESULT key. Here it holds the exception text
     * under result code ERROR (10102), so callers need to check the result code before calling
     * getUri.
     */
    fun exitWithError(e: Throwable) {
        val returnIntent = Intent()
        returnIntent.putExtra(
            CUTOUT_EXTRA_RESULT,
            e.toString()
        )
        setResult(ERROR, returnIntent)
        finish()
    }

    companion object {
        /**
         * This is the request code startActivity passes, and callers match it in onActivityResult.
         */
        const val REQUEST_CODE_PORTRAIT = 10010
        const val ERROR = 10102
        private const val SAVED_IMAGE_NAME = "portrait_tmp"
        private const val SAVED_IMAGE_FORMAT = ".png"
        const val CUTOUT_EXTRA_RESULT = "CUTOUT_EXTRA_RESULT_PORTRAIT"
        const val PATH_INTENT_PORTRAIT = "PATH_INTENT_PORTRAIT"
        /**
         * Puts the path under PATH_INTENT_PORTRAIT, which getResult reads back when the screen
         * starts.
         */
        fun startActivity(path: String, activity: Activity) {
            val intent = Intent(activity, PortraitReskinActivity::class.java)
            val bundle = Bundle()
            bundle.putString(PATH_INTENT_PORTRAIT, path)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent,
                REQUEST_CODE_PORTRAIT
            )
        }

        @JvmStatic
        fun getUri(data: Intent?): Uri? {
            return if (data != null) {
                data.getParcelableExtra<Uri>(
                    CUTOUT_EXTRA_RESULT
                )
            } else {
                null
            }
        }
    }
}
