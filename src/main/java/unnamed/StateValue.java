/*
 * Wraps a long so that instances compare, hash and print by their number; StateValue(3) sorts
 * before StateValue(5).
 */
package unnamed;

/** A version or revision number of some state. */
public final class StateValue implements Comparable {
    public final long value;

    public StateValue(long value) {
        this.value = value;
    }

    @Override
    public int compareTo(Object other) {
        // Long.compare stays correct where subtracting far-apart values would overflow.
        return Long.compare(this.value, ((StateValue) other).value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StateValue && ((StateValue) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
