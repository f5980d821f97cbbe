/*
 * Exercises the border tool the way a host screen uses it: a Views holder builds and attaches the
 * layout the tool draws into, setBorderBitmap gives the tool a picture, borderConfig receives the
 * views, and the test then works the seek bar and the two lists before asking saveFile for the
 * framed bitmap. Both tests wait on layout sizes rather than fixed delays, since the tool resizes
 * the frame and the picture asynchronously. The first test covers BorderView and the second covers
 * BorderViewReskin, with the same wiring.
 */
package g3.module.border

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import g3.module.border.ui.BorderView
import g3.module.border.ui.BorderViewReskin
import g3.module.border.ui.customview.ZoomImageView
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The border tool as the photo editor will hold it: views given to borderConfig, then saveFile. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BorderViewTest {

    /**
     * Holds every view that borderConfig needs; setContentView in init attaches the tree so the
     * views get measured and laid out, and the size-based waits depend on that.
     */
    private class Views(activity: Activity) {
        val frame = RelativeLayout(activity)
        val image = ZoomImageView(activity)
        val seekBar = SeekBar(activity).apply { max = 100 }
        val tvFormat = TextView(activity)
        val tvColor = TextView(activity)
        val tvSize = TextView(activity)
        val rcCrop = RecyclerView(activity)
        val rcColor = RecyclerView(activity)
        val progress = ProgressBar(activity)
        val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }

        init {
            frame.addView(image, RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            // The frame sits in a fixed 400 by 400 box, so every expected size below is a fraction
            // of 400.
            root.addView(FrameLayout(activity).apply { addView(frame, FrameLayout.LayoutParams(400, 400)) }, LinearLayout.LayoutParams(400, 400))
            for (v in listOf(seekBar, tvFormat, tvColor, tvSize, progress)) root.addView(v)
            root.addView(rcCrop, LinearLayout.LayoutParams(400, 100))
            root.addView(rcColor, LinearLayout.LayoutParams(400, 100))
            activity.setContentView(root)
        }
    }

    /**
     * A 200 by 100 solid red picture: its 2:1 shape, fitted into the 400-wide box, gives the
     * 200-high frame the tests first wait for.
     */
    private fun photo() = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

    /**
     * A RecyclerView has holders only for rows it has laid out, so the click waits for the row at
     * that position before performing it.
     */
    private fun click(list: RecyclerView, position: Int) {
        waitUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun framesThePictureWithTheChosenWidthRatioAndColour() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val v = Views(activity)
        val border = BorderView(activity)
        border.setBorderBitmap(photo())
        border.borderConfig(v.frame, v.image, v.root, v.tvFormat, v.tvColor, RelativeLayout(activity), v.seekBar,
            v.tvSize, v.rcCrop, v.rcColor, v.progress)
        waitUntil("the picture fitted") { v.frame.height == 200 }

        v.seekBar.progress = 20                       // border width
        click(v.rcCrop, 1)                            // 1:1
        click(v.rcColor, 8)                           // #FFEB3B
        // With 20 from the seek bar on each side, the square's picture area is 400 minus 2 times
        // 20, which is 360 wide.
        waitUntil("the square frame") { v.frame.height == 400 && v.image.width == 360 }

        var framed: Bitmap? = null
        border.saveFile { framed = it }
        waitUntil("the framed picture") { framed != null }

        val out = framed!!
        assertEquals(400, out.width)
        assertEquals(400, out.height)
        assertEquals(Color.parseColor("#FFEB3B"), out.getPixel(5, 200))    // the border
        // The 2:1 picture in that 360-wide area is 180 high, centred from y 110 to 290, so y 60
        // falls in the coloured space and y 200 falls inside the picture.
        assertEquals(Color.parseColor("#FFEB3B"), out.getPixel(200, 60))   // above the fitted picture
        assertEquals(Color.RED, out.getPixel(200, 200))                     // the picture
        assertEquals("20", v.tvSize.text.toString())
    }

    @Test
    fun reskinStartsOnTheLightGreyAndTheOriginalRatioKeepsThePictureShape() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val v = Views(activity)
        val border = BorderViewReskin(activity)
        border.setBorderBitmap(photo())
        border.borderConfig(v.frame, v.image, v.root, v.tvFormat, v.tvColor, RelativeLayout(activity), v.seekBar,
            v.tvSize, v.rcCrop, v.rcColor, v.progress)
        waitUntil("the picture fitted") { v.frame.height == 200 }
        click(v.rcCrop, 1)
        waitUntil("the square") { v.frame.height == 400 }
        // Position 0 returns to the picture's own shape, so the frame goes back from 400 to 200
        // high and the saved bitmap is 400 by 200 with red at its centre.
        click(v.rcCrop, 0)
        waitUntil("back to the picture's shape") { v.frame.height == 200 }

        var framed: Bitmap? = null
        border.saveFile { framed = it }
        waitUntil("the framed picture") { framed != null }
        assertEquals(400, framed!!.width)
        assertEquals(200, framed!!.height)
        assertEquals(Color.RED, framed!!.getPixel(200, 100))
        assertEquals(Color.parseColor("#F5F5F5"), (v.frame.background as android.graphics.drawable.ColorDrawable).color)
    }
}
