package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** One-pass sequences over an Iterator. */
public final class IteratorSequences {
    private IteratorSequences() {
    }

    /** A sequence that can be iterated once, yielding what the iterator yields. */
    public static Iterable of(final Iterator iterator) {
        return new Iterable() {
            private boolean used;

            @Override
            public Iterator iterator() {
                if (used) {
                    throw new IllegalStateException("This sequence can be consumed only once.");
                }
                used = true;
                return iterator;
            }
        };
    }

    public static List toList(Iterable sequence) {
        List list = new ArrayList();
        for (Object element : sequence) {
            list.add(element);
        }
        return list;
    }
}
