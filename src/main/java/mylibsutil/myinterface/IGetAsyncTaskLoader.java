package mylibsutil.myinterface;

/**
 * Hands the caller the loader of a background job, so that it can cancel it later.
 */
public interface IGetAsyncTaskLoader {
    void OnAsyncCallBackReady(AsyncTaskLoader loader);
}
