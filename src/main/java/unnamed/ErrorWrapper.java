package unnamed;

/** The final state of a closed data store: the error that ended it. */
public final class ErrorWrapper {
    public final Throwable error;

    public ErrorWrapper(Throwable error) {
        this.error = error;
    }
}
