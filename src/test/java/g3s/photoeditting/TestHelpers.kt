package g3s.photoeditting

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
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
