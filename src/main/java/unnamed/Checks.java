package unnamed;

/**
 * Failure helpers for values that must be present.
 */
public final class Checks {
    private Checks() {
    }

    /** Throws an IllegalStateException with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
