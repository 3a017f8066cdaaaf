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

    /** Fails with IllegalArgumentException and the message unless expression holds. */
    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
