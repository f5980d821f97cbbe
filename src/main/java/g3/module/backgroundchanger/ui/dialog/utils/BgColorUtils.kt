/*
 * Saves and removes colour backgrounds as TYPE_COLOR favorites through MainViewModel, both keyed
 * by the JSON that valueOf builds. A null view model makes insert return null and delete do
 * nothing.
 */
package g3.module.backgroundchanger.ui.dialog.utils

import g3.module.backgroundchanger.database.BGChangeFavoriteEntity
import g3.module.backgroundchanger.database.MainViewModel
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.model.ColorItemModel

/** Colour backgrounds' favorites (the value is the colour item as JSON, without its like flag). */
object BgColorUtils {
    /**
     * Copying through the constructor leaves isLiked false, so liked and unliked items give the
     * same text and delete finds the row that insert wrote.
     */
    fun valueOf(item: ColorItemModel): String = BgBlurUtils.gson.toJson(
        ColorItemModel(item.startColor, item.endColor, item.hueColor, item.satuationColor, item.gradientOrientation, item.type)
    )

    fun insertItemToDb(item: ColorItemModel, viewModel: MainViewModel?): BGChangeFavoriteEntity? {
        val favorite = BGChangeFavoriteEntity(BGChangeType.TYPE_COLOR.ordinal, valueOf(item))
        viewModel?.insertFavorite(favorite) ?: return null
        return favorite
    }

    fun deleteItemInDb(item: ColorItemModel, viewModel: MainViewModel?) {
        viewModel?.deleteFavorite(BGChangeType.TYPE_COLOR.ordinal, valueOf(item))
    }
}
