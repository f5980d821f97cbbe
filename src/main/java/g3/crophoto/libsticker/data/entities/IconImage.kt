package g3.crophoto.libsticker.data.entities

/** One sticker of the library: its picture and its folder's name. */
data class IconImage(val uri: String, val name: String)
