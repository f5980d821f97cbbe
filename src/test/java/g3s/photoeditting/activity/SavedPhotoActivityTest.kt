/*
 * Robolectric tests for SavedPhotoActivity, opened with a saved picture's path and DRIP as the
 * continue type. A popup-back flag is passed only when given. Each test writes a fresh 80x60
 * single-colour JPEG and opens the screen on it, then checks one behaviour. The behaviours are:
 * the shown path and preview, copying a file from app storage into the shared folder, the share
 * and wallpaper intents, continuing to the editor or the drip flow, back handling, and the
 * first-visit rating sheet. Started intents are read back from the Robolectric shadow of the
 * activity.
 */
package g3s.photoeditting.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.hometravelreskinv1.data.ConfigDataSource
import g3.crophoto.libsticker.myobject.ContinueWith
import g3.module.dripphoto.ui.DripReskinActivity
import g3.module.pichmanwithhuawei.ui.CutBackgroundHuaweiActivity
import g3s.photoeditting.AppConst
import g3s.photoeditting.R
import g3s.photoeditting.dialog.RateBottomSheetFragment
import g3s.photoeditting.tap
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import mylibsutil.util.SharePrefUtils
import java.io.FileOutputStream

/** The saved screen, opened as the screens that save open it (SavedPhotoActivity.intentSave's extras). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class SavedPhotoActivityTest {

    /**
     * A single colour for the whole picture, so any sampled pixel can be compared with it.
     */
    private val colour = Color.rgb(30, 140, 220)

    private fun picture(dir: File): File {
        dir.mkdirs()
        // System.nanoTime in the name keeps pictures written within one test apart, as the drip
        // test writes three.
        val file = File(dir, "saved_" + System.nanoTime() + ".jpg")
        FileOutputStream(file).use {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
                .compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        return file
    }

    /**
     * popupBack null leaves the BUNDLE_KEY_SHOW_POPUP_BACK_SAVE_ACTIVITY extra out, so the screen
     * uses its own default. true or false is passed as given.
     */
    private fun open(path: String, popupBack: Boolean? = false): SavedPhotoActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SavedPhotoActivity::class.java)
        intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", path)
        intent.putExtra(SavedPhotoActivity.BUNDLE_KEY_TYPE_CONTINUE_SAVED_ACTIVITY, ContinueWith.DRIP.value)
        if (popupBack != null) intent.putExtra(SavedPhotoActivity.BUNDLE_KEY_SHOW_POPUP_BACK_SAVE_ACTIVITY, popupBack)
        return Robolectric.buildActivity(SavedPhotoActivity::class.java, intent).setup().get()
    }

    /** The path the screen shows ("Saved to: <path>"). */
    private fun shownPath(activity: Activity): String {
        val text = activity.findViewById<TextView>(R.id.text_save_path).text.toString()
        // The string resource title_path formatted with an empty argument gives the fixed label
        // text. The shown text must start with it, and the rest is returned as the path.
        val prefix = activity.getString(R.string.title_path, "")
        assertTrue(text, text.startsWith(prefix))
        return text.removePrefix(prefix)
    }

    private fun centre(drawn: Bitmap) = drawn.getPixel(drawn.width / 2, drawn.height / 2)

    /**
     * The tolerance is 12 per channel, tighter than the editor tests, because a single-colour JPEG
     * at quality 100 comes back close to the original.
     */
    private fun near(expected: Int, actual: Int) =
        Math.abs(Color.red(expected) - Color.red(actual)) < 12 && Math.abs(Color.green(expected) - Color.green(actual)) < 12 &&
            Math.abs(Color.blue(expected) - Color.blue(actual)) < 12

    @Test
    fun showsTheSavedPictureWithItsPath() {
        val file = picture(File(AppConst.PATH_FILE_SAVE_PHOTO))
        val saved = open(file.absolutePath)
        // The shown path is expected to be the file's absolute path with every "mnt/" removed.
        assertEquals(file.absolutePath.replace("mnt/", ""), shownPath(saved))
        val preview = saved.findViewById<ImageView>(R.id.image_photo_saved)
        waitUntil("the picture in the preview") {
            val d = preview.drawable
            // On each poll, the preview drawable is drawn into a bitmap of its intrinsic size, and
            // the centre pixel is compared with the colour. The wait passes once the picture has
            // loaded into the view.
            d != null && d.intrinsicWidth > 0 && Bitmap.createBitmap(d.intrinsicWidth, d.intrinsicHeight, Bitmap.Config.ARGB_8888)
                .also { b -> d.setBounds(0, 0, b.width, b.height); d.draw(Canvas(b)) }.let { near(colour, centre(it)) }
        }
    }

    @Test
    fun aPictureInTheAppsOwnFilesIsCopiedToTheSharedFolder() {
        val app = RuntimeEnvironment.getApplication()
        // The picture is written under the app's own filesDir/packageName. The screen must show a
        // path whose parent folder is AppConst.FOLDER_SAVE_PHOTO, and the copy there must decode
        // with the same colour.
        val file = picture(File(app.filesDir, app.packageName))
        val saved = open(file.absolutePath)
        val shown = File(shownPath(saved))
        assertTrue("copied into Pictures/" + AppConst.FOLDER_SAVE_PHOTO + ": $shown", shown.parentFile!!.name == AppConst.FOLDER_SAVE_PHOTO)
        val copy = BitmapFactory.decodeFile(shown.absolutePath)
        assertNotNull(copy)
        assertTrue(near(colour, centre(copy)))
    }

    @Test
    fun shareButtonsSendThePicture() {
        val file = picture(File(AppConst.PATH_FILE_SAVE_PHOTO))
        val saved = open(file.absolutePath)
        // Each share button is paired with the app package its intent must target.
        val apps = mapOf(
            R.id.btnShareFacebook to "com.facebook.katana", R.id.btnShareInstagram to "com.instagram.android",
            R.id.btnShareTwitter to "com.twitter.android", R.id.btnShareMessageFacebook to "com.facebook.orca"
        )
        for ((button, app) in apps) {
            tap(saved.findViewById(button))
            val sent = shadowOf(saved).nextStartedActivity
            assertNotNull("share $button", sent)
            assertEquals(app, sent.`package`)
            // A share may carry the picture as EXTRA_STREAM or as the intent data. Either must end
            // with the file's name.
            val stream = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) ?: sent.data
            assertTrue("share $button sends the picture: $stream", stream.toString().endsWith(file.name))
        }
        // "more": the system share sheet, with the picture and the store link
        tap(saved.findViewById(R.id.btnShareMessageMore))
        val chooser = shadowOf(saved).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(file.absolutePath, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path)
        // The "more" share sheet wraps an ACTION_SEND carrying the file and a text ending in the
        // store link "details?id=" plus the package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=" + saved.packageName))
    }

    @Test
    fun setAsWallpaperHandsThePictureToTheChosenApp() {
        val file = picture(File(AppConst.PATH_FILE_SAVE_PHOTO))
        val saved = open(file.absolutePath)
        saved.findViewById<View>(R.id.btnSetLiveWallpaper).performClick()
        val started = shadowOf(saved).nextStartedActivityForResult
        assertEquals(1, started.requestCode)
        val attach = started.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.action)
        assertEquals(Uri.fromFile(file), attach.data)
        assertEquals("image/*", attach.type)
    }

    @Test
    fun continueWithTheEditorOpensItOnThePicture() {
        val file = picture(File(AppConst.PATH_FILE_SAVE_PHOTO))
        val saved = open(file.absolutePath)
        saved.findViewById<View>(R.id.btnTryItOutTattooDesign).performClick()
        val editor = shadowOf(saved).nextStartedActivity
        assertEquals(PhotoEditorActivity::class.java.name, editor.component!!.className)
        assertEquals(file.absolutePath, editor.getStringExtra("BUNDLE_KEY_PATH_FILE_EDITOR"))
        // The editor is opened on the same path with IS_SORT_TAB true, the reverse of the editor
        // tests' default.
        assertTrue(editor.getBooleanExtra("IS_SORT_TAB", false))
    }

    @Test
    fun continueWithDripPicksAPictureCutsThePersonOutAndOpensTheDripEditorOnTheCutOut() {
        val file = picture(File(AppConst.PATH_FILE_SAVE_PHOTO))
        val saved = open(file.absolutePath)
        val grid = saved.findViewById<RecyclerView>(R.id.rcViewTopFeature)
        // Finds the DRIP entry's position in the discovery data and scrolls the grid there, so its
        // view holder gets bound.
        val drip = ConfigDataSource(saved).getDataDiscovery()!!.indexOfFirst { it.key == "DRIP" }
        grid.scrollToPosition(drip)
        try {
            waitUntil("the feature grid") { grid.findViewHolderForAdapterPosition(drip) != null }
        } catch (e: AssertionError) {
            // On timeout, the failure is rethrown with the grid's item count, child count, size
            // and visibility to show why the item was never bound.
            throw AssertionError("${e.message}: drip at $drip, items ${grid.adapter?.itemCount}, children ${grid.childCount}, size ${grid.width}x${grid.height}, shown ${grid.isShown}")
        }
        tap(grid.findViewHolderForAdapterPosition(drip)!!.itemView)
        val pick = shadowOf(saved).nextStartedActivityForResult
        // Tapping Drip must open a picker for request 110 with KEY_ACTION 1. The picker's answer
        // returns another picture through KEY_PATH_IMAGE_RESULT.
        assertEquals(110, pick.requestCode)
        assertEquals(1, pick.intent.getIntExtra("KEY_ACTION", -1))
        val other = picture(File(AppConst.PATH_FILE_SAVE_PHOTO))
        shadowOf(saved).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("KEY_PATH_IMAGE_RESULT", other.absolutePath))
        // the person is cut out first, then the drip editor opens on the cut-out
        val cutStart = shadowOf(saved).nextStartedActivityForResult
        assertEquals(CutBackgroundHuaweiActivity::class.java.name, cutStart.intent.component!!.className)
        // The picked picture goes first to the Huawei cut-out screen, with request 10001 and
        // path_intent set to the picked file.
        assertEquals(10001, cutStart.requestCode)
        assertEquals(other.absolutePath, cutStart.intent.getStringExtra("path_intent"))
        val cutOut = picture(File(AppConst.PATH_FILE_SAVE_PHOTO))
        shadowOf(saved).receiveResult(cutStart.intent, Activity.RESULT_OK, Intent().putExtra("CUTOUT_EXTRA_RESULT", Uri.fromFile(cutOut)))
        var dripStart: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // The drip editor may start after posted work, so the queue is polled. It must start for
        // request 1000 on the cut-out's path, taken from the CUTOUT_EXTRA_RESULT URI.
        waitUntil("the drip editor") { dripStart = shadowOf(saved).nextStartedActivityForResult; dripStart != null }
        assertEquals(DripReskinActivity::class.java.name, dripStart!!.intent.component!!.className)
        assertEquals(1000, dripStart!!.requestCode)
        assertEquals(cutOut.absolutePath, dripStart!!.intent.getStringExtra("path_intent"))
    }

    @Test
    fun backAsksFirstWhenTheCallerSaysSo() {
        val file = picture(File(AppConst.PATH_FILE_SAVE_PHOTO))
        // With no popup-back extra, back must show a confirmation dialog instead of finishing. The
        // dialog's title and buttons use the mirror module's layout ids.
        val saved = open(file.absolutePath, popupBack = null)
        saved.onBackPressed()
        assertFalse(saved.isFinishing)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(saved.getString(R.string.txt_back), dialog.findViewById<TextView>(g3.module.mirror.R.id.tvTitle).text.toString())
        // No closes the dialog and keeps the screen. A second back press followed by Yes finishes
        // it.
        dialog.findViewById<View>(g3.module.mirror.R.id.btnNo).performClick()
        assertFalse(saved.isFinishing)
        saved.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(g3.module.mirror.R.id.btnYes).performClick()
        assertTrue(saved.isFinishing)
    }

    @Test
    fun backLeavesAtOnceAfterAContinuedFeature() {
        // With popup-back false, back finishes the screen at once without asking.
        val saved = open(picture(File(AppConst.PATH_FILE_SAVE_PHOTO)).absolutePath, popupBack = false)
        saved.onBackPressed()
        assertTrue(saved.isFinishing)
    }

    @Test
    fun theFirstVisitAsksForARatingAndRateOpensTheStorePage() {
        val saved = open(picture(File(AppConst.PATH_FILE_SAVE_PHOTO)).absolutePath)
        // The rating sheet is shown through posted work, so the looper is drained before it is
        // looked up by its "RateBottomSheet" tag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = saved.supportFragmentManager.findFragmentByTag("RateBottomSheet") as RateBottomSheetFragment
        assertTrue(sheet.dialog!!.isShowing)
        sheet.requireView().findViewById<View>(R.id.btnRateNow).performClick()
        val store = shadowOf(saved).nextStartedActivity
        assertEquals("market://details?id=" + saved.packageName, store.data.toString())
        assertTrue(SharePrefUtils.getBoolean("RATE_APP_CACHED", false))
    }
}
