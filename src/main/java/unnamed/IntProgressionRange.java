/*
 * Holds an inclusive int progression and hands out an IntIterator over it; isEmpty uses the same
 * direction test as the iterator's start.
 */
package unnamed;

import java.util.Iterator;

/** The ints from first to last inclusive, by step. */
public final class IntProgressionRange implements Iterable {
    public final int first;
    public final int last;
    public final int step;

    public IntProgressionRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean isEmpty() {
        // With step 0 the first branch is not taken, so the range counts as empty only when first
        // < last.
        return step > 0 ? first > last : first < last;
    }

    @Override
    public Iterator iterator() {
        return new IntIterator(first, last, step);
    }
}
