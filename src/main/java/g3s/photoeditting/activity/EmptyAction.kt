/*
 * Shared no-op callback taking no arguments; invoking it does nothing.
 */
package g3s.photoeditting.activity

internal object EmptyAction : Function0<Unit> {
    override fun invoke() { }
}
