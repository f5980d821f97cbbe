/*
 * Wraps a Kotlin function as an RxJava Consumer, passing each error straight to it.
 */
package g3.module.modulefilter_new.utils

import io.reactivex.functions.Consumer

/** Hands an observable's error on. */
class ObservableErrorConsumer(private val onError: (Throwable) -> Unit) : Consumer<Throwable> {
    override fun accept(error: Throwable) = onError(error)
}
