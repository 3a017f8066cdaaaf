/*
 * Overrides AbstractSet's bulk removals: removeAll calls remove once per element of the given
 * collection, while retainAll walks this set's own iterator and drops each element the collection
 * lacks.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

/** A set whose removeAll and retainAll work through its iterator. */
public abstract class SetBase extends AbstractSet {
    public SetBase() {
    }

    @Override
    public boolean removeAll(Collection c) {
        boolean changed = false;
        for (Object element : c) {
            changed |= remove(element);
        }
        return changed;
    }

    @Override
    public boolean retainAll(Collection c) {
        boolean changed = false;
        Iterator it = iterator();
        while (it.hasNext()) {
            // Dropping through the iterator means subclasses need an iterator whose remove works.
            if (!c.contains(it.next())) {
                it.remove();
                changed = true;
            }
        }
        return changed;
    }
}
