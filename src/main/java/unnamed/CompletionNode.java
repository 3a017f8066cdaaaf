package unnamed;

/**
 * A handler attached to a job: told of the job's end (a direct node only when it failed or was
 * cancelled) until it is disposed.
 */
public abstract class CompletionNode {
    public JobCore job;
    public volatile boolean disposed;

    public CompletionNode() {
    }

    public final JobCore getParentJob() {
        return job;
    }

    public final void dispose() {
        disposed = true;
    }

    /** Whether the node is told only of a failure or cancellation. */
    public abstract boolean isDirect();

    public abstract void handleFailure(Throwable cause);
}
