/*
 * A Robolectric test of PhotoGalleryActivity against a saved folder holding three images and one
 * text file. It lists the images, long-presses one to enter select mode, adds a second by tap, and
 * confirms the delete dialog. It then checks which files are left on disk and that tapping the
 * last one opens PhotoDetailActivity on its path.
 */
package g3s.photoeditting.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import g3s.photoeditting.AppConst
import g3s.photoeditting.R
import g3s.photoeditting.utils.photoeditor.FileUtilsEditor
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/** My photos: the saved folder's pictures, as the camera screens open it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoGalleryActivityTest {

    @Test
    fun theSavedPicturesShowAndSelectedOnesAreDeletedAndOneOpensInTheDetail() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The folder is the one FileUtilsEditor reports. When that path comes back empty,
        // AppConst.PATH_FILE_SAVE_PHOTO is used instead.
        val folder = File(FileUtilsEditor(host) {}.getPathFolder().ifEmpty { AppConst.PATH_FILE_SAVE_PHOTO })
        // The folder is wiped and recreated, so the gallery sees only the files written below.
        folder.deleteRecursively()
        folder.mkdirs()
        listOf("a.jpg", "b.png", "c.jpg").forEach { name ->
            FileOutputStream(File(folder, name)).use {
                // Each file is a 30x30 blue PNG, whatever its .jpg or .png name.
                Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                    .compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        // notes.txt has no image extension and must not appear, which is why 3 items are expected,
        // not 4.
        File(folder, "notes.txt").writeText("not a picture")
        // the code shows the folder's listing in reverse order
        val expected = folder.listFiles { _, n -> n.endsWith("jpg") || n.endsWith("png") }!!.reversed()

        host.startActivity(Intent(host, PhotoGalleryActivity::class.java))
        val gallery = Robolectric.buildActivity(PhotoGalleryActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = gallery.findViewById<RecyclerView>(R.id.rcViewGallery)
        waitUntil("the saved pictures") { list.adapter?.itemCount == 3 && list.findViewHolderForAdapterPosition(2) != null }

        // long-press the first picture (select mode), tap the second, delete both
        fun item(i: Int): android.view.View {
            // Waits until the holder is bound and no layout is pending, so a click lands on the
            // view currently shown for position i.
            waitUntil("item $i") { list.findViewHolderForAdapterPosition(i) != null && !list.isLayoutRequested }
            return list.findViewHolderForAdapterPosition(i)!!.itemView
        }
        // A long press on position 0 starts selection, and a tap on position 1 adds it. The delete
        // icon then raises an AlertDialog whose positive button confirms.
        item(0).performLongClick()
        item(1).performClick()
        gallery.findViewById<android.view.View>(R.id.icDeleteGallery).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Two of three are deleted, so one item remains: expected[0] and expected[1] are gone from
        // disk and expected[2] stays.
        waitUntil("the deletion") { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertFalse(expected[0].exists())
        assertFalse(expected[1].exists())
        assertTrue(expected[2].exists())

        item(0).performClick()
        // Tapping the remaining picture must start the detail with that file's absolute path as
        // IMAGE_SELECTED.
        val detail = shadowOf(gallery).nextStartedActivity
        assertEquals(PhotoDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(expected[2].absolutePath, detail.getStringExtra("IMAGE_SELECTED"))
    }
}
