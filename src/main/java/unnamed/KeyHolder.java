package unnamed;

/** A mutable box: a value that a lambda or a helper updates for its caller. */
public final class KeyHolder {
    public Object value;

    /** As one of a pair disposed together: the resource (a Releasable) it holds. */
    public Object disposable;
}
