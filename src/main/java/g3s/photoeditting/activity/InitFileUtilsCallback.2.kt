package g3s.photoeditting.activity

/**
 * Takes the reported path and does nothing with it.
 */
internal object InitFileUtilsCallback : Function1<String?, Unit> {
    override fun invoke(p1: String?) { }
}
