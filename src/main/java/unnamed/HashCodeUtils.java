package unnamed;

/** Steps of a hash code computed field by field. */
public final class HashCodeUtils {
    private HashCodeUtils() {
    }

    /** Adds value to the running hash and multiplies the sum by multiplier. */
    public static int combine(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
