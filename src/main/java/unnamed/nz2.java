package unnamed;

/** Identifies a media period: the period's uid and its window sequence number. */
public final class nz2 {
    public final Object a;
    public final long d;

    public nz2(Object a, long d) {
        this.a = a;
        this.d = d;
    }
}
