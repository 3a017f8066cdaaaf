/*
 * Walks elements[0, size) in both directions with one cursor, position, which sits between
 * elements. next reads at position and then advances. previous steps back and then reads. next
 * stops once position reaches size.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/** A read-only list iterator over the first size elements of an array. */
public final class StreamIterator implements ListIterator {
    public final Object[] elements;
    public final int size;
    public int position;

    public StreamIterator(Object[] elements, int size, int position) {
        this.elements = elements;
        this.size = size;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return elements[position++];
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // The pre-decrement makes next then previous return the same element. From position 2,
        // next gives [2] and moves to 3, then previous moves back to 2 and gives [2].
        return elements[--position];
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        // This is -1 at the start, as ListIterator expects.
        return position - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
