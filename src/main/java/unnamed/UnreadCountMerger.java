package unnamed;

import java.util.function.BiFunction;

/**
 * Merge function for per-thread unread counts (Map.merge): adds the new count to the old one.
 * Kind 0 merges SMS counts, kind 1 MMS counts; both add.
 */
public final class UnreadCountMerger implements BiFunction {
    public final int kind;

    public UnreadCountMerger(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object oldValue, Object value) {
        return ((Integer) oldValue).intValue() + ((Integer) value).intValue();
    }
}
