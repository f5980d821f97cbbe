package mylibsutil.myinterface;

/**
 * Handle of a piece of background work started by UtilLib.doBackGround: once cancelled, the work
 * is told so and its completion step does not run.
 */
public class AsyncTaskLoader {
    private volatile boolean cancelled;

    /** Returns true when this call cancelled the work. */
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (cancelled) return false;
        cancelled = true;
        return true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
