/*
 * Yields the ints of a progression one at a time. hasNext is set up front from the direction of
 * step, and it is cleared once the value equal to last has been returned.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks an int progression; hasNext tells whether a value is left. */
public final class IntIterator implements Iterator {
    private final int last;
    private final int step;
    private int next;
    public boolean hasNext;

    public IntIterator(int first, int last, int step) {
        this.last = last;
        this.step = step;
        this.next = first;
        // The iterator is empty from the start when step points away from last; for example, first
        // 5, last 1, step 1 gives false.
        this.hasNext = step > 0 ? first <= last : first >= last;
    }

    public int nextInt() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        int value = next;
        // The end depends on hitting last exactly: 1 to 5 by 2 yields 1, 3, 5, and then hasNext
        // turns false.
        if (value == last) {
            hasNext = false;
        } else {
            next += step;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Object next() {
        return nextInt();
    }
}
