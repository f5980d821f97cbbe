package g3s.photoeditting.activity

/**
 * A stateless no-op callback, so one shared object serves every caller.
 * Takes the reported path and does nothing with it.
 */
object InitFileUtilsCallback : Function1<String?, Unit> {
    override fun invoke(path: String?) {
        // The resulting path is ignored.
    }
}
