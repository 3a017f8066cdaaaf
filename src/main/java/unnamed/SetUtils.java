/*
 * Static helpers for sets: content-based equality and hashing, building filtered views, and
 * pairing two sets into a CombinedSet.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

public abstract class SetUtils {
    /**
     * Two sets are equal when they are the same object, or when the other object is a Set of the
     * same size that this set fully contains. A NullPointerException or ClassCastException from
     * containsAll counts as unequal.
     */
    public static boolean setEquals(Set set, Object object) {
        if (set == object) {
            return true;
        }
        if (object instanceof Set) {
            Set set2 = (Set) object;
            try {
                if (set.size() == set2.size()) {
                    if (set.containsAll(set2)) {
                        return true;
                    }
                }
            } catch (NullPointerException | ClassCastException unused) {
            }
        }
        return false;
    }

    public static FilteredSet filteredSet(Set set, Predicate predicate) {
        // Filtering a set that is already a FilteredSet unwraps it and joins the old and new
        // predicates into one CompositePredicate over the underlying set, so filters never stack
        // views. A SortedSet stays sorted through FilteredSortedSet.
        if (set instanceof SortedSet) {
            SortedSet sortedSet = (SortedSet) set;
            if (!(sortedSet instanceof FilteredSet)) {
                return new FilteredSortedSet(sortedSet, predicate);
            }
            FilteredSet filteredSet = (FilteredSet) sortedSet;
            Predicate existing = filteredSet.predicate;
            existing.getClass();
            List list = Arrays.asList(new Predicate[]{existing, predicate});
            CompositePredicate combined = new CompositePredicate(list);
            SortedSet sortedSet2 = (SortedSet) filteredSet.set;
            return new FilteredSortedSet(sortedSet2, combined);
        }
        if (!(set instanceof FilteredSet)) {
            return new FilteredSet(Objects.requireNonNull(set), predicate);
        }
        FilteredSet filteredSet2 = (FilteredSet) set;
        Predicate existing2 = filteredSet2.predicate;
        existing2.getClass();
        List list2 = Arrays.asList(new Predicate[]{existing2, predicate});
        CompositePredicate combined2 = new CompositePredicate(list2);
        Set set2 = filteredSet2.set;
        return new FilteredSet(set2, combined2);
    }

    public static int setHashCode(Set set) {
        // Adds up the element hash codes, with null counting as 0, so iteration order does not
        // matter and overflow just wraps. For example, {1, null} hashes to 1.
        Iterator it = set.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            i += next != null ? next.hashCode() : 0;
        }
        return i;
    }

    public static CombinedSet combinedSet(Set set, ImmutableSetBase constantsHolder) {
        ArgumentChecks.checkNotNull(set, "set1");
        ArgumentChecks.checkNotNull(constantsHolder, "set2");
        return new CombinedSet(set, constantsHolder, 0);
    }
}
