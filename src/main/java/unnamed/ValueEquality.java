package unnamed;

/** Null-safe equality of two values: two nulls are equal. */
public final class ValueEquality {
    private ValueEquality() {
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
