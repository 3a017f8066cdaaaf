/*
 * Iterator that delegates to source and passes each element through the subclass's transform;
 * remove acts on source.
 */
package unnamed;

import java.util.Iterator;

public abstract class TransformingIterator implements Iterator {
   public final Iterator source;

   public TransformingIterator(Iterator source) {
      // Fails at construction on a null source instead of on first use.
      source.getClass();
      this.source = source;
   }

   public final boolean hasNext() {
      return this.source.hasNext();
   }

   public final Object next() {
      return this.transform(this.source.next());
   }

   public final void remove() {
      this.source.remove();
   }

   public abstract Object transform(Object from);
}
