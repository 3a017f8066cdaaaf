package unnamed;

/** A state of a data store, with the version it was read at. */
public abstract class StoreState {
    public final int version;

    protected StoreState(int version) {
        this.version = version;
    }
}
