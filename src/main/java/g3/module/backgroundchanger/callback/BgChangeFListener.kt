package g3.module.backgroundchanger.callback

import g3.dustscratchfilter.entities.DataSuccess
import g3.module.backgroundchanger.model.DataEditModel

/** What the share/edit dialogs report: the saved picture's path, to share or to edit. */
interface BgChangeFListener {
    fun onClickEditor(dataSuccess: DataSuccess, position: Int, filePath: String)
    fun onClickEditor(dataEditModel: DataEditModel?, filePath: String)
    fun onClickShare(filePath: String)
}
