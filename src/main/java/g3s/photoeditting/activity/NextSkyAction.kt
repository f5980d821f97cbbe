/*
 * Callback that opens MainSkyEditorActivity tagged START_MENU, passing the path through without a
 * null check.
 */
package g3s.photoeditting.activity


class NextSkyAction(private val pathFile: String?, private val activity: MenuActivity) : () -> Unit {
    override fun invoke() {
        MainSkyEditorActivity.startActivity(pathFile, activity, "START_MENU")
    }
}
