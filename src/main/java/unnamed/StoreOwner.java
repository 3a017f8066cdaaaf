package unnamed;

/** Holds the event store a scheduled upload works on. */
public final class StoreOwner {
    public final Object store;

    public StoreOwner(Object store) {
        this.store = store;
    }
}
