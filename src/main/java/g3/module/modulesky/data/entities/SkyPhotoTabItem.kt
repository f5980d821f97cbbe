package g3.module.modulesky.data.entities

/** A tab of the editor's tab bar: its icon, its selected icon, title and key. */
data class SkyPhotoTabItem(
    val drawable: Int,
    val drawableSelect: Int,
    val title: String,
    val keyItem: String
)
