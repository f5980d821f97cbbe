/*
 * Shared no-op callback taking a nullable string; it ignores the argument.
 */
package g3s.photoeditting.activity

internal object EmptyStringCallback : Function1<String?, Unit> {
    override fun invoke(p1: String?) { }
}
