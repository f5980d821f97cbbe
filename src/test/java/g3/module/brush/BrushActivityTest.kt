/*
 * Runs the brush screen as the app opens it: a host activity calls BrushActivity.startActivity on
 * a gallery picture, and the test builds the brush from the intent the host recorded. Strokes are
 * sent as one down, twenty moves and one up. Results are read from snapshots of the drawing view
 * or from the file whose uri the brush returns. The first test paints, undoes, redoes, erases and
 * saves. The other two check the leave-without-saving dialog and the immediate close on an empty
 * path.
 */
package g3.module.brush

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import g3.module.brush.utils.UtilsViewBrush
import g3s.photoeditting.setUpGallery
import g3s.photoeditting.snapshot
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

/** The brush, started the way the menu and the saved screen start it, on a gallery picture. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrushActivityTest {
    private val photo = Color.rgb(200, 120, 40)
    private val red = Color.parseColor("#F44336")

    /**
     * The host only records the start, so the brush is built here from that recorded intent; the
     * asserted request code is the one the brush's starter must use.
     */
    private fun startBrush(): BrushActivity {
        val picture = setUpGallery("Camera/photo.png")[0]
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BrushActivity.startActivity(picture.absolutePath, host)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(10101, started.requestCode)
        return Robolectric.buildActivity(BrushActivity::class.java, started.intent).setup().get()
    }

    private fun row(list: RecyclerView, position: Int): View {
        waitUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Moves are spread evenly from fromX to toX along row y: for a stroke from 0.5w to 0.9w, move
     * 10 lands at 0.7w.
     */
    private fun stroke(view: View, fromX: Float, toX: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0))
        for (i in 1..20) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 20, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, toX, y, 0))
    }

    private fun pixel(view: View, x: Int, y: Int) =
        snapshot(view).getPixel(x, y)

    @Test
    fun paintsWithAColourBrushUndoesRedoesErasesAndReturnsThePicture() {
        val brush = startBrush()
        val canvas = brush.findViewById<View>(R.id.brushView)
        val brushes = brush.findViewById<RecyclerView>(R.id.rcIConBrush)
        // Two brushes in the list and a laid-out canvas with a set width are needed before any
        // click or stroke lands on real pixels.
        waitUntil("the brush list and the photo") { brushes.adapter?.itemCount == 2 && canvas.width > 0 && canvas.layoutParams.width > 0 }

        row(brushes, 1).performClick()                                                  // the colour brush
        waitUntil("its pictures") { brush.findViewById<View>(R.id.rlProgress).visibility == View.GONE }
        row(brush.findViewById(R.id.rcColor), 2).performClick()                         // red
        val w = canvas.width
        val y = canvas.height / 2f
        stroke(canvas, w * 0.5f, w * 0.9f, y)
        assertEquals(red, pixel(canvas, w * 3 / 4, y.toInt()))
        // The point at 0.3 of the width lies left of the stroke's start at 0.5, so it is red only
        // because each stamp reaches well beyond the touch point.
        assertEquals(red, pixel(canvas, w * 3 / 10, y.toInt()))
        // the brush stamps square pictures: the corner beyond the stroke's start is painted too
        val half = brush.findViewById<android.widget.SeekBar>(R.id.sbBrush).progress / 2 - 4
        // Steps up and to the left of the stroke's start by half the brush slider value less 4
        // pixels.
        assertEquals(red, pixel(canvas, w / 2 - half, y.toInt() - half))

        brush.findViewById<View>(R.id.imgUndo).performClick()
        // Undo removes the whole stroke, so the point at three quarters of the width shows the
        // photo's colour again; redo brings the red back.
        assertEquals(photo, pixel(canvas, w * 3 / 4, y.toInt()))
        brush.findViewById<View>(R.id.imgRedo).performClick()
        assertEquals(red, pixel(canvas, w * 3 / 4, y.toInt()))

        brush.findViewById<TextView>(R.id.txtEaser).performClick()
        // After the eraser is picked, this stroke from 0 to 0.3w removes the red that the stamps
        // spread there and leaves the photo.
        stroke(canvas, 0f, w * 0.3f, y)                                                // wipe the left part

        brush.findViewById<View>(R.id.imgSave).performClick()
        waitUntil("the saved picture") { brush.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(brush).resultCode)
        val saved = BitmapFactory.decodeFile(UtilsViewBrush.getUri(shadowOf(brush).resultIntent)!!.path)
        // Only the proportions are checked, within 2 pixels: a width of 40 times 1.5 gives a
        // height of 60.
        assertEquals("the photo's 40x60 proportions", saved.width * 1.5f, saved.height.toFloat(), 2f)
        // These pixel checks reuse the canvas's coordinates, so they hold when the saved picture
        // has the canvas's size; 0.85w lies in the kept stroke and 0.3w in the erased part.
        assertEquals(red, saved.getPixel(w * 85 / 100, y.toInt()))
        assertEquals(photo, saved.getPixel(w * 3 / 10, y.toInt()))
    }

    @Test
    fun backAsksToSaveAndNoLeavesWithoutAResult() {
        val brush = startBrush()
        waitUntil("the photo") { brush.findViewById<View>(R.id.brushView).layoutParams.width > 0 }
        // Back opens a dialog rather than finishing; its No button leaves with no result intent.
        brush.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtNo).performClick()

        assertTrue(brush.isFinishing)
        assertNull(shadowOf(brush).resultIntent)
    }

    @Test
    fun anEmptyPathClosesTheScreen() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // An empty path makes the brush finish during setup, so no waiting is needed.
        BrushActivity.startActivity("", host)
        val brush = Robolectric.buildActivity(BrushActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        assertTrue(brush.isFinishing)
    }
}
