package unnamed;

/** A model loader that wraps another object (inner), told apart by kind. */
public final class WrappingLoader implements ResourceLoader {
    public final Object inner;
    public final int kind;

    public WrappingLoader(Object inner, int kind) {
        this.inner = inner;
        this.kind = kind;
    }
}
