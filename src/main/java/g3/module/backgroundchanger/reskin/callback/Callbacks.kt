/*
 * Single-method callbacks: a tab change given by position, and a title tap for each of three item
 * types (background, color and DataSuccess).
 */
package g3.module.backgroundchanger.reskin.callback

import g3.dustscratchfilter.entities.DataSuccess
import g3.module.backgroundchanger.reskin.model.BgChangeColorModel
import g3.module.list.data.entities.BackgroundDataHorizontal

interface IBGChangeBottomNavCallback {
    fun onTabChange(position: Int)
}

interface IBgChangeChangeEvent {
    fun onTitleItemListener(item: BackgroundDataHorizontal)
}

interface IBgChangeColorEvent {
    fun onTitleItemListener(item: BgChangeColorModel)
}

interface IBgChangeEffectEvent {
    fun onTitleItemListener(item: DataSuccess)
}
