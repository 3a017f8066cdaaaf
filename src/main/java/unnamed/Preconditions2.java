package unnamed;

/** Argument and state checks. */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Logs a failed check as a warning; nothing is thrown. */
    public static void log(String message) {
        android.util.Log.w("Preconditions2", message);
    }
}
