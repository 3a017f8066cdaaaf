package unnamed;

import java.util.concurrent.Executor;

/** Kind 0: an Executor that hands every command to a callback executor. */
public final class ExecutorAdapter implements Executor {
    public final CallbackExecutor delegate;
    public final int kind;

    public ExecutorAdapter(CallbackExecutor delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
