package unnamed;

/** Number helpers. */
public final class MathUtils {
    private MathUtils() {
    }

    /** value limited to min..max. */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    /** The ints from from up to, not including, to; its iterator is a RangeIterator. */
    public static Iterable until(int from, int to) {
        return () -> new RangeIterator(from, to);
    }

    /** The ints from from up to, not including, to, as a progression of step 1. */
    public static IntProgressionRange range(int from, int to) {
        return new IntProgressionRange(from, to - 1, 1);
    }
}
