package g3s.photoeditting

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.GalleryProvider
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app the way a launcher would, with Robolectric as the host:
 * the Application named in the manifest is created first, then the LAUNCHER activity (or the
 * activity named by -Dlaunch.activity, with -Dlaunch.extras=KEY=value,... as string extras, like
 * `am start`) is built and shown; every activity it starts is followed in turn.
 * Each screen is saved as a PNG in target/screens/.
 *
 *   mvn test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val appInfo = app.packageManager.getApplicationInfo(app.packageName, 0)
        assertEquals("Application class from the manifest", appInfo.className, app.javaClass.name)
        println("[launch] application ${app.javaClass.name} created")

        // the phone's gallery: the stand-in provider over the gallery.dir folder
        Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
        val screens = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }
        var intent: Intent? = startIntent(app)
        if (intent == null) {
            println("[launch] no LAUNCHER activity in the manifest yet: the Application alone was started")
            return
        }

        var step = 0
        while (intent != null && step < MAX_SCREENS) {
            step++
            val className = intent.component!!.className
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(className) as Class<out Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            settle()
            val png = File(screens, String.format("%02d-%s.png", step, cls.simpleName))
            screenshot(activity, png)
            println("[launch] $step: $className -> $png")
            // the next screen it opened (intents for other apps, such as a permission request, are passed over)
            intent = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.packageName == app.packageName }
        }
    }

    /** The activity named by -Dlaunch.activity with its -Dlaunch.extras, or else the launcher's. */
    private fun startIntent(app: android.app.Application): Intent? {
        val name = System.getProperty("launch.activity").orEmpty()
        if (name.isEmpty()) return app.packageManager.getLaunchIntentForPackage(app.packageName)
        val intent = Intent().setComponent(ComponentName(app.packageName, name))
        System.getProperty("launch.extras").orEmpty().split(',').filter { '=' in it }.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        return intent
    }

    /** Runs the main looper, its clock moving with the wall clock as on a phone (delayed posts run too), while background work such as image loading finishes. */
    private fun settle(millis: Long = 4000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25))
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun screenshot(activity: Activity, file: File) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        const val MAX_SCREENS = 10
    }
}
