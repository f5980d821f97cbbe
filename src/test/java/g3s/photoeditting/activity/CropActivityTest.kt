package g3s.photoeditting.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.libs.crop.CropImageView
import g3s.photoeditting.R
import g3s.photoeditting.setUpGallery
import g3s.photoeditting.tap
import g3s.photoeditting.tapOnScreen
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The crop screens, started with the extras the saved-photo screen sends (request 111). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropActivityTest {

    private fun <T : Activity> start(type: Class<T>): T {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val photo = setUpGallery("Camera/photo.png")[0] // 40 x 60
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = Intent(host, type)
            .putExtra(CropActivity.BUNDLE_KEY_URI_CROP, Uri.fromFile(photo))
            .putExtra(CropActivity.BUNDLE_KEY_TEXT_BUTTON_SAVE, "Save")
            .putExtra(CropActivity.BUNDLE_KEY_TEXT_BUTTON_BACK, "Back")
        host.startActivityForResult(intent, 111)
        return Robolectric.buildActivity(type, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
    }

    /** Picks ratio number [index] of the row (0 = 1:1, 2 = 3:2), then crops; returns the saved picture's size. */
    private fun cropWithRatio(crop: Activity, index: Int, name: String): Pair<Int, Int> {
        waitUntil("the picture in the crop view") {
            crop.findViewById<CropImageView>(R.id.cropImageView)?.cropRect?.width() == 40
        }
        val row = (crop.findViewById<LinearLayout>(R.id.listRatio).getChildAt(0) as LinearLayout)
        val item = row.getChildAt(index)
        assertEquals(name, item.findViewById<TextView>(R.id.nameRatio).text.toString())
        tap(item)
        waitUntil("the ratio") { crop.findViewById<CropImageView>(R.id.cropImageView).isFixAspectRatio }
        tap(crop.findViewById(R.id.cropApply))
        waitUntil("the crop") { crop.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        val saved = BitmapFactory.decodeFile(shadowOf(crop).resultIntent.getStringExtra("BUNDLE_KEY_PATH_FILE_CROP"))
        return saved.width to saved.height
    }

    @Test
    fun aSquareCropOfThePhotoIsSaved() {
        assertEquals(40 to 40, cropWithRatio(start(CropActivity::class.java), 0, "1 : 1"))
    }

    @Test
    fun whileOneButtonIsHeldAnotherTakesNoTap() {
        val crop = start(CropActivity::class.java)
        val cancel = crop.findViewById<View>(R.id.cropCancel)
        val t = SystemClock.uptimeMillis()
        cancel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        val oval = crop.findViewById<View>(R.id.cropOval)
        val rect = crop.findViewById<View>(R.id.cropRec)
        tapOnScreen(oval)
        assertEquals(1f, rect.alpha)                                // the oval shape is not taken
        cancel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_CANCEL, 1f, 1f, 0))
        assertFalse(crop.isFinishing)
        tapOnScreen(oval)
        assertEquals(0.5f, rect.alpha)                              // once the first is let go, it is
    }

    @Test
    fun theCartoonCropStartsSquareAndSavesTheChosenRatio() {
        val crop = start(CropCartoonActivity::class.java)
        // the cartoon crop starts on a square window at its next layout pass after it asks for one
        // (50 ms after the picture view is made) and shows its size: the picture may come before
        // that ask, so layout is asked for again while waiting
        waitUntil("the square window") {
            crop.window.decorView.requestLayout()
            crop.findViewById<TextView>(R.id.txtSizeWidth).text.toString() == "40" &&
                crop.findViewById<TextView>(R.id.txtSizeHeight).text.toString() == "40"
        }
        assertEquals(40 to 27, cropWithRatio(crop, 2, "3 : 2"))
    }
}
