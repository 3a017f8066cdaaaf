package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds mutable collections from arrays.
 */
public final class MutableCollections {
    private MutableCollections() {
    }

    /** A new mutable list holding the elements in order. */
    public static List listOf(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }
}
