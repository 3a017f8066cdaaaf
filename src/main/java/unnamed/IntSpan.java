package unnamed;

import java.util.Iterator;

/** The ints from start up to, not including, end, in steps of one. */
public final class IntSpan implements Iterable {
    public final int start;
    public final int end;

    public IntSpan(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public Iterator iterator() {
        return new IntStepIterator(start, end);
    }
}
