package unnamed;

/** A data store state holding read data. */
public final class StoreData extends StoreState {
    public final Object value;

    public StoreData(Object value, int version) {
        super(version);
        this.value = value;
    }
}
