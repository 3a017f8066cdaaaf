/*
 * Wraps an ArrayList as a repeated-field list whose reads always work, while every change first
 * checks the modifiable flag and throws UnsupportedOperationException on an unmodifiable list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

/** A repeated field's list; e is the shared empty one, which cannot be changed. */
public final class l76 extends AbstractList implements x66 {
    /**
     * Shared by all callers, so it is made unmodifiable.
     */
    public static final l76 e = new l76(false);

    private final ArrayList elements = new ArrayList();
    private final boolean modifiable;

    public l76(boolean modifiable) {
        this.modifiable = modifiable;
    }

    @Override
    public boolean isModifiable() {
        return modifiable;
    }

    private void checkModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int index, Object element) {
        checkModifiable();
        elements.add(index, element);
        // Structural changes bump modCount so AbstractList's iterators fail fast if the list
        // changes under them; set keeps the size, so it leaves modCount alone.
        modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        checkModifiable();
        return elements.set(index, element);
    }

    @Override
    public Object remove(int index) {
        checkModifiable();
        modCount++;
        return elements.remove(index);
    }
}
