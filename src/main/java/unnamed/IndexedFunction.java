package unnamed;

/** A one-argument function, told apart by kind. Kind 15 gives the primitive of a PrimitiveCollection entry. */
public final class IndexedFunction {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    public Object apply(Object argument) {
        if (kind == 15) {
            return ((PrimitiveCollection.Entry) argument).primitive;
        }
        throw new IllegalStateException("IndexedFunction of kind " + kind + " has no function");
    }
}
