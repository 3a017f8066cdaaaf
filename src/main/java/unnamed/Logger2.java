package unnamed;

/** Throwing helpers for feature resolution. */
public final class Logger2 {
    private Logger2() {
    }

    /** Always throws IllegalArgumentException: missing + text + requesting. */
    public static void throwMissingRequirement(Object missing, String text, Object requesting) {
        throw new IllegalArgumentException(missing + text + requesting);
    }

    /** Always throws UnsupportedOperationException with the message (an empty array reduced). */
    public static void fail(String message) {
        throw new UnsupportedOperationException(message);
    }

    /** Always throws NullPointerException with the message. */
    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    /** Always throws IllegalArgumentException. */
    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }
}
