package unnamed;

import java.util.ArrayList;

/** Gathers arguments, single ones and whole arrays spread out, into one list in order. */
public final class ArgList {
    public final ArrayList items;

    public ArgList(int capacity) {
        this.items = new ArrayList(capacity);
    }

    /** Adds each element of the array. */
    public void addSpread(Object[] array) {
        for (Object item : array) {
            items.add(item);
        }
    }
}
