package unnamed;

/** More string helpers. */
public final class StringUtils2 {
    private StringUtils2() {
    }

    /** Every occurrence of oldValue replaced by newValue, compared case-sensitively. */
    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    /** Whether text begins with prefix, ignoring case when asked. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.startsWith(prefix);
        }
        return text.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    /** Null-safe equality. */
    public static boolean areEqual(Object first, Object second) {
        return ObjectEquality.areEqual(first, second);
    }

    /** Always throws: the late-initialized property named propertyName was read before it was set. */
    public static void requireSet(String propertyName) {
        ObjectEquality.requireNonNull(propertyName);
        throw new IllegalStateException("property " + propertyName + " was read before it was set");
    }
}
