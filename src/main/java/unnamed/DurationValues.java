/*
 * Wraps a raw long in a new Duration2 on each call.
 */
package unnamed;

/** Makes Duration2 values. */
public final class DurationValues {
    private DurationValues() {
    }

    public static Duration2 of(long rawValue) {
        return new Duration2(rawValue);
    }
}
