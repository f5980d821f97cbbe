/*
 * Wraps a dismiss function in a named class; invoking it just calls dismiss.
 */
package g3s.photoeditting.activity

class ShowAdsOpenDismissAction(private val dismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        dismiss()
    }
}
