/*
 * Reads a list's items in order from a given index, rechecking the list's current size on every
 * call.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

/** A forward cursor over a list from a start index. */
public final class ListCursor {
    private final List<?> items;
    private int position;

    public ListCursor(List<?> items, int position) {
        this.items = items;
        this.position = position;
    }

    public boolean hasNext() {
        return position < items.size();
    }

    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Returns the item at the old position and then advances, so from position 2 it reads
        // index 2 and leaves 3.
        return items.get(position++);
    }
}
