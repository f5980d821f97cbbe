/*
 * Runs the blender screen end to end under Robolectric with native graphics, so that real pixels
 * can be read back from views and from saved files. startBlender writes a solid upper picture into
 * the gallery and captures the intent that MainBlenderActivity.startActivityIntent starts from a
 * bare host. It then builds the blender from that intent and waits until the shape list is bound.
 * The first test reads pixels of the photo view to tell the circle from the square, saves, and
 * decodes the returned file. The second test checks that back asks first and that its do-not-save
 * choice finishes with no result.
 */
package g3.libblender

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import g3.libblender.adapter.ShapeViewHolderReskin
import g3.libblender.module.BlenderModuleReskin
import g3s.photoeditting.activity.MainBlenderActivity
import g3s.photoeditting.setUpGallery
import g3s.photoeditting.snapshot
import g3s.photoeditting.tap
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.FileOutputStream

/** The blender, started the way the menu starts it on two gallery pictures. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BlenderTest {
    /**
     * The colour expected wherever the lower picture shows through; only the upper picture is
     * repainted in startBlender, with the solid [above].
     */
    private val below = Color.rgb(200, 120, 40)
    private val above = Color.BLUE

    private fun startBlender(): MainBlenderActivity {
        val pictures = setUpGallery("Camera/below.png", "Camera/above.png")
        // pictures[1] is overwritten with a solid 40x60 upper picture so its colour is known
        // exactly; pictures[0] is passed first, as the lower picture.
        FileOutputStream(pictures[1]).use {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(above) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // A plain host activity lets the test capture the intent the helper starts, through the
        // host's shadow, instead of the blender being launched for real.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MainBlenderActivity.startActivityIntent(host, pictures[0].absolutePath, pictures[1].absolutePath)
        val started = shadowOf(host).nextStartedActivityForResult
        // The helper must start the blender for a result, with request code 1995.
        assertEquals(1995, started.requestCode)
        val blender = Robolectric.buildActivity(MainBlenderActivity::class.java, started.intent).setup().get()
        val shapes = blender.findViewById<RecyclerView>(R.id.rvShape)
        // Waits for all 34 shapes and for a bound holder at position 1, because the first test
        // clicks that holder directly; findViewHolderForAdapterPosition gives null until the list
        // has laid it out.
        waitUntil("the shape list") { shapes.adapter?.itemCount == 34 && shapes.findViewHolderForAdapterPosition(1) != null }
        return blender
    }

    @Test
    fun blendsTheTwoPicturesThroughTheChosenShapeAndReturnsTheFile() {
        val blender = startBlender()
        val photo = blender.findViewById<View>(R.id.customPhoto)
        // the default shape is a circle: its corner shows the lower picture
        waitUntil("the default shape") { photo.width > 0 && snapshot(photo).let { it.getPixel(it.width / 2, it.height / 2) == above } }
        // The point 12% in from the top-left corner lies outside a circle that fills the view but
        // inside a square: on a 100x100 snapshot it is (12, 12), about 53.7 from the centre (50,
        // 50), past a radius of 50.
        assertEquals(below, snapshot(photo).let { it.getPixel(it.width * 12 / 100, it.height * 12 / 100) })

        val shapes = blender.findViewById<RecyclerView>(R.id.rvShape)
        (shapes.findViewHolderForAdapterPosition(1) as ShapeViewHolderReskin).shapeItem.performClick()   // the square
        // The same corner point turning to the upper colour shows that the square has replaced the
        // circle in the rendered view.
        waitUntil("the square shape") { snapshot(photo).let { it.getPixel(it.width * 12 / 100, it.height * 12 / 100) == above } }

        tap(blender.findViewById(R.id.btnSave))

        assertTrue(blender.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(blender).resultCode)
        // The result intent carries the saved file's path under the module's key, so these checks
        // read the written image rather than the on-screen view.
        val saved = BitmapFactory.decodeFile(shadowOf(blender).resultIntent.getStringExtra(BlenderModuleReskin.INTERNAL_STORAGE_FILE_BLENDER))
        assertEquals(above, saved.getPixel(saved.width / 2, saved.height / 2))
        assertEquals(above, saved.getPixel(saved.width * 12 / 100, saved.height * 12 / 100))
        // Near the bottom edge the lower picture shows again, so the square covers the 12% corner
        // point but not the whole saved image.
        assertEquals(below, saved.getPixel(saved.width / 2, saved.height * 97 / 100))
    }

    @Test
    fun backAsksToSaveAndNoLeavesWithoutAResult() {
        val blender = startBlender()
        // The dialog that back opens is then found through ShadowDialog, which returns the most
        // recently shown dialog.
        blender.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.txtDoNotSave).performClick()

        assertTrue(blender.isFinishing)
        // A null result intent means setResult was never called with data, so the caller gets
        // nothing back.
        assertNull(shadowOf(blender).resultIntent)
    }
}
