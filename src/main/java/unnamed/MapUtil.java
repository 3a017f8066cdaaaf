/*
 * Provides static map helpers. capacityFor sizes a hash map for an expected entry count, and
 * mapEquals compares a map with any object by entry sets. ofEntries builds an unmodifiable,
 * insertion-ordered map from a flat key-value array.
 */
package unnamed;

import java.util.Map;

public abstract class MapUtil {
   public static int capacityFor(int expectedSize) {
      if (expectedSize < 3) {
         Preconditions3.checkNonNegative(expectedSize, "expectedSize");
         return expectedSize + 1;
      } else if (expectedSize < 1073741824) {
         // Divides by the 0.75 load factor so the entries fit without a resize, e.g. 10 gives
         // ceil(13.33) = 14. Sizes below 3 give the size plus one, and sizes from 2^30 up are
         // capped at Integer.MAX_VALUE.
         return (int)Math.ceil((double)expectedSize / 0.75);
      } else {
         return Integer.MAX_VALUE;
      }
   }

   public static boolean mapEquals(Map map, Object other) {
      if (map == other) {
         return true;
      } else if (other instanceof Map) {
         Map otherMap = (Map)other;
         return map.entrySet().equals(otherMap.entrySet());
      } else {
         return false;
      }
   }

   /** A map of the first size key-value pairs of entries (keys and values alternating), in order. */
   public static Map ofEntries(int size, Object[] entries, Object unused) {
      java.util.LinkedHashMap map = new java.util.LinkedHashMap(capacityFor(size));
      for (int i = 0; i < size; i++) {
         map.put(entries[2 * i], entries[2 * i + 1]);
      }
      return java.util.Collections.unmodifiableMap(map);
   }
}
