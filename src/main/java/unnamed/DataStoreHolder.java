/*
 * Holds a store name, which is fixed at construction.
 */
package unnamed;

public final class DataStoreHolder {
    public final String name;

    public DataStoreHolder(String name) {
        this.name = name;
    }
}
