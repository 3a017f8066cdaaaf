package unnamed;

import java.util.Iterator;
import java.util.List;

/** Edits of mutable collections in place. */
public final class CollectionEdits {
    private CollectionEdits() {
    }

    /** Removes every item for which predicate answers Boolean.TRUE; true when any was removed. */
    public static boolean removeIf(List list, PermissionsCallback predicate) {
        boolean removed = false;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            if (Boolean.TRUE.equals(predicate.invoke(iterator.next()))) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }
}
