/*
 * Tests the older BackgroundChangerActivity, where list items open dialogs rather than detail
 * activities. openOnEmoji starts it through MainEmojiBackgroundActivity.startActivity from a bare
 * host and checks the request code. It then runs the CutBackgroundHuaweiActivity the screen asks
 * for and passes that result back, so every test begins after the cut-out. The tests select rows
 * in recyclerViewCate and recyclerViewDetail, and act on the dialog from
 * ShadowDialog.getLatestDialog. They then check the finished screen's result intent and saved
 * picture. The locked-category test seeds a cached catalog in Hawk before opening the screen.
 */
package g3.module.backgroundchanger

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import g3.module.backgroundchanger.BgChangeTestSupport.pickedPhoto
import g3.module.backgroundchanger.BgChangeTestSupport.rows
import g3.module.backgroundchanger.BgChangeTestSupport.saved
import g3.module.backgroundchanger.BgChangeTestSupport.waitFor
import g3.module.backgroundchanger.ui.BackgroundChangerActivity
import g3.module.backgroundchanger.ui.dialog.BGChangeNormalDialog
import g3.module.backgroundchanger.ui.dialog.BgChangeOverlayEditorDialog
import g3.module.pichmanwithhuawei.ui.CutBackgroundHuaweiActivity
import g3s.photoeditting.activity.MainEmojiBackgroundActivity
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.graphics.PorterDuff
import android.widget.TextView
import com.orhanobut.hawk.Hawk
import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.entities.DataUrl
import g3.module.backgroundchanger.ui.dialog.BGChangeAdsDialog
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The older background changer, started by MainEmojiBackgroundActivity.startActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundChangerActivityTest {
    /**
     * The picked photo's colour, expected to stay where the person is.
     */
    private val orange = Color.rgb(200, 120, 40)

    private fun openOnEmoji(): BackgroundChangerActivity {
        val photo = pickedPhoto()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MainEmojiBackgroundActivity.startActivity(photo.absolutePath, host)
        val started = shadowOf(host).nextStartedActivityForResult
        // startActivity must start the screen for a result with this constant as the request code.
        assertEquals(MainEmojiBackgroundActivity.REQUEST_IMAGE_BACKGROUND_CHANGE, started.requestCode)
        val screen = Robolectric.buildActivity(BackgroundChangerActivity::class.java, started.intent).setup().get()
        // The cut-out is run here without the class and request-code checks that
        // BgChangeTestSupport.cutOut makes.
        val cutRequest = waitFor(screen, "the cut-out")
        val cut = Robolectric.buildActivity(CutBackgroundHuaweiActivity::class.java, cutRequest.intent).setup().get()
        waitUntil("the cut-out") { cut.isFinishing }
        // receiveResult hands the cut-out's result code and intent to the screen's
        // onActivityResult, as the system would.
        shadowOf(screen).receiveResult(cutRequest.intent, shadowOf(cut).resultCode, shadowOf(cut).resultIntent)
        return screen
    }

    @Test
    fun emojiListSavesThroughTheShareDialog() {
        val screen = openOnEmoji()

        val emoji = rows(screen.findViewById(R.id.recyclerViewDetail), 2)
        emoji[0].performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // An emoji row opens a BGChangeNormalDialog, not a new activity.
        assertTrue(dialog is BGChangeNormalDialog)
        waitUntil("the preview") { dialog.findViewById<ViewGroup>(R.id.ivBgChangeDialog).childCount > 0 }
        // Share saves the picture and finishes the screen, reporting the share click type.
        dialog.findViewById<View>(R.id.bgChangeDialogllShare).performClick()

        waitUntil("the result") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent
        assertEquals("BGCHANGE_TYPE_CLICK_SHARE", result.getStringExtra("BGCHANGE_TYPE_CLICK"))
        val picture = saved(result)
        assertEquals(orange, picture.getPixel(picture.width / 2, picture.height * 2 / 3))
        // The background corner shows the first emoji's colour, the same value the emoji tab test
        // checks.
        assertEquals(Color.rgb(0xF0, 0xD0, 0x20), picture.getPixel(1, 1))
    }

    @Test
    fun effectCategoryOpensTheOverlayEditorWhoseEditSaves() {
        val screen = openOnEmoji()
        val categories = screen.findViewById<RecyclerView>(R.id.recyclerViewCate)
        // Categories appear after the screen has loaded them, so the test waits for a row labelled
        // Light before selecting it.
        waitUntil("the effect category") {
            rows(categories, 1).any { it.findViewById<android.widget.TextView>(R.id.bgchange_name_cate)?.text == "Light" }
        }
        rows(categories, 1).first { it.findViewById<android.widget.TextView>(R.id.bgchange_name_cate)?.text == "Light" }.performClick()

        val effects = rows(screen.findViewById(R.id.recyclerViewDetail), 2)
        effects[0].performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is BgChangeOverlayEditorDialog)
        // share, tapped before the effect has loaded, saves nothing yet
        dialog.findViewById<View>(R.id.bgchange_dialog_editor_layout_share).performClick()
        // A share pressed before the effect has loaded leaves the dialog open.
        assertTrue(dialog.isShowing)
        waitUntil("the effect") { dialog.findViewById<View>(R.id.bgchange_dialog_editor_img_filter).visibility == View.VISIBLE }
        // This only waits until one second of wall-clock time has passed since the effect image
        // became visible.
        val loaded = System.currentTimeMillis() + 1000
        waitUntil("the full-size effect") { System.currentTimeMillis() > loaded }
        // the Screen blend mode
        dialog.findViewById<View>(R.id.bgchange_dialog_editor_btn_screen).performClick()
        // After the Screen mode is chosen, the photo layer is visible under the effect.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.bgchange_dialog_editor_img_photo).visibility)
        // The editor button saves the picture and finishes the screen, reporting the editor click
        // type.
        dialog.findViewById<View>(R.id.bgchange_dialog_editor_layout_editor).performClick()

        waitUntil("the result") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent
        assertEquals("BGCHANGE_TYPE_CLICK_EDITOR", result.getStringExtra("BGCHANGE_TYPE_CLICK"))
        val picture = saved(result)
        assertEquals(orange, picture.getPixel(picture.width / 2, picture.height * 2 / 3))
        // As in the effect tab test, screening with the blue effect lifts the corner's blue above
        // 150.
        assertTrue(Color.blue(picture.getPixel(1, 1)) > 150)
    }

    @Test
    fun lockedEffectCategoryAsksForAVideoFirst() {
        // the effect catalog as cached: one folder that needs a video
        Hawk.init(RuntimeEnvironment.getApplication()).build()
        // The catalog is put into Hawk under the cache key before openOnEmoji, so the category
        // strip lists this one folder, shown as Locked.
        Hawk.put("BGCHANGE_AUTO_FILTER_CACHE_FOLDER", arrayListOf(
            DataSuccess("Khoá", "Locked", arrayListOf(PorterDuff.Mode.SCREEN), arrayListOf(DataUrl("https://firebasestorage.googleapis.com/v0/b/media-bucket.example/o/Effect%2FLight%2F1.png", "https://firebasestorage.googleapis.com/v0/b/media-bucket.example/o/Effect%2FLight%2Fthumb_1.png")), 100, true)
        ))
        val screen = openOnEmoji()
        val categories = screen.findViewById<RecyclerView>(R.id.recyclerViewCate)
        waitUntil("the locked category") { rows(categories, 1).any { it.findViewById<TextView>(R.id.bgchange_name_cate)?.text == "Locked" } }
        // The detail list's adapter is kept so it can be compared after the locked category is
        // tapped.
        val detailBefore = screen.findViewById<RecyclerView>(R.id.recyclerViewDetail).adapter

        rows(categories, 1).first { it.findViewById<TextView>(R.id.bgchange_name_cate)?.text == "Locked" }.performClick()

        val dialog = ShadowDialog.getLatestDialog()
        // Tapping the locked category opens BGChangeAdsDialog instead of changing the detail list.
        assertTrue(dialog is BGChangeAdsDialog)
        // no rewarded video can play here: watching unlocks nothing
        dialog.findViewById<View>(R.id.tvBgChangeAdsWatch).performClick()
        // The identity check (===) shows that the detail list still holds the same adapter object,
        // so the locked folder's items were not loaded.
        assertTrue(detailBefore === screen.findViewById<RecyclerView>(R.id.recyclerViewDetail).adapter)
    }
}
