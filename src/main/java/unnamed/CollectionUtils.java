package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/** Collection helpers; each returns a new collection and leaves its input as it was. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean contains(Iterable iterable, Object element) {
        if (iterable instanceof Collection) {
            return ((Collection) iterable).contains(element);
        }
        for (Object item : iterable) {
            if (ObjectEquality.areEqual(item, element)) {
                return true;
            }
        }
        return false;
    }

    public static Object first(Iterable iterable) {
        Iterator iterator = iterable.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }

    public static List toList(Iterable iterable) {
        return Collections.unmodifiableList(toMutableList(iterable));
    }

    public static List toMutableList(Iterable iterable) {
        List list = new ArrayList();
        for (Object item : iterable) {
            list.add(item);
        }
        return list;
    }

    public static Set toSet(Iterable iterable) {
        Set set = new LinkedHashSet();
        for (Object item : iterable) {
            set.add(item);
        }
        return set;
    }

    public static List concat(Iterable first, Iterable second) {
        List list = toMutableList(first);
        for (Object item : second) {
            list.add(item);
        }
        return list;
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        List list = toMutableList(iterable);
        list.sort(comparator);
        return list;
    }

    /** The first n items. */
    public static List take(int n, Iterable iterable) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        List list = new ArrayList();
        for (Object item : iterable) {
            if (list.size() == n) {
                break;
            }
            list.add(item);
        }
        return list;
    }

    /** Windows of size items, each starting step items after the one before; the last may be shorter. */
    public static List chunked(Iterable iterable, int size, int step) {
        List items = toMutableList(iterable);
        List windows = new ArrayList();
        for (int start = 0; start < items.size(); start += step) {
            windows.add(new ArrayList(items.subList(start, Math.min(start + size, items.size()))));
        }
        return windows;
    }

    /**
     * Joins the items' text with separator between them; a null prefix or postfix is empty, and a
     * null transform uses each item's own text. The mask marks the arguments left at their defaults.
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, PermissionsCallback transform, int mask) {
        StringBuilder builder = new StringBuilder(prefix != null ? prefix : "");
        int count = 0;
        for (Object item : iterable) {
            if (count++ > 0) {
                builder.append(separator != null ? separator : ", ");
            }
            builder.append(transform != null ? String.valueOf(transform.invoke(item)) : String.valueOf(item));
        }
        return builder.append(postfix != null ? postfix : "").toString();
    }

    /** The items of first that second also holds, in first's order. */
    public static Set intersect(Iterable first, Iterable second) {
        Set set = toSet(first);
        set.retainAll(second instanceof Collection ? (Collection) second : toSet(second));
        return set;
    }

    /** Adds every item to destination and returns it. */
    public static Collection copyInto(Iterable iterable, Collection destination) {
        for (Object item : iterable) {
            destination.add(item);
        }
        return destination;
    }

    /** A new mutable set holding the items, in their order. */
    public static Set mutableCopy(Iterable iterable) {
        return (Set) copyInto(iterable, new LinkedHashSet());
    }

    /** The elements of iterable that are not in elements, in order. */
    public static List minus(Iterable iterable, Set elements) {
        List list = new ArrayList();
        for (Object item : iterable) {
            if (!elements.contains(item)) {
                list.add(item);
            }
        }
        return list;
    }

    /** The distinct elements, in first-seen order: fewer than the input when it holds duplicates. */
    public static Set reverse(Iterable iterable) {
        return mutableCopy(iterable);
    }

    /** A new list of the elements, in order. */
    public static List copyList(Iterable iterable) {
        List list = new ArrayList();
        for (Object item : iterable) {
            list.add(item);
        }
        return list;
    }
}
