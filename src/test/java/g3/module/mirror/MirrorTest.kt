/*
 * Tests MainMirrorActivity, started from a bare host with request code 1811 on an 80 by 60 picture
 * that is red on its left and blue on its right. Rows are tapped in one RecyclerView, whose
 * content changes after the viewShape and viewRatio tabs are clicked. Checks sample a snapshot of
 * viewGroupImageWithMask, or the saved file, at fractions of width and height, so they hold at any
 * view size. savedPicture waits for the activity to finish and decodes the path in
 * EXTRA_IMAGE_PATH_OUTPUT.
 */
package g3.module.mirror

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import g3.module.mirror.ui.MirrorReskinActivity
import g3s.photoeditting.activity.MainMirrorActivity
import g3s.photoeditting.setUpGallery
import g3s.photoeditting.snapshot
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.FileOutputStream

/** The mirror editor, started the way the saved screen starts it, on a gallery picture. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MirrorTest {

    /** A picture red on its left half and blue on its right half. */
    private fun startMirror(): MainMirrorActivity {
        val picture = setUpGallery("Camera/photo.png")[0]
        FileOutputStream(picture).use {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply {
                // The whole bitmap is filled red, then the clip narrows to x 40 to 79 so the
                // second fill only paints the right half blue.
                Canvas(this).apply { drawColor(Color.RED); clipRect(40, 0, 80, 60); drawColor(Color.BLUE) }
            }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MainMirrorActivity.start(host, 1811, picture.absolutePath, "START_MENU")
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(1811, started.requestCode)
        val mirror = Robolectric.buildActivity(MainMirrorActivity::class.java, started.intent).setup().get()
        // Waits for the picture area to be laid out so snapshots are not empty.
        waitUntil("the picture area") { mirror.findViewById<View>(R.id.viewGroupImageWithMask).width > 0 }
        return mirror
    }

    /**
     * This one list serves the mirror, shape and ratio choices in turn.
     */
    private fun list(mirror: Activity) = mirror.findViewById<RecyclerView>(R.id.recyclerView)

    private fun row(mirror: Activity, position: Int): View {
        waitUntil("row $position") { list(mirror).findViewHolderForAdapterPosition(position) != null }
        return list(mirror).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun picture(mirror: Activity): Bitmap = snapshot(mirror.findViewById(R.id.viewGroupImageWithMask))

    /**
     * Turns fractions into pixel positions by truncation. On an 80-pixel width, 0.9 becomes x 72.
     */
    private fun at(b: Bitmap, fx: Float, fy: Float) = b.getPixel((b.width * fx).toInt(), (b.height * fy).toInt())

    private fun savedPicture(mirror: Activity): Bitmap {
        waitUntil("the saved picture") { mirror.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(mirror).resultCode)
        return BitmapFactory.decodeFile(shadowOf(mirror).resultIntent.getStringExtra(MirrorReskinActivity.EXTRA_IMAGE_PATH_OUTPUT))
    }

    @Test
    fun mirrorsThenLaysA3dShapeAtTheChosenRatioAndReturnsThePicture() {
        val mirror = startMirror()
        // the default mirror keeps the left half and reflects it
        waitUntil("the default mirror") { at(picture(mirror), 0.9f, 0.5f) == Color.RED }

        row(mirror, 2).performClick()                                      // keep the right half
        waitUntil("the right-half mirror") { at(picture(mirror), 0.1f, 0.5f) == Color.BLUE }
        // With the right half reflected, both sides show blue.
        assertEquals(Color.BLUE, at(picture(mirror), 0.9f, 0.5f))

        mirror.findViewById<View>(R.id.viewShape).performClick()
        row(mirror, 1).performClick()                                      // the square 3D shape
        waitUntil("the shape") { mirror.findViewById<View>(R.id.maskShape).visibility == View.VISIBLE }

        mirror.findViewById<View>(R.id.viewRatio).performClick()
        row(mirror, 3).performClick()                                      // 3:4
        // A 3:4 area means height times 3 equals width times 4, within 4 for rounding. For
        // example, width 300 and height 400 give 1200 on both sides.
        waitUntil("the 3:4 area") { picture(mirror).let { it.height * 3 == it.width * 4 || Math.abs(it.height * 3 - it.width * 4) < 4 } }

        mirror.findViewById<View>(R.id.btnApply).performClick()
        val saved = savedPicture(mirror)
        // The saved file keeps the 3:4 proportion of the area on screen.
        assertTrue(Math.abs(saved.height * 3 - saved.width * 4) < 4)
        assertEquals(Color.RED, at(saved, 0.04f, 0.5f))                   // the photo, outside the shape
        assertEquals(Color.BLUE, at(saved, 0.2f, 0.5f))                   // the reflected photo inside it
        // Right of the shape the photo shows red again.
        assertEquals(Color.RED, at(saved, 0.8f, 0.5f))
    }

    @Test
    fun backAfterAChangeAsksAndYesSaves() {
        val mirror = startMirror()
        row(mirror, 2).performClick()                                      // the right half reflected
        // After a change, back opens a dialog instead of closing. btnYes saves and returns the
        // picture.
        mirror.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.btnYes).performClick()

        val saved = savedPicture(mirror)
        // The saved picture keeps the right-half reflection: blue at the far left.
        assertEquals(Color.BLUE, at(saved, 0.1f, 0.5f))
    }

    @Test
    fun aLockedEffectAsksForAVideoWithItsTitleAndUnlocksTheTab() {
        // Hawk is set up and the watched flag deleted, so the effect starts locked.
        com.orhanobut.hawk.Hawk.init(org.robolectric.RuntimeEnvironment.getApplication()).build()
        com.orhanobut.hawk.Hawk.delete("MIRROR_CATE_ADS_SHAREF_WATCHED_MIRROR")
        val mirror = startMirror()
        row(mirror, 5).performClick()                                      // "Four" is past the free ones
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog names the effect, Four, and the mirror section from R.string.txt_mirror.
        assertEquals("Four", dialog.findViewById<TextView>(R.id.mirror_name_cate_dialog_ads).text.toString())
        assertEquals(mirror.getString(R.string.txt_mirror), dialog.findViewById<TextView>(R.id.mirror_name_item_dialog_ads).text.toString())

        dialog.findViewById<View>(R.id.mirrorViewWathVideoDialog).performClick()
        // The watch-video click stores the watched flag in Hawk right away.
        assertTrue(com.orhanobut.hawk.Hawk.get("MIRROR_CATE_ADS_SHAREF_WATCHED_MIRROR", false))
        // After unlocking, the four-way mirror shows red at both the far left and the far right.
        waitUntil("the four-way mirror") { picture(mirror).let { at(it, 0.1f, 0.5f) == Color.RED && at(it, 0.9f, 0.5f) == Color.RED } }
    }
}
