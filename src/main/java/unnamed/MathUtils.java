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
}
