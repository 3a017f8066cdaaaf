package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;

/** A growable list that is filled, then made read-only once it is built. */
public final class MediaUriList extends AbstractList implements RandomAccess {
    /** The shared read-only empty list. */
    public static final MediaUriList EMPTY;

    static {
        EMPTY = new MediaUriList(0);
        EMPTY.immutable = true;
    }

    public Object[] elements;
    public int size;
    public boolean immutable;

    public MediaUriList(int initialCapacity) {
        this.elements = new Object[initialCapacity];
    }

    /** Fails once the list is read-only, so a list can be built only once and not changed after. */
    public void freeze() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return elements[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void add(int index, Object element) {
        freeze();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        if (size == elements.length) {
            elements = Arrays.copyOf(elements, Math.max(elements.length * 2, size + 1));
        }
        System.arraycopy(elements, index, elements, index + 1, size - index);
        elements[index] = element;
        size++;
        modCount++;
    }
}
