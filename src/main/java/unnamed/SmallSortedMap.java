/*
 * Sorted map that keeps up to 16 Comparable-keyed entries in an ordered array found by binary
 * search and spills any further keys into a TreeMap overflow. An insert that lands past the array
 * goes to overflow, and so does the entry pushed off a full array. A removal from the array pulls
 * the smallest overflow key back in, so every array key stays below every overflow key. Lookups
 * try the array first and then overflow, and size adds both parts. Every mutator first calls
 * checkMutable, which fails once immutable is set.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {
   public static final int DEFAULT_SIZE = 0;

   public boolean immutable;
   /**
    * Allocated lazily with room for exactly 16 entries; only the first entryCount slots are live.
    */
   public Object[] entries;
   public int entryCount;
   /**
    * Starts as an immutable empty map and is swapped for a TreeMap by overflowSortedMap on the
    * first spill.
    */
   public Map overflow = Collections.emptyMap();
   public Map descendingOverflow = Collections.emptyMap();
   public volatile EntrySetView entrySetView;

   @Override
   public final Object put(Object key, Object value) {
      return this.putEntry((Comparable)key, value);
   }

   public final Object putEntry(Comparable key, Object value) {
      this.checkMutable();
      int index = this.binarySearch(key);
      
      // An existing key keeps its slot; only its value is replaced, and the result of setValue is
      // returned.
      if (index >= 0) {
         SortedEntry current = (SortedEntry)this.entries[index];
         return current.setValue(value);
      }
      
      this.checkMutable();
      
      if (this.entries == null) {
         this.entries = new Object[16];
      }

      // Decodes the insertion point. For example, with a full array any key greater than the last
      // array key gives index -17, so insertAt is 16 and the key goes straight to overflow.
      int insertAt = -(index + 1);
      if (insertAt >= 16) {
         return this.overflowSortedMap().put(key, value);
      } else {
         // A full array pushes its last entry into the overflow map
         if (this.entryCount == 16) {
            SortedEntry current = (SortedEntry)this.entries[15];
            --this.entryCount;
            this.overflowSortedMap().put(current.key, current.value);
         }

         Object[] entries = this.entries;
         // Shifts the tail one slot right, stopping at slot 15, so on a full array it overwrites
         // the entry just moved to overflow. Example: with keys 2, 4, ..., 32, key 3 gives
         // insertAt 1, 32 moves to overflow and 3 lands in slot 1.
         System.arraycopy(entries, insertAt, entries, insertAt + 1, 16 - insertAt - 1);
         this.entries[insertAt] = new SortedEntry(this, key, value);
         ++this.entryCount;
         return null;
      }
   }

   public final SortedEntry entryAt(int index) {
      if (index < this.entryCount) {
         return (SortedEntry)this.entries[index];
      } else {
         throw new ArrayIndexOutOfBoundsException(index);
      }
   }

   @Override
   public final void clear() {
      this.checkMutable();
      // Dropping the array frees all slots at once; the next put reallocates it.
      if (this.entryCount != 0) {
         this.entries = null;
         this.entryCount = 0;
      }

      if (!this.overflow.isEmpty()) {
         this.overflow.clear();
      }
   }

   @Override
   public final boolean containsKey(Object key) {
      Comparable comparableKey = (Comparable)key;
      return this.binarySearch(comparableKey) >= 0 || this.overflow.containsKey(comparableKey);
   }

   @Override
   public final Set entrySet() {
      if (this.entrySetView == null) {
         this.entrySetView = new EntrySetView(this, 2);
      }

      return this.entrySetView;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SmallSortedMap)) {
         return super.equals(other);
      } else {
         SmallSortedMap otherMap = (SmallSortedMap)other;
         int size = this.size();
         if (size != otherMap.size()) {
            return false;
         } else {
            // Different array counts mean the entries are split differently, so the comparison
            // falls back to generic entry set equality. Equal counts allow an ordered slot-by-slot
            // check followed by a comparison of the overflow maps.
            int count = this.entryCount;
            if (count != otherMap.entryCount) {
               return this.entrySet().equals(otherMap.entrySet());
            } else {
               for (int i = 0; i < count; ++i) {
                  if (!this.entryAt(i).equals(otherMap.entryAt(i))) {
                     return false;
                  }
               }

               if (count != size) {
                  return this.overflow.equals(otherMap.overflow);
               } else {
                  return true;
               }
            }
         }
      }
   }

   @Override
   public final Object get(Object key) {
      Comparable comparableKey = (Comparable)key;
      int index = this.binarySearch(comparableKey);
      if (index >= 0) {
         return ((SortedEntry)this.entries[index]).value;
      } else {
         return this.overflow.get(comparableKey);
      }
   }

   @Override
   public final int hashCode() {
      int hash = 0;
      int count = this.entryCount;

      for (int i = 0; i < count; ++i) {
         hash += this.entries[i].hashCode();
      }

      if (this.overflow.size() > 0) {
         hash += this.overflow.hashCode();
      }

      return hash;
   }

   @Override
   public final Object remove(Object key) {
      this.checkMutable();
      Comparable comparableKey = (Comparable)key;
      int index = this.binarySearch(comparableKey);
      if (index >= 0) {
         return this.removeAt(index);
      } else {
         return this.overflow.isEmpty() ? null : this.overflow.remove(comparableKey);
      }
   }

   @Override
   public final int size() {
      return this.entryCount + this.overflow.size();
   }

   // Returns the index of the key, or -(insertion point + 1) when absent
   public final int binarySearch(Comparable key) {
      int count = this.entryCount;
      int high = count - 1;
      int low = 0;
      int comparison;
      SortedEntry current;
      if (high >= 0) {
         // Checks the last entry first, so a key above every array key returns the append point
         // -(count + 1) after one comparison, which keeps ascending inserts cheap.
         current = (SortedEntry)this.entries[high];
         comparison = key.compareTo(current.key);
         if (comparison > 0) {
            return -(count + 1);
         }

         if (comparison == 0) {
            return high;
         }
      }

      while (low <= high) {
         int mid = (low + high) / 2;
         SortedEntry midEntry = (SortedEntry)this.entries[mid];
         int midComparison = key.compareTo(midEntry.key);
         if (midComparison < 0) {
            high = mid - 1;
         } else {
            if (midComparison <= 0) {
               return mid;
            }

            low = mid + 1;
         }
      }

      // Example: with keys 10, 20 and 30, key 25 narrows low to 2, giving -3 and insertion point
      // 2.
      return -(low + 1);
   }

   public final Object removeAt(int index) {
      this.checkMutable();
      SortedEntry entry = (SortedEntry)this.entries[index];
      Object value = entry.value;
      System.arraycopy(this.entries, index + 1, this.entries, index, this.entryCount - index - 1);
      --this.entryCount;
      // Refill the freed array slot with the smallest overflow entry
      if (!this.overflow.isEmpty()) {
         Iterator overflowIterator = this.overflowSortedMap().entrySet().iterator();
         Map.Entry overflowEntry = (Map.Entry)overflowIterator.next();
         // The pulled entry goes in the last live slot, which keeps the array sorted because every
         // overflow key is larger than every array key.
         this.entries[this.entryCount] = new SortedEntry(this, (Comparable)(overflowEntry.getKey()), overflowEntry.getValue());
         ++this.entryCount;
         overflowIterator.remove();
      }

      return value;
   }

   public final SortedMap overflowSortedMap() {
      this.checkMutable();
      // Only an empty non-TreeMap is replaced, so entries already spilled are kept and the
      // descending view belongs to the current TreeMap.
      if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
         TreeMap treeMap = new TreeMap();
         this.overflow = treeMap;
         this.descendingOverflow = treeMap.descendingMap();
      }

      return (SortedMap)this.overflow;
   }

   public final void checkMutable() {
      if (this.immutable) {
         Check.throwUnsupported();
      }
   }

   public final Set overflowEntrySet() {
      // Returns an immutable empty set while overflow has no entries.
      return (Set)(this.overflow.isEmpty() ? Collections.emptySet() : this.overflow.entrySet());
   }
}
