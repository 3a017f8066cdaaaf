/*
 * Stores a multimap as a map from each key to a collection of its values, plus a running count of
 * all values across keys. put, clear and setMap keep totalSize in step with those collections.
 * Subclasses pick the collection type through createCollection. The map and key-set views wrap the
 * same backing map.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimap extends MultimapBase implements Serializable {
    public transient Map map;
    public transient int totalSize;

    public AbstractMultimap(Map map) {
        super(0);
        // The backing map must start empty, because totalSize starts at zero and has to match it.
        Preconditions2.checkArgument(map.isEmpty());
        this.map = map;
    }

    @Override  // unnamed.MultimapBase
    public Map createAsMap() {
        return new AsMapView(this, this.map);
    }

    @Override  // unnamed.MultimapBase
    public Set createKeySet() {
        return new AsMapKeySet(this, this.map);
    }

    public final void clear() {
        // Each value collection is emptied before the map itself is cleared, so collections still
        // held outside the map are left empty too.
        for(Object values: this.map.values()) {
            ((Collection)values).clear();
        }
        this.map.clear();
        this.totalSize = 0;
    }

    public final boolean put(Object key, Object value) {
        // A new key is put into the map only after its new collection has accepted the value, so
        // no key maps to an empty collection. A rejected duplicate in an existing collection
        // leaves totalSize unchanged.
        Collection existing = (Collection)this.map.get(key);
        if(existing == null) {
            Collection created = this.createCollection();
            if(created.add(value)) {
                ++this.totalSize;
                this.map.put(key, created);
                return true;
            }
            Preconditions2.fail("New Collection violated the Collection spec");
            return false;
        }
        if(existing.add(value)) {
            ++this.totalSize;
            return true;
        }
        return false;
    }

    /**
     * Recomputes totalSize from scratch and requires every collection to be non-empty; for
     * example, collections of sizes 2 and 3 give 5.
     */
    public final void setMap(Map map) {
        this.map = map;
        this.totalSize = 0;
        for(Object values: map.values()) {
            Collection collection = (Collection)values;
            Preconditions2.checkArgument(!collection.isEmpty());
            this.totalSize = collection.size() + this.totalSize;
        }
    }

    public abstract Collection createCollection();
}
