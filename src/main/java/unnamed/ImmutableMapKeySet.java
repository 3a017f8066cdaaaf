/*
 * Immutable key set over a map. Membership and size come from the backing map, while iteration,
 * the list view and array copying come from the separate keyList, so the two agree only when
 * keyList holds exactly the map's keys.
 */
package unnamed;

public final class ImmutableMapKeySet extends ImmutableSetBase {
   public final transient BaseImmutableList keyList;
   public final transient java.util.Map backingMap;

   public ImmutableMapKeySet(java.util.Map backingMap, BaseImmutableList keyList) {
      super(0);
      this.backingMap = backingMap;
      this.keyList = keyList;
   }

   @Override
   public final BaseImmutableList asList() {
      return this.keyList;
   }

   @Override
   public final int copyIntoArray(Object[] dest, int offset) {
      return this.keyList.copyIntoArray(dest, offset);
   }

   @Override
   public final boolean contains(Object object) {
      // A key mapped to null counts as absent, because membership is tested with a non-null get
      // rather than containsKey.
      return this.backingMap.get(object) != null;
   }

   @Override
   public final boolean isPartialView() {
      return true;
   }

   @Override
   public final java.util.ListIterator elementIterator() {
      return this.keyList.listIterator(0);
   }

   @Override
   public final int size() {
      return this.backingMap.size();
   }

   @Override
   public Object writeReplace() {
      return super.writeReplace();
   }
}
