/*
 * Wraps a Kotlin lambda as an RxJava Consumer that receives errors.
 */
package g3.module.libhuaweipeople.base

import io.reactivex.functions.Consumer

class ObservableCreateOnError(private val onError: (Throwable) -> Unit): Consumer<Throwable> {
    override fun accept(t: Throwable) {
        onError(t)
    }
}
