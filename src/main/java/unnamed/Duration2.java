package unnamed;

/** A length of time in raw units, with no unit conversion of its own. */
public final class Duration2 implements Comparable {
    public final long rawValue;

    public Duration2(long rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public int compareTo(Object other) {
        return Long.compare(this.rawValue, ((Duration2) other).rawValue);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Duration2 && ((Duration2) other).rawValue == this.rawValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.rawValue);
    }
}
