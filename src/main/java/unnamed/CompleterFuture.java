package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** The future that a FutureCompleter settles. */
public final class CompleterFuture extends CompletableFuture<Object> implements PendingFuture {
    public final FutureCompleter completer;

    public CompleterFuture(FutureCompleter completer) {
        this.completer = completer;
    }

    /** Completes with the value; false when already settled. */
    public boolean set(Object value) {
        return complete(value);
    }

    /** Fails with the exception; false when already settled. */
    public boolean setException(Throwable exception) {
        return completeExceptionally(exception);
    }

    /** Runs the listener on the executor once the future is settled, at once if it already is. */
    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }
}
