package lib.myfirebase

/** The answer of a remote-config fetch: the value of the asked key, or a failure. */
interface OnFetch {
    fun OnSuccess(data: String)
    fun OnFail()
}
