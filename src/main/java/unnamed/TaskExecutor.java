package unnamed;

import java.util.concurrent.ExecutorService;

/** Runs the video frame chain's GL tasks in order on its single GL thread. */
public final class TaskExecutor {
    public final ExecutorService executor;
    public final SuccessListener errorListener;

    public TaskExecutor(ExecutorService executor, SuccessListener errorListener) {
        this.executor = executor;
        this.errorListener = errorListener;
    }

    /**
     * Queues task; a failure it throws goes to the error listener. isFlushingSafe marks tasks that
     * may run while the chain flushes (all tasks run in order here).
     */
    public void submit(Runnable task, boolean isFlushingSafe) {
        executor.execute(() -> {
            try {
                task.run();
            } catch (Exception e) {
                if (errorListener != null) {
                    errorListener.handleError(e);
                }
            }
        });
    }
}
