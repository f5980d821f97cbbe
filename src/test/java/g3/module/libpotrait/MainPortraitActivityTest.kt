/*
 * Tests MainPortraitActivity. start launches it through MainPortraitActivity.startActivity from a
 * bare host, checks the request code, and rebuilds the activity from the captured intent.
 * NextPortraitAction is the photo editor's way in. editorReady waits until the cut-out progress is
 * gone and the style and colour catalogs hold 5 and 4 items, then runs the looper a little longer.
 * Tests pick style, ratio and colour and save, or check the no-person notice, the empty-path
 * message and the back dialog.
 */
package g3.module.libpotrait

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import g3.module.libpotrait.ui.activity.PortraitReskinActivity
import g3s.photoeditting.activity.MainPortraitActivity
import g3s.photoeditting.activity.NextPortraitAction
import g3s.photoeditting.personPhoto
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** The portrait editor, started as the menu starts it on a picked photo. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainPortraitActivityTest {

    @Before
    fun grant() {
        // Only read permission is granted; none of these tests needs write permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun start(path: String): MainPortraitActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // START_MENU marks the start as coming from the menu. The test from the photo editor shows
        // the tick button instead of the save group.
        MainPortraitActivity.startActivity(path, host, "START_MENU")
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(PortraitReskinActivity.REQUEST_CODE_PORTRAIT, started.requestCode)
        return Robolectric.buildActivity(MainPortraitActivity::class.java, started.intent).setup().get()
    }

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun RecyclerView.clickItem(position: Int) {
        // Scrolls first, so that a row off screen gets a view holder to click.
        scrollToPosition(position)
        waitUntil("row $position of the list") { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun editorReady(portrait: Activity) {
        waitUntil("the cut-out and the catalogs") {
            portrait.findViewById<View>(R.id.ic_progress).visibility == View.GONE &&
                portrait.findViewById<RecyclerView>(R.id.rcImagePortrait).adapter!!.itemCount == 5 &&
                portrait.findViewById<RecyclerView>(R.id.rcImageColor).adapter!!.itemCount == 4
        }
        // The extra half second lets delayed posts run after the catalogs fill, before the first
        // click.
        idleFor(500)
    }

    @Test
    fun styleRatioAndColourAreSavedAndReturned() {
        val portrait = start(personPhoto().absolutePath)
        editorReady(portrait)
        assertEquals(View.VISIBLE, portrait.findViewById<View>(R.id.llSavePortrait).visibility)

        // style: the square frame
        portrait.findViewById<RecyclerView>(R.id.rcImagePortrait).clickItem(3)
        waitUntil("the frame") { (portrait.findViewById<RecyclerView>(R.id.rcImagePortrait).adapter!!.itemCount) == 5 }
        idleFor(300)
        // ratio 1:1
        portrait.findViewById<View>(R.id.txtCropPortrait).performClick()
        portrait.findViewById<RecyclerView>(R.id.rcRatioColor).clickItem(1)
        idleFor(300)
        val draw = portrait.findViewById<View>(R.id.rlPortraitDraw)
        // With ratio 1:1 the drawing area rlPortraitDraw is square, and so is the saved picture.
        assertEquals(draw.width, draw.height)
        // background colour: the second of the catalog (green outside)
        portrait.findViewById<View>(R.id.txtColorPortrait).performClick()
        portrait.findViewById<RecyclerView>(R.id.rcImageColor).clickItem(2)
        idleFor(300)

        portrait.findViewById<View>(R.id.btnSavePortrait).performClick()
        waitUntil("the saved portrait") { portrait.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(portrait).resultCode)
        val uri = PortraitReskinActivity.getUri(shadowOf(portrait).resultIntent)!!
        val saved = BitmapFactory.decodeFile(uri.path)
        assertEquals(saved.width, saved.height)
        // The corner is outside the person and takes the chosen colour #43A047 exactly.
        assertEquals(Color.parseColor("#43A047"), saved.getPixel(2, 2))
        // the person, in the square frame (in the colour's inner red) that shows around it
        assertEquals(Color.RED, saved.getPixel(saved.width / 2, saved.height * 2 / 5))
        // 45 pixels left of the centre, at the same height, falls on the frame, which shows the
        // inner colour #E53935.
        assertEquals(Color.parseColor("#E53935"), saved.getPixel(saved.width / 2 - 45, saved.height * 2 / 5))
    }

    @Test
    fun pictureWithNoPersonShowsTheNotice() {
        val portrait = start(personPhoto(red = false).absolutePath)

        // The notice is a DialogFragment found by its tag, which appears when no person is found
        // in the picture.
        waitUntil("the no-person notice") { portrait.supportFragmentManager.findFragmentByTag("Mirelle") != null }
        val notice = portrait.supportFragmentManager.findFragmentByTag("Mirelle") as DialogFragment
        notice.requireView().findViewById<View>(R.id.btnOk).performClick()
        idleFor(100)
        // After OK the fragment is removed and the tag finds nothing.
        assertNull(portrait.supportFragmentManager.findFragmentByTag("Mirelle"))
    }

    @Test
    fun emptyPathShowsAMessageLoadsNothingAndBackCloses() {
        // With an empty path, the editor shows path_empty, never shows the progress view, and
        // closes on back.
        val portrait = start("")

        assertEquals(portrait.getString(R.string.path_empty), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, portrait.findViewById<View>(R.id.ic_progress).visibility)
        portrait.onBackPressed()
        assertTrue(portrait.isFinishing)
    }

    @Test
    fun fromThePhotoEditorItShowsTheTickAndBackWithNoLeavesWithoutResult() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Started as the photo editor starts it. The activity then shows imgTickSavePortrait and
        // hides the llSavePortrait group.
        NextPortraitAction(personPhoto().absolutePath, host).invoke()
        val started = shadowOf(host).nextStartedActivityForResult
        val portrait = Robolectric.buildActivity(MainPortraitActivity::class.java, started.intent).setup().get()
        editorReady(portrait)
        assertEquals(View.VISIBLE, portrait.findViewById<View>(R.id.imgTickSavePortrait).visibility)
        assertEquals(View.GONE, portrait.findViewById<View>(R.id.llSavePortrait).visibility)

        portrait.onBackPressed()
        // No in the back dialog finishes without a result intent.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtNo).performClick()

        assertTrue(portrait.isFinishing)
        assertNull(shadowOf(portrait).resultIntent)
    }
}
