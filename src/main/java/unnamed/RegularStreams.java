/*
 * Presents the first size slots of an array as a read-only list; slots after size stay hidden.
 */
package unnamed;

/** A Streams list backed by the first size elements of an array. */
public final class RegularStreams extends Streams {
    /**
     * The shared empty list, with size 0.
     */
    public static final RegularStreams EMPTY = new RegularStreams(new Object[0], 0);

    public final Object[] elements;
    public final int size;

    public RegularStreams(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        // Bounds are checked against size, not the array length, so with size 2 over a 4-slot
        // array get(2) throws.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return elements[index];
    }

    @Override
    public int size() {
        return size;
    }
}
