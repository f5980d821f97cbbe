/*
 * Checks that a storage request through ManagerStorage and an image load through Glide are both
 * answered by the content server the run points at. Each test waits on a value set from a callback
 * or a background thread.
 */
package g3s.photoeditting

import com.bumptech.glide.Glide
import com.google.gson.Gson
import g3.moduleadsmanager.AdsControl
import lib.managerstorage.ManagerStorage
import lib.managerstorage.OnGetStringFromUrlListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's storage requests reach the content server stand-in through the content.server setting. */
@RunWith(RobolectricTestRunner::class)
class ContentServerTest {
    @Test
    fun servesTheAdsControlAtItsStoragePath() {
        // json stays null until a callback runs. A failure sets it to an empty string, so the wait
        // ends either way and the assertion below then fails.
        var json: String? = null
        ManagerStorage.getStringFromUrl(RuntimeEnvironment.getApplication(), AppConst.API_CONTROL_ADS, object : OnGetStringFromUrlListener {
            override fun OnSuccessListener(result: String) {
                json = result
            }

            override fun OnFailListener() {
                json = ""
            }
        })
        waitUntil("the answer") { json != null }

        assertEquals(20000, Gson().fromJson(json, AdsControl::class.java).timeWaitForShowAppOpen)
    }

    @Test
    fun servesCatalogPicturesToGlide() {
        val url = "https://firebasestorage.googleapis.com/v0/b/photo-app-storage.example/o/API%2FPhotoEditor%2Fmore_app_collage.png?alt=media"
        var width = 0
        // submit().get() blocks, so it runs on its own thread while waitUntil polls the width.
        Thread { width = Glide.with(RuntimeEnvironment.getApplication()).asBitmap().load(url).submit().get().width }.start()
        waitUntil("the picture") { width != 0 }

        assertEquals(96, width)
    }
}
