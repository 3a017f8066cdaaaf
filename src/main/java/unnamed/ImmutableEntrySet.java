/*
 * Read-only set of a map's entries, backed by an entry array and a count. Iteration and copying go
 * through the list view built by createAsList, while membership is decided by looking the key up
 * in the map itself.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableSetBase {
    public final transient Map map;
    public final transient Object[] entries;
    /**
     * Returned as the size; it is never compared with the array's length here.
     */
    public final transient int count;

    public ImmutableEntrySet(Map map, Object[] entries, int count) {
        super(0);
        this.map = map;
        this.entries = entries;
        this.count = count;
    }

    @Override // unnamed.FixedSet
    public final BaseImmutableList createAsList() {
        return new EntrySetListView(this);
    }

    @Override // unnamed.FixedCollection
    public final int copyTo(Object[] array) {
        return asList().copyTo(array);
    }

    @Override // unnamed.FixedCollection
    public final java.util.ListIterator elementIterator() {
        return asList().listIterator(0);
    }

    @Override // unnamed.FixedCollection, java.lang.Iterable, java.util.Collection, java.util.Set
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override // java.util.Collection, java.util.Set
    public final int size() {
        return count;
    }

    @Override // unnamed.FixedCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry matches only when its value is non-null and equals the map's value for that
            // key, so an entry such as (k, null) is never contained.
            return value != null && value.equals(map.get(key));
        }
        return false;
    }
}
