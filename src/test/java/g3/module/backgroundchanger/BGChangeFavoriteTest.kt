/*
 * Tests liking a background picture and the favorites screen that lists it, with
 * MainAutoBackgroundChanger opened on the background tab. backgroundRows waits for the first page
 * fragment of the background pager and returns its laid-out rows. likeAndOpenFavorites likes the
 * second row and waits until the like is stored in the BackgroundChangerPresenterV2 singleton. It
 * then taps the favorites icon and builds the favorites screen from the captured intent. Results
 * are handed back by hand, one level at a time from the innermost screen outwards. Both tests wait
 * on the presenter's shared favorite list as well as on the views.
 */
package g3.module.backgroundchanger

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import g3.module.backgroundchanger.BgChangeTestSupport.deliver
import g3.module.backgroundchanger.BgChangeTestSupport.open
import g3.module.backgroundchanger.BgChangeTestSupport.pickedPhoto
import g3.module.backgroundchanger.BgChangeTestSupport.rows
import g3.module.backgroundchanger.BgChangeTestSupport.run
import g3.module.backgroundchanger.BgChangeTestSupport.saved
import g3.module.backgroundchanger.BgChangeTestSupport.tap
import g3.module.backgroundchanger.BgChangeTestSupport.waitFor
import g3.module.backgroundchanger.enumcate.BGChangeTypeCate
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.BGChangeActivityV2
import g3.module.backgroundchanger.reskin.BGChangeFavoriteActivity
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.adapter.ViewPageAdapter
import g3.module.backgroundchanger.reskin.dialog.BGChangeBackgroundDetailActivity
import g3s.photoeditting.activity.MainAutoBackgroundChanger
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Liking an item, the favorites screen that lists the liked items, opening and unliking them there. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BGChangeFavoriteTest {
    private fun backgroundRows(screen: Activity): List<View> {
        // The pager creates its fragments after the activity itself, so getItem(0).view is null at
        // first; without this wait, requireView below would throw.
        waitUntil("the background pictures") {
            val adapter = screen.findViewById<ViewPager>(R.id.vpChangePhoto)?.adapter as? ViewPageAdapter
            adapter != null && adapter.getItem(0).view != null
        }
        val list = (screen.findViewById<ViewPager>(R.id.vpChangePhoto).adapter as ViewPageAdapter).getItem(0).requireView()
            .findViewById<RecyclerView>(R.id.recycleStaticPhoto)
        // At least two rows are required, since likeAndOpenFavorites and the unlike test use index
        // 1.
        return rows(list, 2)
    }

    /** Likes the second background picture and opens the favorites screen. */
    private fun likeAndOpenFavorites(screen: BGChangeActivityV2): Pair<BGChangeFavoriteActivity, org.robolectric.shadows.ShadowActivity.IntentForResult> {
        backgroundRows(screen)[1].findViewById<View>(R.id.bgchangeLayoutLikeUnlike).performClick()
        // The like may be stored after the click returns. Waiting on the presenter's list keeps
        // the favorites screen from opening before the list holds a background item.
        waitUntil("the like stored") {
            BackgroundChangerPresenterV2.getInstance(screen).listFavorite.any { it.type == BGChangeType.TYPE_BACKGROUND.ordinal }
        }
        tap(screen.findViewById(R.id.ivFavorite))
        val started = waitFor(screen, "the favorites screen")
        // The favorites screen is started for a result with request code 1000. Its IntentForResult
        // is returned alongside the activity so that a test can later deliver the favorites result
        // back to the main screen.
        assertEquals(1000, started.requestCode)
        return run(BGChangeFavoriteActivity::class.java, started) to started
    }

    @Test
    fun likedPictureIsListedInFavoritesAndOpensFromThere() {
        val screen = open(MainAutoBackgroundChanger::class.java, pickedPhoto().absolutePath, BGChangeTypeCate.TYPE_BACKGROUND.ordinal)
        val (favorites, favoritesStarted) = likeAndOpenFavorites(screen)

        val liked = rows(favorites.findViewById(R.id.recyclerViewFavorite), 1)
        // Exactly one favorite, the single picture liked above.
        assertEquals(1, favorites.findViewById<RecyclerView>(R.id.recyclerViewFavorite).adapter!!.itemCount)
        liked[0].performClick()
        val started = waitFor(favorites, "the picture's screen")
        val detail = run(BGChangeBackgroundDetailActivity::class.java, started)
        // The detail screen adds its preview as a child view of ivBgChangeDialog; the test waits
        // for that child before pressing Save.
        waitUntil("the preview") { detail.findViewById<android.view.ViewGroup>(R.id.ivBgChangeDialog).childCount > 0 }
        detail.findViewById<View>(R.id.viewSave).performClick()
        waitUntil("the saved picture") { detail.isFinishing }
        // Each result goes back one level: first the detail's result to favorites, which then
        // finishes, and only then the favorites result to the main screen.
        deliver(detail, started, favorites)
        waitUntil("the favorites screen's result") { favorites.isFinishing }
        deliver(favorites, favoritesStarted, screen)

        waitUntil("the result") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // the liked picture (the second, purple) is behind the person
        assertEquals(Color.rgb(0x80, 0x40, 0xC0), saved(shadowOf(screen).resultIntent).getPixel(1, 1))
    }

    @Test
    fun unlikingOnFavoritesEmptiesTheList() {
        val screen = open(MainAutoBackgroundChanger::class.java, pickedPhoto().absolutePath, BGChangeTypeCate.TYPE_BACKGROUND.ordinal)
        val (favorites, _) = likeAndOpenFavorites(screen)

        // This is the like toggle on the only favorites row, pressed here to unlike the picture.
        rows(favorites.findViewById(R.id.recyclerViewFavorite), 1)[0].findViewById<View>(R.id.bgchangeLayoutLikeUnlike).performClick()

        // With no favorites left, the screen shows tvNoData.
        waitUntil("the empty list") { favorites.findViewById<TextView>(R.id.tvNoData).visibility == View.VISIBLE }
        assertEquals(0, favorites.findViewById<RecyclerView>(R.id.recyclerViewFavorite).adapter!!.itemCount)
        // The presenter's list is checked separately from the screen, because the background tab's
        // like state is read from it afterwards.
        waitUntil("the like removed") { BackgroundChangerPresenterV2.getInstance(screen).listFavorite.isEmpty() }
        // the picture on the background tab shows as not liked any more
        assertTrue(!backgroundRows(screen)[1].findViewById<View>(R.id.ivLikeUnlike).isSelected)
    }
}
