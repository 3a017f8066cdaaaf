package unnamed;

/** The final state of a closed data store: the error that ended it. */
public final class ErrorWrapper {
    public final Throwable error;

    public ErrorWrapper(Throwable error) {
        this.error = error;
    }

    /** The error as an unchecked exception to throw: itself when it is one, else wrapped. */
    public RuntimeException asException() {
        return error instanceof RuntimeException ? (RuntimeException) error : new IllegalStateException(error);
    }
}
