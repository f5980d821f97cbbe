/*
 * Checks the filter camera. start() calls addCameras, clears sticker data and builds
 * MainCameraActivity with the name, format and folder extras the menu sends. With the camera
 * permission granted, the shutter is pressed until a start is recorded. The photo editor must then
 * receive request code 1011, the PHOTO_EDITOR type, and a path to a 1280-wide picture named image
 * plus digits plus .jpg in the save folder. Without the permission, a request for it is recorded
 * instead.
 */
package g3s.photoeditting.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import app.module.module_camera.R
import g3.module.module_camera.activity.CameraActivity
import g3.module.module_camera.addCameras
import g3s.photoeditting.AppConst
import g3s.photoeditting.enums.TypePhotoEditor
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The filter camera, started as MenuActivity.onCameraFilterClick starts MainCameraActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainCameraActivityTest {

    private fun start(): MainCameraActivity {
        // Called before the activity is built, so it runs before the activity's create.
        addCameras()
        val menu = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Called on the class, so it clears data not held by any one activity.
        MainCameraActivity.clearDataSticker()
        val intent = Intent(menu, MainCameraActivity::class.java)
        // The file is named from NAME_PHOTO_SAVE, a number and FORMAT_FILE_SAVE inside
        // PATH_FILE_SAVE_PHOTO, as the checks below expect.
        intent.putExtra("NAME_PHOTO_SAVE", "image")
        intent.putExtra("FORMAT_FILE_SAVE", ".jpg")
        intent.putExtra("PATH_FILE_SAVE_PHOTO", AppConst.PATH_FILE_SAVE_PHOTO)
        return Robolectric.buildActivity(MainCameraActivity::class.java, intent).setup().get()
    }

    @Test
    fun theShutterSavesAPictureAndOpensThePhotoEditorOnIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val camera = start()

        // the shutter does nothing until the preview runs; the user presses it again
        waitUntil("the photo editor") {
            // Pressing inside the wait retries the shutter at every 20 ms step until the editor's
            // start is recorded.
            camera.findViewById<View>(R.id.imgCaptureCamera).performClick()
            shadowOf(camera).peekNextStartedActivityForResult() != null
        }

        val next = shadowOf(camera).nextStartedActivityForResult
        assertEquals(PhotoEditorActivity::class.java.name, next.intent.component!!.className)
        assertEquals(1011, next.requestCode)
        assertEquals(TypePhotoEditor.PHOTO_EDITOR, next.intent.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"))
        val path = next.intent.getStringExtra("BUNDLE_KEY_PATH_FILE_EDITOR")!!
        assertEquals(File(AppConst.PATH_FILE_SAVE_PHOTO).absolutePath, File(path).parent)
        // The name is the prefix, then digits, then the format, for example image123.jpg.
        assertTrue(File(path).name.matches(Regex("image\\d+\\.jpg")))
        assertEquals(1280, BitmapFactory.decodeFile(path).width)
    }

    @Test
    fun withoutCameraPermissionTheRequestShows() {
        // No permission is granted here, so the activity has to ask for it.
        val camera = start()

        // Holds the permissions and request code of the last requestPermissions call.
        val request = shadowOf(camera).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        assertEquals(CameraActivity.REQUEST_CAMERA_PERMISSION, request.requestCode)
    }
}
