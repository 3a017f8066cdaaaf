package unnamed;

/** A mutable boolean shared between a listener and the code that made it. */
public final class BoolRef {
    public boolean value;

    public BoolRef() {
    }
}
