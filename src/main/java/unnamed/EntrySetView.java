/*
 * Presents a SmallSortedMap's entries as a Set: iteration walks the map's array part by index,
 * then its overflow map, and removal through the iterator or the set changes the map itself. An
 * entry counts as a member when the map holds its key with an equal value.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * The entry set of a SmallSortedMap, told apart by kind. Kind 2: the entries in ascending key
 * order, the array part first, then the overflow; changes write through to the map.
 */
public final class EntrySetView extends AbstractSet {
    public final SmallSortedMap map;
    public final int kind;

    public EntrySetView(SmallSortedMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            // Index of the last entry returned from the array part; -1 before the first next().
            private int pos = -1;
            private boolean nextCalledBeforeRemove;
            private Iterator overflowIterator;

            // Built on first use only, so a map whose overflow stays empty never gets an overflow
            // iterator.
            private Iterator overflow() {
                if (overflowIterator == null) {
                    overflowIterator = map.overflow.entrySet().iterator();
                }
                return overflowIterator;
            }

            @Override
            public boolean hasNext() {
                return pos + 1 < map.entryCount || (!map.overflow.isEmpty() && overflow().hasNext());
            }

            @Override
            public Object next() {
                nextCalledBeforeRemove = true;
                // Once pos passes entryCount, entries come from the overflow iterator and pos is
                // no longer used as an array index.
                if (++pos < map.entryCount) {
                    return map.entries[pos];
                }
                if (map.overflow.isEmpty()) {
                    throw new NoSuchElementException();
                }
                return overflow().next();
            }

            @Override
            public void remove() {
                if (!nextCalledBeforeRemove) {
                    throw new IllegalStateException("remove() was called before next()");
                }
                nextCalledBeforeRemove = false;
                map.checkMutable();
                if (pos < map.entryCount) {
                    // pos is stepped back so the next call reads this index again: with pos 1,
                    // removing sets pos to 0 and next() reads entries[1].
                    map.removeAt(pos--);
                } else {
                    overflow().remove();
                }
            }
        };
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object o) {
        Map.Entry entry = (Map.Entry) o;
        Object existing = map.get(entry.getKey());
        Object value = entry.getValue();
        // Equal when both are null, so an entry with a null value also matches a key the map
        // lacks.
        return existing == value || (existing != null && existing.equals(value));
    }

    @Override
    public boolean add(Object o) {
        Map.Entry entry = (Map.Entry) o;
        // Returns false without writing when the key already maps to an equal value; otherwise put
        // replaces any other value.
        if (contains(entry)) {
            return false;
        }
        map.put(entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public boolean remove(Object o) {
        Map.Entry entry = (Map.Entry) o;
        if (contains(entry)) {
            map.remove(entry.getKey());
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        map.clear();
    }
}
