package unnamed;

import java.util.AbstractList;

/** A read-only list over a fixed array of values. */
public final class ValueList extends AbstractList {
    private final Object[] values;

    public ValueList(Object... values) {
        this.values = values;
    }

    @Override
    public Object get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
