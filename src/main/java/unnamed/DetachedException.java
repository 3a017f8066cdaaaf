package unnamed;

/** Thrown into a pending result when the use case it was for has been detached. */
public final class DetachedException extends Exception {
    public DetachedException(String message) {
        super(message);
    }
}
