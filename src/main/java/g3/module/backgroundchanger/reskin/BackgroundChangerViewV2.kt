/*
 * The screen-side contract for the presenter. It toggles a loading state and receives the lists to
 * show for categories, details and each item kind. It also selects which category or adapter is
 * active.
 */
package g3.module.backgroundchanger.reskin

import g3.dustscratchfilter.entities.DataSuccess
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.model.BGChangeCateModel
import g3.module.backgroundchanger.model.BGChangeDetailImageModel
import g3.module.list.data.entities.BgImageHorizontal

/** What BackgroundChangerPresenterV2 asks of its screen. */
interface BackgroundChangerViewV2 {
    fun showLoading()
    fun hideLoading()
    fun updateDataCate(mutableList: MutableList<BGChangeCateModel>)
    /**
     * This takes a single favorites category, apart from the full list that updateDataCate
     * replaces.
     */
    fun updateDataCateWithFavorite(itemFavorite: BGChangeCateModel)
    fun updateDataDetail(mutableList: MutableList<BGChangeDetailImageModel>)
    fun updateDataEmoji(mutableList: MutableList<DataDetailEmoji>?)
    fun updateDataBackground(listBackground: List<BgImageHorizontal>)
    fun updateDataOverlay(listBackground: DataSuccess)
    fun updateDataBlur(mutableList: MutableList<BgImage>?)
    fun getTitleFavorite(type: Int): String?
    fun checkItemIsLiked(type: Int, item: Any?)
    fun selectEmojiAdapter()
    fun selectOverlayAdapter(item: BGChangeCateModel?)
    /**
     * The overload takes the whole category list, while the other takes one category that may be
     * null.
     */
    fun selectOverlayAdapter(list: MutableList<BGChangeCateModel>)
    /**
     * The index arrives together with the category model it should select.
     */
    fun selectCate(cateWillShowIndex: Int, cate: BGChangeCateModel)
}
