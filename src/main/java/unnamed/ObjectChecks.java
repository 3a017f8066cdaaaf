/*
 * Forwards to ObjectEquality.areEqual, so null equals only null.
 */
package unnamed;

/** Null-safe equality, as ObjectEquality. */
public final class ObjectChecks {
    private ObjectChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return ObjectEquality.areEqual(first, second);
    }
}
