package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class ListUtils {
    /**
     * Always returns a new mutable ArrayList, empty when no items are given.
     */
    public static ArrayList listOf(Object... items) {
        if (items.length == 0) {
            return new ArrayList();
        }
        return new ArrayList(new ArrayWrapper(items, true));
    }

    /**
     * The list must be a MediaUriList. It is frozen and marked immutable even when empty, but an
     * empty one is replaced by the shared EMPTY instance.
     */
    public static MediaUriList makeImmutable(List list) {
        list.getClass();
        MediaUriList list2 = (MediaUriList) list;
        list2.freeze();
        list2.immutable = true;
        if (list2.size > 0) {
            return list2;
        }
        return MediaUriList.EMPTY;
    }

    public static MediaUriList createEmptyList() {
        return new MediaUriList(10);
    }

    public static List singletonList(Object obj) {
        List singletonList = Collections.singletonList(obj);
        singletonList.getClass();
        return singletonList;
    }

    /**
     * Non-empty input returns a fixed-size view backed by the same array, so writes reach the
     * caller's array. Empty input returns the shared EmptyList.
     */
    /** An unmodifiable list of the items, in order; empty for none. */
    public static List asImmutableList(Object[] items) {
        return items.length > 0 ? Collections.unmodifiableList(Arrays.asList(items)) : Collections.emptyList();
    }

    public static List asListOrEmpty(Object... items) {
        if (items.length > 0) {
            List list = Arrays.asList(items);
            list.getClass();
            return list;
        }
        return EmptyList.INSTANCE;
    }

    public static ArrayList arrayListOf(Object... items) {
        return items.length == 0 ? new ArrayList() : new ArrayList(new ArrayWrapper(items, true));
    }

    /**
     * Size 0 gives EmptyList and size 1 a read-only singleton. Any larger list is returned as is,
     * not copied.
     */
    public static final List simplifyList(List list) {
        int size = list.size();
        return size != 0 ? size != 1 ? list : singletonList(list.get(0)) : EmptyList.INSTANCE;
    }

    /**
     * Always throws; it never returns normally.
     */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** The first item, or null when the list is empty. */
    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** The last item, or null when the list is empty. */
    public static Object lastOrNull(List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
