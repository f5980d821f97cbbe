package g3.module.modulefilter_new.utils

import io.reactivex.functions.Consumer

/** Hands the first value on, then ends the work held by rx (as BaseRx.observableCreate does). */
class ObservableNextConsumer(private val onNext: (Int) -> Unit, private val rx: BaseRx) : Consumer<Int> {
    override fun accept(value: Int) {
        onNext(value)
        rx.composite.dispose()
    }
}
