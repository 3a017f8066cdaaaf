/*
 * Cancels the held task when run, passing no cancellation cause.
 */
package unnamed;

/** Kind 0 cancels the task when run. */
public final class CancelTaskRunnable implements Runnable {
    /**
     * The task is cancelled again each time this runnable runs.
     */
    public final CancellableTask task;
    public final int kind;

    public CancelTaskRunnable(CancellableTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.cancel(null);
    }
}
