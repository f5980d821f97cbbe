/*
 * The row kinds of the story lists; value is what getItemViewType returns.
 */
package com.g3.libstoryui.core

enum class StoryCateViewType(val value: Int) {
    NORMAL_TYPE(0),
    ADS_TYPE(1)
}
