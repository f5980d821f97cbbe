package g3.module.backgroundchanger.model

/** What the user chose, handed to the editor: the item kind and its value. */
class DataEditModel {
    var type: Int = 0
    var value: String? = null
}
