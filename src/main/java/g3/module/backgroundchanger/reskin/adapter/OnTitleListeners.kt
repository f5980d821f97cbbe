/*
 * Three tap callbacks for title strips, one per item type (DataSuccess, BackgroundDataHorizontal
 * and BgChangeColorModel). Each receives the tapped item and its position.
 */
package g3.module.backgroundchanger.reskin.adapter

import g3.dustscratchfilter.entities.DataSuccess
import g3.module.backgroundchanger.reskin.model.BgChangeColorModel
import g3.module.list.data.entities.BackgroundDataHorizontal

interface OnTitleSelectListener {
    fun onSelectTitle(item: DataSuccess, position: Int)
}

interface OnTitleChangeSelectListener {
    fun onSelectTitle(item: BackgroundDataHorizontal, position: Int)
}

interface OnTitleColorSelectListener {
    fun onSelectTitle(item: BgChangeColorModel, position: Int)
}
