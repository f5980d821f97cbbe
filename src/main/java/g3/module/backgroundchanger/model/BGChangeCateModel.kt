package g3.module.backgroundchanger.model

import g3.dustscratchfilter.entities.DataSuccess
import g3.module.backgroundchanger.database.BGChangeFavoriteEntity
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.filter.BgImage
import g3.module.list.data.entities.BackgroundDataHorizontal
import g3.module.list.data.entities.BgImageHorizontal

/** A category of the old screen's category list: one source of items, its title, size and kind (BGChangeType ordinal). */
class BGChangeCateModel(
    var listFilter: List<BgImage>? = null,
    var listEmoji: List<DataDetailEmoji>? = null,
    var listBlur: List<BgImage>? = null,
    var listBackground: List<BgImageHorizontal>? = null,
    var listFavorite: List<BGChangeFavoriteEntity>? = null,
    var dataSuccess: DataSuccess? = null,
    var backgroundRoot: BackgroundDataHorizontal? = null,
    var title: String? = null,
    var total: Int = 0,
    var isSelected: Boolean = false,
    var type: Int = 0,
    var need_watch_video: Boolean = false
)
