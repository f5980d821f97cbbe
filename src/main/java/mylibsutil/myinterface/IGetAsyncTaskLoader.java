package mylibsutil.myinterface;

/** Hands over the handle of background work as it starts, so that the caller can cancel it. */
public interface IGetAsyncTaskLoader {
    void OnAsyncCallBackReady(AsyncTaskLoader asyncTaskLoader);
}
