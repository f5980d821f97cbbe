/*
 * Adapts a Kotlin lambda into an RxJava Consumer that is called with each emitted value.
 */
package g3.lib.doubleexposure.ui.Utils

import io.reactivex.functions.Consumer

class ObservableCreateOnSuccess<T>(private val onSuccess: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) {
        onSuccess(value)
    }
}
