package unnamed;

/** A component over a shared object pool; kind tells its role. */
public final class ComponentImpl implements ComponentProxy {
    public final ObjectPool pool;
    public final int kind;

    public ComponentImpl(ObjectPool pool, int kind) {
        this.pool = pool;
        this.kind = kind;
    }
}
