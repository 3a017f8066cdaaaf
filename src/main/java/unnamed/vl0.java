package unnamed;

/** Holds the object (b) that a posted step works on. */
public final class vl0 {
    public final Object b;

    public vl0(Object b) {
        this.b = b;
    }
}
