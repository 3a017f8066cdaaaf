package unnamed;

/** Int ranges. */
public final class RangeUtils {
    private RangeUtils() {
    }

    /** The ints from start up to, not including, end; empty when end is not above start. */
    public static IntSpan until(int start, int end) {
        return new IntSpan(start, end);
    }
}
