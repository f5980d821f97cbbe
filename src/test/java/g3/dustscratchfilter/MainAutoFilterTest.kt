/*
 * Robolectric tests with native graphics, so saved bitmaps decode and their pixels can be checked,
 * cover the effect list screen, its detail activity, the editor dialog opened by a long press,
 * favorites and the video lock. start goes through MainAutoFilter.startActivity from a plain host
 * activity, checks the request code, and builds the screen from the recorded intent. effects waits
 * until at least three items exist and the first is bound. Both the detail activity and the editor
 * return the picture through the MDSF_PATH_SHARE and MDSF_DATA_SUCCESS_POSITION extras.
 */
package g3.dustscratchfilter

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import g3.dustscratchfilter.dialog.AutoFilterDetailActivity
import g3s.photoeditting.activity.MainAutoFilter
import g3s.photoeditting.GlobalApplication
import g3.dustscratchfilter.listener.IMsdfVideoAdsCallBack
import g3.moduleadsmanager.AdsManager
import com.orhanobut.hawk.Hawk
import g3s.photoeditting.setUpGallery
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

/** The auto filter screen, started as the menu starts it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainAutoFilterTest {

    private fun start(path: String): MainAutoFilter {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The host only records the started intent; the test then builds MainAutoFilter from it
        // itself.
        MainAutoFilter.startActivity(path, host)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(1002, started.requestCode)
        return Robolectric.buildActivity(MainAutoFilter::class.java, started.intent).setup().get()
    }

    /** The effects shown: Light 1 and 2, then Dust 1 (to be unlocked by a video). */
    private fun effects(main: Activity): RecyclerView {
        val list = main.findViewById<RecyclerView>(R.id.mdsf_main_rv_effect)
        waitUntil("the effects") { list.adapter!!.itemCount >= 3 && list.findViewHolderForAdapterPosition(0) != null }
        return list
    }

    @Test
    fun anEffectBlendsOverThePhotoAndTheSavedPictureGoesBack() {
        val photo = setUpGallery("Camera/photo.png")[0]
        val main = start(photo.absolutePath)
        // Position 0 is Light 1; a plain click opens the detail activity for a result.
        effects(main).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(main).nextStartedActivityForResult
        assertEquals(AutoFilterDetailActivity::class.java.name, opened.intent.component!!.className)

        val detail = Robolectric.buildActivity(AutoFilterDetailActivity::class.java, opened.intent).setup().get()
        waitUntil("the photo under the effect") {
            detail.findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo).visibility == View.VISIBLE
        }
        // Picks the multiply blend, and opacity 100 applies the effect at full strength, so the
        // pixel values below can be worked out.
        detail.findViewById<View>(R.id.mdsf_dialog_editor_btn_multiply).performClick()
        detail.findViewById<SeekBar>(R.id.mdsf_dialog_editor_seek_bar_opacity).progress = 100
        // Save runs after the tap returns, so the test waits for the detail activity to finish.
        tap(detail.findViewById(R.id.viewSave))
        waitUntil("the save") { detail.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        val result = shadowOf(detail).resultIntent
        val saved = BitmapFactory.decodeFile(result.getStringExtra("MDSF_PATH_SHARE"))
        assertEquals(40, saved.width)
        // the photo (200,120,40) multiplied by the red effect (255,32,0)
        val p = saved.getPixel(20, 30)
        // Multiply takes each channel product over 255: red 200*255/255 = 200, green 120*32/255 ≈
        // 15, blue 40*0/255 = 0. Hence the tolerance of 3 on red and the bounds of 25 and 5.
        assertEquals(200f, Color.red(p).toFloat(), 3f)
        assertTrue(Color.green(p) < 25 && Color.blue(p) < 5)
        assertEquals(4, result.getIntExtra("MDSF_DATA_SUCCESS_POSITION", -1))

        // the list hands the result on to its caller
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, result)
        // The list finishes too and forwards the same path.
        assertTrue(main.isFinishing)
        assertEquals(result.getStringExtra("MDSF_PATH_SHARE"), shadowOf(main).resultIntent.getStringExtra("MDSF_PATH_SHARE"))
    }

    @Test
    fun likingAnEffectListsItUnderFavoritesAndUnlikingRemovesIt() {
        val photo = setUpGallery("Camera/photo.png")[0]
        val main = start(photo.absolutePath)
        val list = effects(main)
        // Before any like, the list holds only the three effects.
        assertEquals(3, list.adapter!!.itemCount)

        fun toggleHeartOf(position: Int) {
            // A long click opens the editor dialog. Waiting until its photo shows makes sure the
            // heart acts on a loaded editor.
            list.findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
            val dialog = ShadowDialog.getLatestDialog()
            waitUntil("the editor") { dialog.findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo).visibility == View.VISIBLE }
            dialog.findViewById<View>(R.id.mdsf_dialog_editor_img_heart).performClick()
            // Dismissing here makes the next long click's dialog the latest one.
            dialog.dismiss()
        }

        toggleHeartOf(1)
        // Liking Light 2 adds an entry, so 3 becomes 4, and the liked effect now sits at position
        // 0.
        waitUntil("the favorite") { list.adapter!!.itemCount == 4 && list.findViewHolderForAdapterPosition(0) != null }
        // Toggles the heart of that new first entry, which removes the favorite and brings the
        // count back to 3.
        toggleHeartOf(0)
        waitUntil("no favorite") { list.adapter!!.itemCount == 3 }
    }

    @Test
    fun theEditorsShareReturnsTheFilteredPicture() {
        val photo = setUpGallery("Camera/photo.png")[0]
        val main = start(photo.absolutePath)
        // Position 1 is Light 2, opened in the editor dialog rather than the detail activity.
        effects(main).findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        val dialog = ShadowDialog.getLatestDialog()
        waitUntil("the editor") { dialog.findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo).visibility == View.VISIBLE }
        dialog.findViewById<View>(R.id.mdsf_dialog_editor_layout_share).performClick()
        // Sharing from the editor finishes the list screen itself, with no detail activity in
        // between.
        waitUntil("the share") { main.isFinishing }

        val result = shadowOf(main).resultIntent
        // Unlike a save from the detail activity, the editor's share reports -1 as the position.
        assertEquals(-1, result.getIntExtra("MDSF_DATA_SUCCESS_POSITION", 0))
        // Light 2 (blue) multiplied over the photo
        val p = BitmapFactory.decodeFile(result.getStringExtra("MDSF_PATH_SHARE")).getPixel(20, 30)
        // Multiply never raises a channel, so blue stays at most the photo's 40. Red falling below
        // 40 from 200 shows that the effect's low red was applied.
        assertTrue(Color.red(p) < 40 && Color.blue(p) < 45)
    }

    @Test
    fun aLockedEffectOpensOnlyAfterTheVideo() {
        // as after the app's start: the served ads control, the ad ids set (the networks answer no-fill)
        waitUntil("the ads control") { Hawk.contains(AdsManager.KEY_SAVE_DATA_CONTROL_ADS_VIA_API) }
        val photo = setUpGallery("Camera/photo.png")[0]
        val main = start(photo.absolutePath)
        // Sets the ad ids on this screen, as happens after the app's start.
        GlobalApplication.initKeyAds(main)
        val list = effects(main)
        val dust = list.findViewHolderForAdapterPosition(2)!!.itemView
        // Position 2 is Dust 1, which starts locked.
        assertEquals(View.VISIBLE, dust.findViewById<View>(R.id.mdsf_item_img_lock).visibility)
        dust.performClick()
        // The toast shows that the ad network has answered, so the checks below see its final
        // state.
        waitUntil("the ad network's answer") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        // no video could be had: no reward, so the effect stays locked and nothing opens
        assertNull(shadowOf(main).nextStartedActivityForResult)
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.mdsf_item_img_lock).visibility)

        // a video watched to its end unlocks the folder and opens the effect
        main.setCallBackWatchVideo(object : IMsdfVideoAdsCallBack {
            override fun onWatchVideoCateClick(funCallAfterFinishWatchVideoAds: () -> Unit) = funCallAfterFinishWatchVideoAds()
        })
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(AutoFilterDetailActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
        // The item may be rebound after the unlock, so each step is null-safe until the lock is
        // gone.
        waitUntil("the lock gone") { list.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<View>(R.id.mdsf_item_img_lock)?.visibility == View.GONE }
    }

    @Test
    fun anUnreadablePhotoClosesWithoutResult() {
        val main = start("/nowhere/photo.png")
        // A path with no readable photo closes the screen before any result is set.
        assertTrue(main.isFinishing)
        assertNull(shadowOf(main).resultIntent)
    }
}
