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

    /** Fails with the message, its %s replaced by arg, unless expression holds. */
    public static void checkArgument(boolean expression, String message, Object arg) {
        if (!expression) {
            throw new IllegalArgumentException(message.replace("%s", String.valueOf(arg)));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Fails unless 0 <= index < size. */
    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return index;
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Logs a failed check as a warning; nothing is thrown. */
    public static void log(String message) {
        android.util.Log.w("Preconditions2", message);
    }

    /** Always throws IndexOutOfBoundsException with the message. */
    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** The same as checkArgument. */
    public static void check(boolean expression) {
        checkArgument(expression);
    }
}
