/*
 * Keeps elements in a circular array: head is the slot of the first element, and element i sits at
 * (head + i) mod capacity, so adding at the end or removing at the front never shifts elements. As
 * an AbstractList it reads front to back by index, and each change bumps modCount so its iterators
 * fail fast.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.NoSuchElementException;

/** A double-ended queue in a growing ring buffer: added at the end, dropped from the front. */
public final class HistoryDeque extends AbstractList {
    private Object[] elements = new Object[10];
    private int head;
    public int size;

    public void addLast(Object element) {
        if (size == elements.length) {
            // When full, capacity grows by half (10 becomes 15) and the elements are copied
            // unwrapped, which is why head resets to 0.
            Object[] grown = new Object[elements.length + (elements.length >> 1)];
            for (int i = 0; i < size; i++) {
                grown[i] = elements[(head + i) % elements.length];
            }
            elements = grown;
            head = 0;
        }
        // Example: capacity 10, head 8, size 3 writes to slot (8 + 3) % 10 = 1.
        elements[(head + size) % elements.length] = element;
        size++;
        modCount++;
    }

    public Object removeFirst() {
        if (size == 0) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        Object element = elements[head];
        // Clearing the slot keeps no reference to a removed element.
        elements[head] = null;
        head = (head + 1) % elements.length;
        size--;
        modCount++;
        return element;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return elements[(head + index) % elements.length];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void clear() {
        Arrays.fill(elements, null);
        head = 0;
        size = 0;
        modCount++;
    }
}
