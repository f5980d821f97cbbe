/*
 * Declares the callbacks that drive the background changer screen: loading state, the category
 * list, and one list per kind of item (detail images, emoji, background pictures, an effect
 * folder, blur levels). Favorites lookups and selection changes complete it, and the implementing
 * screen decides how each is shown.
 */
package g3.module.backgroundchanger.ui

import g3.dustscratchfilter.entities.DataSuccess
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.model.BGChangeCateModel
import g3.module.backgroundchanger.model.BGChangeDetailImageModel
import g3.module.list.data.entities.BgImageHorizontal

/** What BackgroundChangerPresenter asks of its screen. */
interface BackgroundChangerView {
    fun showLoading()
    fun hideLoading()
    fun updateDataCate(listCate: MutableList<BGChangeCateModel>)
    /**
     * Receives a single favorites category, apart from the full list that updateDataCate receives.
     */
    fun updateDataCateWithFavorite(itemFavorite: BGChangeCateModel)
    fun updateDataDetail(mutableList: MutableList<BGChangeDetailImageModel>)
    fun updateDataEmoji(listEmoji: MutableList<DataDetailEmoji>)
    fun updateDataBackground(listBackground: MutableList<BgImageHorizontal>)
    fun updateDataOverlay(dataSuccess: DataSuccess)
    fun updateDataBlur(listBlur: MutableList<BgImage>)
    fun getTitleFavorite(type: Int): String?
    fun checkItemIsLiked(type: Int, itemCheck: Any?)
    fun selectEmojiAdapter()
    /**
     * Overloaded: one category, which may be null, or the whole list.
     */
    fun selectOverlayAdapter(item: BGChangeCateModel?)
    fun selectOverlayAdapter(list: MutableList<BGChangeCateModel>)
    /**
     * The category is passed with the index at which it will show.
     */
    fun selectCate(cateWillShowIndex: Int, cate: BGChangeCateModel)
}
