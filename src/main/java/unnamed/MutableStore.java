package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A preferences store being edited: StoreKey to value. */
public final class MutableStore {
    private final LinkedHashMap values = new LinkedHashMap();

    /** A snapshot of the entries, so the store may be changed while it is walked. */
    public Map entries() {
        return Collections.unmodifiableMap(new LinkedHashMap(this.values));
    }

    public Object get(StoreKey key) {
        return this.values.get(key);
    }

    public void put(StoreKey key, Object value) {
        this.values.put(key, value);
    }

    public Object remove(StoreKey key) {
        return this.values.remove(key);
    }
}
