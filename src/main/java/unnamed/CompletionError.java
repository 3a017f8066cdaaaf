package unnamed;

/** A completion callback of a job threw: the error it threw is the cause. */
public final class CompletionError extends RuntimeException {
    public CompletionError(String message, Throwable cause) {
        super(message, cause);
    }
}
