package unnamed;

import java.util.Arrays;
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

    public static Set toSet(Object[] array) {
        return new LinkedHashSet(Arrays.asList(array));
    }
}
