package g3.module.backgroundchanger.enumcate

/** The category a caller asks the background changer to open on (extra BGCHANGE_CATE_WILL_SHOW, by ordinal). */
enum class BGChangeTypeCate {
    TYPE_OVERLAY, TYPE_EMOJI, TYPE_BLUR, TYPE_BACKGROUND, TYPE_FILTER, TYPE_COLOR, TYPE_EFFECT
}
