/*
 * Drives the double-exposure screen under Robolectric with native graphics. pictures() writes two
 * gallery files and repaints the second solid blue. open() starts the screen through its static
 * startActivity from a bare host, then builds the real screen from the intent the host captured.
 * Each test then clicks through the screen's dialogs and checks how it finishes. Results are read
 * from the shadow activity's result code and result intent, so a screen that leaves without saving
 * must finish with no result intent. The permission test leaves out grant() and feeds a denial
 * straight into the screen's callback.
 */
package g3.modulefastdoubleexposure

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import g3.modulefastdoubleexposure.ui.G3FastDoubleExposure
import g3s.photoeditting.setUpGallery
import g3s.photoeditting.waitUntil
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

/** The fast double exposure, started as MenuActivity starts it with the two picked pictures. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class G3FastDoubleExposureTest {

    /**
     * Grants both storage permissions to the shadow application; it has to run before open(),
     * because the screen is built and set up there.
     */
    private fun grant() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** Two gallery pictures, orange and blue. */
    private fun pictures(): List<File> {
        // Index 1 is used as the second picture throughout the tests; only that file is
        // overwritten here.
        val files = setUpGallery("Camera/first.png", "Camera/second.png")
        FileOutputStream(files[1]).use {
            // A 40x60 bitmap filled with rgb(40, 90, 200), saved as lossless PNG at quality 100,
            // gives the blend a known solid colour to check against.
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40, 90, 200)) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return files
    }

    private fun open(first: File, second: File): G3FastDoubleExposure {
        // The captured intent carries both absolute paths and request code 1001, so the screen is
        // built with the same extras a real caller would send.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        G3FastDoubleExposure.startActivity(first.absolutePath, second.absolutePath, host)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(1001, started.requestCode)
        return Robolectric.buildActivity(G3FastDoubleExposure::class.java, started.intent).setup().get()
    }

    @Test
    fun blendsTheSecondPictureOverTheFirstAndSaves() {
        grant()
        val (first, second) = pictures()
        val screen = open(first, second)
        val modes = screen.findViewById<RecyclerView>(R.id.fde_main_rv_mode)
        // The mode list fills asynchronously; a view holder at position 1 means at least two blend
        // items are bound before counting and clicking.
        waitUntil("the blends") { modes.findViewHolderForAdapterPosition(1) != null }
        assertEquals(7, modes.adapter!!.itemCount)

        modes.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // Screen
        val editor = ShadowDialog.getLatestDialog()
        assertEquals("Screen", editor.findViewById<TextView>(R.id.fde_dialog_editor_tv_title).text.toString())
        // Progress 255 is set before saving, so the expected colour below can be computed for that
        // opacity.
        editor.findViewById<SeekBar>(R.id.fde_dialog_editor_seek_bar_opacity).progress = 255
        // Share is clicked only after the editor has been laid out, detected by one of its views
        // getting a non-zero width.
        waitUntil("the editor's layout") { editor.findViewById<View>(R.id.fde_dialog_editor_layout_photo_take_picture).width > 0 }
        editor.findViewById<View>(R.id.fde_dialog_editor_layout_share).performClick()
        // Saving ends with the screen finishing, so isFinishing marks when the result intent is
        // ready.
        waitUntil("the saved picture") { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val saved = BitmapFactory.decodeFile(shadowOf(screen).resultIntent.getStringExtra("MDSF_PATH_SHARE"))
        val pixel = saved.getPixel(saved.width / 2, saved.height / 2)
        // screen of orange (200, 120, 40) and blue (40, 90, 200)
        val expected = intArrayOf(209, 168, 209)
        val actual = intArrayOf(Color.red(pixel), Color.green(pixel), Color.blue(pixel))
        // Each channel may differ by up to 6 to allow for rounding in the saved bitmap; on failure
        // the message lists the actual values.
        assertTrue("blend ${actual.toList()}", expected.indices.all { Math.abs(expected[it] - actual[it]) <= 6 })
    }

    @Test
    fun backAsksAndYesLeavesWithoutAPicture() {
        grant()
        val (first, second) = pictures()
        val screen = open(first, second)

        screen.onBackPressed()
        // Back first shows a confirmation dialog; clicking its save-dialog text view is the answer
        // that leaves.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fde_drip_txtSaveDialog).performClick()

        assertTrue(screen.isFinishing)
        assertNull(shadowOf(screen).resultIntent)
    }

    @Test
    fun refusedPermissionShowsTheNoticeAndNotNowCloses() {
        val (first, second) = pictures()
        val screen = open(first, second)

        // The screen's own permission callback is called directly with code 1002 and a denial,
        // which makes it show the notice dialog.
        screen.onRequestPermissionsResult(1002, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        val notice = ShadowDialog.getLatestDialog()
        assertEquals(screen.getString(R.string.fde_permission), notice.findViewById<TextView>(R.id.fde_drip_txtTitle).text.toString())
        notice.findViewById<View>(R.id.fde_drip_txtNo).performClick()
        // Idling the main looper runs any work the dismissal posted before the finishing check.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertTrue(screen.isFinishing)
        assertNull(shadowOf(screen).resultIntent)
    }
}
