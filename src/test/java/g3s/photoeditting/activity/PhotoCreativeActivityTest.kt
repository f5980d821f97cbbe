package g3s.photoeditting.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import g3s.photoeditting.R
import g3s.photoeditting.creativeframe.data.entities.ListPhotoFrame
import g3s.photoeditting.creativeframe.utils.ConstantCreativeFrame
import g3s.photoeditting.tap
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The creative-frames picker, started as the home menu starts it (request 1101). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoCreativeActivityTest {

    @Test
    fun choosingAFrameDownloadsAndUnzipsItsPackAndReturnsIt() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        host.startActivityForResult(Intent(host, PhotoCreativeActivity::class.java), 1101)
        val started = shadowOf(host).nextStartedActivityForResult
        val creative = Robolectric.buildActivity(PhotoCreativeActivity::class.java, started.intent).setup().get()

        var categories: RecyclerView? = null
        waitUntil("the creative categories") {
            categories = creative.findViewById(R.id.list_frame_category)
            categories?.adapter?.itemCount == 1 && categories!!.findViewHolderForAdapterPosition(0) != null
        }
        tap(categories!!.findViewHolderForAdapterPosition(0)!!.itemView)
        waitUntil("the packs of Heart") { creative.findViewById<GridView>(R.id.grid_photo_Frames)?.adapter?.count == 1 }

        val grid = creative.findViewById<GridView>(R.id.grid_photo_Frames)
        grid.performItemClick(grid.adapter.getView(0, null, grid), 0, 0)
        waitUntil("the unzipped pack") { creative.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(creative).resultCode)
        val result = shadowOf(creative).resultIntent
        val folder = File(result.getStringExtra("BUNDLE_KEY_FRAME_PATH")!!)
        assertEquals(File(creative.externalCacheDir, "Heart/1"), folder)
        for (layer in listOf(ConstantCreativeFrame.NAME_LAYER_1, ConstantCreativeFrame.NAME_LAYER_2, ConstantCreativeFrame.NAME_LAYER_3))
            assertTrue(layer, File(folder, layer).length() > 0)
        val chosen = result.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED") as ListPhotoFrame
        assertEquals("Heart", chosen.name)
        assertEquals(1, chosen.photoFramePosition)
    }
}
