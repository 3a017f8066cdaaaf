package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

/** A list that grows at the end and shrinks at the front; size is kept as a field. */
public final class DequeList extends AbstractList {
    private final ArrayList items = new ArrayList();
    public int size;

    public void addLast(Object element) {
        items.add(element);
        size = items.size();
    }

    public Object removeFirst() {
        if (items.isEmpty()) {
            throw new java.util.NoSuchElementException("DequeList is empty.");
        }
        Object first = items.remove(0);
        size = items.size();
        return first;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return size;
    }
}
