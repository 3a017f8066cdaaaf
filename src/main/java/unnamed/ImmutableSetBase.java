package unnamed;

import java.util.Iterator;
import java.util.Set;

public abstract class ImmutableSetBase extends fb5 implements Set {
   public transient fj5 asList;

   public final boolean equals(Object object) {
      if (object != this) {
         if (object == this) {
            return true;
         } else {
            if (object instanceof Set) {
               Set that = (Set)object;

               try {
                  if (this.size() == that.size() && this.containsAll(that)) {
                     return true;
                  }
               } catch (NullPointerException e) {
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
         hash += element != null ? element.hashCode() : 0;
      }
      return hash;
   }

   public ImmutableSetBase(int size) {
      super(size);
   }
}
