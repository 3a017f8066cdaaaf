package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Maps built from pairs, in the pairs' order. */
public final class MapBuilder {
    private MapBuilder() {
    }

    public static Map mapOf(Pair2... pairs) {
        Map map = new LinkedHashMap(mapCapacity(pairs.length));
        for (Pair2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** A hash map capacity that holds expectedSize entries without growing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
