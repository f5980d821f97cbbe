/*
 * Starts the motion editor the way the menu does: startActivityIntent on a host, then the captured
 * intent, with request code 1996, is launched under Robolectric. editorReady waits until the
 * progress view is gone, then idles 300 ms so the layout settles. copies lists the trail copies of
 * the person: every child of layoutImage except the photo and the person. The tests change the
 * controls and read the count, alpha, scale, colour filter and translation of those copies, or
 * decode the saved result and check pixels on a row three fifths down the layout.
 */
package g3.module.motion

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import g3.module.motion.module.MotionModule
import g3s.photoeditting.activity.MainMotionActivity
import g3s.photoeditting.personPhoto
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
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
import java.time.Duration

/** The motion editor, started as the menu starts it on a picked photo. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainMotionActivityTest {

    /**
     * Storage access is granted before every test.
     */
    @Before
    fun grant() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun start(picture: File): MainMotionActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MainMotionActivity.startActivityIntent(host, picture.absolutePath)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(1996, started.requestCode)
        // The editor is built from the exact intent the host fired, so its extras match a real
        // start.
        return Robolectric.buildActivity(MainMotionActivity::class.java, started.intent).setup().get()
    }

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * A DOWN at (1,1), then an UP 10 ms later: a complete tap.
     */
    private fun touch(view: View) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /** The copies of the person: the layout's images besides the photo and the person. */
    private fun copies(motion: Activity): List<ImageView> {
        val layout = motion.findViewById<FrameLayout>(R.id.layoutImage)
        // Every child is cast to ImageView, so a child of any other type would throw here.
        return (0 until layout.childCount).map { layout.getChildAt(it) as ImageView }
            .filter { it.id != R.id.imgMain && it.id != R.id.imgMainBackground }
    }

    private fun editorReady(motion: Activity) {
        waitUntil("the cut-out") { motion.findViewById<View>(R.id.pgMotion).visibility == View.GONE }
        // A further 300 ms lets work posted after the progress view disappears run as well.
        idleFor(300)
    }

    @Test
    fun trailOfCopiesIsSavedAndReturned() {
        val motion = start(personPhoto())
        editorReady(motion)
        // The trail starts with five copies.
        assertEquals(5, copies(motion).size)

        val layout = motion.findViewById<FrameLayout>(R.id.layoutImage)
        // The size is read before saving, to compare it with the saved picture's width and to
        // place the probes.
        val w = layout.width
        val h = layout.height
        touch(motion.findViewById(R.id.btnSave))

        assertTrue(motion.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(motion).resultCode)
        // The result carries the saved file's path under
        // MotionModule.INTERNAL_STORAGE_FILE_MOTION.
        val path = shadowOf(motion).resultIntent.getStringExtra(MotionModule.INTERNAL_STORAGE_FILE_MOTION)!!
        val saved = BitmapFactory.decodeFile(path)
        assertEquals(w, saved.width)
        // the person stays, the trail reddens the white to its left, nothing lies to its right
        assertEquals(Color.RED, saved.getPixel(w / 2, h * 3 / 5))
        // Sampled 15% across, inside the trail: red stays at 255 and green drops below 230, so the
        // copy tinted the white.
        val trail = saved.getPixel(w * 15 / 100, h * 3 / 5)
        assertEquals(255, Color.red(trail))
        assertTrue(Color.green(trail) < 230)
        // At 95% across there is no copy, so the pixel stays white.
        assertEquals(Color.WHITE, saved.getPixel(w * 95 / 100, h * 3 / 5))
    }

    @Test
    fun controlsChangeTheCopies() {
        val motion = start(personPhoto())
        editorReady(motion)
        val w = motion.findViewById<View>(R.id.layoutImage).width

        // Density 100 raises the count from five to ten copies.
        motion.findViewById<SeekBar>(R.id.sbDensity).progress = 100
        assertEquals(10, copies(motion).size)
        motion.findViewById<SeekBar>(R.id.sbOpacity).progress = 100
        assertEquals(1f, copies(motion).maxOf { it.alpha }, 0.01f)
        // Size 25 gives a scale of 0.5.
        motion.findViewById<SeekBar>(R.id.sbSize).progress = 25
        assertEquals(0.5f, copies(motion)[0].scaleX, 0.01f)
        touch(motion.findViewById(R.id.imgChangeColor))
        assertNotNull(copies(motion)[0].colorFilter)

        // bar four: four copies around the person; rotation turns them, spacing moves them out
        motion.findViewById<View>(R.id.barFour).performClick()
        assertEquals(View.VISIBLE, motion.findViewById<View>(R.id.layoutRotate).visibility)
        assertEquals(4, copies(motion).size)
        // The same view is read again after each slider change, so the sliders update the copies
        // in place.
        val first = copies(motion)[0]
        // Before rotating, the first copy sits 0.3 of the width to the side: 300 px for a width of
        // 1000.
        assertEquals(w * 0.3f, first.translationX, 1f)
        // Rotation 25 swings it onto the other axis: X goes to 0 and Y to 0.3 of the width.
        motion.findViewById<SeekBar>(R.id.sbRotate).progress = 25
        assertEquals(0f, first.translationX, 1f)
        assertEquals(w * 0.3f, first.translationY, 1f)
        // Spacing 60 doubles that offset to 0.6 of the width.
        motion.findViewById<SeekBar>(R.id.sbSpacing).progress = 60
        assertEquals(w * 0.6f, first.translationY, 1f)
    }

    @Test
    fun pictureWithNoPersonShowsTheNotice() {
        // A picture without the red person must make the editor show the notice.
        val motion = start(personPhoto(red = false))
        editorReady(motion)

        val notice = ShadowDialog.getLatestDialog()
        assertTrue(notice.isShowing)
        notice.findViewById<Button>(R.id.btnOk).performClick()
        // Passes if the dialog now reports false, meaning it closed.
        assertNotEquals(true, notice.isShowing)
    }

    @Test
    fun backOffersToSaveAndDoNotSaveLeavesWithoutResult() {
        val motion = start(personPhoto())
        editorReady(motion)

        motion.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        // "Do not save" must finish with RESULT_CANCELED.
        dialog.findViewById<View>(R.id.txtDoNotSave).performClick()

        assertTrue(motion.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(motion).resultCode)
    }
}
