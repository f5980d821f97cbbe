/*
 * Adapts a Kotlin lambda into an RxJava Consumer that is handed each error throwable.
 */
package g3.lib.doubleexposure.ui.Utils

import io.reactivex.functions.Consumer

class ObservableCreateOnError<T>(private val onError: (Throwable) -> Unit) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        onError(e)
    }
}
