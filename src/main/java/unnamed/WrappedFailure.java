package unnamed;

/** A failure of dispatching a continuation, carrying the error that the dispatcher threw. */
public final class WrappedFailure extends RuntimeException {
    public final Throwable cause;

    public WrappedFailure(Throwable cause) {
        super(cause);
        this.cause = cause;
    }
}
