/*
 * Callback that starts MainAutoFilter with the stored path; !! throws if the path is null.
 */
package g3s.photoeditting.activity


class NextAutoFilterAction(private val pathFile: String?, private val activity: MenuActivity) :
    () -> Unit {
    override fun invoke() {
        MainAutoFilter.startActivity(pathFile!!, activity)
    }
}
