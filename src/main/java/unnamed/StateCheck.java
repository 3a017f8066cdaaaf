package unnamed;

/** State checks with a message. */
public final class StateCheck {
    private StateCheck() {
    }

    /** Fails with IllegalStateException and the message unless expression holds. */
    public static void check(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
