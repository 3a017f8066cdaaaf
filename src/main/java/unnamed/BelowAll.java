package unnamed;

/** The bound below every value: a range starting here has no lower limit. */
public final class BelowAll extends Bound {
    public static final BelowAll INSTANCE = new BelowAll();

    private BelowAll() {
        super("");
    }

    @Override
    public int compareToBound(Bound bound) {
        return bound == this ? 0 : -1;
    }

    @Override
    public void appendLowerBoundTo(StringBuilder stringBuilder) {
        stringBuilder.append("(-\u221e");
    }

    @Override
    public void appendUpperBoundTo(StringBuilder stringBuilder) {
        throw new AssertionError();
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public boolean isLessThan(Comparable comparable) {
        return true;
    }

    @Override
    public Comparable getEndpoint() {
        throw new IllegalStateException("range unbounded on this side");
    }

    @Override
    public String toString() {
        return "-\u221e";
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
