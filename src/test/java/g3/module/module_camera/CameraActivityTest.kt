/*
 * Drives the filter camera under Robolectric, using the back and front cameras that addCameras
 * registers, through a filtered capture with a face sticker, a sticker-folder download and the
 * permission path. Each test starts TestCameraActivity with the save name, format and folder
 * extras, so a capture is written as image<digits>.jpg in the app cache folder. TestCameraActivity
 * keeps the screen in place and records the editor hand-off and back presses in fields that the
 * tests read. The first two tests grant CAMERA before start. The third does not, so it can check
 * the request and the refusal. Colours are compared with near, which allows a drift of 12 per
 * channel.
 */
package g3.module.module_camera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.orhanobut.hawk.Hawk
import g3.module.module_camera.utils.AppConstCamera
import androidx.recyclerview.widget.RecyclerView
import app.module.module_camera.R
import g3.module.module_camera.activity.CameraActivity
import g3.module.module_camera.utils.TypePhotoEditor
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
import java.io.File

/** The filter camera, started with the extras MenuActivity gives MainCameraActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraActivityTest {

    /** The base is abstract: this stands for the app's MainCameraActivity and records where it goes next. */
    class TestCameraActivity : CameraActivity() {
        /**
         * Set only by nextPhotoEditorActivity. It stays null until a photo reaches the editor,
         * which the permission test relies on after tapping capture.
         */
        var editor: Triple<TypePhotoEditor, String, Int>? = null
        /**
         * Counts onBack calls. The refusal test expects exactly one.
         */
        var backs = 0
        /**
         * Routes the first entry point to the second, so both kinds of hand-off end up in the same
         * editor record.
         */
        override fun nextPhotoEditor(type_photo_editor: TypePhotoEditor, pathFile: String, typeContinue: Int) =
            nextPhotoEditorActivity(type_photo_editor, pathFile, typeContinue)
        override fun nextPhotoEditorActivity(type_photo_editor: TypePhotoEditor, pathFile: String, typeContinue: Int) {
            editor = Triple(type_photo_editor, pathFile, typeContinue)
        }
        /**
         * These hooks are no-ops, so none of them changes the screen under test.
         */
        override fun viewSaveShow() {}
        override fun goneViewSave() {}
        override fun onPhotoFrames(pathFile: String) {}
        override fun libPor(pathSave: String) {}
        override fun showLibGallery() {}
        override fun onBack() { backs++ }
        override fun onStopCamera() {}
    }

    /**
     * File drops the trailing slash, so absolutePath has none. That is why start appends "/" and
     * why the first test compares the result against File(path).parent.
     */
    private val saveDir = File(RuntimeEnvironment.getApplication().cacheDir, "camera-saved/")

    /**
     * setup() takes the activity through create, start and resume before returning it. Anything
     * the screen does on opening, such as asking for the camera, has therefore already happened.
     */
    private fun start(): TestCameraActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TestCameraActivity::class.java)
        intent.putExtra("NAME_PHOTO_SAVE", "image")
        intent.putExtra("FORMAT_FILE_SAVE", ".jpg")
        intent.putExtra("PATH_FILE_SAVE_PHOTO", saveDir.absolutePath + "/")
        return Robolectric.buildActivity(TestCameraActivity::class.java, intent).setup().get()
    }

    @Test
    fun takesAPictureWithTheChosenFilterAndFaceSticker() {
        // The grant must come before start, because the third test shows that the request is
        // already recorded once setup returns.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        addCameras()
        val camera = start()

        // Filter: the star of "Antique" (a starred filter is applied by a tap on its star).
        val filters = camera.findViewById<RecyclerView>(R.id.rcFilterCamera)
        // Waits until row 3 is bound. Before layout, findViewHolderForAdapterPosition returns null
        // and the !! on the next line would throw.
        waitUntil("the filter list") { filters.findViewHolderForAdapterPosition(3) != null }
        // The click goes to the row's imgStar child, not to the row itself.
        filters.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.imgStar).performClick()
        // Face sticker: the first of the catalog (a pink square).
        val faces = camera.findViewById<RecyclerView>(R.id.rcFaceCamera)
        waitUntil("the face stickers") { faces.findViewHolderForAdapterPosition(0) != null }
        faces.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The sticker is shown asynchronously, so the test waits for imgFaceSticker to become
        // visible before capturing.
        waitUntil("the sticker on the face") { camera.findViewById<View>(R.id.imgFaceSticker).visibility == View.VISIBLE }

        camera.findViewById<View>(R.id.imgCaptureCamera).performClick()
        // The capture completes asynchronously. The hand-off is awaited through the editor field
        // rather than through any view.
        waitUntil("the photo editor") { camera.editor != null }

        val (type, path, continueWith) = camera.editor!!
        assertEquals(TypePhotoEditor.PHOTO_EDITOR, type)
        // typeContinue must be 0 for a plain capture.
        assertEquals(0, continueWith)
        assertEquals(saveDir.absolutePath, File(path).parent)
        // The file name is the NAME_PHOTO_SAVE extra, then one or more digits, then the
        // FORMAT_FILE_SAVE extra, for example image1234.jpg.
        assertTrue(File(path).name.matches(Regex("image\\d+\\.jpg")))
        val saved = BitmapFactory.decodeFile(path)
        assertEquals(1280, saved.width)
        // The corner: the front camera's light blue (120,190,240) through the antique (sepia) matrix.
        assertTrue(Integer.toHexString(saved.getPixel(10, 10)), near(saved.getPixel(10, 10), 239, 213, 166))
        // The middle: the sticker (E91E63) over the face.
        assertTrue(Integer.toHexString(saved.getPixel(640, 360)), near(saved.getPixel(640, 360), 0xE9, 0x1E, 0x63))
    }

    @Test
    fun aStickerOfAFolderGoesOnTheFaceAndStaysDownloaded() {
        // Same setup as the first test. Here the sticker comes from the folder list rather than
        // the face catalog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        addCameras()
        val camera = start()
        val stickers = camera.findViewById<RecyclerView>(R.id.rcStickerCamera)
        waitUntil("the first folder's stickers") { stickers.findViewHolderForAdapterPosition(0) != null }
        val heart = stickers.findViewHolderForAdapterPosition(0)!!.itemView
        // Before the first tap, a visible download icon marks the sticker as not yet stored.
        assertEquals(View.VISIBLE, heart.findViewById<View>(R.id.imgIconDownload).visibility)

        heart.performClick()
        waitUntil("the sticker on the face") { camera.findViewById<View>(R.id.imgFaceSticker).visibility == View.VISIBLE }
        val shown = (camera.findViewById<ImageView>(R.id.imgFaceSticker).drawable as BitmapDrawable).bitmap
        // Pixel (32,32) of the shown bitmap must be near F44336 (244,67,54).
        assertTrue(near(shown.getPixel(32, 32), 0xF4, 0x43, 0x36))
        // The Hawk list under KEY_STICKER_DOWNLOAD must reach exactly one entry. The default empty
        // list keeps size readable before anything is stored.
        waitUntil("the download mark") { Hawk.get(AppConstCamera.KEY_STICKER_DOWNLOAD, arrayListOf<String>()).size == 1 }
        assertTrue(Hawk.get<ArrayList<String>>(AppConstCamera.KEY_STICKER_DOWNLOAD)[0].endsWith("heart.png?alt=media"))
        // The safe calls let the wait continue while row 0 is being rebound, instead of throwing.
        waitUntil("the row marked downloaded") {
            stickers.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.imgIconDownload)?.visibility == View.GONE
        }

        // The second folder: its one sticker and the pad row.
        val folders = camera.findViewById<RecyclerView>(R.id.rcFolderCamera)
        // The tap on folder 1 swaps the sticker list synchronously: the count is checked with no
        // wait.
        folders.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(2, stickers.adapter!!.itemCount)
    }

    @Test
    fun withoutThePermissionTheRequestShowsAndARefusalLeaves() {
        // No grant here, so the screen has to ask.
        addCameras()
        val camera = start()

        // Robolectric keeps the last requestPermissions call, made during setup.
        val request = shadowOf(camera).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        assertEquals(CameraActivity.REQUEST_CAMERA_PERMISSION, request.requestCode)
        camera.findViewById<View>(R.id.imgCaptureCamera).performClick()
        // Runs the queued main-thread work, so a late hand-off from the tap would already have set
        // editor.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(camera.editor)

        // Answers with the recorded code and permissions and a denial. The screen must call onBack
        // once and finish.
        camera.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(1, camera.backs)
        assertTrue(camera.isFinishing)
    }
}
