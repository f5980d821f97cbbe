/*
 * A Robolectric test of PhotoFrameActivity when it is started for a result with request 106 and no
 * extras. After granting storage permissions, it picks the second category, waits for its two
 * frames, clicks the second frame, and then checks the result. The result must be RESULT_OK with a
 * frame file path and a PhotoFrames category object. The screen is finally taken through pause,
 * stop and destroy.
 */
package g3s.photoeditting.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import g3s.photoeditting.R
import g3s.photoeditting.tap
import g3s.photoeditting.waitUntil
import lib.mylibutils.model.PhotoFrames
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The frames picker, started as the home menu starts it (request 106, no photo). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoFrameActivityTest {

    @Test
    fun choosingAFrameReturnsItsPictureAndItsCategory() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The plain host records the for-result start. Its intent is then used to build the frames
        // screen, as the home menu would launch it.
        host.startActivityForResult(Intent(host, PhotoFrameActivity::class.java), 106)
        val started = shadowOf(host).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(PhotoFrameActivity::class.java, started.intent).setup()
        val frames = screen.get()

        var categories: RecyclerView? = null
        // The category list is looked up again on each poll. The test waits until it has two items
        // and the one at position 1 is bound to a view holder.
        waitUntil("the categories") {
            categories = frames.findViewById(R.id.list_frame_category)
            categories?.adapter?.itemCount == 2 && categories!!.findViewHolderForAdapterPosition(1) != null
        }
        tap(categories!!.findViewHolderForAdapterPosition(1)!!.itemView)
        waitUntil("the frames of Birthday") {
            frames.findViewById<GridView>(R.id.grid_photo_Frames)?.adapter?.count == 2
        }
        // Choosing category 1 must load Birthday's two frames into the grid and set the title to
        // Birthday.
        assertEquals("Birthday", frames.findViewById<android.widget.TextView>(R.id.txtTitle).text.toString())

        val grid = frames.findViewById<GridView>(R.id.grid_photo_Frames)
        // The click goes to grid position 1 with a view taken straight from the adapter, and id 0
        // is passed.
        grid.performItemClick(grid.adapter.getView(1, null, grid), 1, 0)
        // The screen finishes once a frame is chosen, and by then its result code and intent are
        // set.
        waitUntil("the chosen frame") { frames.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(frames).resultCode)
        val result = shadowOf(frames).resultIntent
        // The frame path must decode to a 120-wide picture. The category object must name the
        // Birthday folder with photoFramePosition 2.
        val picture = BitmapFactory.decodeFile(File(result.getStringExtra("BUNDLE_KEY_FRAME_PATH")!!).path)
        assertEquals(120, picture.width)
        val category = result.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED") as PhotoFrames
        assertEquals("Birthday", category.folder)
        assertEquals(2, category.photoFramePosition)

        // leaving the screen lets go of its views, the frames grid among them
        screen.pause().stop().destroy()
    }
}
