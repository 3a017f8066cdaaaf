/*
 * A list of size zero whose get throws for every index, 0 included.
 */
package unnamed;

/** The empty read-only list. */
public final class EmptyHolder extends Streams {
    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("index " + index + ", size 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
