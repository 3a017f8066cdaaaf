/*
 * Holds a static int table sized to the length of MethodToInvoke.all() and fills seven of its
 * slots with case numbers 1 to 7 once, at class load.
 */
package unnamed;

// Maps MappedKind ordinals to switch case indexes.
public abstract class EnumOrdinalMap {
   public static final int[] ORDINAL_MAP;

   static {
      ORDINAL_MAP = new int[MethodToInvoke.all().length];

      try {
         // For example, slot 3 maps to case 1 and slot 0 to case 6; any slot not assigned below
         // stays 0.
         ORDINAL_MAP[3] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ORDINAL_MAP[4] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ORDINAL_MAP[2] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ORDINAL_MAP[5] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ORDINAL_MAP[6] = 5;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ORDINAL_MAP[0] = 6;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ORDINAL_MAP[1] = 7;
      } catch (NoSuchFieldError ignored) {
      }
   }
}
