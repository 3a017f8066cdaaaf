/*
 * Gives immutable sets set-style equality and hashing, plus a list view of their elements that is
 * built once.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public abstract class ImmutableSetBase extends ImmutableCollectionBase implements Set {
   /**
    * Transient, so default serialization skips the cached list; asList() rebuilds it on demand.
    */
   public transient BaseImmutableList asList;

   public final boolean equals(Object object) {
      if (object != this) {
         if (object == this) {
            return true;
         } else {
            if (object instanceof Set) {
               Set that = (Set)object;

               try {
                  // Equal means the other object is a Set of the same size that holds all of this
                  // set's elements.
                  if (this.size() == that.size() && this.containsAll(that)) {
                     return true;
                  }
               } catch (NullPointerException e) {
                  // A NullPointerException or ClassCastException from containsAll counts as not
                  // equal.
                  return false;
               } catch (ClassCastException e) {
                  return false;
               }
            }

            return false;
         }
      } else {
         return true;
      }
   }

   public final int hashCode() {
      Iterator iterator = this.iterator();
      int hash = 0;
      while (iterator.hasNext()) {
         Object element = iterator.next();
         // Sums element hashes, with null counting as 0. Hashes 3 and 5 give 8 in any order, which
         // matches other sets holding equal elements.
         hash += element != null ? element.hashCode() : 0;
      }
      return hash;
   }

   public ImmutableSetBase(int size) {
      super(size);
   }

   /** The elements as a list in iteration order, made once and kept in asList. */
   public BaseImmutableList asList() {
      BaseImmutableList list = this.asList;
      if (list == null) {
         list = createAsList();
         this.asList = list;
      }
      return list;
   }

   /** Makes the list asList() gives; by default a copy of the elements. */
   public BaseImmutableList createAsList() {
      Object[] elements = toArray();
      return new ImmutableObjectList(elements, elements.length);
   }
}
