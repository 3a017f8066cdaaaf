package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the ints from first up to, not including, end; hasMore tells whether one is left. */
public final class RangeIterator implements Iterator {
    private final int end;
    private int next;
    public boolean hasMore;

    public RangeIterator(int first, int end) {
        this.end = end;
        this.next = first;
        this.hasMore = first < end;
    }

    public int nextInt() {
        if (!hasMore) {
            throw new NoSuchElementException();
        }
        int value = next++;
        hasMore = next < end;
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public Object next() {
        return nextInt();
    }
}
