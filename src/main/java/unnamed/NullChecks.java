package unnamed;

/** Null checks that fail with the given message. */
public final class NullChecks {
    private NullChecks() {
    }

    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
