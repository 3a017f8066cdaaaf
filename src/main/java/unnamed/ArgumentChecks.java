package unnamed;

/** Argument checks that throw when a required value is missing. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /** Returns value, or throws a NullPointerException when it is null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    /** Returns value, or throws a NullPointerException naming the argument when it is null. */
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    /** Throws an IllegalArgumentException with the message when the condition is false. */
    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
