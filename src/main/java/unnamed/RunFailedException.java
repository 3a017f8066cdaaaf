package unnamed;

/** Thrown when a ThrowingRunnable's run fails. */
public class RunFailedException extends Exception {
    public RunFailedException(String message) {
        super(message);
    }
}
