package g3.module.backgroundchanger.reskin.model

import java.io.Serializable

/** A colour category (single colours or gradients) with its items. */
class BgChangeColorModel(
    var name_vi: String?,
    var name_en: String?,
    var type: String?,
    var colorList: MutableList<ColorItemModel>
) : Serializable
