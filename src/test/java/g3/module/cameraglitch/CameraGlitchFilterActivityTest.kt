/*
 * Runs the glitch camera through TestGlitchActivity, a subclass that fills in the two abstract
 * hooks and collects every bitmap handed to saveFileGlitch. Camera and audio permissions and the
 * cameras from addCameras must be in place before start, which waits until the activity publishes
 * its static render pipeline. Time moves on the main looper's clock, so the self-timer and the
 * recording run without real delays. One test checks a timed glitch photo pixel by pixel. The
 * other switches camera, renders each side and records a short video into a chosen folder.
 */
package g3.module.cameraglitch

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import g3.module.cameraglitch.ui.activity.CameraGlitchFilterActivity
import g3.module.cameraglitch.util.Utils
import g3.module.module_camera.addCameras
import g3.module.module_camera.near
import g3s.photoeditting.waitUntil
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
import java.io.File
import java.time.Duration

/** The glitch camera, started as MenuActivity starts MainCameraGlitchActivity (no extras). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraGlitchFilterActivityTest {

    /** The base is abstract: this stands for the app's MainCameraGlitchActivity and keeps what it is given to save. */
    class TestGlitchActivity : CameraGlitchFilterActivity() {
        /**
         * Filled in the order of the calls, so an empty list means nothing has been saved yet.
         */
        val saved = ArrayList<Bitmap>()
        override fun saveFileGlitch(bitmap: Bitmap) {
            saved.add(bitmap)
        }
        /**
         * Left empty so the gallery never opens during a test.
         */
        override fun showGrallery() {}
    }

    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        addCameras()
    }

    private fun start(): TestGlitchActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TestGlitchActivity::class.java)
        val camera = Robolectric.buildActivity(TestGlitchActivity::class.java, intent).setup().get()
        // mRenderPipeline is a static field, so readiness is read from the class and not from the
        // activity.
        waitUntil("the camera's preview") { CameraGlitchFilterActivity.mRenderPipeline != null }
        return camera
    }

    @Test
    fun takesAGlitchPhotoAfterTheSelfTimer() {
        val camera = start()
        // Effect 1 (scan lines: every fourth row at half brightness).
        val effects = camera.findViewById<RecyclerView>(R.id.rcViewFilter)
        waitUntil("the effects") { effects.findViewHolderForAdapterPosition(1) != null }
        effects.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Timer 0 -> 3 s.
        camera.findViewById<View>(R.id.imgTime3).performClick()
        assertEquals(3, Utils.getTime())

        camera.findViewById<View>(R.id.btn_camera_shutterSave).performClick()
        // At 1.5 s the 3-second countdown is still running: its text shows and nothing has been
        // saved yet.
        looper.idleFor(Duration.ofMillis(1500))
        assertTrue(camera.findViewById<TextView>(R.id.txtTimeCamera).text.isNotEmpty())
        assertTrue(camera.saved.isEmpty())
        looper.idleFor(Duration.ofMillis(3000))
        // 1500 + 3000 + 800 ms puts the clock 5.3 s after the shutter, well past the 3-second
        // timer.
        looper.idleFor(Duration.ofMillis(800))

        assertEquals(1, camera.saved.size)
        val photo = camera.saved[0]
        assertEquals(1280, photo.width)
        // Front camera: light blue (120,190,240) field and an orange (240,170,60) face; rows 8 and 360 darkened.
        assertTrue(Integer.toHexString(photo.getPixel(10, 10)), near(photo.getPixel(10, 10), 120, 190, 240))
        // Row 8 is a multiple of four, so it is darkened to half: 120, 190, 240 becomes 60, 95,
        // 120. Row 10 is not a multiple of four and keeps full brightness.
        assertTrue(Integer.toHexString(photo.getPixel(10, 8)), near(photo.getPixel(10, 8), 60, 95, 120))
        // Row 360 is also a multiple of four, so the orange face, 240, 170, 60, shows at half as
        // 120, 85, 30.
        assertTrue(Integer.toHexString(photo.getPixel(640, 360)), near(photo.getPixel(640, 360), 120, 85, 30))
    }

    @Test
    fun switchesCameraAndRecordsAVideo() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "glitch-video/")
        // The save folder is static and is set before start, so the video lands in a folder the
        // test can list.
        CameraGlitchFilterActivity.PATH_FILE_SAVE_PHOTO = dir.absolutePath + "/"
        val camera = start()
        val front = CameraGlitchFilterActivity.mRenderPipeline!!.render()
        assertTrue(near(front.getPixel(10, 10), 120, 190, 240))

        camera.findViewById<View>(R.id.imgSwitchCamera).performClick()
        looper.idle()
        // Rendering again after the switch shows the back camera's green field in place of the
        // front camera's light blue.
        val back = CameraGlitchFilterActivity.mRenderPipeline!!.render()
        assertTrue(Integer.toHexString(back.getPixel(10, 10)), near(back.getPixel(10, 10), 120, 170, 120))

        camera.findViewById<View>(R.id.txtVideo).performClick()
        looper.idleFor(Duration.ofMillis(400))
        camera.findViewById<View>(R.id.btn_camera_shutterSave).performClick()
        // The first shutter press in video mode starts recording and shows the indicator; the
        // second press, a second later, stops it and hides it.
        assertEquals(View.VISIBLE, camera.findViewById<View>(R.id.viewStartVideoRecording).visibility)
        looper.idleFor(Duration.ofMillis(1000))
        camera.findViewById<View>(R.id.btn_camera_shutterSave).performClick()
        looper.idle()

        assertEquals(View.GONE, camera.findViewById<View>(R.id.viewStartVideoRecording).visibility)
        // Only names made of digits ending in .mp4 count, and exactly one such file must be there.
        val videos = dir.listFiles { f -> f.name.matches(Regex("\\d+\\.mp4")) }!!
        assertEquals(1, videos.size)
        val bytes = videos[0].readBytes()
        // The stand-in recorder writes the frames as JPEG pictures one after another.
        assertTrue(bytes.size > 1000)
        // The first two bytes are the JPEG start-of-image marker.
        assertEquals(0xFF.toByte(), bytes[0])
        assertEquals(0xD8.toByte(), bytes[1])
    }
}
