package g3.module.exposure.data

/** A tool of the bottom tool bar: its icon, its selected icon, its title and its key. */
data class PhotoTabItemSpiral(val drawable: Int, val drawableSelect: Int, val title: String, val keyItem: String)
