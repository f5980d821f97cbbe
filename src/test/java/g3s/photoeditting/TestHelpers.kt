package g3s.photoeditting

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.GalleryProvider
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Runs the main looper until the condition holds (background work may be running), at most 15 s. */
fun waitUntil(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (System.currentTimeMillis() < end) {
        // the main looper's clock moves on with the wait, so delayed posts run too
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        Thread.sleep(20)
    }
    assertTrue("timed out waiting for $what", condition())
}

/** A tap as a finger gives it: down and, 50 ms later, up (many of the app's buttons act on the lifted finger). */
fun tap(view: View) {
    val t = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
}

/**
 * A finger on the screen where the view shows: the window hands it to whatever is on top there,
 * so a view that is hidden, covered or off the screen is not reached.
 */
fun tapOnScreen(view: View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val t = SystemClock.uptimeMillis()
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Empties the gallery stand-in's folder, registers the stand-in provider and puts the given
 * pictures in it ("Album/name.png"), newest first: returns their files in that order.
 */
fun setUpGallery(vararg pictures: String): List<File> {
    val dir = GalleryProvider.galleryDir()
    dir.deleteRecursively()
    Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
    val now = System.currentTimeMillis()
    return pictures.mapIndexed { i, name ->
        File(dir, name).apply {
            parentFile!!.mkdirs()
            FileOutputStream(this).use {
                Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 40)) }
                    .compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            setLastModified(now - i * 60_000L)
        }
    }
}

/** The view as it draws itself now, in a new bitmap. */
fun snapshot(view: View): Bitmap =
    Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

/** Draws the screen once, as the display does on each frame (some editors' views do their work in onDraw). */
fun drawFrame(activity: Activity) {
    if (activity.window.decorView.width > 0) snapshot(activity.window.decorView)
}

/** As waitUntil, drawing a frame of the screen at each step, at most 20 s (loading runs on other threads). */
fun waitFrames(activity: Activity, what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        drawFrame(activity)
        if (condition()) return
        Thread.sleep(20)
    }
    assertTrue("timed out waiting for $what", condition())
}

/** Types the text into the text tool's open input and confirms it. */
fun typeText(activity: Activity, text: String) {
    assertEquals(View.VISIBLE, activity.findViewById<View>(g3.moduletextonphoto.R.id.mt_input_root).visibility)
    activity.findViewById<EditText>(g3.moduletextonphoto.R.id.mt_input_edit).setText(text)
    activity.findViewById<View>(g3.moduletextonphoto.R.id.mt_input_done).performClick()
}

/** A finger down at (x0, y0), moved to (x1, y1) and lifted there: at one point, a tap. */
fun drag(view: View, x0: Float, y0: Float, x1: Float, y1: Float) {
    val t = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x1, y1, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x1, y1, 0))
}

/** A 40 x 60 gallery photo, white with a red band down the middle where the person is found (red), or empty. */
fun personPhoto(red: Boolean = true): File = setUpGallery("Camera/person.png")[0].apply {
    val bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)
    if (red) {
        bitmap.eraseColor(Color.WHITE)
        for (x in 10 until 30) for (y in 0 until 60) bitmap.setPixel(x, y, Color.RED)
    }
    FileOutputStream(this).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** Taps the first sticker of the sticker library's first page, once the pages are served. */
fun pickFirstSticker(activity: Activity) {
    val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpagerSticker)
    waitFrames(activity, "the sticker pages") { pager.adapter != null && pager.childCount > 0 }
    val page = pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
    waitFrames(activity, "the stickers") { page.findViewHolderForAdapterPosition(0) != null }
    page.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
}

/** The open sticker folder is locked behind a video ("Tattoo"): with none served, the lock stays. */
fun assertVideoLockStays(activity: Activity) {
    val lock = activity.findViewById<View>(R.id.rlShowAds)
    assertEquals(View.VISIBLE, lock.visibility)
    lock.findViewById<View>(R.id.btnAds).performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    assertEquals(View.VISIBLE, lock.visibility)
    assertFalse(com.orhanobut.hawk.Hawk.get("cacheFolderLocked", arrayListOf<String>()).contains("Tattoo"))
}
