package g3.module.backgroundchanger.model

/** Kind of an item (and of a favorite row, by ordinal). */
enum class BGChangeType {
    TYPE_BLUR, TYPE_BACKGROUND, TYPE_EMOJI, TYPE_OVERLAY, TYPE_FILTER, TYPE_FAVORITE, TYPE_COLOR, TYPE_ADS
}
