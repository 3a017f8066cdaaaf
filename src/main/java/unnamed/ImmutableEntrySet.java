package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends FixedSet {
    public final transient FixedMap map;
    public final transient Object[] entries;
    public final transient int count;

    public ImmutableEntrySet(FixedMap map, Object[] entries, int count) {
        this.map = map;
        this.entries = entries;
        this.count = count;
    }

    @Override // unnamed.FixedSet
    public final FixedCollection createListView() {
        return new EntrySetListView(this);
    }

    @Override // unnamed.FixedCollection
    public final int copyInto(Object[] array) {
        return listView().copyInto(array);
    }

    @Override // unnamed.FixedCollection
    public final FixedIterator fixedIterator() {
        return listView().listIterator(0);
    }

    @Override // unnamed.FixedCollection, java.lang.Iterable, java.util.Collection, java.util.Set
    public final Iterator iterator() {
        return listView().listIterator(0);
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
            return value != null && value.equals(map.get(key));
        }
        return false;
    }
}
