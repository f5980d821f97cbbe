package g3.modulefastdoubleexposure.utils

import io.reactivex.disposables.CompositeDisposable

/** Holds the subscriptions of one piece of background work. */
class FDEBaseRx {
    val composite = CompositeDisposable()
}
