package g3.movepic.module.openapp.appinterface

interface OnOpenRateListener {
    fun onRate()

    fun onFinish()

    /** Feedback text from the user; the rate screen has no feedback form of its own, so nothing is reported by default. */
    fun onFeedback(message: String) {}
}
