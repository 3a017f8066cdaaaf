package unnamed;

/** When an analytics event happened (elapsed realtime, ms) and in which media period, if any. */
public final class ub {
    public final long a;
    public final nz2 b;

    public ub(long a, nz2 b) {
        this.a = a;
        this.b = b;
    }
}
