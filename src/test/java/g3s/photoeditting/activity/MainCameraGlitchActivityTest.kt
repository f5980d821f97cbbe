/*
 * Exercises the glitch camera activity under Robolectric with native graphics, started the way the
 * menu starts it, from a plain host activity with no extras. The test grants camera and audio
 * permissions, registers cameras, builds the activity and waits for its render pipeline. It then
 * presses the shutter and checks the result. Exactly one new picture named "<millis>.jpg" must
 * appear, it must be 1280 pixels wide, and the camera must stay open. savedPictures is taken once
 * before the click and once after, and the difference between the two scans isolates the new file.
 */
package g3s.photoeditting.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Looper
import android.view.View
import g3.module.cameraglitch.R
import g3.module.cameraglitch.ui.activity.CameraGlitchFilterActivity
import g3.module.module_camera.addCameras
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.GalleryProvider
import java.io.File
import java.time.Duration

/** The glitch camera, started as MenuActivity starts it (Intent to MainCameraGlitchActivity, no extras). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainCameraGlitchActivityTest {

    /** Pictures named by the time they were saved ("<millis>.jpg") wherever the app saves pictures. */
    private fun savedPictures(): List<File> {
        // The scan covers several storage roots, so the test does not depend on where the app
        // writes. listOfNotNull drops any root that comes back null, which getExternalFilesDir can
        // do.
        val app = RuntimeEnvironment.getApplication()
        // distinct matters because the roots can nest. A file in the public Pictures folder also
        // lies under the external storage root, so the first two walks would both list it and it
        // would be counted twice.
        return listOfNotNull(Environment.getExternalStorageDirectory(), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), app.getExternalFilesDir(null), app.filesDir, GalleryProvider.galleryDir())
            .flatMap { root -> root.walkTopDown().filter { it.isFile && it.name.matches(Regex("\\d+\\.jpg")) }.toList() }
            .distinct()
    }

    @Test
    fun aPhotoIsSavedAndTheCameraStaysForTheNext() {
        // Permissions are granted before the activity is built, because building runs its
        // lifecycle and any permission check in it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        addCameras()
        // This activity only supplies the Context for the Intent, matching how the menu builds it.
        val menu = Robolectric.buildActivity(Activity::class.java).setup().get()
        val camera = Robolectric.buildActivity(MainCameraGlitchActivity::class.java, Intent(menu, MainCameraGlitchActivity::class.java)).setup().get()
        // A non-null static render pipeline is taken as the sign that the preview is running and a
        // shot can be taken.
        waitUntil("the camera's preview") { CameraGlitchFilterActivity.mRenderPipeline != null }
        // This snapshot is taken before the click, so pictures left by earlier runs or tests are
        // excluded from the comparison.
        val before = savedPictures()

        camera.findViewById<View>(R.id.btn_camera_shutterSave).performClick()
        // Advancing the main looper clock by 800 ms runs work the shutter posted with a delay,
        // before polling the file system.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        waitUntil("the saved photo") { (savedPictures() - before).isNotEmpty() }

        // Subtracting lists removes every file present before the shot. One element means one save
        // per press.
        val saved = savedPictures() - before
        assertEquals(1, saved.size)
        assertEquals(1280, BitmapFactory.decodeFile(saved[0].absolutePath).width)
        // saveFileGlitch only saves: the camera stays open for the next shot
        assertNull(shadowOf(camera).peekNextStartedActivity())
    }
}
