/*
 * Tests the person cut-out screen and the hand cut-out editor of the cutpaste library. startCut
 * starts the cut-out as its callers do, through the screen's startActivity on a host, and
 * relaunches the captured intent under Robolectric. The storage permission decides the path. With
 * it granted, the screen cuts the picture and finishes with RESULT_OK. If it is refused, a notice
 * offers "Not now", which cancels, or "Try again", which opens the app settings and cuts on
 * return. Results are decoded from their files, and alpha reads the opacity of single pixels to
 * tell kept parts from removed ones.
 */
package g3.module.pichmanwithhuawei

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import g3.module.pichmanwithhuawei.ui.CutBackgroundHuaweiActivity
import g3.module.pichmanwithhuawei.util.UtilView
import g3.module.pichumanwithhuawei.R
import g3s.photoeditting.setUpGallery
import g3s.photoeditting.waitUntil
import lib.m.cutpaste.CutOut
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/** The person cut-out, started as the editors start it, and the hand cut-out. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutBackgroundHuaweiActivityTest {

    /** Starts the cut-out from a host activity the way its callers do; returns the cut-out screen. */
    private fun startCut(path: String): CutBackgroundHuaweiActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CutBackgroundHuaweiActivity.startActivity(path, host)
        val started = shadowOf(host).nextStartedActivityForResult
        // The host must ask with the screen's own REQUEST_CODE.
        assertEquals(CutBackgroundHuaweiActivity.REQUEST_CODE, started.requestCode)
        return Robolectric.buildActivity(CutBackgroundHuaweiActivity::class.java, started.intent).setup().get()
    }

    /**
     * ushr keeps the result in 0..255. An opaque pixel such as 0xFF000000 gives 255, where shr
     * would give -1.
     */
    private fun alpha(bitmap: Bitmap, x: Int, y: Int) = bitmap.getPixel(x, y) ushr 24

    @Test
    fun cutsThePersonOut() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // setUpGallery returns the stored files. The first one is the 40-pixel-wide person
        // picture.
        val picture = setUpGallery("Camera/person.png")[0]

        val cut = startCut(picture.absolutePath)
        // The cut runs asynchronously and the screen finishes when it is done.
        waitUntil("the cut-out") { cut.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(cut).resultCode)
        // UtilView.getUri reads the result intent's URI, whose path is a decodable file.
        val cutOut = BitmapFactory.decodeFile(UtilView.getUri(shadowOf(cut).resultIntent)!!.path)
        assertEquals(40, cutOut.width)
        // The corner (1,1) is cleared, while (20,40) in the person stays fully opaque.
        assertEquals(0, alpha(cutOut, 1, 1))
        assertEquals(255, alpha(cutOut, 20, 40))
    }

    @Test
    fun refusedPermissionShowsTheNoticeAndNotNowReturnsNothing() {
        val picture = setUpGallery("Camera/person.png")[0]
        val cut = startCut(picture.absolutePath)

        // A refusal for storage under code 10002 makes the screen show the permission notice.
        cut.onRequestPermissionsResult(10002, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        val notice = ShadowDialog.getLatestDialog()
        assertEquals(cut.getString(R.string.permission), notice.findViewById<TextView>(R.id.txtTitle).text.toString())
        notice.findViewById<View>(R.id.txtNo).performClick()

        assertTrue(cut.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cut).resultCode)
        // "Not now" leaves no result intent at all.
        assertNull(shadowOf(cut).resultIntent)
    }

    @Test
    fun permissionGrantedInTheSettingsCutsOnReturn() {
        val picture = setUpGallery("Camera/person.png")[0]
        val cut = startCut(picture.absolutePath)

        cut.onRequestPermissionsResult(10002, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        // "Try again" must open this app's details in the system settings.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtSaveDialog).performClick() // "Try again"
        val settings = shadowOf(cut).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        // the user allows storage there and comes back
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The grant is given before the return, and the RESULT_CANCELED from settings still leads
        // to a cut that ends in RESULT_OK.
        shadowOf(cut).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        waitUntil("the cut-out") { cut.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(cut).resultCode)
    }

    @Test
    fun unreadablePictureReturnsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

        val cut = startCut("/no/such/picture.png")

        // A path that cannot be read ends the screen during setup, so no wait is needed and there
        // is no result intent.
        assertTrue(cut.isFinishing)
        assertNull(shadowOf(cut).resultIntent)
    }

    @Test
    fun cutsByHandKeepingOnlyThePaintedPart() {
        val picture = setUpGallery("Camera/person.png")[0]
        // A fully transparent 40x60 mask, so only the painted stroke is kept.
        val emptyMask = File(picture.parentFile, "mask.png").apply {
            FileOutputStream(this).use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // noCrop, so the picture keeps its 40x60 size and the probe coordinates match the picture.
        CutOut.activity().srcBackground(picture.absolutePath).srcMask(emptyMask.absolutePath).bordered().noCrop().start(host)
        val started = shadowOf(host).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(lib.m.cutpaste.CutOutActivity::class.java, started.intent).setup().get()
        val cutView = editor.findViewById<View>(com.example.libcut.R.id.cutImage)
        // The stroke's positions come from the view's size, so the editor must be laid out first.
        waitUntil("the editor's layout") { cutView.width > 0 }

        // a stroke across the top of the picture
        val y = cutView.height * 0.1f
        val time = SystemClock.uptimeMillis()
        // Down, move and up at 10%, 50% and 90% of the width, all on the same row a tenth of the
        // way down.
        cutView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, cutView.width * 0.1f, y, 0))
        cutView.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, cutView.width * 0.5f, y, 0))
        cutView.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, cutView.width * 0.9f, y, 0))
        editor.findViewById<View>(com.example.libcut.R.id.imgSave).performClick()
        waitUntil("the saved cut-out") { editor.isFinishing }

        // The library's launcher must use CutOut.CUTOUT_ACTIVITY_REQUEST_CODE.
        assertEquals(CutOut.CUTOUT_ACTIVITY_REQUEST_CODE, started.requestCode)
        val cutOut = BitmapFactory.decodeFile(shadowOf(editor).resultIntent.getStringExtra(CutOut.CUTOUT_EXTRA_RESULT))
        // Row 6 is a tenth of the 60 rows, the height of the stroke, so it is kept. Row 50 was not
        // painted and is cut away.
        assertEquals(255, alpha(cutOut, 20, 6))
        assertEquals(0, alpha(cutOut, 20, 50))
    }
}
