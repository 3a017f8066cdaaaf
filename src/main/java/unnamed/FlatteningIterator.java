/*
 * Walks a tree of iterators as one flat sequence. current yields elements, parent yields child
 * iterators that become the next current, and stack holds parents to resume later, front first.
 * hasNext moves past exhausted iterators, next pulls from current, and remove goes to whichever
 * iterator produced the last element. The fields are public and set by the caller; current must be
 * non-null before the first hasNext call.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class FlatteningIterator implements Iterator {
   public Iterator lastReturned;
   public Iterator current;
   public Iterator parent;
   public ArrayDeque stack;

   @Override
   public final boolean hasNext() {
      while (true) {
         Iterator currentIterator = this.current;
         if (currentIterator.hasNext()) {
            return true;
         }

         Iterator nextParent;
         while (true) {
            Iterator parentIterator = this.parent;
            if (parentIterator != null && parentIterator.hasNext()) {
               nextParent = this.parent;
               break;
            }
            ArrayDeque pending = this.stack;
            // Exhausted parents are dropped as they are popped, so nextParent is null only when no
            // parent anywhere has another child.
            if (pending == null || pending.isEmpty()) {
               nextParent = null;
               break;
            }
            this.parent = (Iterator) this.stack.removeFirst();
         }

         this.parent = nextParent;
         if (nextParent == null) {
            return false;
         }

         Iterator child = (Iterator) nextParent.next();
         this.current = child;
         // Splice a nested flattening iterator's state into this one.
         if (child instanceof FlatteningIterator) {
            FlatteningIterator nested = (FlatteningIterator) child;
            this.current = nested.current;
            if (this.stack == null) {
               this.stack = new ArrayDeque();
            }
            // Our own parent goes behind the nested iterator's pending work. Moving the nested
            // stack over with removeLast and addFirst keeps its order, so nested [A, B] ahead of
            // our parent P gives [A, B, P]. The nested iterator's stack is emptied in the process.
            this.stack.addFirst(this.parent);
            if (nested.stack != null) {
               while (!nested.stack.isEmpty()) {
                  this.stack.addFirst((Iterator) nested.stack.removeLast());
               }
            }
            this.parent = nested.parent;
         }
      }
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         // lastReturned records the iterator that served this element, so remove still reaches it
         // after a later hasNext has moved current on.
         return (this.lastReturned = this.current).next();
      }
      IteratorErrors.noSuchElement();
      return null;
   }

   @Override
   public final void remove() {
      Iterator previous = this.lastReturned;
      if (previous != null) {
         previous.remove();
         this.lastReturned = null;
         return;
      }
      Failures.illegalState("no calls to next() since the last call to remove()");
   }
}
