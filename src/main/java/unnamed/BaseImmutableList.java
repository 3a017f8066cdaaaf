package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Base of the immutable lists: every change throws UnsupportedOperationException (from
 * AbstractList); subclasses give get and size, and those over an array also give the array and the
 * range of it in use.
 */
public abstract class BaseImmutableList extends AbstractList implements RandomAccess {
    /** Which kind of list the subclass is. */
    public final int kind;

    public BaseImmutableList(int kind) {
        this.kind = kind;
    }

    /** Copies the elements into dest from index 0 and gives their count. */
    public int copyTo(Object[] dest) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dest[i] = get(i);
        }
        return size;
    }

    /** Copies the elements into dest from offset on and gives the index after the last one. */
    public int copyIntoArray(Object[] dest, int offset) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dest[offset + i] = get(i);
        }
        return offset + size;
    }

    /** The array the elements live in, or null when they are not kept in one. */
    public Object[] backingArray() {
        return null;
    }

    /** The index in backingArray() of the first element. */
    public int arrayStart() {
        return 0;
    }

    /** The index in backingArray() after the last element. */
    public int arrayEnd() {
        return size();
    }
}
