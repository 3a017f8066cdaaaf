package unnamed;

/** A registered way to make one primitive class from one key class. */
public final class PrimitiveConstructorEntry {
    public final PrimitiveConstructorIndex index;
    public final PrimitiveConstructor constructor;

    public PrimitiveConstructorEntry(PrimitiveConstructorIndex index, PrimitiveConstructor constructor) {
        this.index = index;
        this.constructor = constructor;
    }
}
