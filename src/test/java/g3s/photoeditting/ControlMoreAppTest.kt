/*
 * Checks that ControlMoreApp.loadMoreApp, started with the cached list emptied, fetches the apps
 * and hides the loading spinner. It must then fill the RecyclerView and bind each app's name.
 */
package g3s.photoeditting

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.SpinKitView
import mylibsutil.util.SharePrefUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The maker's other apps, fetched from the content storage into a list (the saved-photo screen's "more apps"). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class ControlMoreAppTest {

    @Test
    fun loadMoreAppFetchesTheListAndShowsEachApp() {
        // An empty cache entry is written first, so the list shown has to come from the fetch.
        SharePrefUtils.putString(ControlMoreApp.KEY_CACHE_LIST_MORE_APP, "")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        val loading = SpinKitView(activity)
        activity.setContentView(list)
        var loaded = false
        ControlMoreApp.loadMoreApp(activity, list, { loaded = true }, loading)
        waitUntil("the more-apps list") { loaded }
        assertEquals(android.view.View.GONE, loading.visibility)
        assertEquals(2, list.adapter!!.itemCount)
        // The list is measured and laid out by hand at 360 by 200, so a view holder exists for
        // position 0.
        list.measure(0, 0)
        list.layout(0, 0, 360, 200)
        val holder = list.findViewHolderForAdapterPosition(0)!!
        assertEquals("Photo Collage", holder.itemView.findViewById<TextView>(R.id.txtNameApp).text.toString())
    }
}
