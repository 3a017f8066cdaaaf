/*
 * Factory that wraps a long in a new StateValue on each call.
 */
package unnamed;

/** Makes StateValues. */
public final class StateValues {
    private StateValues() {
    }

    public static StateValue create(long value) {
        return new StateValue(value);
    }
}
