package unnamed;

/** A mutable float shared between a listener and the code that made it. */
public final class FloatRef {
    public float value;

    public FloatRef() {
    }
}
