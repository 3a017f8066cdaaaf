package unnamed;

import java.util.concurrent.Executor;

/** One listener of a future, run on its executor; next links the stack of listeners. */
public final class ListenerNode {
    public final Runnable task;
    public final Executor executor;
    public ListenerNode next;

    public ListenerNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
