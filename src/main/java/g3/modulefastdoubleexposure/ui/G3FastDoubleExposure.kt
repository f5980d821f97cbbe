/*
 * Shows one picture laid over another in the seven ways of listMode and returns the picture the
 * editor dialog saves. Storage permissions come first: onCreate either loads both pictures or asks
 * for them, and a refusal shows a notice whose answer comes back as an FDEPermissionSetting event,
 * received only while the activity is between onStart and onStop. Each picture's load callback
 * calls showModes, which builds the grid only once both bitmaps are set. A tap on a grid item
 * opens FDEEditorDialog, whose save callback sets RESULT_OK with the path and finishes.
 */
package g3.modulefastdoubleexposure.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import g3.modulefastdoubleexposure.R
import g3.modulefastdoubleexposure.adapter.FDEItemAdapter
import g3.modulefastdoubleexposure.dialog.FDEEditorDialog
import g3.modulefastdoubleexposure.dialog.FDENotifyDialog
import g3.modulefastdoubleexposure.entities.FDEDataMode
import g3.modulefastdoubleexposure.event.FDEPermissionSetting
import g3.modulefastdoubleexposure.utils.FDEUtilsView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fast double exposure: lays the second picture over the first in each blend mode and shows the
 * results side by side. A tap opens the editor dialog (opacity, position), which saves the
 * picture: "share" returns it under MDSF_PATH_SHARE, "editor" under FDE_PATH_EDITOR (RESULT_OK).
 */
class G3FastDoubleExposure : AppCompatActivity() {

    /**
     * REQUEST_CODE is public so the caller can match this screen's result in its onActivityResult;
     * REQUEST_PERMISSION stays private because only this activity's permission callback checks it.
     */
    companion object {
        const val REQUEST_CODE = 1001
        const val FDE_PATH_ORIGIN = "FDE_PATH_ORIGIN"
        const val FDE_PATH_OVERLAY = "FDE_PATH_OVERLAY"
        const val FDE_PATH_EDITOR = "FDE_PATH_EDITOR"
        const val FDE_PATH_SHARE = "MDSF_PATH_SHARE"
        private const val REQUEST_PERMISSION = 1002

        /**
         * Starts the screen for a result, so the caller must be an Activity that handles
         * onActivityResult with REQUEST_CODE to receive the saved path.
         */
        fun startActivity(pathOrigin: String, pathOverlay: String, activity: Activity) {
            val intent = Intent(activity, G3FastDoubleExposure::class.java)
            intent.putExtra(FDE_PATH_ORIGIN, pathOrigin)
            intent.putExtra(FDE_PATH_OVERLAY, pathOverlay)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private var bitmapOrigin: Bitmap? = null
    private var bitmapOverlay: Bitmap? = null
    /**
     * The order here is the order of the grid, and entry 0 takes both columns in showModes; it is
     * the only entry with isApplyMode false.
     */
    private val listMode = arrayListOf(
        FDEDataMode(PorterDuff.Mode.SRC_OVER, false, "Normal"),
        FDEDataMode(PorterDuff.Mode.SCREEN, true, "Screen"),
        FDEDataMode(PorterDuff.Mode.MULTIPLY, true, "Multiply"),
        FDEDataMode(PorterDuff.Mode.OVERLAY, true, "Overlay"),
        FDEDataMode(PorterDuff.Mode.LIGHTEN, true, "Lighten"),
        FDEDataMode(PorterDuff.Mode.DARKEN, true, "Darken"),
        FDEDataMode(PorterDuff.Mode.ADD, true, "Add")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fde_activity_main)
        findViewById<View>(R.id.fde_main_img_back).setOnClickListener { onBackPressed() }
        // Pictures load at once only when every permission in FDEUtilsView.PERMISSIONS is already
        // granted; if any one is missing, the whole set is requested again.
        if (FDEUtilsView.PERMISSIONS.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            loadPictures()
        } else {
            ActivityCompat.requestPermissions(this, FDEUtilsView.PERMISSIONS, REQUEST_PERMISSION)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only from onStart to onStop, so an FDEPermissionSetting posted while
        // the activity is stopped is not received here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_PERMISSION) return
        // An empty grantResults, which a cancelled request returns, counts as a refusal and shows
        // the notice, as does any single denied permission.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            loadPictures()
        } else {
            FDENotifyDialog(this).containerNotify("notify_permission").show()
        }
    }

    /**
     * Runs on the main thread because it can call requestPermissions or finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPermissionSetting(event: FDEPermissionSetting) {
        if (event.isTryAgain) {
            ActivityCompat.requestPermissions(this, FDEUtilsView.PERMISSIONS, REQUEST_PERMISSION)
        } else if (bitmapOrigin == null) {
            finish()
        }
    }

    private fun loadPictures() {
        val pathOrigin = intent.getStringExtra(FDE_PATH_ORIGIN)
        val pathOverlay = intent.getStringExtra(FDE_PATH_OVERLAY)
        // Without both paths there is nothing to blend, so the screen closes at once.
        if (pathOrigin.isNullOrEmpty() || pathOverlay.isNullOrEmpty()) {
            finish()
            return
        }
        // The two loads run independently and either may finish first; each callback calls
        // showModes, and only the second of them gets past its null checks.
        FDEUtilsView.loadBitmapOrigin(this, pathOrigin) {
            bitmapOrigin = it
            findViewById<ImageView>(R.id.fde_main_img_origin).setImageBitmap(it)
            showModes()
        }
        FDEUtilsView.loadBitmapOrigin(this, pathOverlay) {
            bitmapOverlay = it
            showModes()
        }
    }

    /** Once both pictures are in, fills the list of blends (the first one spans two columns). */
    private fun showModes() {
        val origin = bitmapOrigin ?: return
        val overlay = bitmapOverlay ?: return
        // Each grid cell is half the screen wide, and its height follows the first picture's
        // aspect ratio, e.g. a 1080 px screen gives 540, and a 1000x1500 picture gives
        // 540*1500/1000 = 810; coerceAtLeast(1) keeps createScaledBitmap from receiving zero.
        val widthItem = resources.displayMetrics.widthPixels / 2
        val heightItem = (widthItem * origin.height / origin.width.toFloat()).toInt().coerceAtLeast(1)
        val originScaled = Bitmap.createScaledBitmap(origin, widthItem, heightItem, true)
        // The second picture is scaled and cropped to exactly the cell size, so the adapter can
        // blend two bitmaps of equal size.
        val overlayScaled = scaleToCover(overlay, widthItem, heightItem)
        val recyclerView = findViewById<RecyclerView>(R.id.fde_main_rv_mode)
        recyclerView.layoutManager = GridLayoutManager(this, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = if (position == 0) 2 else 1
            }
        }
        // The adapter receives the mode's position in listMode, which is mapped back to its
        // FDEDataMode here.
        recyclerView.adapter = FDEItemAdapter(listMode, originScaled, overlayScaled, widthItem, heightItem) {
            openEditor(listMode[it])
        }
        findViewById<View>(R.id.fde_main_progress).visibility = View.GONE
    }

    private fun scaleToCover(src: Bitmap, width: Int, height: Int): Bitmap {
        // The larger of the two ratios makes the picture cover the whole cell: an 800x400 picture
        // for 540x810 gives max(0.675, 2.025) = 2.025, so it becomes 1620x810 before the 540x810
        // crop; coerceAtLeast makes up for float truncation, so the crop never runs past the edge.
        val scale = maxOf(width / src.width.toFloat(), height / src.height.toFloat())
        val w = (src.width * scale).toInt().coerceAtLeast(width)
        val h = (src.height * scale).toInt().coerceAtLeast(height)
        val scaled = Bitmap.createScaledBitmap(src, w, h, true)
        // Cropped from the top left corner, where the editor places the second picture.
        return Bitmap.createBitmap(scaled, 0, 0, width, height)
    }

    private fun openEditor(mode: FDEDataMode) {
        val dialog = FDEEditorDialog(this, {}) { uri, isEditor ->
            runOnUiThread {
                val data = Intent()
                data.putExtra(if (isEditor) FDE_PATH_EDITOR else FDE_PATH_SHARE, uri)
                setResult(RESULT_OK, data)
                finish()
            }
        }
        // The non-null assertions hold because items can only be tapped after showModes, which
        // needs both bitmaps.
        dialog.setData(bitmapOrigin, bitmapOrigin!!, bitmapOverlay!!, mode)
        dialog.show()
    }

    override fun onBackPressed() {
        // Leaving always goes through the exit notice; the screen closes only when the notice
        // reports a click with isClick true.
        val dialog = FDENotifyDialog(this).containerNotify("notify_exit")
        dialog.notifyClickListener(object : FDENotifyDialog.NotifyListener {
            override fun dialogClick(isClick: Boolean) {
                if (isClick) {
                    dialog.dismiss()
                    finish()
                }
            }
        })
        dialog.show()
    }
}
