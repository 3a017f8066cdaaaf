package unnamed;

/** An immutable list of the first size slots of an array of components. */
public class ComponentArrayList extends ComponentList {
    private final Object[] elements;
    private final int size;

    public ComponentArrayList(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public Object get(int index) {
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
