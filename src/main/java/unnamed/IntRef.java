package unnamed;

/** A mutable int shared between a listener and the code that made it. */
public final class IntRef {
    public int value;

    public IntRef() {
    }
}
