/*
 * Compare-and-swaps a FutureNode reference field of a FutureState at a given offset through
 * sun.misc.Unsafe.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeUtil {
   public static boolean casReference(Unsafe unsafe, FutureState target, long offset, FutureNode expected, FutureNode update) {
      // A failed swap is retried while the field still holds expected; false is returned only once
      // another value is seen there.
      while (!unsafe.compareAndSwapObject(target, offset, expected, update)) {
         if (unsafe.getObject(target, offset) != expected) {
            return false;
         }
      }

      return true;
   }
}
