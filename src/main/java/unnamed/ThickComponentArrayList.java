/*
 * Read-only list over the first size slots of an array.
 */
package unnamed;

/** The bundled model's copy of ComponentArrayList. */
public final class ThickComponentArrayList extends ThickComponentList {
    private final Object[] elements;
    private final int size;

    public ThickComponentArrayList(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        // Checks against size, not elements.length, so slots beyond size throw even when the array
        // holds them.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size);
        }
        return elements[index];
    }

    @Override
    public int size() {
        return size;
    }
}
