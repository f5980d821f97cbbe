/*
 * Loads the categories for a background-changing screen and turns each loaded batch into a
 * BGChangeCateModel for the view. There are four sources: auto-filter overlays, emoji and
 * background lists come from cached remote JSON, and blur presets are built locally. loadData
 * starts all four loaders, and each loader's result goes through mergeDataCateList. That method
 * builds one category per call and posts it to the view, mostly on the UI thread. The remote
 * loaders share compositeDisposable, which unSubscribe clears. cateWillShowIndex decides which
 * category, once delivered, is also selected in the view. checkAndUpdateFilterForFavorite renders
 * missing blur favorite bitmaps from bitmapOriginScale, so that bitmap must be set before it is
 * called.
 */
package g3.module.backgroundchanger.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.FrameLayout
import com.g3.basemvp.BasePresenter
import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.remote.CallMSDF
import g3.module.backgroundchanger.blur.BlurBitmap
import g3.module.backgroundchanger.database.BGChangeFavoriteEntity
import g3.module.backgroundchanger.database.valuemodel.DBBlurValue
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.emoji.EmojiFactory
import g3.module.backgroundchanger.enumcate.BGChangeTypeCate
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.model.BGChangeCateModel
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.ui.dialog.utils.BgBlurUtils
import g3.module.list.data.entities.BackgroundDataHorizontal
import g3.module.list.data.entities.BgImageHorizontal
import g3.module.list.data.remote.repository.HorizontalFactory
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

class BackgroundChangerPresenter : BasePresenter<BackgroundChangerView>() {

    /**
     * Each remote source uses a base URL, a query path, a cache-folder name and a cache-time name,
     * passed together as the first four arguments to its loader.
     */
    companion object {
        const val FILTER_BASE_API =
            "https://firebasestorage.googleapis.com/v0/b/media-bucket.example/"
        const val FILTER_PARAMETER =
            "o/API%2Ffilter.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"
        const val FILTER_FOLDER_CACHE_TIME = "BGCHANGE_FolderCacheFilterTime"
        const val FILTER_CACHE_FOLDER = "BGCHANGE_FolderCacheFilter"

        const val AUTO_FILTER_BASE_API =
            "https://firebasestorage.googleapis.com/v0/b/media-bucket.example/o/"
        const val AUTO_FILTER_PARAMETER =
            "API%2Fautofilter.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"
        const val AUTO_FILTER_FOLDER_CACHE_TIME = "BGCHANGE_AUTO_FILTER_FOLDER_CACHE_TIME"
        const val AUTO_FILTER_CACHE_FOLDER = "BGCHANGE_AUTO_FILTER_CACHE_FOLDER"


        // Api Emoji
        const val EMOJI_BASE_API =
            "https://firebasestorage.googleapis.com/v0/b/media-bucket.example/"
        const val EMOJI_PARAMETER =
            "o/API%2Femoji_background.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"
        const val EMOJI_FOLDER_CACHE_TIME_EMOJi = "BGCHANGE_FOLDER_CACHE_TIME_EMOJi"
        const val EMOJI_FOLDER_CACHE_EMOJi = "BGCHANGE_FOLDER_CACHE_EMOJi"

        //Api Background
        const val urlApiListBackground =
            "https://firebasestorage.googleapis.com/v0/b/media-bucket.example/"
        const val parameterApiListBackground =
            "o/API%2Fbackground.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"
        const val cacheApiFolderListBackground = "BGCHANGE_cacheApiFolderListBackground"
        const val folderCacheTimeListBackground = "BGCHANGE_cache_timeListBackground"
        const val folderCacheAdapterListBackground = "BGCHANGE_folderAdapterListBackground"

    }


    /**
     * Holds the latest emoji batch; the emoji callback clears and refills it, so a second callback
     * replaces the previous items instead of appending.
     */
    private var listEmoji: MutableList<DataDetailEmoji> = mutableListOf()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Of these four bitmaps, only bitmapOriginScale is read in this class, as the source image for
     * blur favorites.
     */
    var bitmapOrigin: Bitmap? = null
    var bitmapOriginScale: Bitmap? = null
    var bitmapObject: Bitmap? = null
    var bitmapObjectScale: Bitmap? = null
    /**
     * Note that the listFilter, listFavorite, listEmoji, listBlur and listBackground parameters of
     * mergeDataCateList shadow these properties, so inside that method the names refer to the
     * arguments.
     */
    lateinit var listFilter: List<BgImage>
    lateinit var listFavorite: List<BGChangeFavoriteEntity>
    /**
     * Compared against BGChangeTypeCate ordinals when a category arrives; with the default overlay
     * value, the first auto-filter item is selected once it loads.
     */
    var cateWillShowIndex = BGChangeTypeCate.TYPE_OVERLAY.ordinal
    private val listBlur: MutableList<BgImage> = mutableListOf()
    private val listBackground: MutableList<BgImageHorizontal> = mutableListOf()

    /**
     * Gives the lateinit lists an empty value at construction, so reading them before any later
     * assignment does not throw.
     */
    init {
        listFilter = ArrayList()
        listFavorite = ArrayList()
    }

    override fun subscribe() {
    }

    override fun unSubscribe() {
        // clear() disposes pending loader subscriptions but leaves the container usable, so
        // loaders can be started again after resubscribing.
        compositeDisposable.clear()
    }


    /**
     * Builds the blur presets synchronously: blur 3, then 5, 7, … 23 from the stepped range, 11
     * items in all, each carrying its value as blurValue.
     */
    private fun loadBgBlur(context: Context) {
        getMvpView()?.showLoading()
        listBlur.add(BgImage("", "", "blur 3", null, blurValue = 3))
        for (i in 5..24 step 2) {
            val imageItem = BgImage(
                "",
                "",
                "blur $i",
                null,
                blurValue = i
            )
            listBlur.add(imageItem)
        }
        getMvpView()?.updateDataBlur(listBlur)
        // Only listBlur is passed and the other lists default to empty, so mergeDataCateList falls
        // through to its blur branch.
        mergeDataCateList(context = context, listBlur = listBlur)
        getMvpView()?.hideLoading()
    }

    /**
     * The callback gets a list of DataSuccess items and runs on the UI thread; each item becomes
     * its own overlay category, and its position is passed as index. The context must be an
     * Activity, because it is cast for runOnUiThread.
     */
    private fun loadAutoFilter(context: Context) {
        getMvpView()?.showLoading()
        val callMSDF = CallMSDF(
            AUTO_FILTER_BASE_API,
            AUTO_FILTER_PARAMETER,
            AUTO_FILTER_CACHE_FOLDER,
            AUTO_FILTER_FOLDER_CACHE_TIME,
            context,
            compositeDisposable,
            {
                (context as Activity).runOnUiThread {
                    for ((index, dataSuccess) in it.withIndex()) {
                        // Picks the Vietnamese or English item name as the category title,
                        // according to the device language.
                        if (isLocaleVn()) {
                            mergeDataCateList(
                                listSize = it.size,
                                index = index,
                                context = context,
                                dataSuccess = dataSuccess,
                                title = dataSuccess.name_vi
                            )
                        } else {
                            mergeDataCateList(
                                listSize = it.size,
                                index = index,
                                context = context,
                                dataSuccess = dataSuccess,
                                title = dataSuccess.name_en
                            )
                        }
                    }
                }
            })
        callMSDF.checkCache()
    }

    fun isLocaleVn(): Boolean {
        // Compares only the language code, ignoring case, so any Vietnamese locale such as vi-VN
        // counts, whatever its region.
        return Locale.getDefault().language.equals("vi", true)
    }

    /**
     * The emoji list is loaded through EmojiFactory's cache check; the callback stores the items,
     * sends them to the view, builds the emoji category and hides the loading indicator.
     */
    private fun loadBgEmoji(context: Context) {
        getMvpView()?.showLoading()
        val emojiFactory = EmojiFactory(
            EMOJI_BASE_API,
            EMOJI_PARAMETER,
            EMOJI_FOLDER_CACHE_EMOJi,
            EMOJI_FOLDER_CACHE_TIME_EMOJi,
            context,
            compositeDisposable,
            {
                listEmoji.clear()
                listEmoji.addAll(it)
                getMvpView()?.updateDataEmoji(listEmoji)
                mergeDataCateList(context = context, listEmoji = listEmoji)
                getMvpView()?.hideLoading()
            }
        )
        emojiFactory.checkCache()
    }

    // Builds a category from the first non-empty source and hands it to the view
    fun mergeDataCateList(
        index: Int = -1,
        listSize: Int = 0,
        context: Context?,
        backgroundRoot: BackgroundDataHorizontal? = null,
        listFilter: List<BgImage>? = ArrayList(),
        listEmoji: List<DataDetailEmoji> = ArrayList(),
        listBlur: List<BgImage> = ArrayList(),
        listBackground: List<BgImageHorizontal> = ArrayList(),
        listFavorite: List<BGChangeFavoriteEntity> = ArrayList(),
        dataSuccess: DataSuccess? = null,
        title: String = ""
    ) {
        // A call adds at most one category, because every branch returns after building one, so
        // this list never holds more than a single element.
        val list: MutableList<BGChangeCateModel> = mutableListOf()
        var cate: BGChangeCateModel? = null
        // Branch priority: favorites, then filter, emoji, blur, background and finally the overlay
        // DataSuccess; only the first non-empty source is used. Favorites go straight to the view
        // on the calling thread, with no category selection.
        if (listFavorite.isNotEmpty()) {
            val titleFavorite =
                getMvpView()?.getTitleFavorite(BGChangeType.TYPE_FAVORITE.ordinal)
            cate =
                BGChangeCateModel(
                    null,
                    null,
                    null,
                    null,
                    listFavorite,
                    null,
                    null,
                    titleFavorite,
                    listFavorite.size,
                    false,
                    BGChangeType.TYPE_FAVORITE.ordinal,
                    false
                )
            getMvpView()?.updateDataCateWithFavorite(cate)
            return
        }

        // listFilter must not be null here, or the !! throws; callers either pass a list or rely
        // on the empty default.
        if (listFilter?.isNotEmpty()!!) {
            // map is used only for its side effect: the view checks each item against its liked
            // state. The mapped result is discarded.
            listFilter.map {
                getMvpView()?.checkItemIsLiked(
                    BGChangeType.TYPE_FILTER.ordinal,
                    it
                )
            }
            val titleFilter =
                getMvpView()?.getTitleFavorite(BGChangeType.TYPE_FILTER.ordinal)
            cate =
                BGChangeCateModel(
                    listFilter,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    titleFilter,
                    listFilter.size,
                    false,
                    BGChangeType.TYPE_FILTER.ordinal,
                    false
                )
            list.add(cate)

            (context as Activity).runOnUiThread {
                if (list.isNotEmpty()) {
                    getMvpView()?.updateDataCate(list)
                }
                // The new category is selected only when the screen asked to open the filter
                // category.
                if (BGChangeTypeCate.TYPE_FILTER.ordinal == cateWillShowIndex) {
                    getMvpView()?.selectCate(cateWillShowIndex, cate!!)
                }
            }
            return
        }
        if (listEmoji.isNotEmpty()) {
            listEmoji.map {
                getMvpView()?.checkItemIsLiked(
                    BGChangeType.TYPE_EMOJI.ordinal,
                    it
                )
            }

            val titleEmoji =
                getMvpView()?.getTitleFavorite(BGChangeType.TYPE_EMOJI.ordinal)

            cate =
                BGChangeCateModel(
                    null,
                    listEmoji,
                    null,
                    null,
                    null,
                    null,
                    null,
                    titleEmoji,
                    listEmoji.size,
                    false,
                    BGChangeType.TYPE_EMOJI.ordinal,
                    false
                )
            list.add(cate)
            (context as Activity).runOnUiThread {
                if (list.isNotEmpty()) {
                    getMvpView()?.updateDataCate(list)
                }
                if (BGChangeTypeCate.TYPE_EMOJI.ordinal == cateWillShowIndex) {
                    getMvpView()?.selectCate(cateWillShowIndex, cate!!)
                }
            }
            return
        }
        // Unlike the filter, emoji and background branches, blur presets are not checked for liked
        // state before the category is built.
        if (listBlur.isNotEmpty()) {
            val titleBlur =
                getMvpView()?.getTitleFavorite(BGChangeType.TYPE_BLUR.ordinal)

            cate =
                BGChangeCateModel(
                    null,
                    null,
                    listBlur,
                    null,
                    null,
                    null,
                    null,
                    titleBlur,
                    listBlur.size,
                    false,
                    BGChangeType.TYPE_BLUR.ordinal,
                    false
                )
            list.add(cate)

            (context as Activity).runOnUiThread {
                if (list.isNotEmpty()) {
                    getMvpView()?.updateDataCate(list)
                }
                if (BGChangeTypeCate.TYPE_BLUR.ordinal == cateWillShowIndex) {
                    getMvpView()?.selectCate(cateWillShowIndex, cate!!)
                }
            }
            return
        }
        // The title comes from the title argument. backgroundRoot must be non-null because of the
        // !! on watch_video; callDataSuccess always passes it.
        if (listBackground.isNotEmpty()) {
            listBackground.map {
                getMvpView()?.checkItemIsLiked(
                    BGChangeType.TYPE_BACKGROUND.ordinal,
                    it
                )
            }

            cate =
                BGChangeCateModel(
                    null,
                    null,
                    null,
                    listBackground,
                    null,
                    null,
                    null,
                    title,
                    listBackground.size,
                    false,
                    BGChangeType.TYPE_BACKGROUND.ordinal,
                    backgroundRoot?.watch_video!!
                )
            list.add(cate)
            (context as Activity).runOnUiThread {
                if (list.isNotEmpty()) {
                    getMvpView()?.updateDataCate(list)
                }
                if (BGChangeTypeCate.TYPE_BACKGROUND.ordinal == cateWillShowIndex) {
                    getMvpView()?.selectCate(cateWillShowIndex, cate!!)
                }
            }
            return
        }

        // Overlay item count is the size of array_url, and the watch_video flag is copied from the
        // DataSuccess.
        if (dataSuccess != null) {
            dataSuccess.array_url.map {
                getMvpView()?.checkItemIsLiked(
                    BGChangeType.TYPE_OVERLAY.ordinal,
                    it
                )
            }
            cate =
                BGChangeCateModel(
                    null,
                    null,
                    null,
                    null,
                    null,
                    dataSuccess,
                    null,
                    title,
                    dataSuccess.array_url.size,
                    false,
                    type = BGChangeType.TYPE_OVERLAY.ordinal,
                    dataSuccess.watch_video
                )
            list.add(cate)
            (context as Activity).runOnUiThread {
                if (list.isNotEmpty()) {
                    getMvpView()?.updateDataCate(list)
                }
            }
            // For example, an auto-filter response with three items calls this with index 0, 1 and
            // 2. Only the first call selects the overlay adapter, and only while cateWillShowIndex
            // is still the overlay ordinal. This call is not posted to the UI thread here, but
            // loadAutoFilter already calls it from inside runOnUiThread.
            if (index == 0 && BGChangeTypeCate.TYPE_OVERLAY.ordinal == cateWillShowIndex) {
                getMvpView()?.selectOverlayAdapter(list)
            }
            return
        }
        if (BGChangeTypeCate.TYPE_COLOR.ordinal == cateWillShowIndex) {
            cate?.let { getMvpView()?.selectCate(4, it) }
        }

    }

    /**
     * Starts all four loaders. Blur finishes immediately, while filter, emoji and background
     * results arrive later through callbacks. The categories therefore reach the view in whatever
     * order their data becomes available.
     */
    fun loadData(context: Context, frameLayoutGpuImage: FrameLayout?) {
        getMvpView()?.showLoading()
        loadAutoFilter(context)
        loadBgEmoji(context)
        loadBgBlur(context)
        loadListBackground(context)
    }

    /**
     * A null context makes this a no-op, so no loading indicator is shown and nothing is fetched.
     */
    fun loadListBackground(context: Context?) {
        if (context != null) {
            getMvpView()?.showLoading()
            loadDataJSon(
                context,
                urlApiListBackground,
                parameterApiListBackground,
                cacheApiFolderListBackground,
                folderCacheTimeListBackground
            )
        }
    }

    /**
     * Shared loader for horizontal background JSON. HorizontalFactory checks its cache under the
     * given folder names, and the parsed list is passed to callDataSuccess on the UI thread.
     */
    private fun loadDataJSon(
        context: Context,
        apilink: String,
        parameter: String,
        foldercache: String,
        foldercachetime: String
    ) {

        val horizontalFactory = HorizontalFactory(
            apilink,
            parameter,
            foldercache,
            foldercachetime,
            context,
            compositeDisposable,
            {
                (context as Activity).runOnUiThread {
                    callDataSuccess(context, it)
                }
            }
        )
        horizontalFactory.checkCache()

    }

    /**
     * Each BackgroundDataHorizontal group becomes a separate background category titled with its
     * nameVi. The group itself is passed as backgroundRoot, which supplies the watch_video flag.
     */
    internal fun callDataSuccess(
        context: Context?,
        it: ArrayList<BackgroundDataHorizontal>
    ) {
        for (data in it) {
            mergeDataCateList(context = context, backgroundRoot = data, listBackground = data.listImage, title = data.nameVi)
        }
    }

    /**
     * A null list does nothing. Only blur favorites are processed; for each one that has no bitmap
     * yet, the JSON value is parsed into a DBBlurValue and bitmapOriginScale is blurred with that
     * value.
     */
    fun checkAndUpdateFilterForFavorite(
        context: Context?,
        listDataFavorite: List<BGChangeFavoriteEntity>?
    ) {
        if (listDataFavorite != null) {
            for (item in listDataFavorite) {
                when (item.type) {
                    BGChangeType.TYPE_BLUR.ordinal -> {
                        // Favorites that already have a bitmap are skipped, so calling this again
                        // does not re-render them.
                        if (item.bitmap == null) {
                            val blurValueItem =
                                BgBlurUtils.gson.fromJson(item.value, DBBlurValue::class.java)
                            item.bitmap =
                                BlurBitmap.blurBitmap(
                                    context,
                                    bitmapOriginScale,
                                    blurValueItem.value
                                )
                        }
                    }
                    BGChangeType.TYPE_FILTER.ordinal -> {

                    }
                    BGChangeType.TYPE_EMOJI.ordinal -> {

                    }
                    BGChangeType.TYPE_BACKGROUND.ordinal -> {

                    }
                }
            }
        }
    }

}
