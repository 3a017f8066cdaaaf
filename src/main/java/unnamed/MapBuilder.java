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

    /** A map of the pairs (Pair2), in their order; a later pair replaces an earlier one's value. */
    public static Map toMap(Iterable pairs) {
        Map map = new LinkedHashMap();
        for (Object item : pairs) {
            Pair2 pair = (Pair2) item;
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** A new map of first's entries and then second's, second's values winning. */
    public static Map plus(Map first, Map second) {
        Map map = new LinkedHashMap(first);
        map.putAll(second);
        return map;
    }

    /** A new map of map's entries, falling back to defaults' entries for keys map lacks. */
    public static Map wrap(Map map, Map defaults) {
        Map result = new LinkedHashMap(defaults);
        result.putAll(map);
        return result;
    }
}
