package unnamed;

/**
 * The completing side of a future: set, setException and setCancelled settle the future once.
 * After it is settled the completer lets go of the future and its tag.
 */
public final class FutureCompleter {
    public Object tag;
    public CompleterFuture future;
    public boolean attemptedSetting;
    /** Settled when the future is cancelled, so cancellation listeners can hang on it. */
    public BaseElement cancellationFuture;

    /** Completes the future with a value; false when it was already settled or is gone. */
    public boolean set(Object value) {
        attemptedSetting = true;
        CompleterFuture current = future;
        boolean wasSet = current != null && current.set(value);
        if (wasSet) {
            release();
        }
        return wasSet;
    }

    /** Fails the future with the exception; false when it was already settled or is gone. */
    public boolean setException(Throwable exception) {
        attemptedSetting = true;
        CompleterFuture current = future;
        boolean wasSet = current != null && current.setException(exception);
        if (wasSet) {
            release();
        }
        return wasSet;
    }

    /** Cancels the future; false when it was already settled or is gone. */
    public boolean setCancelled() {
        attemptedSetting = true;
        CompleterFuture current = future;
        boolean wasSet = current != null && current.cancel(true);
        if (wasSet) {
            release();
        }
        return wasSet;
    }

    /** Runs the listener on the executor once the future is cancelled. */
    public void addCancellationListener(Runnable listener, java.util.concurrent.Executor executor) {
        BaseElement cancellation = cancellationFuture;
        if (cancellation != null) {
            cancellation.whenCompleteAsync((value, error) -> listener.run(), executor);
        }
    }

    private void release() {
        tag = null;
        future = null;
    }
}
