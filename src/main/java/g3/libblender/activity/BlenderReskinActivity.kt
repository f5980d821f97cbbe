/*
 * Hosts a blending screen that takes two image paths from its launching intent and loads them with
 * Glide one after the other. The first image is center-cropped to a square and stored in
 * bitmapBelow, and only then does the second load start into SecondImageTarget. Read access to
 * external storage is requested in onCreate. A failed load closes the screen only when that access
 * is already granted; otherwise the permission result restarts the load chain. connectView hands
 * the views and both bitmaps to BlenderModuleReskin, and back presses go through a save dialog.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import g3.libblender.BaseActivityBlender
import g3.libblender.R
import g3.libblender.customview.ShapeViewBlender
import g3.libblender.dialog.SaveDialog
import g3.libblender.dialog.SaveDialogListener
import g3.libblender.module.BlenderModuleReskin
import g3.libblender.module.OnShapeBlenderReskinListeners

open class BlenderReskinActivity : BaseActivityBlender() {

    /**
     * Assigned in onCreate; onBackPressed falls back to the default behavior only while it is
     * null.
     */
    private var blenderModule: BlenderModuleReskin? = null

    /**
     * connectView dereferences both bitmaps with !!, so it must not run before both are set; a
     * null bitmapAbove also tells onRequestPermissionsResult to reload.
     */
    internal var bitmapBelow: Bitmap? = null
    internal var bitmapAbove: Bitmap? = null
    /**
     * A missing extra is stored as the string "null", because toString is called on a nullable
     * value.
     */
    var uri1 = ""
    var uri2 = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(getLayoutResourceId())

        // The load below starts whether or not the request is granted; if a load fails without
        // read access, onRequestPermissionsResult restarts the loads.
        setupPermissions()
        // setListener and connectView do nothing while this reference is null, so it is created
        // before the loads begin.
        blenderModule = BlenderModuleReskin(this)
        convertUriToBitmap()
    }

    override fun getLayoutResourceId(): Int = R.layout.activity_blender_reskin

    fun setListener(callBack: OnShapeBlenderReskinListeners) {
        blenderModule?.onShapeBlenderListener = callBack
    }

    /**
     * Passes the back and save buttons, photo area, shape list, progress bar and both bitmaps to
     * the module; throws if either bitmap is still null.
     */
    internal fun connectView() {
        blenderModule?.viewConfig(
            findViewById<ImageView>(R.id.btnBack),
            findViewById<LinearLayout>(R.id.btnSave),
            findViewById<LinearLayout>(R.id.layoutPhoto),
            findViewById<ShapeViewBlender>(R.id.customPhoto),
            findViewById<RecyclerView>(R.id.rvShape),
            findViewById<ProgressBar>(R.id.pbLoading),
            bitmapBelow!!,
            bitmapAbove!!
        )
    }

    /**
     * Cuts the largest centered square: for a 400x300 image, xOffset = (400-300)/2 = 50 gives the
     * 300x300 region from x 50. A 300x400 image gets yOffset 50 instead, and a square image is
     * returned as the same object.
     */
    internal fun centerCropBitmap(source: Bitmap): Bitmap {
        return if (source.width > source.height) {
            val xOffset = (source.width - source.height) / 2
            Bitmap.createBitmap(source, xOffset, 0, source.height, source.height)

        } else if (source.width < source.height) {
            val yOffset = (source.height - source.width) / 2
            Bitmap.createBitmap(source, 0, yOffset, source.width, source.width)
        } else {
            source
        }
    }


    //convert 2 uri image to bitmap
    private fun convertUriToBitmap() {
        uri1 = intent?.getStringExtra(KEY_BLENDER_INTENT1).toString()
        uri2 = intent?.getStringExtra(KEY_BLENDER_INTENT2).toString()

        // The second load is nested in this callback so that it starts only after bitmapBelow
        // holds the cropped first image.
        Glide.with(this)
            .asBitmap()
            .load(uri1)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    onImageLoadFailed()
                }
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmapBelow = resource
                    bitmapBelow = centerCropBitmap(bitmapBelow!!)

                    // Using the activity as Glide's lifecycle owner ties this load to the screen's
                    // lifecycle, like the first load.
                    Glide.with(this@BlenderReskinActivity)
                        .asBitmap()
                        .load(uri2)
                        .into(SecondImageTarget(this@BlenderReskinActivity))
                }
            })
    }

    // Closes the screen when a load fails with read access granted; otherwise the load is
    // retried once the permission result arrives.
    internal fun onImageLoadFailed() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED) {
            finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reloads only for the read request when the first result is a grant and the second bitmap
        // is still unset. An empty result from a cancelled request makes firstOrNull return null,
        // which does not count as a grant.
        if (requestCode == READ_EXTERNAL_STORAGE_CODE
            && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
            && bitmapAbove == null) {
            convertUriToBitmap()
        }
    }

    /**
     * Hands both bitmaps to ShapeViewBlender only after layoutPhoto has been laid out, so the
     * width and height passed along are its measured size.
     */
    internal fun setMaxSize(bitmap1: Bitmap, bitmap2: Bitmap) {
        val vto = findViewById<LinearLayout>(R.id.layoutPhoto).viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val width = findViewById<LinearLayout>(R.id.layoutPhoto).width.toFloat()
                val height = findViewById<LinearLayout>(R.id.layoutPhoto).height.toFloat()
                findViewById<ShapeViewBlender>(R.id.customPhoto)?.setRatio(bitmap1.width.toFloat() / bitmap1.width)
                findViewById<ShapeViewBlender>(R.id.customPhoto)?.setBitmapOrigin(
                    bitmap1,
                    bitmap2,
                    width.toInt(),
                    height.toInt()
                )

                // Removing the listener keeps this setup to the first layout pass instead of
                // repeating it on every later one.
                findViewById<LinearLayout>(R.id.layoutPhoto)
                    .viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })
    }

    private fun setupPermissions() {
        val permissionR: Int =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val permissionW: Int =
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Requests at most one permission per call. Write access is asked for only when read
        // access is already granted, so a first launch without either asks only for read access.
        when {
            permissionR != PackageManager.PERMISSION_GRANTED -> {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    READ_EXTERNAL_STORAGE_CODE
                )
            }
            permissionW != PackageManager.PERMISSION_GRANTED -> {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    WRITE_EXTERNAL_STORAGE_CODE
                )
            }
        }
    }

    companion object {
        const val READ_EXTERNAL_STORAGE_CODE = 1997
        const val WRITE_EXTERNAL_STORAGE_CODE = 1996
        const val RESULT_INTENT: Int = 1995
        const val KEY_BLENDER_INTENT1 = "KEY_BLENDER_INTENT1"
        const val KEY_BLENDER_INTENT2 = "KEY_BLENDER_INTENT2"
        /**
         * Starts the screen for a result under RESULT_INTENT, putting the two paths under the keys
         * that convertUriToBitmap reads.
         */
        fun startActivityIntent(activity: Activity, path1: String, path2: String) {
            val myIntent = Intent(activity, BlenderReskinActivity::class.java)
            myIntent.putExtra(KEY_BLENDER_INTENT1, path1)
            myIntent.putExtra(KEY_BLENDER_INTENT2, path2)
            activity.startActivityForResult(myIntent, RESULT_INTENT)
        }
    }

    override fun onBackPressed() {
        //save dialog
        blenderModule?.let {
            SaveDialog().apply {
                showSaveDialog(this@BlenderReskinActivity)
                saveDialogListener = (
                    object :
                        SaveDialogListener {
                        override fun saveListener(dialog: Dialog) {
                            blenderModule?.extractBitmap(findViewById<LinearLayout>(R.id.layoutPhoto))
                            dialog.dismiss()

                        }

                        override fun doNotSaveListener(dialog: Dialog) {
                            dialog.dismiss()
                            finish()
                        }
                    }
                )
            }

        } ?: run { super.onBackPressed() }
    }
}
