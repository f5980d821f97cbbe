/*
 * Drives the PIP editor through its public startActivity entry point inside Robolectric. A plain
 * host activity, a seeded gallery of two solid-colour PNGs, and a freshly reset ads control come
 * first. start asserts the for-result request code and builds the editor from the exact Intent the
 * host recorded. open then waits for the loading overlay to disappear. The tests probe pixels of a
 * snapshot of the PIP layout to check the frame, filter, stickers, text and saved output, and they
 * drive the permission, connectivity, replace, back and launch-key paths through dialogs, shadow
 * results and toasts.
 */
package g3s.photoeditting.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.provider.Settings
import android.widget.TextView
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.hawk.Hawk
import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.TextSticker
import g3.moduleadsmanager.AdsManager
import g3.modulepip.R
import g3.modulepip.utils.PIPPermissionApp
import g3s.photoeditting.GlobalApplication
import g3s.photoeditting.assertVideoLockStays
import g3s.photoeditting.drag
import g3s.photoeditting.drawFrame
import g3s.photoeditting.pickFirstSticker
import g3s.photoeditting.setUpGallery
import g3s.photoeditting.snapshot
import g3s.photoeditting.typeText
import g3s.photoeditting.waitFrames
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowToast
import g3.module.loaderphoto.PickImageActivity
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** The PIP editor, started as the menu starts it (MainPIPActivity.startActivity(bg, fg, activity, "START_MENU")). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class MainPIPActivityTest {

    /**
     * The two colours differ in every channel, so a single pixel read tells the background from
     * the foreground. Their red values of 40 and 200 also let the filter test detect an orange
     * wash on the background by its red alone.
     */
    private val bgColor = Color.rgb(40, 160, 60)
    private val fgColor = Color.rgb(200, 40, 200)

    /** Two gallery pictures: a green background and a purple foreground. */
    private fun gallery(): Pair<String, String> {
        // The gallery files are overwritten with solid 120 x 120 PNGs, so each pixel of a loaded
        // picture has a known colour.
        val files = setUpGallery("Album/bg.png", "Album/fg.png")
        fun paint(f: File, color: Int) = FileOutputStream(f).use {
            Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        paint(files[0], bgColor); paint(files[1], fgColor)
        return files[0].absolutePath to files[1].absolutePath
    }

    /**
     * grant = false denies both storage permissions before the editor is built, for the permission
     * tests. Every other step is shared with the normal start.
     */
    private fun start(grant: Boolean = true): Pair<Activity, MainPIPActivity> {
        AdsManager.reset()
        // The served ads control must already be stored in Hawk before the editor starts, because
        // reset clears it and the host's initKeyAds follows.
        waitUntil("the served ads control") { Hawk.contains(AdsManager.KEY_SAVE_DATA_CONTROL_ADS_VIA_API) }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        if (grant) app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        else app.denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlobalApplication.initKeyAds(host)
        val (bg, fg) = gallery()
        MainPIPActivity.startActivity(bg, fg, host, "START_MENU")
        // The recorded start is consumed here. The editor is built from that same Intent, so its
        // extras are exactly what startActivity put in.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(1112, started.requestCode)
        // setup() runs create, start and resume, so any finish during startup is already visible
        // to the caller. The connectivity test relies on that.
        val pip = Robolectric.buildActivity(MainPIPActivity::class.java, started.intent).setup().get()
        return host to pip
    }

    private fun open(): MainPIPActivity {
        val pip = start().second
        // Waiting for the loading overlay to be GONE means both pictures have been decoded and
        // drawn, so pixel probes are meaningful.
        waitFrames(pip, "the pictures are loaded") { pip.findViewById<View>(R.id.layoutLoadingPIP).visibility == View.GONE }
        return pip
    }

    /**
     * Probe points are taken relative to this snapshot's size, so they do not depend on the screen
     * qualifiers beyond the layout itself.
     */
    private fun drawn(pip: Activity): Bitmap = snapshot(pip.findViewById(R.id.pip_act_main_layout_pip))

    private fun click(pip: Activity, list: Int, position: Int) {
        val rv = pip.findViewById<RecyclerView>(list)
        // A RecyclerView only has holders for laid-out positions and returns null otherwise, so
        // frames are run until the requested one exists.
        waitFrames(pip, "item $position of the list") { rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun showsTheForegroundInTheFrameOverTheBackground() {
        val pip = open()
        // The three probes are the centre, a corner at (3, 3) and a point 22 % across at
        // mid-height. For a 300 px wide snapshot, 300 * 22 / 100 = 66.
        val b = drawn(pip)
        assertEquals(fgColor, b.getPixel(b.width / 2, b.height / 2))        // the photo inside the mask
        assertEquals(bgColor, b.getPixel(3, 3))                               // the background around it
        assertEquals(Color.rgb(0xFF, 0xC1, 0x07), b.getPixel(b.width * 22 / 100, b.height / 2)) // the default frame's ring
    }

    private fun addSticker(pip: Activity) {
        // The library panel must become visible before pickFirstSticker chooses from it.
        pip.findViewById<View>(R.id.pip_act_main_btn_sticker).performClick()
        assertEquals(View.VISIBLE, pip.findViewById<View>(R.id.pip_act_main_layout_lib_sticker).visibility)
        pickFirstSticker(pip)
    }

    @Test
    fun framesFiltersStickersTextAndSaves() {
        val pip = open()
        val stickers = pip.findViewById<StickerView>(R.id.pip_act_main_sticker_view)

        pip.findViewById<View>(R.id.pip_act_main_btn_pip).performClick()
        // Opening the frame list and picking position 2 changes only the ring colour at the same
        // 22 % probe used by the default-frame test.
        click(pip, R.id.pip_act_main_rv_pip, 2)                               // the served frame 2 (E91E63)
        val ring = Color.rgb(0xE9, 0x1E, 0x63)
        waitFrames(pip, "the new frame") { drawn(pip).let { it.getPixel(it.width * 22 / 100, it.height / 2) } == ring }

        pip.findViewById<View>(R.id.pip_act_main_btn_filter).performClick()
        assertEquals(View.VISIBLE, pip.findViewById<View>(R.id.pip_act_main_layout_filter).visibility)
        click(pip, R.id.rcApiFilter, 1)                                       // Warm/1: orange, screen, 80 %
        // Before filtering, the corner is the green background with red 40. A red channel above
        // 150 there shows that the orange wash has been drawn.
        waitFrames(pip, "the filter") { Color.red(drawn(pip).getPixel(3, 3)) > 150 }

        addSticker(pip)
        waitFrames(pip, "the sticker") { stickers.stickerCount == 1 }

        pip.findViewById<View>(R.id.pip_act_main_btn_text).performClick()
        typeText(pip, "PIP day")
        // The text is added as a second sticker, and it becomes currentSticker, so its text can be
        // read back directly.
        assertEquals(2, stickers.stickerCount)
        assertEquals("PIP day", (stickers.currentSticker as TextSticker).text)

        pip.findViewById<View>(R.id.pip_act_main_tv_save).performClick()
        // Saving ends by finishing the activity, so isFinishing is the signal that the result code
        // and result intent are set.
        waitFrames(pip, "the save") { pip.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(pip).resultCode)
        val saved = BitmapFactory.decodeFile(shadowOf(pip).resultIntent.getStringExtra("MPIP_PATH_SUCCESS"))
        // The probe sits a fifth of the width and height beyond the centre. For a 500 px image it
        // reads (350, 350), which is still inside the foreground photo.
        assertEquals(fgColor, saved.getPixel(saved.width / 2 + saved.width / 5, saved.height / 2 + saved.height / 5))
        // The ring is read at 22 % across and three quarters down in the saved file, showing that
        // the chosen frame 2 was baked into the output.
        assertEquals(ring, saved.getPixel(saved.width * 22 / 100, saved.height * 3 / 4))
        assertTrue(Color.red(saved.getPixel(3, 3)) > 150)                     // the filtered background
    }

    @Test
    fun refusedPermissionAsksAndNotNowCloses() {
        val pip = start(grant = false).second
        // Calling onRequestPermissionsResult directly with the editor's own request code and two
        // denials reproduces the user refusing the system prompt.
        pip.onRequestPermissionsResult(PIPPermissionApp.REQUEST_CODE, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog is identified by its message text, which must equal the permission title
        // string.
        assertEquals(pip.getString(R.string.pip_title_permission), dialog.findViewById<TextView>(R.id.pip_drip_txtMessage).text.toString())
        dialog.findViewById<View>(R.id.pip_drip_txtNo).performClick()        // "Not now"
        // Idling the main looper lets anything posted by the button run before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pip.isFinishing)
    }

    @Test
    fun refusedPermissionTryAgainOpensTheSettings() {
        val pip = start(grant = false).second
        // Denying just one of the two permissions is enough to bring up the same dialog.
        pip.onRequestPermissionsResult(PIPPermissionApp.REQUEST_CODE, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.pip_drip_txtSaveDialog).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The try-again button opens the app-details settings screen and leaves the editor open,
        // so the user can come back after granting.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(pip).nextStartedActivity.action)
        assertFalse(pip.isFinishing)
    }

    @Test
    fun withoutAConnectionTheEditorCloses() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info, the editor finishes during setup and shows the no-internet
        // toast. The Pair's first element is not needed here.
        shadowOf(cm).setActiveNetworkInfo(null)
        val pip = start().second
        assertTrue(pip.isFinishing)
        assertEquals(pip.getString(R.string.pip_txt_no_internet), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun replacesTheForegroundWithAPickedPhoto() {
        val pip = open()
        pip.findViewById<View>(R.id.pip_act_main_btn_replace).performClick()
        assertEquals(View.VISIBLE, pip.findViewById<View>(R.id.pip_act_main_layout_ChangerImage).visibility)
        pip.findViewById<View>(R.id.pip_dialog_replace_layout_foreground).performClick()
        // The foreground slot launches PickImageActivity for a result with request code 1003 and a
        // KEY_LIMIT_MAX_IMAGE extra of 2.
        val picker = shadowOf(pip).nextStartedActivityForResult
        assertEquals(PickImageActivity::class.java.name, picker.intent.component!!.className)
        assertEquals(1003, picker.requestCode)
        assertEquals(2, picker.intent.getIntExtra("KEY_LIMIT_MAX_IMAGE", 0))

        val blue = Color.rgb(30, 60, 220)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "new.png")
        FileOutputStream(file).use {
            Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(blue) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // receiveResult routes the result back to the editor as the picker's answer to that exact
        // Intent, carrying the new file path under KEY_PATH_IMAGE_RESULT.
        shadowOf(pip).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("KEY_PATH_IMAGE_RESULT", file.absolutePath))
        // Only the foreground changes. The centre turns blue while the corner keeps the original
        // green background.
        waitFrames(pip, "the new foreground") { drawn(pip).let { it.getPixel(it.width / 2, it.height / 2) } == blue }
        assertEquals(bgColor, drawn(pip).getPixel(3, 3))
    }

    @Test
    fun lockedStickerFolderStaysLockedWhenNoVideoIsServed() {
        val pip = open()
        pip.findViewById<View>(R.id.pip_act_main_btn_sticker).performClick()
        // Position 1 of the sticker folders is locked behind a video, and with no video served it
        // must stay locked.
        click(pip, R.id.icLibSticker, 1)                                      // Tattoo: watch_video
        assertVideoLockStays(pip)
    }

    @Test
    fun backAsksBeforeLeavingAndNoLeavesWithoutAResult() {
        val pip = open()
        // Back does not close the editor straight away. It shows a dialog, and only its No button
        // finishes with RESULT_CANCELED.
        pip.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.pip_drip_txtNo).performClick()
        assertTrue(pip.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pip).resultCode)
    }

    @Test
    fun fromThePhotoEditorTheSaveTextGivesWayToTheTick() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The paths need not exist and no ads setup is done, because only the save controls'
        // visibility after setup is checked. START_PHOTO_EDIT hides the save text and shows the
        // tick.
        MainPIPActivity.startActivity("/a.png", "/b.png", host, "START_PHOTO_EDIT")
        val started = shadowOf(host).nextStartedActivityForResult
        val pip = Robolectric.buildActivity(MainPIPActivity::class.java, started.intent).setup().get()
        assertEquals(View.GONE, pip.findViewById<View>(R.id.tvSavePip).visibility)
        assertEquals(View.VISIBLE, pip.findViewById<View>(R.id.imgTickSavePip).visibility)
        MainPIPActivity.startActivity("/a.png", "/b.png", host, "START_MENU")   // the key is static: put it back
    }

    @Test
    fun theTextsEditIconOpensItsText() {
        val pip = open()
        pip.findViewById<View>(R.id.pip_act_main_btn_text).performClick()
        typeText(pip, "Hello")
        val stickers = pip.findViewById<StickerView>(R.id.pip_act_main_sticker_view)
        val text = stickers.currentSticker as TextSticker
        // A frame must be drawn first, so that mappedBoundPoints reflect where the text sits on
        // screen.
        drawFrame(pip)
        val corner = text.mappedBoundPoints                                   // the edit icon sits top right
        // mappedBoundPoints holds x,y pairs, and indices 2 and 3 are the top-right corner. A drag
        // that starts and ends on the same point acts as a tap on the edit icon.
        drag(stickers, corner[2], corner[3], corner[2], corner[3])
        // The text editor opens prefilled with the sticker's current text. Typing again replaces
        // that text in place rather than adding a sticker.
        assertEquals("Hello", pip.findViewById<EditText>(g3.moduletextonphoto.R.id.mt_input_edit).text.toString())
        typeText(pip, "Bye")
        assertEquals("Bye", (stickers.currentSticker as TextSticker).text)
        // Tapping the icon must not flip the sticker, a transform a tap on a corner could
        // otherwise trigger.
        assertEquals(false, text.isFlippedHorizontally)
    }
}
