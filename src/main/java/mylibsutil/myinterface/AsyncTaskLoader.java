package mylibsutil.myinterface;

import java.util.concurrent.Future;

/**
 * A background job started by UtilLib.doBackGround; once cancelled, its onCompleted no longer runs.
 */
public class AsyncTaskLoader {
    private volatile boolean cancelled;
    private Future<?> future;

    public void setFuture(Future<?> future) {
        this.future = future;
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        return future == null || future.cancel(mayInterruptIfRunning);
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
