/*
 * Static checks that return quietly when their condition holds and throw otherwise; checkNotNull
 * also hands back its argument so it can be used inline.
 */
package unnamed;

/** Argument and state checks that fail with the given message. */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            // The message is fixed; callers cannot pass their own here.
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
