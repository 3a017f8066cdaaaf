/*
 * Lists an enum's constants in array order, using each constant's ordinal as its index for
 * lookups.
 */
package unnamed;

import java.util.AbstractList;

/** An EnumEntrySet backed by the array returned by an enum's values(). */
public final class EnumEntryArray<E extends Enum<E>> extends AbstractList<E> implements EnumEntrySet<E> {
    private final E[] entries;

    public EnumEntryArray(E[] entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }

    @Override
    public boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        int ordinal = ((Enum<?>) element).ordinal();
        // Checking identity at the ordinal's slot rejects a constant of another enum with the same
        // ordinal: ordinal 1 of a different enum fails because entries[1] is not that constant.
        return ordinal >= 0 && ordinal < entries.length && entries[ordinal] == element;
    }

    @Override
    public int indexOf(Object element) {
        return contains(element) ? ((Enum<?>) element).ordinal() : -1;
    }

    @Override
    public int lastIndexOf(Object element) {
        return indexOf(element);
    }
}
