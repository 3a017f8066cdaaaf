package unnamed;

/** Null-safe equality. */
public final class ObjectEquality {
    private ObjectEquality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Always throws: the late-initialized property named propertyName was read before it was set. */
    public static void requireNonNull(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    /** The hash code of value, 0 for null. */
    public static int hashOf(Object value) {
        return value != null ? value.hashCode() : 0;
    }
}
