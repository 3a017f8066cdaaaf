/*
 * Iterator over a NodeMap whose next returns node values when type is 1 and otherwise the base
 * iterator's element.
 */
package unnamed;

public final class SwitchingIterator extends MapNodeIterator {
   public final int type;
   
   public SwitchingIterator(NodeMap map, int type) {
      super(map);
      this.type = type;
   }

   @Override
   public Object next() {
      switch (this.type) {
         case 1: return this.nextNode().value;
         default: return super.next();
      }
   }
}
