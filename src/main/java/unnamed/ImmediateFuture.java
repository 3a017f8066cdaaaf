package unnamed;

import java.util.concurrent.Executor;

/** A future settled from the start with its value; EMPTY holds null. */
public final class ImmediateFuture implements PendingFuture {
    public static final ImmediateFuture EMPTY = new ImmediateFuture(null);

    public final Object value;

    public ImmediateFuture(Object value) {
        this.value = value;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }
}
