/*
 * Immutable list over the first length slots of an array that may be longer; EMPTY is a
 * zero-length instance.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectList extends BaseImmutableList {
   public final transient int length;
   public static final ImmutableObjectList EMPTY = new ImmutableObjectList(new Object[0], 0);
   public final transient Object[] elements;

   public ImmutableObjectList(Object[] elements, int length) {
      super(1);
      this.elements = elements;
      this.length = length;
   }

   @Override
   public final int copyTo(Object[] dest) {
      Object[] elements = this.elements;
      int length = this.length;
      // Copies only the first length elements to the start of dest and returns that count; for
      // example, length 3 copies elements 0 to 2 and returns 3.
      System.arraycopy(elements, 0, dest, 0, length);
      return length;
   }

   @Override
   public final Object get(int index) {
      // The index is checked against length rather than the array size, so slots past length are
      // unreachable; a null slot inside the range raises NullPointerException.
      Preconditions2.checkIndex(index, this.length);
      Object result = this.elements[index];
      Objects.requireNonNull(result);
      return result;
   }

   @Override
   public final int arrayEnd() {
      return this.length;
   }

   @Override
   public final int arrayStart() {
      return 0;
   }

   @Override
   public final Object[] backingArray() {
      return this.elements;
   }

   @Override
   public final int size() {
      return this.length;
   }
}
