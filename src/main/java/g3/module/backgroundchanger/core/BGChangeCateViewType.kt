package g3.module.backgroundchanger.core

/** Row kinds of the lists that can hold an ad row. */
enum class BGChangeCateViewType(val value: Int) {
    NORMAL_TYPE(0), ADS_TYPE(-1)
}
