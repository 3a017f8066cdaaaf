package unnamed;

/** The registration kind that posts its unregistering to the host's thread. */
public final class j64 extends i64 {
    public j64(i64.Host b) {
        super(b);
    }
}
