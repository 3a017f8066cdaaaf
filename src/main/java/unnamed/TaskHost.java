package unnamed;

import java.util.concurrent.Executor;

/** Runs its work on its own executor; result events are handed to its listener there. */
public final class TaskHost {
    public final Executor executor;
    public final ResultListener listener;

    public TaskHost(Executor executor, ResultListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Hands the listener a result event on this host's executor. */
    public final void execute() {
        executor.execute(new DispatchRunnable(21, this, new ResultEvent()));
    }
}
