package g3.module.libopentapp.config

/** What the host app sets before opening the open-app screens. */
object ConfigOpenApp {
    var gif: Boolean = false
    var colorConfirm: String = "#3F51B5"
    var colorClose: String = "#9E9E9E"
    var nameApp: String = ""
    var titlePermission: String = ""
    var titlePolicy: String = ""
    var textTextAdsSetting: String = ""
    var folder: String = ""
    var iconLogo: Int = 0
}
