package g3.module.modulepremium.ui.view

import android.os.CountDownTimer

/** Ticks every TICK_MS until cancelled (it runs as long as the premium screen shows). */
class PremiumViewStartTimeTimer(private val onTickAction: () -> Unit) :
    CountDownTimer(Long.MAX_VALUE, TICK_MS) {

    override fun onTick(millisUntilFinished: Long) {
        onTickAction.invoke()
    }

    override fun onFinish() {}

    companion object {
        const val TICK_MS = 2500L
    }
}
