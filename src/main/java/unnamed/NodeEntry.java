/*
 * Holds one key-value pair of a NodeMap and its next and prev links in the map's insertion-order
 * ring. The keyless header entry starts linked to itself, and NodeMap splices real entries in
 * beside it. Equality and hashing follow the Map.Entry rules, so an entry compares against any
 * Map.Entry.
 */
package unnamed;

import java.util.Map;

/** An entry of a {@link NodeMap}, linked to its neighbours in insertion order. */
public class NodeEntry implements Map.Entry {
    public final Object key;
    public Object value;
    public NodeEntry next;
    public NodeEntry prev;

    /** The header: an entry with no key, linked to itself. */
    public NodeEntry() {
        this.key = null;
        // With the header pointing at itself, an empty ring needs no null checks: NodeMap.put
        // reads header.prev and links the first entry between the header and itself.
        this.next = this;
        this.prev = this;
    }

    /**
     * The links stay null until NodeMap splices the entry into the ring.
     */
    public NodeEntry(Object key, Object value) {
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
    public Object setValue(Object value) {
        Object old = this.value;
        this.value = value;
        return old;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) obj;
        return ObjectEquality.areEqual(key, other.getKey()) && ObjectEquality.areEqual(value, other.getValue());
    }

    @Override
    public int hashCode() {
        // XORs the key and value hashes, counting null as 0, so entries that are equal under
        // equals hash alike.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
