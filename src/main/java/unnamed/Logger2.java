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

    /** Always throws IllegalArgumentException: a value none of the known cases covers. */
    public static void reportUnexpected() {
        throw new IllegalArgumentException();
    }

    // As a tagged logger: each message goes to the log under tag, after the joined prefixes.
    public String tag;
    public String prefix;

    public Logger2(String tag, String[] prefixes) {
        this.tag = tag;
        this.prefix = prefixes.length == 0 ? "" : "[" + String.join(" ", prefixes) + "] ";
    }

    public void debug(String message) {
        if (android.util.Log.isLoggable(tag, android.util.Log.DEBUG)) {
            android.util.Log.d(tag, prefix + message);
        }
    }

    public void warn(String message) {
        android.util.Log.w(tag, prefix + message);
    }

    public void error(String message, Throwable error) {
        android.util.Log.e(tag, prefix + message, error);
    }

    public Logger2(String tag, String prefix) {
        this(tag, new String[]{prefix});
    }

    public void info(String message) {
        if (android.util.Log.isLoggable(tag, android.util.Log.INFO)) {
            android.util.Log.i(tag, prefix + message);
        }
    }

    public void error(String message) {
        android.util.Log.e(tag, prefix + message);
    }
}
