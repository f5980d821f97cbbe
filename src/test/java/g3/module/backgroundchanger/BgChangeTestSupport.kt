package g3.module.backgroundchanger

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import g3.module.backgroundchanger.reskin.BGChangeActivityV2
import g3.module.pichmanwithhuawei.ui.CutBackgroundHuaweiActivity
import g3s.photoeditting.setUpGallery
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import java.io.File

/** Starting the background changer the way MenuActivity does, and acting on its screens. */
object BgChangeTestSupport {
    const val REQUEST_BACKGROUND_CHANGE = 2020

    /** A picture in the gallery stand-in (40x60, orange). */
    fun pickedPhoto(): File {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        return setUpGallery("Camera/person.png")[0]
    }

    /**
     * Starts [screen] from a host with PATH and (when given) BGCHANGE_CATE_WILL_SHOW, runs the
     * person cut-out it asks for and hands its result back; returns the screen.
     */
    fun <T : BGChangeActivityV2> open(screen: Class<T>, path: String, cate: Int?, request: Int = REQUEST_BACKGROUND_CHANGE): T {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = Intent(host, screen).putExtra("PATH", path)
        if (cate != null) intent.putExtra("BGCHANGE_CATE_WILL_SHOW", cate)
        host.startActivityForResult(intent, request)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(request, started.requestCode)
        return cutOut(Robolectric.buildActivity(screen, started.intent).setup().get())
    }

    /** Runs the person cut-out that [activity] asks for and hands its result back; returns [activity]. */
    fun <T : Activity> cutOut(activity: T): T {
        val cutRequest = waitFor(activity, "the cut-out to be asked for")
        assertEquals(CutBackgroundHuaweiActivity::class.java.name, cutRequest.intent.component!!.className)
        assertEquals(10001, cutRequest.requestCode)
        val cut = Robolectric.buildActivity(CutBackgroundHuaweiActivity::class.java, cutRequest.intent).setup().get()
        waitUntil("the cut-out") { cut.isFinishing }
        shadowOf(activity).receiveResult(cutRequest.intent, shadowOf(cut).resultCode, shadowOf(cut).resultIntent)
        return activity
    }

    /** Waits for the next activity [activity] starts for a result, and takes it. */
    fun waitFor(activity: Activity, what: String): ShadowActivity.IntentForResult {
        waitUntil(what) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        return shadowOf(activity).nextStartedActivityForResult
    }

    /** Runs the started activity of [started] and returns it. */
    fun <T : Activity> run(type: Class<T>, started: ShadowActivity.IntentForResult): T =
        Robolectric.buildActivity(type, started.intent).setup().get()

    /** A tap as the project's touch helpers expect it (down, then up inside the view). */
    fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /** The laid-out rows of a list, once it has at least [count]. */
    fun rows(list: RecyclerView, count: Int): List<View> {
        waitUntil("$count rows") {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 720, 1280)
            list.childCount >= count
        }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Passes a finished screen's result back to the activity that started it. */
    fun deliver(from: Activity, started: ShadowActivity.IntentForResult, to: Activity) {
        shadowOf(to).receiveResult(started.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
    }

    fun saved(result: Intent): Bitmap = BitmapFactory.decodeFile(result.getStringExtra("BGCHANGE_PATH_SHARE"))
}
