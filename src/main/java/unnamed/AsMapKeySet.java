/*
 * A live key-set view over an AbstractMultimap's map of key-to-collection entries. Reads go
 * straight to the map, while removing a key also empties its collection and lowers the owner's
 * running totalSize.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class AsMapKeySet extends SetBase {

    public final AbstractMultimap owner;
    public final Map map;

    public AsMapKeySet(AbstractMultimap owner, Map map) {
        super();
        this.owner = owner;
        // A null map throws NullPointerException here, before any field holds it.
        map.getClass();
        this.map = map;
    }

    @Override
    public final void clear() {
        // Removes key by key through this view's own iterator instead of clearing the map
        // directly.
        Iterator it = iterator();
        while (it.hasNext()) {
            it.next();
            it.remove();
        }
    }

    @Override
    public final boolean containsAll(Collection c) {
        return this.map.keySet().containsAll(c);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return this.map.keySet().equals(object);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MapKeyIterator(this, this.map.entrySet().iterator());
    }

    @Override
    public final boolean remove(Object key) {
        // For example, key k mapped to [x, y] clears both, lowers totalSize by 2 and returns true;
        // an absent key, or one mapped to an empty collection, returns false, though the empty
        // entry is still removed.
        Collection collection = (Collection) this.map.remove(key);
        int count = 0;
        if (collection != null) {
            int size = collection.size();
            collection.clear();
            this.owner.totalSize -= size;
            count = size;
        }
        return count > 0;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final boolean contains(Object key) {
        return this.map.containsKey(key);
    }
}
