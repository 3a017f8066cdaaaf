package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Array views and copies. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }

    /** The non-null elements, in order. */
    public static List filterNotNull(Object[] array) {
        List list = new ArrayList();
        for (Object item : array) {
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * The elements as text, each through transform (String.valueOf when null). Mask bit 1 marks the
     * separator as not given: ", " is used then.
     */
    public static String joinToString$default(Object[] array, CharSequence separator, PermissionsCallback transform, int mask) {
        CharSequence sep = (mask & 1) != 0 || separator == null ? ", " : separator;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                builder.append(sep);
            }
            builder.append(transform != null ? String.valueOf(transform.invoke(array[i])) : String.valueOf(array[i]));
        }
        return builder.toString();
    }

    /** A copy of bytes from index from (inclusive) to to (exclusive). */
    public static byte[] copyRange(byte[] array, int from, int to) {
        if (to > array.length) {
            throw new IndexOutOfBoundsException("toIndex (" + to + ") is greater than size (" + array.length + ").");
        }
        return Arrays.copyOfRange(array, from, to);
    }

    public static Set toSet(Object[] array) {
        return new LinkedHashSet(Arrays.asList(array));
    }

    /** Adds every element of the array to the collection, in order, and returns the collection. */
    public static Collection toCollection(Object[] array, Collection destination) {
        for (Object element : array) {
            destination.add(element);
        }
        return destination;
    }

    /** A new mutable list holding the elements, in order. */
    public static ArrayList toArrayList(Object[] array) {
        return (ArrayList) toCollection(array, new ArrayList(array.length));
    }
}
