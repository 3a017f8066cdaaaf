package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

/** RTSP headers by name, each name with its values in the order they came. */
public final class HeaderCollection {
    public final KeyMap map;

    public HeaderCollection(KeyMap map) {
        this.map = map;
    }

    /** The values of the header, empty when it is absent. */
    public Streams valuesOf(String name) {
        ArrayList values = map.get(name);
        return values == null ? Streams.of(Collections.emptyList()) : Streams.of(values);
    }

    /** Header names to their values, in insertion order. */
    public static final class KeyMap extends LinkedHashMap<String, ArrayList> {
        @Override
        public KeySet keySet() {
            return new KeySet(super.keySet());
        }
    }

    /** The header names; they can be read but not changed through unmodifiableIterator. */
    public static final class KeySet extends AbstractSet<String> {
        private final Set<String> keys;

        public KeySet(Set<String> keys) {
            this.keys = keys;
        }

        @Override
        public Iterator<String> iterator() {
            return keys.iterator();
        }

        @Override
        public int size() {
            return keys.size();
        }

        public Iterator<String> unmodifiableIterator() {
            return Collections.unmodifiableSet(keys).iterator();
        }
    }
}
