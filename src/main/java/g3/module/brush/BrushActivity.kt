/*
 * Hosts the brush editor for one image. startActivity launches it with an image path, onCreate
 * loads that path into a Bitmap through Glide, and createBrush hands the bitmap and the editor
 * views to BrushUtils. BrushUtils gets two callbacks. The first receives a bitmap, writes it as a
 * PNG to a fixed cache file on a background thread, and then returns the result. The second only
 * finishes the activity.
 */
package g3.module.brush

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import g3.module.brush.ui.customview.BrushView
import g3.module.brush.utils.BaseRx
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class BrushActivity : AppCompatActivity() {
    private var brushUtils: BrushUtils? = null

    private val SAVED_IMAGE_FORMAT = ".png"
    private val SAVED_IMAGE_NAME = "brush_tmp"

    companion object {
        /**
         * Puts the path under "PATH_INTENT_BRUSH" and starts with request code 10101, which the
         * caller's onActivityResult must match.
         */
        fun startActivity(path: String, activity: Activity) {
            val intent = Intent(activity, BrushActivity::class.java)
            val bundle = Bundle()
            bundle.putString("PATH_INTENT_BRUSH", path)
            intent.putExtras(bundle)
            // The caller receives RESULT_OK with the saved file's Uri under the same
            // "PATH_INTENT_BRUSH" key, or result code 10102 with the error text.
            activity.startActivityForResult(intent, 10101)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView or Android throws. With
        // FLAG_FULLSCREEN it hides both the title bar and the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_brush)
        // Listeners are attached before the image loads. Save does nothing until brushUtils is
        // assigned, because of the safe call.
        setOnClickCancelAndSave()

        //get image path
        val path = intent.extras?.getString("PATH_INTENT_BRUSH","")
        // A missing extras bundle gives null, and a blank path gives "". Both end in finish()
        // without loading anything.
        path?.let {
            if (it.isNotEmpty()) {
                initBrush(it)
                // The layoutAds container is filled only when a usable path is present.
                InstanceConnectLibWithAds.loadAdsNative(findViewById<LinearLayout>(R.id.layoutAds), InstanceConnectLibWithAds.nativeSmall)
            } else {
                finish()
            }
        } ?: finish()
    }

    private fun initBrush(path: String) {
        Log.e("BRUSH", "BRUSH BRUSH = $path")
        // DiskCacheStrategy.NONE decodes the file afresh each time rather than reusing a cached
        // decode. onResourceReady arrives on the main thread, where createBrush can touch views.
        Glide.with(this).asBitmap()
            .load(path)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    //test drawView
                    createBrush(resource)
                }

                // The target keeps no reference to the bitmap, so there is nothing to release.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    /**
     * Runs once the load succeeds. It assigns brushUtils, which turns on both the save button and
     * custom back handling.
     */
    private fun createBrush(bitmap: Bitmap) {
        //draw
        brushUtils = BrushUtils(this,
            { bitmap ->

                BaseRx().observableCreate<String>(
                    {
                        // saveImageFile runs on the io scheduler. Its path reaches onNext even
                        // when the write hit FileNotFoundException, because that method catches
                        // the exception.
                        it.onNext(saveImageFile(bitmap))
                        it.onComplete()
                    },
                    {
                        // Success returns RESULT_OK with the file's Uri, as the callers read it;
                        // failure uses result code 10102 with e.toString().
                        Intent().apply {
                            putExtra("PATH_INTENT_BRUSH", android.net.Uri.fromFile(File(it)))
                            setResult(Activity.RESULT_OK, this)
                            finish()
                        }
                    },
                    {
                        exitWithError(it)
                    })
            },
            {
                finish()
            }
        )

        // setUpDraw receives every editor view plus the loaded bitmap. The lookups marked !! throw
        // NullPointerException if activity_brush lacks that id.
        brushUtils!!.setUpDraw(this, findViewById<BrushView>(R.id.brushView), findViewById<SeekBar>(R.id.sbBrush),
            findViewById<TextView>(R.id.txtSize), findViewById<RecyclerView>(R.id.rcIConBrush)!!,
            findViewById<RecyclerView>(R.id.rcColor)!!,
            findViewById<ImageView>(R.id.imgShowImageDefault)!!, findViewById<TextView>(R.id.txtBrush),
            findViewById<TextView>(R.id.txtEaser), findViewById<ImageView>(R.id.imgUndo),
            findViewById<ImageView>(R.id.imgRedo), findViewById<RelativeLayout>(R.id.rlIconBrush),
            findViewById<RelativeLayout>(R.id.rlUndoRedo), findViewById<ImageView>(R.id.imgSize),
            findViewById<View>(R.id.viewSize), findViewById<ImageView>(R.id.imgSave),
            findViewById<RelativeLayout>(R.id.rlDrawView),
            findViewById<ImageView>(R.id.imgView), bitmap, findViewById<RelativeLayout>(R.id.rlProgress),
            findViewById<ProgressBar>(R.id.prLoadIcon))
    }

    /**
     * The use block closes the stream even if compress throws. The quality value 100 does not
     * matter for lossless PNG.
     */
    internal fun saveImageFile(bitmap: Bitmap) : String {
        val fileName = getFilename()
        try {
            FileOutputStream(fileName).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return fileName
    }

    /**
     * Always resolves to cacheDir plus "/brush_tmp.png", so each save overwrites the last one.
     * createNewFile just returns false when the file already exists.
     */
    private fun getFilename() : String {
        val file = File(applicationContext.cacheDir.toString())
        if (!file.exists()) {
            file.mkdirs()
        }
        val uriSting = (file.absolutePath + "/" + SAVED_IMAGE_NAME + SAVED_IMAGE_FORMAT)
        File(uriSting).createNewFile()
        return uriSting
    }

    /**
     * Reached from the save's onError callback. e.toString() gives the class name and message, for
     * example "java.io.IOException: No space left".
     */
    internal fun exitWithError(e: Throwable) {
        Intent().apply {
            putExtra("PATH_INTENT_BRUSH", e.toString())
            setResult(10102, this)
            finish()
        }
    }

    private fun setOnClickCancelAndSave() {
        // Goes through onBackPressed, so the back icon behaves the same as the hardware back key.
        findViewById<ImageView>(R.id.imgBack).setOnClickListener{
            onBackPressed()
        }

        findViewById<ImageView>(R.id.imgSave).setOnClickListener {
           brushUtils?.let {
               // The drawing container rlDrawView, not the bitmap, is what saveFile receives.
               val view: RelativeLayout = findViewById(R.id.rlDrawView)
               it.saveFile(view)
           }
        }
    }

    override fun onBackPressed() {
        // Once the image has loaded, back is handed to brushUtils instead of the default finish.
        val utils = brushUtils
        if (utils != null) utils.backPress() else super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
