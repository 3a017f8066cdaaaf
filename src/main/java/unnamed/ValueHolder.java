/*
 * Carries one value, set once by the constructor and final after.
 */
package unnamed;

/** Holds one value. */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
