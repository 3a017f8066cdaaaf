/*
 * Reads and size go straight to the backing map, while clear and keySet go to the owning multimap.
 * Remove detaches a key's values and keeps the owner's total size correct, so the counts stay in
 * step.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * The map view of a multimap: each key with the collection of its values. Removing a key takes
 * its values' count off the multimap's total.
 */
public final class AsMapView extends AbstractMap {
    public final AbstractMultimap owner;
    public final Map map;

    public AsMapView(AbstractMultimap owner, Map map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean containsKey(Object key) {
        // A key that the backing map rejects, because of its type or because it is null, is
        // reported as absent instead of throwing.
        try {
            return map.containsKey(key);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public Object get(Object key) {
        try {
            return map.get(key);
        } catch (ClassCastException | NullPointerException e) {
            return null;
        }
    }

    @Override
    public Object remove(Object key) {
        Collection values = (Collection) map.remove(key);
        if (values == null) {
            return null;
        }
        // The caller gets a fresh copy, and the backing collection is then emptied. The size is
        // read before clear, so a key holding 3 values lowers totalSize by exactly 3.
        Collection copy = owner.createCollection();
        copy.addAll(values);
        owner.totalSize -= values.size();
        values.clear();
        return copy;
    }

    @Override
    public void clear() {
        owner.clear();
    }

    @Override
    public Set keySet() {
        return owner.keySet();
    }

    @Override
    public Set entrySet() {
        // The entries are unmodifiable, so nothing can be removed through them without updating
        // the owner's totalSize.
        return java.util.Collections.unmodifiableMap(map).entrySet();
    }
}
