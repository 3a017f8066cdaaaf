/*
 * Holds preference values in insertion order, with a frozen flag that makes set, remove and clear
 * throw. toMutable and toFrozen copy the map into a new instance instead of changing this one.
 * equals and hashCode look only at the values, so a frozen and an editable copy with the same
 * entries are equal.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A preferences snapshot: key to value (String, Boolean, Integer, Long, Float, Double, byte[] or a
 * set of strings). A frozen instance rejects changes; toMutable gives an editable copy.
 */
public final class CorruptionAction {
    public final Map<String, Object> values;
    public boolean frozen;

    public CorruptionAction(boolean frozen) {
        // The two-argument constructor keeps the given map itself, not a copy, so the caller's
        // later changes to it show through.
        this(new LinkedHashMap<>(), frozen);
    }

    public CorruptionAction(Map<String, Object> values, boolean frozen) {
        this.values = values;
        this.frozen = frozen;
    }

    public Object get(String key) {
        return values.get(key);
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public void set(String key, Object value) {
        checkNotFrozen();
        // A null value removes the key rather than storing null, so contains stays false for it.
        if (value == null) {
            values.remove(key);
        } else if (value instanceof Set) {
            // A set is copied into an unmodifiable LinkedHashSet. Later changes to the caller's
            // set do not reach the snapshot, and its order is kept.
            values.put(key, Collections.unmodifiableSet(new LinkedHashSet<>((Set<?>) value)));
        } else {
            values.put(key, value);
        }
    }

    public Object remove(String key) {
        checkNotFrozen();
        return values.remove(key);
    }

    public void clear() {
        checkNotFrozen();
        values.clear();
    }

    public Map<String, Object> asMap() {
        // Answers a read-only copy, so the view does not follow later set calls.
        return Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public CorruptionAction toMutable() {
        return new CorruptionAction(new LinkedHashMap<>(values), false);
    }

    public CorruptionAction toFrozen() {
        return new CorruptionAction(new LinkedHashMap<>(values), true);
    }

    private void checkNotFrozen() {
        if (frozen) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CorruptionAction && values.equals(((CorruptionAction) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
