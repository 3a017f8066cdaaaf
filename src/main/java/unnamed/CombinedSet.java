package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * A live, unmodifiable view of the union of two sets: the elements of first, then those of second
 * that first does not hold.
 */
public final class CombinedSet extends AbstractSet {
    public final Set first;
    public final Set second;
    public final int kind;

    public CombinedSet(Set first, Set second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public boolean contains(Object element) {
        return first.contains(element) || second.contains(element);
    }

    @Override
    public boolean isEmpty() {
        return first.isEmpty() && second.isEmpty();
    }

    @Override
    public int size() {
        int size = first.size();
        for (Object element : second) {
            if (!first.contains(element)) {
                size++;
            }
        }
        return size;
    }

    @Override
    public Iterator iterator() {
        final Iterator firstIterator = first.iterator();
        final Iterator secondIterator = second.iterator();
        return new Iterator() {
            private Object pending;
            private boolean ready;

            @Override
            public boolean hasNext() {
                if (ready) {
                    return true;
                }
                if (firstIterator.hasNext()) {
                    pending = firstIterator.next();
                    ready = true;
                    return true;
                }
                while (secondIterator.hasNext()) {
                    Object element = secondIterator.next();
                    if (!first.contains(element)) {
                        pending = element;
                        ready = true;
                        return true;
                    }
                }
                return false;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                ready = false;
                return pending;
            }
        };
    }
}
