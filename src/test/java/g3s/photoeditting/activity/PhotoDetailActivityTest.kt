/*
 * Robolectric tests that open PhotoDetailActivity with the extras my photos passes: the chosen
 * path under IMAGE_SELECTED and the whole list under LIST_PHOTO. Each test first calls open(),
 * which grants storage permissions and writes three gallery files. open() then has a plain host
 * Activity start the detail, and builds the detail from the intent Robolectric recorded. The tests
 * tap the delete, share, wallpaper, next and heart controls. They then check the files on disk,
 * the intents the screen starts, the page label, and the FOLDER_HEART list kept by HawkUtils.
 */
package g3s.photoeditting.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.example.hometravelreskinv1.utils.HawkUtils
import org.robolectric.RuntimeEnvironment
import g3s.photoeditting.R
import g3s.photoeditting.setUpGallery
import g3s.photoeditting.tap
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
import java.io.File

/** The photo detail, opened as my photos opens it (IMAGE_SELECTED and LIST_PHOTO). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoDetailActivityTest {

    /**
     * Returns the built detail screen and the three files. photos[1] is the one selected, so the
     * page label starts at "2 / 3".
     */
    private fun open(): Pair<PhotoDetailActivity, List<File>> {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val photos = setUpGallery("Saved/a.png", "Saved/b.png", "Saved/c.png")
        // Under Robolectric, startActivity on the host only records the intent.
        // nextStartedActivity then hands that exact intent, with its bundle, to buildActivity, so
        // the detail is created with the extras a real caller would send.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bundle = Bundle()
        bundle.putString("IMAGE_SELECTED", photos[1].absolutePath)
        bundle.putSerializable("LIST_PHOTO", ArrayList(photos))
        host.startActivity(Intent(host, PhotoDetailActivity::class.java).putExtras(bundle))
        val detail = Robolectric.buildActivity(PhotoDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        return detail to photos
    }

    @Test
    fun thePhotoShowsAndIsDeletedAfterTheConfirmation() {
        val (detail, photos) = open()
        assertEquals("2 / 3", detail.findViewById<TextView>(R.id.txtShowPageIndex).text.toString())
        tap(detail.findViewById(R.id.btnDelete))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.layoutRootPopupConfirmDelete).visibility)
        // The Yes button only gets a width once the confirmation popup has been laid out, so the
        // test waits for it before tapping.
        waitUntil("the confirmation on screen") { detail.findViewById<View>(R.id.ripYes).width > 0 }
        tap(detail.findViewById(R.id.ripYes))
        assertFalse(photos[1].exists())
        assertTrue(photos[0].exists() && photos[2].exists())
        // Removing the middle one of three photos leaves two, and the label is expected to settle
        // on "1 / 2". FILE_CHANGED is expected to be set so the gallery knows to reload.
        waitUntil("the shorter list") { detail.findViewById<TextView>(R.id.txtShowPageIndex).text.toString() == "1 / 2" }
        assertTrue(PhotoGalleryActivity.FILE_CHANGED)
    }

    @Test
    fun thePhotoIsSharedAndSetAsWallpaper() {
        val (detail, photos) = open()
        tap(detail.findViewById(R.id.btnShare))
        val share = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(Uri.fromFile(photos[1]), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        tap(detail.findViewById(R.id.btnSetLiveWallpaper))
        // The wallpaper button starts an activity for a result whose intent wraps an ATTACH_DATA
        // intent under EXTRA_INTENT. The inner intent must carry the shown file's URI.
        val wallpaper = shadowOf(detail).nextStartedActivityForResult.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_ATTACH_DATA, wallpaper.action)
        assertEquals(Uri.fromFile(photos[1]), wallpaper.data)
    }

    @Test
    fun theHeartAddsThePhotoToTheFavouritesAndTakesItOut() {
        val (detail, photos) = open()
        detail.findViewById<View>(R.id.imgHeartOut).performClick()
        // The first click on the heart adds the shown photo (b.png) to the FOLDER_HEART cache, and
        // the second click on the same heart empties it again.
        assertEquals(listOf(photos[1].name), HawkUtils<File>("FOLDER_HEART").getListAllDataCache().map { it.name })
        detail.findViewById<View>(R.id.imgHeartOut).performClick()
        assertTrue(HawkUtils<File>("FOLDER_HEART").getListAllDataCache().isEmpty())
    }

    @Test
    fun afterDeletingTheLastPhotoTheHeartMarksThePhotoShown() {
        val (detail, photos) = open()
        // Next moves from "2 / 3" to "3 / 3". Deleting that last photo leaves two, and the heart
        // must then act on photos[0], not on the deleted file.
        detail.findViewById<View>(R.id.imgNextDetailImage).performClick()
        waitUntil("the last photo") { detail.findViewById<TextView>(R.id.txtShowPageIndex).text.toString() == "3 / 3" }
        tap(detail.findViewById(R.id.btnDelete))
        waitUntil("the confirmation on screen") { detail.findViewById<View>(R.id.ripYes).width > 0 }
        tap(detail.findViewById(R.id.ripYes))
        assertFalse(photos[2].exists())
        waitUntil("the shorter list") { detail.findViewById<TextView>(R.id.txtShowPageIndex).text.toString() == "1 / 2" }
        detail.findViewById<View>(R.id.imgHeartOut).performClick()
        assertEquals(listOf(photos[0].name), HawkUtils<File>("FOLDER_HEART").getListAllDataCache().map { it.name })
    }
}
