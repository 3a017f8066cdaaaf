package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/** An immutable map over alternating keys and values, in insertion order. */
public final class ImmutableMap extends AvoidlistMap {
    private final Object[] pairs;
    private final int size;

    private ImmutableMap(Object[] pairs, int size) {
        this.pairs = pairs;
        this.size = size;
    }

    /**
     * The map of the first size pairs. A repeated key is recorded in the builder's duplicateKey and
     * the map keeps its first value.
     */
    public static ImmutableMap create(int size, Object[] pairs, RequestPair builder) {
        Object[] kept = new Object[2 * size];
        int count = 0;
        outer:
        for (int i = 0; i < size; i++) {
            Object key = pairs[2 * i];
            for (int j = 0; j < count; j++) {
                if (kept[2 * j].equals(key)) {
                    builder.duplicateKey = new ErrorWrapper(new IllegalArgumentException(
                            "Multiple entries with same key: " + key + "=" + pairs[2 * i + 1] + " and " + key + "=" + kept[2 * j + 1]));
                    continue outer;
                }
            }
            kept[2 * count] = key;
            kept[2 * count + 1] = pairs[2 * i + 1];
            count++;
        }
        return new ImmutableMap(kept, count);
    }

    @Override
    public Object get(Object key) {
        for (int i = 0; i < size; i++) {
            if (pairs[2 * i].equals(key)) {
                return pairs[2 * i + 1];
            }
        }
        return null;
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return new AbstractSet<Map.Entry<Object, Object>>() {
            @Override
            public Iterator<Map.Entry<Object, Object>> iterator() {
                return new Iterator<Map.Entry<Object, Object>>() {
                    private int index;

                    @Override
                    public boolean hasNext() {
                        return index < size;
                    }

                    @Override
                    public Map.Entry<Object, Object> next() {
                        if (!hasNext()) {
                            throw new NoSuchElementException();
                        }
                        index++;
                        return new AbstractMap.SimpleImmutableEntry<>(pairs[2 * index - 2], pairs[2 * index - 1]);
                    }
                };
            }

            @Override
            public int size() {
                return size;
            }
        };
    }
}
