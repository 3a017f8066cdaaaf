package unnamed;

/** A mutable box: a value that a lambda or a helper updates for its caller. */
public final class KeyHolder {
    public Object value;
}
