/*
 * Presents only the elements of a backing set that pass a predicate, without copying them. Every
 * query walks or checks the backing set, so changes there show through, and add, remove and
 * iterator removal act on the backing set directly.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * A live view of the elements of a set that satisfy a predicate. Adding an element that fails the
 * predicate throws IllegalArgumentException.
 */
public class FilteredSet extends AbstractSet {
    public final Set set;
    public final Predicate predicate;

    public FilteredSet(Set set, Predicate predicate) {
        this.set = set;
        this.predicate = predicate;
    }

    @Override
    public boolean add(Object element) {
        // Checked before adding, so the backing set never gains an element that the view would
        // hide.
        Preconditions2.checkArgument(predicate.apply(element));
        return set.add(element);
    }

    @Override
    public boolean contains(Object element) {
        // A ClassCastException from the backing set or the predicate, for an element of the wrong
        // type, answers false.
        try {
            return set.contains(element) && predicate.apply(element);
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public boolean remove(Object element) {
        // An element that fails the predicate is left in the backing set.
        return contains(element) && set.remove(element);
    }

    @Override
    public int size() {
        // Walks the whole backing set on every call, so the cost is linear in its size.
        int count = 0;
        for (Object element : set) {
            if (predicate.apply(element)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public Iterator iterator() {
        final Iterator source = set.iterator();
        return new Iterator() {
            private Object pending;
            private boolean ready;

            @Override
            public boolean hasNext() {
                // Looks ahead to the next matching element and caches it, so repeated hasNext
                // calls skip nothing.
                while (!ready && source.hasNext()) {
                    Object element = source.next();
                    if (predicate.apply(element)) {
                        pending = element;
                        ready = true;
                    }
                }
                return ready;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                ready = false;
                return pending;
            }

            @Override
            public void remove() {
                // Once hasNext has looked ahead, the source's current element is the cached one
                // and not the last one returned, so removing would delete the wrong element.
                if (ready) {
                    throw new IllegalStateException("Can't remove after hasNext() has advanced");
                }
                source.remove();
            }
        };
    }

    @Override
    public boolean equals(Object object) {
        return SetUtils.setEquals(this, object);
    }

    @Override
    public int hashCode() {
        return SetUtils.setHashCode(this);
    }
}
