package g3.modulepip.utils

import io.reactivex.disposables.CompositeDisposable

/** Holds the Rx jobs of the filter tab. */
class PIPBaseRx {
    val composite = CompositeDisposable()
}
