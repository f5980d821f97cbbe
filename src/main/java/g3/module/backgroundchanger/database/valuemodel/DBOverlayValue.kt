package g3.module.backgroundchanger.database.valuemodel

/** Stored value of a liked effect: the effect's links and its folder (array_mode as JSON). */
class DBOverlayValue(
    var link_icon: String?,
    var link_thumb: String?,
    var array_mode: String?,
    var name_vi: String,
    var name_en: String,
    var default_alpha: Int = 100
)
