/*
 * Immutable pairing of a ListEntry with its integer index.
 */
package unnamed;

public final class IndexedItem {
    public final int index;
    public final ListEntry item;

    public IndexedItem(ListEntry item, int index) {
        this.index = index;
        this.item = item;
    }
}
