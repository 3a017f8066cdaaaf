package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A read-only copy of a map, keeping its iteration order. */
public final class FrozenMap extends AbstractMap {
    private final Map entries;

    private FrozenMap(Map entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }

    /** A map that is already frozen is returned as is. */
    public static FrozenMap copyOf(Map map) {
        if (map instanceof FrozenMap) {
            return (FrozenMap) map;
        }
        return new FrozenMap(new LinkedHashMap(map));
    }

    @Override
    public Set entrySet() {
        return entries.entrySet();
    }

    @Override
    public Object get(Object key) {
        return entries.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }
}
