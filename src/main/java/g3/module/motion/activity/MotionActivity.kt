/*
 * Shows an editing screen for an image whose path arrives in the launching intent. Once storage
 * read access is granted, Glide decodes the path into a bitmap, CutBackground produces a cut-out
 * version, and connectView hands both bitmaps and the screen's views to MotionModule. The pgMotion
 * progress view stays visible until loading fails or the cut result arrives. motionModule stays
 * null until then, and both setListener and the back-button save prompt depend on it.
 */
package g3.module.motion.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import g3.module.libhuaweipeople.huawei.CutBackground
import g3.module.motion.BaseActivity
import g3.module.motion.R
import g3.module.motion.customview.BottomBarItem
import g3.module.motion.dialog.DiaLogCheckMotion
import g3.module.motion.module.MotionModule
import g3.module.motion.`object`.CheckHumanMotion

open class MotionActivity : BaseActivity() {

    /**
     * Decoded image as loaded from uri; it is assigned before the cut starts, so it is already set
     * whenever connectView runs.
     */
    private var bitmapOrigin: Bitmap? = null
    private var bitmapCutted: Bitmap? = null
    /**
     * Null until the cut result arrives; setListener and onBackPressed both check it.
     */
    private var motionModule: g3.module.motion.module.MotionModule? = null

    /**
     * Holds the loaded path once convertUriToBitmap runs and is empty before that.
     */
    var uri = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResourceId())
        // The permission request is asynchronous, so when read access is not yet granted image
        // loading waits for the user's answer in onRequestPermissionsResult.
        setupPermissions()
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            convertUriToBitmap()
        }
    }

    /**
     * Has no effect if called before connectView has created motionModule, because the listener is
     * stored on the module and not on the activity.
     */
    fun setListener(callBack: g3.module.motion.module.OnBarItemListener) {
        motionModule?.let {
            it.onBarItemListener = callBack
        }
    }

    companion object {

        /**
         * Launches this screen for a result under request code RESULT_INTENT; the path travels as
         * the KEY_MOTION_INTENT extra, which convertUriToBitmap reads back.
         */
        fun startActivityIntent(activity: Activity, path: String) {
            val intent = Intent(activity, g3.module.motion.activity.MotionActivity::class.java)
            intent.putExtra(KEY_MOTION_INTENT, path)
            return activity.startActivityForResult(intent, RESULT_INTENT)
        }

        /**
         * WRITE_EXTERNAL_STORAGE_CODE and RESULT_INTENT share 1996, but one is a permission
         * request code and the other an activity request code, so separate callbacks match them.
         */
        const val WRITE_EXTERNAL_STORAGE_CODE = 1996
        const val READ_EXTERNAL_STORAGE_CODE = 1997
        const val KEY_MOTION_INTENT = "KEY_MOTION_INTENT"
        const val RESULT_INTENT = 1996

    }

    private fun convertUriToBitmap() {
        // When the extra is missing, toString on the null result gives the text "null", and Glide
        // is then asked to load that text.
        uri = intent?.getStringExtra(KEY_MOTION_INTENT).toString()
        Glide.with(this)
            .asBitmap()
            .load(uri)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    bitmapOrigin = resource
                    cutBackground(uri, resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                // Only the progress view is hidden on failure; the bitmaps stay null and
                // connectView is never reached, so motionModule remains null.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    findViewById<RelativeLayout>(R.id.pgMotion).visibility = View.GONE
                }

            })
    }

    private fun cutBackground(path: String, bitmap: Bitmap) {
        // The result callback is wrapped in runOnUiThread so that hiding the progress view and
        // wiring the views happen on the main thread.
        CutBackground(this) {
            runOnUiThread {
                bitmapCutted = it
                findViewById<RelativeLayout>(R.id.pgMotion).visibility = View.GONE
                connectView()
                bitmapCutted?.let { bitmap ->
                    val humanMotion = CheckHumanMotion()
                    // The check dialog is shown only when hasVisiblePixel returns false for
                    // the cut result.
                    if (!humanMotion.hasVisiblePixel(bitmap, 3)) {
                        val dialog = DiaLogCheckMotion(this)
                        dialog.createCheck().show()
                    }
                }
            }

        }.createBackground(bitmap, path)
    }

    @SuppressLint("NewApi")
    private fun setupPermissions() {
        val readPermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val writePermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Read access is requested first, and write access is requested only when read is already
        // granted, so at most one request goes out per call.
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            makeRequest(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                READ_EXTERNAL_STORAGE_CODE
            )
        } else if (writePermission != PackageManager.PERMISSION_GRANTED) {
            makeRequest(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE_CODE
            )
        }
    }

    @SuppressLint("NewApi")
    private fun makeRequest(permission: String, requestCode: Int) {
        ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The image load starts when the read request returns, whatever grantResults contains; a
        // reply to the write request loads nothing.
        if (requestCode == READ_EXTERNAL_STORAGE_CODE) {
            convertUriToBitmap()
        }
    }

    private fun connectView() {
        motionModule = g3.module.motion.module.MotionModule(this)
        // Both bitmaps are assigned before this point: bitmapOrigin in onResourceReady, and
        // bitmapCutted in the cut callback just before connectView is called.
        val cutted = bitmapCutted!!
        val origin = bitmapOrigin!!
        motionModule?.viewConfig(
            cutted, origin,
            findViewById<RelativeLayout>(R.id.btnBack), findViewById<LinearLayout>(R.id.btnSave),
            findViewById<FrameLayout>(R.id.layoutImage), findViewById<ImageView>(R.id.imgMainBackground),
            findViewById<ImageView>(R.id.imgMain),
            findViewById<BottomBarItem>(R.id.barOne), findViewById<BottomBarItem>(R.id.barTwo),
            findViewById<BottomBarItem>(R.id.barFour), findViewById<BottomBarItem>(R.id.barFive),
            findViewById<RelativeLayout>(R.id.btnCompare), findViewById<ImageView>(R.id.imgChangeColor),
            findViewById<RelativeLayout>(R.id.btnFree), findViewById<TextView>(R.id.txtFree),
            findViewById<RelativeLayout>(R.id.btnBoth), findViewById<TextView>(R.id.txtBoth),
            findViewById<SeekBar>(R.id.sbSize), findViewById<SeekBar>(R.id.sbDensity),
            findViewById<SeekBar>(R.id.sbRotate), findViewById<SeekBar>(R.id.sbSpacing),
            findViewById<SeekBar>(R.id.sbOpacity), findViewById<LinearLayout>(R.id.layoutDensity),
            findViewById<LinearLayout>(R.id.layoutRotate), findViewById<LinearLayout>(R.id.layoutSpacing),
            findViewById<ImageView>(R.id.btnWarning), findViewById<View>(R.id.warning),
            findViewById<RelativeLayout>(R.id.pgMotion)
        )
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.motion_reskin_activity
    }

    override fun onBackPressed() {
        // While the image is still loading, motionModule is null and back acts normally; after
        // that, a save prompt intercepts it.
        if (motionModule != null) {
            val createDialog = g3.module.motion.dialog.SaveDialog()
            createDialog.showSaveDialog(this)
            createDialog.saveDialogListener = object : g3.module.motion.dialog.SaveDialogListener {
                override fun saveListener(dialog: Dialog) {
                    // Saving extracts from MotionModule.layoutImage and closes the dialog but
                    // leaves the activity open; only the don't-save choice calls finish.
                    motionModule?.extractBitmap(MotionModule.layoutImage)
                    dialog.dismiss()
                }

                override fun doNotSaveListener(dialog: Dialog) {
                    dialog.dismiss()
                    finish()
                }
            }
        } else {
            super.onBackPressed()
        }
    }
}
