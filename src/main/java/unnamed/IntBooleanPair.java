/*
 * Immutable pair of an int code and a flag, compared by value and only against the exact same
 * class.
 */
package unnamed;

public final class IntBooleanPair {
   public static final IntBooleanPair DEFAULT = new IntBooleanPair(0, false);
   public final int code;
   public final boolean active;

   public IntBooleanPair(int code, boolean active) {
      this.code = code;
      this.active = active;
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else {
         if (object != null) {
            Class clazz = object.getClass();

            if (IntBooleanPair.class == clazz) {
               IntBooleanPair other = (IntBooleanPair)object;

               return this.code == other.code && this.active == other.active;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Doubles the code and adds 1 when active: code 3 gives 7 when active and 6 when inactive.
      return (this.code << 1) + (this.active ? 1 : 0);
   }
}
