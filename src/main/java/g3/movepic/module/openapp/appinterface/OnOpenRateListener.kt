package g3.movepic.module.openapp.appinterface

interface OnOpenRateListener {
    fun onRate()

    fun onFinish()
}
