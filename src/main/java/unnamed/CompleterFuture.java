package unnamed;

import java.util.concurrent.CompletableFuture;

/** The future that a FutureCompleter settles. */
public final class CompleterFuture extends CompletableFuture<Object> {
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
}
