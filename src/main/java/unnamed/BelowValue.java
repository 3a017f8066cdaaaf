package unnamed;

/**
 * The bound just below its endpoint: as a lower bound it includes the endpoint ("[v"), as an
 * upper bound it excludes it ("v)").
 */
public final class BelowValue extends Bound {
    public BelowValue(Comparable endpoint) {
        super(endpoint);
        endpoint.getClass();
    }

    @Override
    public void appendLowerBoundTo(StringBuilder stringBuilder) {
        stringBuilder.append('[');
        stringBuilder.append(this.endpoint);
    }

    @Override
    public void appendUpperBoundTo(StringBuilder stringBuilder) {
        stringBuilder.append(this.endpoint);
        stringBuilder.append(')');
    }

    @Override
    public int hashCode() {
        return this.endpoint.hashCode();
    }

    @Override
    public boolean isLessThan(Comparable comparable) {
        return this.endpoint.compareTo(comparable) <= 0;
    }

    @Override
    public String toString() {
        return "\\" + this.endpoint + "/";
    }
}
