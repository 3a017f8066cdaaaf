/*
 * A key-value entry ordered by key alone, while equals and hashCode follow the Map.Entry contract
 * over both key and value, so it matches entries of other maps.
 */
package unnamed;

import java.util.Map;

/** An entry of a SmallSortedMap's array part: setValue goes through the map's mutability check. */
public final class SortedEntry implements Map.Entry, Comparable {
    public final SmallSortedMap map;
    public final Comparable key;
    public Object value;

    public SortedEntry(SmallSortedMap map, Comparable key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        // The map's check runs before the write, so if it throws, the old value stays.
        map.checkMutable();
        Object old = value;
        value = newValue;
        return old;
    }

    @Override
    public int compareTo(Object other) {
        // Comparing with anything but a SortedEntry throws ClassCastException.
        return key.compareTo(((SortedEntry) other).key);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) o;
        return ObjectEquality.areEqual(key, other.getKey()) && ObjectEquality.areEqual(value, other.getValue());
    }

    @Override
    public int hashCode() {
        // XOR of both hashes, with null counting as 0, so equal entries hash alike across maps.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
