package g3s.photoeditting.utils.entities

/**
 * One tool of the editor's tool strip: its icon when selected and when not, its title, and the key
 * PhotoEditorUpdate dispatches on.
 */
class PhotoTabItem(val drawable: Int, val drawableSelect: Int, val title: String, val keyItem: String)
