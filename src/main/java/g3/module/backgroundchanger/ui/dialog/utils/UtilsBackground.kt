package g3.module.backgroundchanger.ui.dialog.utils

object UtilsBackground {
    /** The kind of the last save ("" when none). */
    var typeSave: String = ""
}
