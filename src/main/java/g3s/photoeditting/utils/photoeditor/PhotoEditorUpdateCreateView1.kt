/*
 * Shared no-argument callback whose invoke does nothing.
 */
package g3s.photoeditting.utils.photoeditor

internal object PhotoEditorUpdateCreateView1 : Function0<Unit> {
    override fun invoke() {
    }
}
