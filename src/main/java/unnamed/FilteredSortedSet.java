/*
 * Adds the sorted-set operations to a filtered view. Range views wrap the backing set's range in a
 * new filter with the same predicate, and first and last find the extreme elements that pass it.
 */
package unnamed;

import java.util.Comparator;
import java.util.NoSuchElementException;
import java.util.SortedSet;

/** A {@link FilteredSet} over a sorted set, itself sorted in the same order. */
public class FilteredSortedSet extends FilteredSet implements SortedSet {
    public FilteredSortedSet(SortedSet set, Predicate predicate) {
        super(set, predicate);
    }

    @Override
    public Comparator comparator() {
        return ((SortedSet) set).comparator();
    }

    @Override
    public SortedSet subSet(Object fromElement, Object toElement) {
        return new FilteredSortedSet(((SortedSet) set).subSet(fromElement, toElement), predicate);
    }

    @Override
    public SortedSet headSet(Object toElement) {
        return new FilteredSortedSet(((SortedSet) set).headSet(toElement), predicate);
    }

    @Override
    public SortedSet tailSet(Object fromElement) {
        return new FilteredSortedSet(((SortedSet) set).tailSet(fromElement), predicate);
    }

    @Override
    public Object first() {
        // Throws NoSuchElementException from the iterator's next when no element passes.
        return iterator().next();
    }

    @Override
    public Object last() {
        // Steps backward from the largest element: for backing {1,2,3} and an odd-only predicate,
        // 3 passes at once; with an even-only predicate, 3 fails, headSet(3) is {1,2} and 2 is
        // returned. An empty backing set throws from last().
        SortedSet remaining = (SortedSet) set;
        while (true) {
            Object element = remaining.last();
            if (predicate.apply(element)) {
                return element;
            }
            remaining = remaining.headSet(element);
            if (remaining.isEmpty()) {
                throw new NoSuchElementException();
            }
        }
    }
}
