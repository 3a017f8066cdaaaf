/*
 * A LinkedHashMap that can be frozen and that compares and hashes byte-array keys and values by
 * content. Each mutator calls checkMutable first. Maps from the no-arg constructor or from
 * mutableCopy are writable, while maps from the map constructor start frozen, as does the shared
 * empty instance. Content comparison makes maps that hold equal bytes in different arrays equal,
 * with matching hash codes.
 */
package unnamed;

public final class ImmutableByteMap extends java.util.LinkedHashMap {
    public static final unnamed.ImmutableByteMap empty;
    public boolean mutable;

    public ImmutableByteMap() {
        this.mutable = true;
    }

    public ImmutableByteMap(java.util.Map map) {
        super(map);
    }

    public final void checkMutable() {
        if (!this.mutable) {
            unnamed.Check.throwUnsupported();
        }
    }

    /**
     * An empty source gives a fresh writable map. Otherwise the map constructor copies the entries
     * and the copy is unfrozen, leaving this map frozen or not as before; both maps share the same
     * key and value objects, including the byte arrays.
     */
    public final unnamed.ImmutableByteMap mutableCopy() {
        if (isEmpty()) {
            return new unnamed.ImmutableByteMap();
        }
        unnamed.ImmutableByteMap immutableMap = new unnamed.ImmutableByteMap(this);
        immutableMap.mutable = true;
        return immutableMap;
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final java.util.Set entrySet() {
        // An empty map reports the shared empty set rather than its own entry view.
        return isEmpty() ? java.util.Collections.EMPTY_SET : super.entrySet();
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (!(other instanceof java.util.Map)) {
            return false;
        }
        java.util.Map map = (java.util.Map) other;
        boolean equal;
        // Identity and size are checked first. Then each entry's key must exist in the other map
        // with a matching value, and the first mismatch ends the loop.
        if (this == map) {
            equal = true;
        } else if (size() != map.size()) {
            equal = false;
        } else {
            java.util.Iterator iterator = entrySet().iterator();
            while (true) {
                equal = true;
                if (!iterator.hasNext()) {
                    break;
                }
                java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
                if (map.containsKey(entry.getKey())) {
                    java.lang.Object value = entry.getValue();
                    java.lang.Object otherValue = map.get(entry.getKey());
                    // Byte arrays are compared by content.
                    if (!(value instanceof byte[]) || !(otherValue instanceof byte[])) {
                        equal = value.equals(otherValue);
                    } else {
                        equal = java.util.Arrays.equals((byte[]) value, (byte[]) otherValue);
                    }
                    if (!equal) {
                        break;
                    }
                } else {
                    equal = false;
                    break;
                }
            }
        }
        if (equal) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Sums the key hash XOR the value hash over all entries, so the result does not depend on
        // iteration order.
        java.util.Iterator iterator = entrySet().iterator();
        int sum = 0;
        while (iterator.hasNext()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
            java.lang.Object key = entry.getKey();
            int hashCode = 1;
            // A byte-array hash starts at the array length and folds in each byte as h*31+b, with
            // 0 mapped to 1; for example, {1, 2} gives 2, then 63, then 1955.
            if (key instanceof byte[]) {
                byte[] keyBytes = (byte[]) key;
                int length = keyBytes.length;
                java.nio.charset.Charset charset = unnamed.ProtoUtils.UTF8_CHARSET;
                hashCode = length;
                for (int i = 0; i < length; i++) {
                    hashCode = (hashCode * 31) + keyBytes[i];
                }
                if (hashCode == 0) {
                    hashCode = 1;
                }
            } else {
                hashCode = key.hashCode();
            }
            java.lang.Object value = entry.getValue();
            int valueHash = 1;
            if (value instanceof byte[]) {
                byte[] valueBytes = (byte[]) value;
                int length2 = valueBytes.length;
                java.nio.charset.Charset charset2 = unnamed.ProtoUtils.UTF8_CHARSET;
                int i2 = length2;
                for (int i3 = 0; i3 < length2; i3++) {
                    i2 = (i2 * 31) + valueBytes[i3];
                }
                if (i2 != 0) {
                    valueHash = i2;
                }
            } else {
                valueHash = value.hashCode();
            }
            sum += hashCode ^ valueHash;
        }
        return sum;
    }

    @Override
    public final java.lang.Object put(java.lang.Object key, java.lang.Object value) {
        checkMutable();
        java.nio.charset.Charset charset = unnamed.ProtoUtils.UTF8_CHARSET;
        // getClass dereferences the key and the value, so a null throws NullPointerException
        // before anything is stored.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public final void putAll(java.util.Map source) {
        checkMutable();
        // Every key and value of source is dereferenced before super.putAll, so a single null
        // entry throws and nothing from source is inserted.
        java.util.Iterator it = source.keySet().iterator();
        while (it.hasNext()) {
            java.lang.Object next = it.next();
            java.nio.charset.Charset charset = unnamed.ProtoUtils.UTF8_CHARSET;
            next.getClass();
            java.lang.Object obj = source.get(next);
            obj.getClass();
        }
        super.putAll(source);
    }

    @Override
    public final java.lang.Object remove(java.lang.Object key) {
        checkMutable();
        return super.remove(key);
    }

    static {
        // The empty instance is frozen right after it is assigned, so put, putAll, remove and
        // clear on it reach checkMutable's failure.
        unnamed.ImmutableByteMap immutableMap = new unnamed.ImmutableByteMap();
        empty = immutableMap;
        immutableMap.mutable = false;
    }
}
