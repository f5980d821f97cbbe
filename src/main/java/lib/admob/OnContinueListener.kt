package lib.admob

fun interface OnContinueListener {
    fun onContinue()
}
