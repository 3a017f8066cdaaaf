/*
 * The single bound that sits above every other bound. A range ending at it has no upper limit and
 * prints as "+∞)". It can never be a range's lower end.
 */
package unnamed;

/** The bound above every value: a range ending here has no upper limit. */
public final class AboveAll extends Bound {
    public static final AboveAll INSTANCE = new AboveAll();

    private AboveAll() {
        super("");
    }

    @Override
    public int compareToBound(Bound bound) {
        // Every other bound compares lower, so no value lies beyond this one.
        return bound == this ? 0 : 1;
    }

    @Override
    public void appendLowerBoundTo(StringBuilder stringBuilder) {
        // This bound can only close a range, never open one.
        throw new AssertionError();
    }

    @Override
    public void appendUpperBoundTo(StringBuilder stringBuilder) {
        stringBuilder.append("+\u221e)");
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public boolean isLessThan(Comparable comparable) {
        return false;
    }

    @Override
    public Comparable getEndpoint() {
        throw new IllegalStateException("range unbounded on this side");
    }

    @Override
    public String toString() {
        return "+\u221e";
    }

    private Object readResolve() {
        // Deserialization returns the shared INSTANCE, so identity checks such as bound == this
        // keep working.
        return INSTANCE;
    }
}
