/*
 * Checks the favourites screen. Two gallery pictures are stored in the FOLDER_HEART list through
 * HawkUtils, and HeartActivity is built from the intent a host recorded. Once its list shows both
 * items, clicking the second must start PhotoDetailActivity with that picture and the whole list.
 */
package g3s.photoeditting.activity

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.hometravelreskinv1.utils.HawkUtils
import com.orhanobut.hawk.Hawk
import g3s.photoeditting.R
import g3s.photoeditting.setUpGallery
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Favourites, opened from my photos' heart. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HeartActivityTest {

    @Test
    fun theLikedPicturesShowAndOneOpensInTheDetail() {
        val photos = setUpGallery("Saved/a.png", "Saved/b.png")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Cleared first so entries left by earlier runs cannot push the count past 2.
        Hawk.delete("FOLDER_HEART")
        val liked = HawkUtils<File>("FOLDER_HEART")
        photos.forEach { liked.addCacheItem(it) }

        host.startActivity(Intent(host, HeartActivity::class.java))
        val heart = Robolectric.buildActivity(HeartActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = heart.findViewById<RecyclerView>(R.id.rcViewHeart)
        // Items arrive asynchronously, and waiting for the holder at position 1 makes sure it is
        // bound before it is clicked.
        waitUntil("the liked pictures") { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        // The header shows the count followed by the word Image.
        assertEquals("2 Image", heart.findViewById<TextView>(R.id.imgSizeHeart).text.toString())

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = shadowOf(heart).nextStartedActivity
        assertEquals(PhotoDetailActivity::class.java.name, detail.component!!.className)
        // Hawk keeps a File through Gson without its (transient) prefix length, so the path read
        // back is relative here (on a phone, relative to "/", it names the same file): compare names
        assertEquals(photos[1].name, File(detail.getStringExtra("IMAGE_SELECTED")!!).name)
        // The list extra must hold the files in the order they were liked.
        assertEquals(photos.map { it.name }, (detail.getSerializableExtra("LIST_PHOTO") as List<*>).map { (it as File).name })
    }
}
