package unnamed;

import java.util.AbstractCollection;

/**
 * Base of the immutable collections: every change throws UnsupportedOperationException (from
 * AbstractCollection), and elements can be copied straight into an array.
 */
public abstract class ImmutableCollectionBase extends AbstractCollection {
    /** Which kind of collection the subclass is. */
    public final int kind;

    public ImmutableCollectionBase(int kind) {
        this.kind = kind;
    }

    /** Copies the elements into dest from index 0 and gives their count. */
    public int copyTo(Object[] dest) {
        int i = 0;
        for (Object element : this) {
            dest[i++] = element;
        }
        return i;
    }

    /** Copies the elements into dest from offset on and gives the index after the last one. */
    public int copyIntoArray(Object[] dest, int offset) {
        for (Object element : this) {
            dest[offset++] = element;
        }
        return offset;
    }

    /** An iterator over the elements, which cannot remove them. */
    public abstract java.util.Iterator elementIterator();

    @Override
    public java.util.Iterator iterator() {
        return elementIterator();
    }

    /** Whether this is a view of part of a larger collection. */
    public boolean isPartialView() {
        return false;
    }

    /** What is serialized in place of this collection: a list of its elements. */
    public Object writeReplace() {
        return new java.util.ArrayList(this);
    }

    /** The array the elements live in, or null when they are not kept in one. */
    public Object[] backingArray() {
        return null;
    }
}
