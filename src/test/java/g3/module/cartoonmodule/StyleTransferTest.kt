/*
 * Opens the style-transfer screen the way the app does: a host screen starts MainStyleTransfer for
 * a result on a gallery picture, and the test builds the screen from the intent the host recorded.
 * start first clears Hawk's cached style, so a run never begins from an earlier choice, and then
 * idles past the screen's delayed setup. The main test picks a style, a blend mode and an opacity,
 * saves, checks the blended pixel and hands the result back to the photo editor. The second test
 * checks the No choice on the back sheet.
 */
package g3.module.cartoonmodule

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.hawk.Hawk
import g3.module.cartoonmodule.data.CartoonCacheData
import g3.crophoto.libsticker.myobject.ContinueWith
import g3s.photoeditting.activity.MainStyleTransfer
import g3s.photoeditting.activity.PhotoEditorActivity
import g3s.photoeditting.setUpGallery
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The style-transfer editor, started as MainStyleTransfer starts it (from the photo editor), on a gallery picture. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StyleTransferTest {

    /**
     * Set by start to the screen that launched the style editor, so a test can later return the
     * result to it.
     */
    private lateinit var host: Activity

    /** Opens the style screen from [open]'s screen on the gallery picture (by default MainStyleTransfer's starter from a plain screen). */
    private fun start(open: (String) -> Activity = { path -> Robolectric.buildActivity(Activity::class.java).setup().get().also { MainStyleTransfer.startActivityIntent(it, path) } }): MainStyleTransfer {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        Hawk.init(RuntimeEnvironment.getApplication()).build()
        Hawk.delete(CartoonCacheData.KEY_STYLE)
        val picture = setUpGallery("Camera/photo.png")[0]
        // open must leave a start-for-result queued on the screen it returns, and 1996 is the
        // request code that screen is expected to use.
        host = open(picture.absolutePath)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(1996, started.requestCode)
        val editor = Robolectric.buildActivity(MainStyleTransfer::class.java, started.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))    // the editor wires itself after 1 s
        return editor
    }

    private fun row(list: RecyclerView, position: Int): View {
        waitUntil("row $position") {
            // Each poll advances the main looper by 60 ms, so the list can bind rows posted with a
            // delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The style transfer's latest result. */
    private fun styled(editor: MainStyleTransfer): Any? {
        // Reads the private viewModel field by reflection and returns its styledBitmap value, or
        // null while the screen has no cartoon module yet.
        val field = g3.module.cartoonmodule.module.CartoonModule::class.java.getDeclaredField("viewModel").apply { isAccessible = true }
        return (field.get(editor.cartoonModule ?: return null) as g3.module.cartoonmodule.model.CartoonModelMixStyle).styledBitmap.value
    }

    @Test
    fun blendsTheChosenStyleWithThePhotoAndTheEditorTakesThePicture() {
        // the photo editor's style tool, as the home menu's style transfer opens the editor
        val editor = start { path ->
            Robolectric.buildActivity(PhotoEditorActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity::class.java)
                .putExtra(PhotoEditorActivity.KEY_PATH, path)
                .putExtra("BUNDLE_KEY_TYPE_CONTINUE_WITH", ContinueWith.STYLE_TRANSFER.value)).setup().get()
        }
        val styles = editor.findViewById<RecyclerView>(R.id.rvStyle)
        waitUntil("the style list") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
            styles.adapter?.itemCount == 3
        }

        row(styles, 0).performClick()
        // Clicking a style starts the transfer; the result is ready once styledBitmap has a value
        // and the progress view is gone.
        waitUntil("the styled picture") { styled(editor) != null && editor.findViewById<View>(R.id.viewProgress).visibility == View.GONE }
        row(editor.findViewById(R.id.rvMode), 1).performClick()                // multiply
        editor.findViewById<SeekBar>(R.id.sbAlphaStyle).progress = 50           // half opacity

        editor.findViewById<View>(R.id.imgSave).performClick()
        waitUntil("the saved picture") { editor.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        val saved = BitmapFactory.decodeFile(shadowOf(editor).resultIntent.getStringExtra("KEY_RETURN_PHOTO_TRANSFERRED"))
        assertEquals(40, saved.width)
        assertEquals(60, saved.height)
        // the photo (200, 120, 40) multiplied by its styled copy (the model stand-in passes the
        // photo through), laid at half opacity over the photo
        val p = saved.getPixel(20, 30)
        // Multiply gives 200×200/255 ≈ 157, 120×120/255 ≈ 56 and 40×40/255 ≈ 6. Laid at half
        // opacity over the photo, that gives (200+157)/2 ≈ 178, (120+56)/2 = 88 and (40+6)/2 = 23,
        // each checked to within 4.
        assertTrue("got ${Integer.toHexString(p)}", Math.abs(Color.red(p) - 178) <= 4 && Math.abs(Color.green(p) - 88) <= 4 && Math.abs(Color.blue(p) - 23) <= 4)

        // back in the editor, the styled picture takes the photo's place
        shadowOf(host).receiveResult(editor.intent, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        waitUntil("the editor's picture") { (host as PhotoEditorActivity).getWorkingBitmap()?.getPixel(20, 30) == p }
    }

    @Test
    fun backOffersTheSheetAndNoLeavesWithoutAResult() {
        val editor = start()
        // Back shows a dialog fragment instead of finishing, and idling lets the fragment
        // transaction run before the fragment is looked up.
        editor.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = editor.supportFragmentManager.findFragmentByTag("Ashwani") as androidx.fragment.app.DialogFragment
        // Choosing No finishes the screen with RESULT_CANCELED and no picture.
        sheet.requireView().findViewById<View>(R.id.txtNo).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).resultCode)
    }
}
