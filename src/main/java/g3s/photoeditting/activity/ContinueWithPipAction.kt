/*
 * Callback that opens MainPIPActivity from MenuActivity, passing the same path for both path
 * arguments, with the START_MENU tag.
 */
package g3s.photoeditting.activity


class ContinueWithPipAction(private val pathFile: String?, private val activity: MenuActivity) :
    () -> Unit {
    override fun invoke() {
        MainPIPActivity.startActivity(pathFile, pathFile, activity, "START_MENU")
    }
}
