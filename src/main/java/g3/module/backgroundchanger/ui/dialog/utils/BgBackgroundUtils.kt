/*
 * Builds the preview for a background picture. BgPreview loads item.uri, the picture is kept in
 * bitmapBackground, then it is drawn under the person cut-out and wrapped in a full-size view for
 * onView. Favorites are TYPE_BACKGROUND entries whose value is JSON of the thumb, uri and name, so
 * insert and delete must build identical JSON to match.
 */
package g3.module.backgroundchanger.ui.dialog.utils

import android.app.Activity
import android.graphics.Bitmap
import android.view.ViewGroup
import g3.module.backgroundchanger.database.BGChangeFavoriteEntity
import g3.module.backgroundchanger.database.MainViewModel
import g3.module.backgroundchanger.database.valuemodel.DBBackgroundValue
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.list.data.entities.BgImageHorizontal

/** Background pictures: the preview of the person over one, and their favorites. */
object BgBackgroundUtils {
    /** The background picture last shown, used when the result is saved. */
    var bitmapBackground: Bitmap? = null

    @JvmName("bitmapBackgroundNow")
    fun getBitmapBackground(): Bitmap? = bitmapBackground

    /**
     * onView runs only after a successful load, and never when the activity is finishing or uri is
     * null; bitmapBackground is set before the view is built.
     */
    fun getLayoutBitmapEffect(activity: Activity, item: BgImageHorizontal, bitmapObject: Bitmap, onView: (ViewGroup) -> Unit) {
        BgPreview.load(activity, item.uri) { background ->
            bitmapBackground = background
            onView(BgPreview.view(activity, BgPreview.overBackground(background, bitmapObject)))
        }
    }

    fun valueOf(item: BgImageHorizontal): String = BgBlurUtils.gson.toJson(DBBackgroundValue(item.uriThumb, item.uri, item.name))

    fun insertItemToDb(item: BgImageHorizontal, viewModel: MainViewModel?): BGChangeFavoriteEntity? {
        val favorite = BGChangeFavoriteEntity(BGChangeType.TYPE_BACKGROUND.ordinal, valueOf(item))
        // With a null viewModel the elvis returns null and nothing is stored.
        viewModel?.insertFavorite(favorite) ?: return null
        return favorite
    }

    fun deleteItemInDb(item: BgImageHorizontal, viewModel: MainViewModel?) {
        // Matches on type and this exact JSON, so an item whose thumb, uri or name changed after
        // it was liked won't be found.
        viewModel?.deleteFavorite(BGChangeType.TYPE_BACKGROUND.ordinal, valueOf(item))
    }
}
