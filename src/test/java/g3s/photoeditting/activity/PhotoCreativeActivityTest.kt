/*
 * Follows the creative-frame tile from the home menu into the frame picker, and then the chosen
 * pack into the photo editor. The menu's tile click starts PhotoCreativeActivity for a result; the
 * test builds that activity from the captured intent, picks its only category and only pack, and
 * waits for it to finish with the unzipped folder. That result is handed back to the menu, and the
 * editor intent the menu starts is reused twice, once with a red photo and once with a blue one,
 * each saved and decoded. NATIVE graphics mode makes bitmaps hold real pixels, which the colour
 * checks need.
 */
package g3s.photoeditting.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import com.example.hometravelreskinv1.data.ConfigDataSource
import com.example.hometravelreskinv1.ui.adapter.HomeDiscoveryAdapter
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
import org.robolectric.shadows.ShadowActivity
import java.io.File

/** The creative-frames picker, started from the home menu's tile (request 1101), and the editor on the chosen pack. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoCreativeActivityTest {

    @Test
    fun choosingAFramePackShowsEachPickedPhotoInsideItsMask() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val tiles = ConfigDataSource(menu).getDataDiscovery()!!
        val tile = tiles.indexOfFirst { it.key == "CREATIVE_FRAME" }
        (menu.findViewById<RecyclerView>(R.id.rcViewTravel).adapter as HomeDiscoveryAdapter).onItemClick(tile, tiles[tile])
        var started: ShadowActivity.IntentForResult? = null
        // nextStartedActivityForResult keeps the request code with the intent, which
        // nextStartedActivity does not.
        waitUntil("the creative-frames picker") { started = shadowOf(menu).nextStartedActivityForResult; started != null }
        assertEquals(1101, started!!.requestCode)
        val creative = Robolectric.buildActivity(PhotoCreativeActivity::class.java, started!!.intent).setup().get()

        var categories: RecyclerView? = null
        waitUntil("the creative categories") {
            categories = creative.findViewById(R.id.list_frame_category)
            // Waits until the category list has exactly one item and a bound holder at position 0,
            // because the tap needs a real item view.
            categories?.adapter?.itemCount == 1 && categories!!.findViewHolderForAdapterPosition(0) != null
        }
        tap(categories!!.findViewHolderForAdapterPosition(0)!!.itemView)
        waitUntil("the packs of Heart") { creative.findViewById<GridView>(R.id.grid_photo_Frames)?.adapter?.count == 1 }

        val grid = creative.findViewById<GridView>(R.id.grid_photo_Frames)
        // Clicks the first pack through the grid, using a view freshly made by its adapter, at
        // position 0 with id 0.
        grid.performItemClick(grid.adapter.getView(0, null, grid), 0, 0)
        // The picker finishes only once the pack is unzipped, so isFinishing marks the point where
        // the result is ready.
        waitUntil("the unzipped pack") { creative.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(creative).resultCode)
        val result = shadowOf(creative).resultIntent
        val folder = File(result.getStringExtra("BUNDLE_KEY_FRAME_PATH")!!)
        // Pack 1 of Heart must be unzipped into externalCacheDir/Heart/1, and each of the three
        // layer files must be non-empty. The layer name is used as the failure message.
        assertEquals(File(creative.externalCacheDir, "Heart/1"), folder)
        for (layer in listOf(ConstantCreativeFrame.NAME_LAYER_1, ConstantCreativeFrame.NAME_LAYER_2, ConstantCreativeFrame.NAME_LAYER_3))
            assertTrue(layer, File(folder, layer).length() > 0)
        val chosen = result.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED") as ListPhotoFrame
        assertEquals("Heart", chosen.name)
        assertEquals(1, chosen.photoFramePosition)

        // the menu opens the editor on the pack; it asks for a photo and lays it between the pack's layers
        shadowOf(menu).receiveResult(started!!.intent, Activity.RESULT_OK, result)
        var editorIntent: Intent? = null
        // Each poll consumes one started intent, so any start that is not the editor is skipped
        // until the editor's intent arrives.
        waitUntil("the editor") { editorIntent = shadowOf(menu).nextStartedActivity; editorIntent?.component?.className == PhotoEditorActivity::class.java.name }
        val red = Color.rgb(200, 40, 40)
        val blue = Color.rgb(40, 40, 200)
        // For each colour, the test writes a solid 100 × 100 PNG and builds a fresh editor from
        // the same intent. The result is the list of decoded saved pictures, red first.
        val saved = listOf(red, blue).map { colour ->
            val photo = File(creative.cacheDir, "photo_$colour.png")
            photo.outputStream().use { Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val editor = Robolectric.buildActivity(PhotoEditorActivity::class.java, editorIntent).setup().get()
            // The editor asks for a photo as soon as it starts, and that request is answered with
            // this colour's path.
            val pick = shadowOf(editor).nextStartedActivityForResult
            shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("KEY_PATH_IMAGE_RESULT", photo.path))
            // The frame holds the people bitmap only after the picked photo has loaded, so saving
            // before that point would miss the photo.
            waitUntil("the photo in the frame") { editor.creativeFrame.getBitmapPeople() != null }
            editor.findViewById<View>(R.id.btnSavePhotoEditor).performClick()
            var savedScreen: Intent? = null
            waitUntil("the saved screen") { savedScreen = shadowOf(editor).nextStartedActivity; savedScreen != null }
            BitmapFactory.decodeFile(savedScreen!!.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH"))
        }
        // Colours match when red, green and blue each differ by less than 40.
        fun near(a: Int, b: Int) = Math.abs(Color.red(a) - Color.red(b)) < 40 && Math.abs(Color.green(a) - Color.green(b)) < 40 && Math.abs(Color.blue(a) - Color.blue(b)) < 40
        for ((picture, colour) in saved.zip(listOf(red, blue))) {
            // the photo inside the mask (left of the heart, clear of the overlay), the pack's background outside it
            assertTrue(near(picture.getPixel(picture.width / 4, picture.height / 2), colour))
            assertTrue(near(picture.getPixel(2, 2), Color.rgb(0x90, 0xCA, 0xF9)))
        }
    }
}
