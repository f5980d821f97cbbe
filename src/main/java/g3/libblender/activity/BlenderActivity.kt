/*
 * Shows a screen that blends two images whose paths arrive in the launching intent. onCreate
 * inflates the layout, asks for storage permission, builds the BlenderModule and then loads both
 * images with Glide one after the other. The first image becomes bitmapBelow and the second
 * becomes bitmapAbove, each cropped to a centred square. Once both are ready, setMaxSize waits for
 * a layout pass to give the bitmaps and layout size to ShapeViewBlender, and connectView hands the
 * views and bitmaps to the module. A read-permission grant restarts an unfinished load, and back
 * presses go through a save dialog.
 */
package g3.libblender.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import g3.libblender.BaseActivityBlender
import g3.libblender.R
import g3.libblender.customview.ShapeViewBlender
import g3.libblender.dialog.SaveDialog
import g3.libblender.dialog.SaveDialogListener
import g3.libblender.module.BlenderModule
import g3.libblender.module.OnShapeBlenderListener

open class BlenderActivity : BaseActivityBlender() {

    companion object {
        const val KEY_BLENDER_INTENT1 ="KEY_BLENDER_INTENT1"
        const val KEY_BLENDER_INTENT2 = "KEY_BLENDER_INTENT2"
        const val RESULT_INTENT = 1995
        const val READ_EXTERNAL_STORAGE_CODE = 1997
        const val WRITE_EXTERNAL_STORAGE_CODE = 1996

        /**
         * Starts this screen for a result under request code 1995, so the caller's
         * onActivityResult must match RESULT_INTENT; path1 becomes the lower image and path2 the
         * upper one.
         */
        fun startActivityIntent(
            activity: Activity,
            path1: String,
            path2: String
        ){
            val intent = Intent(activity, BlenderActivity::class.java)
            intent.putExtra(KEY_BLENDER_INTENT1, path1)
            intent.putExtra(KEY_BLENDER_INTENT2, path2)
            activity.startActivityForResult(intent, RESULT_INTENT)
        }
    }

    /**
     * Built in onCreate before any image load starts, so the Glide callbacks and the back handler
     * find it set.
     */
    private var blenderModule : BlenderModule? = null
    /**
     * Both bitmaps hold square crops and stay null until their Glide load succeeds;
     * onRequestPermissionsResult checks bitmapAbove for null to tell whether loading has finished.
     */
    var bitmapAbove : Bitmap? = null
    var bitmapBelow : Bitmap? = null

    var uri1 : String = ""
    var uri2 : String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResourceId())
        // The load below runs without waiting for this request; if it fails for lack of read
        // access, onRequestPermissionsResult starts it again.
        setupPermissions()

        blenderModule = BlenderModule(this)

        convertUriToBitmap()
    }

    /**
     * Takes effect only after onCreate has built the module; before that, the null-checked call
     * drops the callback.
     */
    fun setListener(callBack: OnShapeBlenderListener) {
        blenderModule?.onShapeBlenderListener = callBack
    }

    /**
     * Must run only after both bitmaps are loaded, or the !! operators throw; convertUriToBitmap
     * calls it from the second image's success callback.
     */
    internal fun connectView() {
        blenderModule?.viewConfig(
            _btnBack = findViewById(R.id.btnBack),
            _btnSave = findViewById(R.id.btnSave),
            _layoutPhoto = findViewById(R.id.layoutPhoto),
            _customPhoto = findViewById(R.id.customPhoto),
            _rvShape = findViewById(R.id.rvShape),
            _pbLoading = findViewById(R.id.pbLoading),
            _bitmapBelow = bitmapBelow!!,
            _bitmapAbove = bitmapAbove!!
        )
    }


    override fun getLayoutResourceId(): Int {
        return R.layout.activity_blender
    }

    // Crops the bitmap to a centred square
    internal fun centerCropBitmap(bitmapCrop: Bitmap): Bitmap {
        var square = bitmapCrop
        // For a 400x300 bitmap the crop starts at x=(400-300)/2=50 and keeps 300x300; with an odd
        // difference such as 401x300, integer division leaves the extra pixel on the right. A
        // square input is returned as it is.
        if (square.width > square.height) {
            square = Bitmap.createBitmap(
                square,
                (square.width - square.height) / 2, 0,
                square.height, square.height
            )
        } else if (square.width < square.height) {
            square = Bitmap.createBitmap(
                square,
                0, (square.height - square.width) / 2,
                square.width, square.width
            )
        }
        return square
    }

    /**
     * Loads the images in sequence rather than in parallel, so both bitmaps are set by the time
     * the inner success callback runs setMaxSize and connectView.
     */
    private fun convertUriToBitmap() {
        // A missing extra becomes the text "null", because toString is called on a nullable
        // String.
        uri1 = intent?.getStringExtra(KEY_BLENDER_INTENT1).toString()
        uri2 = intent?.getStringExtra(KEY_BLENDER_INTENT2).toString()

        Glide.with(this)
            .asBitmap()
            .load(uri1)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    bitmapBelow = resource

                    bitmapBelow = centerCropBitmap(bitmapBelow!!)

                    // Names the activity explicitly, since a bare this inside the anonymous object
                    // would mean the CustomTarget.
                    Glide.with(this@BlenderActivity)
                        .asBitmap()
                        .load(uri2)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                bitmapAbove = centerCropBitmap(resource)
                                // setMaxSize only registers a layout listener, so ShapeViewBlender
                                // is filled on the next layout pass, while connectView runs right
                                // away.
                                setMaxSize(bitmapBelow!!, bitmapAbove!!)
                                connectView()
                            }

                            // A failure in either load goes through onImageLoadFailed; if the
                            // first load fails, the second is never started.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                onImageLoadFailed()
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {

                            }
                        })
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    onImageLoadFailed()
                }
            })

    }

    // Closes the screen when a load fails with read access granted; otherwise the load is
    // retried once the permission result arrives.
    private fun onImageLoadFailed() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED) {
            finish()
        }
    }

    internal fun setMaxSize(
        bitmap1: Bitmap,
        bitmap2: Bitmap
    ) {
        // Sizing waits for a global layout pass because the layout's width and height are still 0
        // before it is measured.
        val vto: ViewTreeObserver = findViewById<LinearLayout>(R.id.layoutPhoto).viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutWidth: Float = findViewById<LinearLayout>(R.id.layoutPhoto).width.toFloat()
                val layoutHeight: Float = findViewById<LinearLayout>(R.id.layoutPhoto).height.toFloat()

                val ratio = bitmap1.width.toFloat() / bitmap1.width.toFloat()

                findViewById<ShapeViewBlender>(R.id.customPhoto)?.setRatio(ratio)
                findViewById<ShapeViewBlender>(R.id.customPhoto)?.setBitmapOrigin(
                    bitmap1,
                    bitmap2,
                    layoutWidth.toInt(),
                    layoutHeight.toInt()
                )

                // The listener removes itself after the first call, so later layout passes do not
                // hand the bitmaps to the view again.
                findViewById<LinearLayout>(R.id.layoutPhoto).viewTreeObserver.removeOnGlobalLayoutListener(
                    this
                )
            }
        })
    }
    

    private fun setupPermissions() {
        var readPermission =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )

        var writePermission =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

        // Asks for one permission at a time: read first, and write only when read is already
        // granted; a write request does not follow a later read grant here.
        if(readPermission != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                READ_EXTERNAL_STORAGE_CODE
            )
        }else if(writePermission != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                WRITE_EXTERNAL_STORAGE_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reloads only after a read grant while the upper bitmap is still null, so a grant that
        // arrives after a successful load does not load again; firstOrNull covers an empty result
        // array from an interrupted request.
        if (requestCode == READ_EXTERNAL_STORAGE_CODE
            && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
            && bitmapAbove == null) {
            convertUriToBitmap()
        }
    }

    /**
     * Saving extracts the photo layout through the module and keeps the screen open, while
     * declining closes the activity; the default back behaviour runs only if the module is null.
     */
    override fun onBackPressed() {
        blenderModule?.let {
            val saveDialog = SaveDialog()
            saveDialog.showSaveDialog(this)
            saveDialog.saveDialogListener = (object : SaveDialogListener{
                override fun saveListener(dialog: Dialog) {
                    it.extractBitmap(findViewById(R.id.layoutPhoto))
                    dialog.dismiss()
                }

                override fun doNotSaveListener(dialog: Dialog) {
                    dialog.dismiss()
                    finish()
                }

            })
        }?: kotlin.run {
            super.onBackPressed()
        }
    }

}
