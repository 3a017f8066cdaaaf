package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * A read-only list (changing methods of AbstractList throw UnsupportedOperationException, as
 * AbstractList does), and the factory of byte outputs for stream decoders.
 */
public abstract class Streams extends AbstractList {
    /** An iterator over no elements. */
    public static final StreamIterator EMPTY_ITERATOR = new StreamIterator(new Object[0], 0, 0);

    /** A new empty byte output. */
    public static ByteOutput newOutput() {
        return new ByteOutput();
    }

    /** A read-only copy of the list; a list that is already a Streams is returned as it is. */
    public static Streams of(List list) {
        if (list instanceof Streams) {
            return (Streams) list;
        }
        Object[] elements = list.toArray();
        if (elements.length == 0) {
            return RegularStreams.EMPTY;
        }
        return new RegularStreams(elements, elements.length);
    }

    /** The empty list. */
    public static final EmptyHolder EMPTY = new EmptyHolder();

    public static Streams copyOf(List list) {
        return of(list);
    }

    public static Streams copyOf(ByteSequence items) {
        return items.size == 0 ? EMPTY : new RegularStreams(items.items.clone(), items.size);
    }
}
