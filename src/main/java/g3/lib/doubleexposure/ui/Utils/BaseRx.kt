package g3.lib.doubleexposure.ui.Utils

import io.reactivex.disposables.CompositeDisposable

/** Holds the subscriptions of one piece of background work. */
class BaseRx {
    val composite = CompositeDisposable()
}
