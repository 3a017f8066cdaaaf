package unnamed;

/** A failure raised inside a suspended call and handed to the caller's continuation. */
public class ContinuationException extends RuntimeException {
    public ContinuationException(String message, Throwable cause) {
        super(message, cause);
    }
}
