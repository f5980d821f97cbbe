/*
 * Robolectric tests drive the photo picker through its grid, its album list and its camera button,
 * then read the result intent it finishes with. Before each test, three pictures are put in two
 * folders. start launches the activity with the max, min and action extras and waits until the
 * grid has one child per picture, so later taps find bound view holders. A single pick answers
 * with one path under KEY_PATH_IMAGE_RESULT, and a collage answers with a list under
 * KEY_DATA_RESULT.
 */
package com.dorrilia

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrilia.activity.PickImageExtendsActivity
import g3s.photoeditting.setUpGallery
import g3s.photoeditting.tapOnScreen
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The photo picker, started with the intent MenuActivity builds, on pictures in the gallery stand-in. */
@RunWith(RobolectricTestRunner::class)
class PickImageExtendsActivityTest {
    /**
     * Index 0 is Camera/a.png, 1 is Holiday/b.png and 2 is Camera/c.png; the tests compare
     * returned paths against these.
     */
    private lateinit var pictures: List<File>

    @Before
    fun setUp() {
        // Two pictures in Camera and one in Holiday give the album list its three entries: all
        // photos, Camera and Holiday.
        pictures = setUpGallery("Camera/a.png", "Holiday/b.png", "Camera/c.png")
    }

    /**
     * Mind the argument order: maximum first, then minimum.
     */
    private fun start(max: Int, min: Int, action: Int): PickImageExtendsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PickImageExtendsActivity::class.java)
            .putExtra(PickImageExtendsActivity.KEY_LIMIT_MAX_IMAGE, max)
            .putExtra(PickImageExtendsActivity.KEY_LIMIT_MIN_IMAGE, min)
            .putExtra(PickImageExtendsActivity.KEY_ACTION, action)
        val activity = Robolectric.buildActivity(PickImageExtendsActivity::class.java, intent).setup().get()
        // The grid is filled after setup returns, so waiting here keeps taps from finding no view
        // holder.
        waitUntil("the grid") { grid(activity).childCount == pictures.size }
        return activity
    }

    private fun grid(activity: Activity) = activity.findViewById<RecyclerView>(R.id.rcViewAllPhotos)

    private fun tap(list: RecyclerView, position: Int) {
        // The !! fails with a NullPointerException if that position has no bound view holder yet.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun picksOnePicture() {
        // With max and min both 1, the single tap finishes the activity at once, with no Done
        // press.
        val activity = start(1, 1, PickImageExtendsActivity.ACTION_PICK_IMAGE)

        tap(grid(activity), 1)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(pictures[1].absolutePath, shadowOf(activity).resultIntent.getStringExtra(PickImageExtendsActivity.KEY_PATH_IMAGE_RESULT))
    }

    @Test
    fun picksSeveralAndRefusesFewerThanTheMinimum() {
        val activity = start(3, 2, PickImageExtendsActivity.ACTION_PIC_COLLAGE)
        val done = activity.findViewById<View>(R.id.btnDone)

        tap(grid(activity), 2)
        assertEquals("1", activity.findViewById<TextView>(R.id.txtSizeText).text.toString())
        // One pick is below the minimum of 2, so the activity stays open and shows the refusal
        // toast.
        done.performClick()
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.message_click_button_done_not_image), ShadowToast.getTextOfLatestToast())

        // the first pick's thumbnail leaves the grid on the screen: the second is a tap where it shows
        waitUntil("the selected strip") { activity.findViewById<android.widget.LinearLayout>(R.id.layoutListItemSelect).childCount == 1 }
        // Position 0 of the grid is a.png, so this becomes the second pick.
        tapOnScreen(grid(activity).findViewHolderForAdapterPosition(0)!!.itemView)
        waitUntil("the selected strip") { activity.findViewById<android.widget.LinearLayout>(R.id.layoutListItemSelect).childCount == 2 }
        assertEquals("2", activity.findViewById<TextView>(R.id.txtSizeText).text.toString())
        done.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Paths come back in pick order: c.png at position 2 first, then a.png at position 0.
        assertEquals(
            arrayListOf(pictures[2].absolutePath, pictures[0].absolutePath),
            shadowOf(activity).resultIntent.getStringArrayListExtra(PickImageExtendsActivity.KEY_DATA_RESULT)
        )
    }

    @Test
    fun choosesAnAlbum() {
        val activity = start(1, 1, PickImageExtendsActivity.ACTION_PICK_IMAGE)
        val albums = activity.findViewById<RecyclerView>(R.id.recyclerViewAlbum)

        // Opens the album list.
        activity.findViewById<View>(R.id.llSelection).performClick()
        waitUntil("the album list") { albums.childCount == 3 }
        val names = (0 until albums.childCount).map { albums.getChildAt(it).findViewById<TextView>(R.id.name_album).text.toString() }
        // The all-photos entry comes first, then one entry per folder.
        assertEquals(listOf(activity.getString(R.string.txt_all_photos), "Camera", "Holiday"), names)

        // Position 2 is Holiday.
        tap(albums, 2)
        // Holiday holds only b.png, so the grid shrinks to one child.
        waitUntil("the album's pictures") { grid(activity).childCount == 1 }

        // Choosing an album hides the list and puts the album's name in the heading.
        assertEquals(View.GONE, albums.visibility)
        assertEquals("Holiday", activity.findViewById<TextView>(R.id.albumselection).text.toString())
        tap(grid(activity), 0)
        assertEquals(pictures[1].absolutePath, shadowOf(activity).resultIntent.getStringExtra(PickImageExtendsActivity.KEY_PATH_IMAGE_RESULT))
    }

    @Test
    fun takesAPhotoWithTheCamera() {
        // Granted in advance so the camera button goes straight to the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = start(1, 1, PickImageExtendsActivity.ACTION_PICK_IMAGE)

        activity.findViewById<View>(R.id.btnPicCamera).performClick()

        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output Uri comes from the app's file provider, whose authority is the package name
        // plus ".fileprovider".
        assertEquals(activity.packageName + ".fileprovider", output.authority)
        val photo = File(activity.filesDir, "Temp/image.jpg")
        // No camera runs, so the test writes the photo itself at the place the picker reads it
        // from, copying a.png.
        photo.writeBytes(pictures[0].readBytes())
        // The data intent is null; the picker relies on the file it asked the camera to write.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)

        assertEquals(photo.absolutePath, shadowOf(activity).resultIntent.getStringExtra(PickImageExtendsActivity.KEY_PATH_IMAGE_RESULT))
    }
}
