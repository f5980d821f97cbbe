/*
 * Runs a small permission flow before cutting. onCreate cuts at once when read-storage is granted
 * and otherwise asks. A refusal shows the notice, whose answer arrives as a PermissionSetting
 * event while the screen is started. Choosing settings leads back through onActivityResult, which
 * checks the permission again. cut decodes the picture, shows it in imgCutPhoto and hands it to
 * CutBackground, whose callback writes the cut-out to the cache folder and sets the result.
 */
package g3.module.pichmanwithhuawei.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import g3.module.libhuaweipeople.huawei.CutBackground
import g3.module.pichmanwithhuawei.data.event.PermissionSetting
import g3.module.pichmanwithhuawei.ui.dialog.NotifyDialog
import g3.module.pichumanwithhuawei.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.io.FileOutputStream

/**
 * Cuts the person out of the picture at the "path_intent" extra and returns RESULT_OK with the
 * cut-out (a PNG, transparent around the person) as a Uri under CUTOUT_EXTRA_RESULT. Without the
 * storage permission it shows the permission notice; back, an unreadable picture or "not now"
 * close it with no result.
 */
class CutBackgroundHuaweiActivity : AppCompatActivity() {

    companion object {
        const val CUTOUT_EXTRA_RESULT = "CUTOUT_EXTRA_RESULT"
        /**
         * Request code used by startActivity; the caller matches it in its own onActivityResult
         * and reads the Uri with UtilView.getUri.
         */
        const val REQUEST_CODE = 10001
        /**
         * Shared by the permission request and the settings page, so both
         * onRequestPermissionsResult and onActivityResult filter on it.
         */
        private const val REQUEST_PERMISSION = 10002

        fun startActivity(path: String, activity: Activity) {
            val intent = Intent(activity, CutBackgroundHuaweiActivity::class.java)
            val bundle = Bundle()
            bundle.putString("path_intent", path)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cut_background_huawei)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cut()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_PERMISSION)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so the notice's answer is received only
        // while the screen is started; each register is paired with an unregister.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_PERMISSION) return
        // An empty grantResults, as when the request is cancelled, counts as refused.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) cut()
        else NotifyDialog(this).containerNotify("notify_permission").show()
    }

    @Subscribe
    fun onEvent(event: PermissionSetting) {
        // Opening settings for a result brings control back to onActivityResult.
        if (!event.boolean) finish()
        else startActivityForResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)), REQUEST_PERMISSION)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PERMISSION) return
        // resultCode is ignored: the permission itself is checked again, and a refusal shows the
        // notice once more.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) cut()
        else NotifyDialog(this).containerNotify("notify_permission").show()
    }

    private fun cut() {
        val path = intent.extras?.getString("path_intent", "").orEmpty()
        // decodeFile returns null when the file can't be read or decoded; the screen then closes
        // with no result set, which the caller sees as RESULT_CANCELED.
        val bitmap = BitmapFactory.decodeFile(path)
        if (bitmap == null) {
            finish()
            return
        }
        findViewById<ImageView>(R.id.imgCutPhoto).setImageBitmap(bitmap)
        // The cut-out arrives through the callback, which passes it to returnCutOut.
        CutBackground(this) { foreground -> returnCutOut(foreground) }.createBackground(bitmap, path)
    }

    private fun returnCutOut(foreground: Bitmap) {
        // The callback can arrive after the screen has begun finishing, for example after back;
        // then nothing is written and no result is set.
        if (isFinishing) return
        // The time-stamped name gives each cut its own file in cacheDir.
        val file = File(cacheDir, "cut_background_${System.currentTimeMillis()}.png")
        // use closes the stream even if compress throws; the quality of 100 is ignored for PNG,
        // which is lossless.
        FileOutputStream(file).use { foreground.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Uri.fromFile gives a file-scheme Uri to the app's cache folder.
        setResult(RESULT_OK, Intent().putExtra(CUTOUT_EXTRA_RESULT, Uri.fromFile(file)))
        finish()
    }
}
