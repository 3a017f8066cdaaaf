package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Iterates the keys of a multimap's backing map; removing a key clears its values and takes
 * their count off the multimap's total.
 */
public final class MapKeyIterator implements Iterator {
    public final AsMapKeySet keySet;
    public final Iterator entryIterator;
    public Map.Entry current;

    public MapKeyIterator(AsMapKeySet keySet, Iterator entryIterator) {
        this.keySet = keySet;
        this.entryIterator = entryIterator;
    }

    @Override
    public boolean hasNext() {
        return entryIterator.hasNext();
    }

    @Override
    public Object next() {
        Map.Entry entry = (Map.Entry) entryIterator.next();
        current = entry;
        return entry.getKey();
    }

    @Override
    public void remove() {
        if (current == null) {
            StateChecks.failIllegalState();
            return;
        }
        Collection values = (Collection) current.getValue();
        entryIterator.remove();
        keySet.owner.totalSize -= values.size();
        values.clear();
        current = null;
    }
}
