package g3.module.modulefilter_new.utils

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/** An observable's source written as a function of its emitter. */
class ObservableCreateSource<T>(private val source: (ObservableEmitter<T>) -> Unit) : ObservableOnSubscribe<T> {
    override fun subscribe(emitter: ObservableEmitter<T>) = source(emitter)
}
