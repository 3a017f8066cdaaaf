package unnamed;

/** A reference kept by a store holder; it knows the holder it belongs to. */
public final class StoreRef {
    public final Object holder;

    public StoreRef(Object holder) {
        this.holder = holder;
    }
}
