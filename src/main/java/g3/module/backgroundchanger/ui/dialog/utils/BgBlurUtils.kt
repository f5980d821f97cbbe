package g3.module.backgroundchanger.ui.dialog.utils

import android.app.Activity
import android.graphics.Bitmap
import android.view.ViewGroup
import com.google.gson.Gson
import g3.module.backgroundchanger.blur.BlurBitmap
import g3.module.backgroundchanger.database.BGChangeFavoriteEntity
import g3.module.backgroundchanger.database.MainViewModel
import g3.module.backgroundchanger.database.valuemodel.DBBlurValue
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2

/** Blur levels: the preview of the person over the blurred photo, and their favorites. */
object BgBlurUtils {
    val gson = Gson()

    /** The blurred photo last shown, used when the result is saved. */
    var bitmapBackground: Bitmap? = null

    @JvmName("bitmapBackgroundNow")
    fun getBitmapBackground(): Bitmap? = bitmapBackground

    /** The item's blurred photo, or the photo blurred at the item's level. */
    fun getLayoutBitmapEffect(activity: Activity, item: BgImage, bitmapObject: Bitmap, onView: (ViewGroup) -> Unit) {
        val blurred = item.bitmap
            ?: BlurBitmap.blurBitmap(activity, BackgroundChangerPresenterV2.getInstance(activity).bitmapOriginScale, item.blurValue)
            ?: return
        bitmapBackground = blurred
        onView(BgPreview.view(activity, BgPreview.overBackground(blurred, bitmapObject)))
    }

    fun valueOf(item: BgImage): String = gson.toJson(DBBlurValue(item.blurValue))

    fun insertItemToDb(item: BgImage, viewModel: MainViewModel?): BGChangeFavoriteEntity? {
        val favorite = BGChangeFavoriteEntity(BGChangeType.TYPE_BLUR.ordinal, valueOf(item))
        viewModel?.insertFavorite(favorite) ?: return null
        return favorite
    }

    fun deleteItemInDb(item: BgImage, viewModel: MainViewModel?) {
        viewModel?.deleteFavorite(BGChangeType.TYPE_BLUR.ordinal, valueOf(item))
    }
}
