package unnamed;

import java.util.NoSuchElementException;

/** Element access on read-only lists. */
public final class CollectionAccess {
    private CollectionAccess() {
    }

    /** The last element; throws NoSuchElementException when the list is empty. */
    public static Object lastElement(Streams list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException();
        }
        return list.get(list.size() - 1);
    }
}
