package g3s.photoeditting.components

import android.view.View

/**
 * The photo editor's top bar (back, title, save). The bottom panels hide it while they are open and
 * show it again when they close.
 */
class ToolsTop(private val layoutTop: View) {
    fun setVisibleLayoutTopPhotoEditor(visible: Int) {
        layoutTop.visibility = visible
    }
}
