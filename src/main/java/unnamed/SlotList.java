/*
 * Appends slots to a list and copies the list's length into size after each add.
 */
package unnamed;

import java.util.ArrayList;

/** The slots of a render node. */
public final class SlotList {
    private final ArrayList items = new ArrayList();
    public int size;

    public void add(Slot slot) {
        items.add(slot);
        size = items.size();
    }

    public Slot get(int index) {
        return (Slot) items.get(index);
    }
}
