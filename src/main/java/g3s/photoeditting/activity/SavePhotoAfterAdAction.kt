/*
 * Holds the save arguments and forwards them unchanged to MenuActivity.intentSave when invoked, so
 * the save can run later as an ad callback.
 */
package g3s.photoeditting.activity

class SavePhotoAfterAdAction(
        private val activity: MenuActivity,
        private val path: String,
        private val typeContinue: Int,
        private val isShowPopupBack: Boolean
) : () -> Unit {
    override fun invoke() {
        activity.intentSave(path, typeContinue, isShowPopupBack)
    }
}
