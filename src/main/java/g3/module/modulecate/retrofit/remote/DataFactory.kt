/*
 * Fetches the travel catalog from DataClient on an IO thread and hands the result or the error to
 * the caller's callbacks on the main thread.
 */
package g3.module.modulecate.retrofit.remote

import g3.module.modulecate.retrofit.api.DataClient
import g3.module.modulecate.retrofit.response.CateResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class DataFactory {
    /** Loads the catalog at baseUrl + param; the answer comes on the main thread. */
    fun getDataCate(
        disposable: CompositeDisposable,
        baseUrl: String,
        param: String,
        onSuccess: (CateResponse) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The caller can cancel the request by clearing or disposing the CompositeDisposable,
        // after which neither callback runs.
        disposable.add(
            DataClient.create(baseUrl).getDataCate(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSuccess(it) }, { onError(it) })
        )
    }
}
