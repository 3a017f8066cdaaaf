package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the ints from first up to, not including, end; hasNextValue tells whether one is left. */
public final class IntStepIterator implements Iterator {
    private final int end;
    private int next;
    public boolean hasNextValue;

    public IntStepIterator(int first, int end) {
        this.end = end;
        this.next = first;
        this.hasNextValue = first < end;
    }

    public int nextInt() {
        if (!hasNextValue) {
            throw new NoSuchElementException();
        }
        int value = next++;
        hasNextValue = next < end;
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasNextValue;
    }

    @Override
    public Object next() {
        return nextInt();
    }
}
