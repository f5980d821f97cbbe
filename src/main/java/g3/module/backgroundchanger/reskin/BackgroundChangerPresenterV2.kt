/*
 * Holds one lazily created editing state that the background changer's screens read and write. Tab
 * fragments take the scaled bitmaps to draw previews and call checkItemIsLiked to set each item's
 * heart from the cached favorites. checkAndUpdateFilterForFavorite fills in blur previews for
 * favorite rows. mergeDataCateList replaces that cache, so likes checked before it runs reflect
 * the older list. The subscribe hooks do nothing.
 */
package g3.module.backgroundchanger.reskin

import android.content.Context
import android.graphics.Bitmap
import com.g3.basemvp.BasePresenter
import g3.dustscratchfilter.entities.DataUrl
import g3.module.backgroundchanger.blur.BlurBitmap
import g3.module.backgroundchanger.database.BGChangeFavoriteEntity
import g3.module.backgroundchanger.database.MainViewModel
import g3.module.backgroundchanger.database.valuemodel.DBBlurValue
import g3.module.backgroundchanger.database.valuemodel.DBOverlayValue
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.enumcate.BGChangeTypeCate
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.model.ColorItemModel
import g3.module.backgroundchanger.ui.dialog.utils.BgBackgroundUtils
import g3.module.backgroundchanger.ui.dialog.utils.BgBlurUtils
import g3.module.backgroundchanger.ui.dialog.utils.BgColorUtils
import g3.module.backgroundchanger.ui.dialog.utils.BgEmojiUtils
import g3.module.list.data.entities.BgImageHorizontal

/**
 * The state the background changer's screens share (one instance): the photo and the person
 * cut out of it (full and scaled), the category to open on, the favorites and their view model.
 */
class BackgroundChangerPresenterV2 private constructor() : BasePresenter<BackgroundChangerViewV2>() {
    var bitmapOrigin: Bitmap? = null
    /**
     * Blur previews here and in the blur tab are drawn from this copy. If it is unset, blurBitmap
     * returns null and those previews are empty.
     */
    var bitmapOriginScale: Bitmap? = null
    var bitmapObject: Bitmap? = null
    var bitmapObjectScale: Bitmap? = null
    /**
     * Holds a BGChangeTypeCate ordinal; the default is overlay, ordinal 0.
     */
    var cateWillShowIndex: Int = BGChangeTypeCate.TYPE_OVERLAY.ordinal
    /**
     * This list is replaced whole, never edited in place, by setListFavorite and
     * mergeDataCateList; checkItemIsLiked reads it.
     */
    var listFavorite: List<BGChangeFavoriteEntity> = arrayListOf()
    var listEmoji: MutableList<DataDetailEmoji> = arrayListOf()
    var viewModel: MainViewModel? = null

    /**
     * The Kotlin properties already generate getX/setX on the JVM, so these explicit accessors
     * need distinct JvmNames to avoid a platform declaration clash.
     */
    @JvmName("bitmapOriginNow") fun getBitmapOrigin() = bitmapOrigin
    @JvmName("bitmapOriginTo") fun setBitmapOrigin(bitmap: Bitmap?) { bitmapOrigin = bitmap }
    @JvmName("bitmapOriginScaleNow") fun getBitmapOriginScale() = bitmapOriginScale
    @JvmName("bitmapOriginScaleTo") fun setBitmapOriginScale(bitmap: Bitmap?) { bitmapOriginScale = bitmap }
    @JvmName("bitmapObjectNow") fun getBitmapObject() = bitmapObject
    @JvmName("bitmapObjectTo") fun setBitmapObject(bitmap: Bitmap?) { bitmapObject = bitmap }
    @JvmName("bitmapObjectScaleNow") fun getBitmapObjectScale() = bitmapObjectScale
    @JvmName("bitmapObjectScaleTo") fun setBitmapObjectScale(bitmap: Bitmap?) { bitmapObjectScale = bitmap }
    @JvmName("cateWillShowIndexTo") fun setCateWillShowIndex(index: Int) { cateWillShowIndex = index }
    @JvmName("listFavoriteTo") fun setListFavorite(list: List<BGChangeFavoriteEntity>) { listFavorite = list }
    /**
     * The list is copied into a new mutable list, so later edits to listEmoji leave the caller's
     * list unchanged.
     */
    @JvmName("listEmojiTo") fun setListEmoji(list: List<DataDetailEmoji>) { listEmoji = list.toMutableList() }
    @JvmName("viewModelNow") fun getViewModel() = viewModel
    @JvmName("viewModelTo") fun setViewModel(model: MainViewModel?) { viewModel = model }

    override fun subscribe() {}

    override fun unSubscribe() {}

    /** Sets the item's like flag from the favorites: matched on the same stored value (effects: on link_icon). */
    fun checkItemIsLiked(type: Int, item: Any?) {
        // Only favorites of the same kind are compared, so equal JSON stored under another kind
        // cannot mark this item.
        val favorites = listFavorite.filter { it.type == type }
        when {
            // In each branch both the kind number and the item's class must agree. Any other
            // pairing, including a null item, leaves the flag as it was.
            type == BGChangeType.TYPE_BACKGROUND.ordinal && item is BgImageHorizontal ->
                item.isLiked = favorites.any { it.value == BgBackgroundUtils.valueOf(item) }
            // Matching is exact string equality between the stored value and valueOf's output, so
            // both must be produced the same way.
            type == BGChangeType.TYPE_BLUR.ordinal && item is BgImage ->
                item.isLiked = favorites.any { it.value == BgBlurUtils.valueOf(item) }
            type == BGChangeType.TYPE_EMOJI.ordinal && item is DataDetailEmoji ->
                item.isLiked = favorites.any { it.value == BgEmojiUtils.valueOf(item) }
            type == BGChangeType.TYPE_COLOR.ordinal && item is ColorItemModel ->
                item.isLiked = favorites.any { it.value == BgColorUtils.valueOf(item) }
            // Effects are not compared by their whole stored string. Each row is parsed back to
            // DBOverlayValue and compared on link_icon alone.
            type == BGChangeType.TYPE_OVERLAY.ordinal && item is DataUrl ->
                item.isLiked = favorites.any {
                    // Through ?., a row that Gson reads as null simply fails to match.
                    BgBlurUtils.gson.fromJson(it.value, DBOverlayValue::class.java)?.link_icon == item.link_icon
                }
        }
    }

    /** Keeps the favorites the screens show in step with the database's list. */
    fun mergeDataCateList(context: Context?, listFav: List<BGChangeFavoriteEntity>) {
        // This only swaps the reference. Items already shown keep their like flags until
        // checkItemIsLiked runs on them again.
        listFavorite = listFav
    }

    /** Draws the preview of blur favorites that have none (from bitmapOriginScale). */
    fun checkAndUpdateFilterForFavorite(context: Context?, listDataFavorite: List<BGChangeFavoriteEntity>?) {
        // A null list does nothing. Rows of other kinds, and blur rows that already have a
        // preview, are skipped, so repeated calls draw each preview only once.
        listDataFavorite?.forEach { item ->
            if (item.type == BGChangeType.TYPE_BLUR.ordinal && item.bitmap == null) {
                // The stored JSON gives the blur level, which becomes the radius.
                val value = BgBlurUtils.gson.fromJson(item.value, DBBlurValue::class.java)
                // The blur runs on the calling thread. If bitmapOriginScale is unset the result is
                // null, and the row is tried again on the next call.
                item.bitmap = BlurBitmap.blurBitmap(context, bitmapOriginScale, value.value)
            }
        }
    }

    companion object {
        /**
         * Created on first request; nothing in this class clears it.
         */
        private var instance: BackgroundChangerPresenterV2? = null

        @JvmStatic
        fun getInstance(context: Context): BackgroundChangerPresenterV2 {
            // The first call creates the instance, and later calls return that same one whatever
            // context they pass.
            return instance ?: BackgroundChangerPresenterV2().also { instance = it }
        }
    }
}
