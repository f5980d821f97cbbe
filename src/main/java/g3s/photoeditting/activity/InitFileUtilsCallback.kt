package g3s.photoeditting.activity

/**
 * A stateless no-op callback, so one shared object serves every caller.
 */
object InitFileUtilsCallback : ((String) -> Unit) {
    override fun invoke(path: String) {
        // The resulting path is ignored.
    }
}
