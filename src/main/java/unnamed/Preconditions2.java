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
}
