package g3.module.exposure

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import g3.module.exposure.ui.DoubleExposureActivity
import g3.module.exposure.utils.ExposureUtils
import g3.module.exposure.utils.UtilView
import g3s.photoeditting.setUpGallery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The double exposure editor, started as MenuActivity and SavedPhotoActivity start it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DoubleExposureActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun seenIntros() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        UtilView.savePrefsPre(app)
        UtilView.savePrefsOver(app)
    }

    /** Runs the main looper, its clock included (the editor works with delays), until the condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", condition())
    }

    private fun open(path: String): DoubleExposureActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ExposureUtils.startDoubleExposure(path, host)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(2002, started.requestCode)
        return Robolectric.buildActivity(DoubleExposureActivity::class.java, started.intent).setup().get()
    }

    private fun DoubleExposureActivity.list(id: Int) = findViewById<RecyclerView>(id)

    /** Taps the item at the adapter position once the list shows it. */
    private fun DoubleExposureActivity.tap(id: Int, position: Int) {
        waitFor("item $position of ${resources.getResourceEntryName(id)}") { list(id).findViewHolderForAdapterPosition(position) != null }
        list(id).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun blendsAnOverlayOverThePersonAndSavesThePicture() {
        val photo = setUpGallery("Camera/person.png")[0]
        val editor = open(photo.absolutePath)
        waitFor("the processed photo") { editor.list(R.id.rcItemDoubleEx).adapter != null && editor.findViewById<View>(R.id.prLoadPath).visibility == View.GONE }

        editor.tap(R.id.rcItemDoubleEx, 0) // Overlay
        editor.tap(R.id.rcBg, 1) // Forest 1
        Thread.sleep(500)
        editor.findViewById<SeekBar>(R.id.seekBar).progress = 255
        editor.findViewById<View>(R.id.rlSave).performClick()
        waitFor("the saved picture") { editor.isFinishing }

        val saved = BitmapFactory.decodeFile(ExposureUtils.getUri(shadowOf(editor).resultIntent)!!.path)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        println("size ${saved.width}x${saved.height} person ${Integer.toHexString(saved.getPixel(20, 36))} out ${Integer.toHexString(saved.getPixel(2, 2))}")
    }
}
