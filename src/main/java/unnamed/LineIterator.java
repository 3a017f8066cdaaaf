/*
 * Lazily splits a string into lines on "\n", "\r" or "\r\n", finding each line in hasNext and
 * handing it out in next.
 */
package unnamed;

import java.util.Iterator;

public final class LineIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
   public final String text;
   /**
    * 0 means the next line is not found yet, 1 means it is ready, and 2 means iteration is over.
    */
   public int state;
   public int position;
   /**
    * Length of the separator after the ready line (1 or 2), or -1 once the last line has been
    * found.
    */
   public int nextStart;
   public int lineEnd;

   public LineIterator(String text) {
      this.text = text;
   }

   public final boolean hasNext() {
      switch (this.state) {
         case 0:
            if (this.nextStart >= 0) {
               String text = this.text;
               int length = text.length();
               int i = this.position;

               for(int len = text.length(); i < len; ++i) {
                  char ch = text.charAt(i);
                  if (ch == '\n' || ch == '\r') {
                     int nextStart = 1;
                     length = i;
                     // "\r\n" counts as one separator, so "a\r\nb" yields "a" and "b" with no
                     // empty line between them.
                     if (ch == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n') {
                        nextStart = 2;
                     }

                     this.state = 1;
                     this.nextStart = nextStart;
                     this.lineEnd = length;
                     return true;
                  }
               }

               // With no separator left, the rest of the text is the final line. So "a\n" yields
               // "a" then "", and empty text yields one "".
               this.state = 1;
               this.nextStart = -1;
               this.lineEnd = length;
               return true;
            }

            this.state = 2;
            return false;
         case 1:
            return true;
         default:
            return false;
      }
   }

   public final Object next() {
      if (this.hasNext()) {
         this.state = 0;
         int res = this.lineEnd;
         int start = this.position;
         // Skips the separator. For "a\r\nb", lineEnd 1 plus nextStart 2 moves position to 3, the
         // start of "b".
         this.position = this.nextStart + res;
         return this.text.subSequence(start, res).toString();
      } else {
         IteratorErrors.noSuchElement();
         return null;
      }
   }

   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
