package g3.module.backgroundchanger.ui.dialog.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import g3.module.backgroundchanger.database.BGChangeFavoriteEntity
import g3.module.backgroundchanger.database.MainViewModel
import g3.module.backgroundchanger.database.valuemodel.DBEmojiValue
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.model.BGChangeType

/** Emoji backgrounds: the preview of the person over tiled emoji, and their favorites. */
object BgEmojiUtils {
    /** The emoji picture last shown, used when the result is saved. */
    var emoji: Bitmap? = null

    @JvmName("emojiNow")
    fun getEmoji(): Bitmap? = emoji

    /** Two columns of the emoji over the photo's height, the person on top ([width]: the preview's width, unused by the composition). */
    fun getLayoutBitmapEffect(
        activity: Activity, item: DataDetailEmoji, bitmapOrigin: Bitmap, bitmapObject: Bitmap, width: Int,
        onView: (ViewGroup) -> Unit
    ) {
        BgPreview.load(activity, item.urlFrames) { picture ->
            emoji = picture
            onView(BgPreview.view(activity, tiled(picture, bitmapObject)))
        }
    }

    private fun tiled(picture: Bitmap, person: Bitmap): Bitmap {
        val out = Bitmap.createBitmap(person.width, person.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val w = maxOf(1, person.width / 2)
        val h = maxOf(1, picture.height * w / picture.width)
        val tile = Bitmap.createScaledBitmap(picture, w, h, true)
        var y = 0
        while (y < person.height) {
            canvas.drawBitmap(tile, 0f, y.toFloat(), null)
            canvas.drawBitmap(tile, w.toFloat(), y.toFloat(), null)
            y += h
        }
        canvas.drawBitmap(person, 0f, 0f, null)
        return out
    }

    fun valueOf(item: DataDetailEmoji): String = BgBlurUtils.gson.toJson(DBEmojiValue(item.urlIcon, item.urlFrames))

    fun insertItemToDb(item: DataDetailEmoji, viewModel: MainViewModel?): BGChangeFavoriteEntity? {
        val favorite = BGChangeFavoriteEntity(BGChangeType.TYPE_EMOJI.ordinal, valueOf(item))
        viewModel?.insertFavorite(favorite) ?: return null
        return favorite
    }

    fun deleteItemInDb(item: DataDetailEmoji, viewModel: MainViewModel?) {
        viewModel?.deleteFavorite(BGChangeType.TYPE_EMOJI.ordinal, valueOf(item))
    }
}
