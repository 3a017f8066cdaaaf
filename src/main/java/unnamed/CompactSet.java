package unnamed;

import java.util.LinkedHashSet;

/** A set that keeps its elements in insertion order, sized for the given number of elements. */
public final class CompactSet<E> extends LinkedHashSet<E> {
    public CompactSet(int capacity) {
        super(Math.max(capacity, 1));
    }
}
