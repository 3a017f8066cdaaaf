/*
 * List view that passes the delegate's elements through mapper on get and remove. Size, emptiness
 * and iteration come from the delegate, and both removal methods change the delegate itself.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class TransformedList extends AbstractList implements RandomAccess, Serializable {
   public final List delegate;
   public final uw1 mapper;

   public TransformedList(List delegate, uw1 mapper) {
      // Throws NullPointerException right away for a null delegate.
      delegate.getClass();
      this.delegate = delegate;
      this.mapper = mapper;
   }

   public final Object get(int index) {
      return this.mapper.apply_2(this.delegate.get(index));
   }

   public final boolean isEmpty() {
      return this.delegate.isEmpty();
   }

   public final Iterator iterator() {
      return this.listIterator();
   }

   public final ListIterator listIterator(int index) {
      return new wq2(this, this.delegate.listIterator(index), 0);
   }

   public final Object remove(int index) {
      // Removes from the delegate and returns the mapped form of the removed element.
      return this.mapper.apply_2(this.delegate.remove(index));
   }

   public final void removeRange(int fromIndex, int toIndex) {
      // Clears the delegate's sublist, so the whole range goes in one call.
      this.delegate.subList(fromIndex, toIndex).clear();
   }

   public final int size() {
      return this.delegate.size();
   }
}
