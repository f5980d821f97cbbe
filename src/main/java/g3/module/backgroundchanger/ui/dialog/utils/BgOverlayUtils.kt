package g3.module.backgroundchanger.ui.dialog.utils

import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.entities.DataUrl
import g3.module.backgroundchanger.database.BGChangeFavoriteEntity
import g3.module.backgroundchanger.database.MainViewModel
import g3.module.backgroundchanger.database.valuemodel.DBOverlayValue
import g3.module.backgroundchanger.model.BGChangeType

/**
 * Effects' favorites. The value keeps the effect's links and its folder's names, alpha and the
 * blend mode at [position] (the effect's index in the folder), so the favorite can be shown alone.
 */
object BgOverlayUtils {
    fun valueOf(dataSuccess: DataSuccess, position: Int, item: DataUrl): String {
        val modes = if (dataSuccess.array_mode.isEmpty()) arrayListOf()
        else arrayListOf(dataSuccess.array_mode[position.coerceIn(0, dataSuccess.array_mode.size - 1)])
        return BgBlurUtils.gson.toJson(
            DBOverlayValue(item.link_icon, item.link_thumb, BgBlurUtils.gson.toJson(modes), dataSuccess.name_vi, dataSuccess.name_en, dataSuccess.default_alpha)
        )
    }

    fun insertItemToDb(dataSuccess: DataSuccess, position: Int, item: DataUrl, viewModel: MainViewModel?): BGChangeFavoriteEntity? {
        val favorite = BGChangeFavoriteEntity(BGChangeType.TYPE_OVERLAY.ordinal, valueOf(dataSuccess, position, item))
        viewModel?.insertFavorite(favorite) ?: return null
        return favorite
    }

    /** Removes every stored favorite of this effect (matched on link_icon, as the like check does). */
    fun deleteItemInDb(dataSuccess: DataSuccess, position: Int, item: DataUrl, viewModel: MainViewModel?) {
        val favorites = viewModel?.favoriteList?.value ?: return
        for (favorite in favorites) {
            if (favorite.type != BGChangeType.TYPE_OVERLAY.ordinal) continue
            val value = BgBlurUtils.gson.fromJson(favorite.value, DBOverlayValue::class.java)
            if (value?.link_icon == item.link_icon) viewModel.deleteFavorite(favorite.type, favorite.value)
        }
    }
}
