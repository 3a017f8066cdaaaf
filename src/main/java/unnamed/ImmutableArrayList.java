/*
 * Array-backed list in which each overridden mutator first calls ensureMutable and fails when the
 * mutable flag is false. EMPTY_LIST is a shared frozen instance, and copyWithCapacity gives
 * mutable copies. Elements live in elements[0, size), with spare capacity after that, and the
 * array grows through EncoderRegistry3.growCapacity when full. Structural changes bump modCount so
 * AbstractList iterators detect concurrent modification. equals and hashCode follow the List
 * contract by position, using each stored element's own equals and hashCode.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class ImmutableArrayList extends AbstractList implements RandomAccess, CopyableList {

    public static final Object[] EMPTY_ARRAY;

    public static final ImmutableArrayList EMPTY_LIST;

    /**
     * When false, every overridden mutator fails through Check.throwUnsupported.
     */
    public boolean mutable;
    /**
     * Its length is the capacity; slots at or after `size` are not part of the list.
     */
    public Object[] elements;
    public int size;

    static {
        EMPTY_ARRAY = new Object[0];
        // A frozen shared empty list that reuses EMPTY_ARRAY.
        EMPTY_LIST = new ImmutableArrayList(EMPTY_ARRAY, 0, false);
    }

    /**
     * Stores the given array as is, so size must not exceed its length and the caller gives up
     * ownership of it.
     */
    public ImmutableArrayList(Object[] elements, int size, boolean mutable) {

        this.mutable = mutable;
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }
        boolean equalsRaw = true;
        // Lists without random access are compared through equalsList, which iterates.
        // Random-access lists are compared index by index after the size check.
        if (!(o instanceof RandomAccess)) {
            equalsRaw = this.equalsList(o);
        } else {
            List list = (List) o;
            int size = this.size;
            if (size != list.size()) {
                equalsRaw = false;
            } else if (o instanceof ImmutableArrayList) {
                ImmutableArrayList other = (ImmutableArrayList) o;
                for (int i = 0; i < size; i++) {
                    if (!this.elements[i].equals(other.elements[i])) {
                        equalsRaw = false;
                        break;
                    }
                }
            } else {
                for (int i = 0; i < size; i++) {
                    if (!this.elements[i].equals(list.get(i))) {
                        equalsRaw = false;
                        break;
                    }
                }
            }
        }
        return equalsRaw;
    }

    @Override
    public final int hashCode() {
        // Same formula as List.hashCode: for [a, b] it is (31 + a.hashCode()) × 31 + b.hashCode().
        int hashCode = 1;
        int size = this.size;
        for (int i = 0; i < size; i++) {
            hashCode = hashCode * 31 + this.elements[i].hashCode();
        }
        return hashCode;
    }

    @Override
    public final Object get(int index) {
        this.checkIndex(index);
        return this.elements[index];
    }

    @Override
    public final void add(int index, Object o) {
        this.ensureMutable();
        // index == size is allowed and appends at the end.
        if (index < 0 || index > this.size) {
            Preconditions2.throwIndexOutOfBounds(StringFormat.describeIndex("Index:", index, this.size, ", Size:"));
            return;
        }
        Object[] elements = this.elements;
        // With spare capacity the tail shifts right in place. Example: inserting at 1 into a
        // size-3 list moves slots 1–2 to 2–3. Otherwise a larger array is filled around the gap.
        if (this.size < elements.length) {
            System.arraycopy(elements, index, elements, index + 1, this.size - index);
        } else {
            Object[] newElements = new Object[EncoderRegistry3.growCapacity(elements.length, 3, 2, 1, 10)];
            System.arraycopy(this.elements, 0, newElements, 0, index);
            System.arraycopy(this.elements, index, newElements, index + 1, this.size - index);
            this.elements = newElements;
        }
        this.elements[index] = o;
        this.size++;
        modCount++;
    }

    @Override
    public final Object remove(int i) {
        this.ensureMutable();
        this.checkIndex(i);
        Object obj = this.elements[i];
        int size = this.size;
        // Removing the last element needs no shift; only size drops.
        if (i < size - 1) {
            System.arraycopy(this.elements, i + 1, this.elements, i, size - i - 1);
        }
        this.size--;
        modCount++;
        return obj;
    }

    @Override
    public final boolean addAll(Collection c) {
        this.ensureMutable();
        return super.addAll(c);
    }

    @Override
    public final void clear() {
        this.ensureMutable();
        super.clear();
    }

    @Override
    public final boolean remove(Object o) {
        this.ensureMutable();
        int index = this.indexOf(o);
        // Removes only the first occurrence, as found by indexOf.
        boolean removed = index != -1;
        if (removed) {
            this.remove(index);
        }
        return removed;
    }

    @Override
    public final boolean removeAll(Collection c) {
        this.ensureMutable();
        return super.removeAll(c);
    }

    @Override
    public final boolean retainAll(Collection c) {
        this.ensureMutable();
        return super.retainAll(c);
    }

    @Override
    public final int size() {
        return this.size;
    }

    /**
     * Returns a mutable copy whose array length is `count` and whose size is unchanged. Example:
     * size 2 with count 8 gives an 8-slot array holding 2 elements. A count below size is
     * rejected. A count of 0, which is possible only when size is 0, reuses EMPTY_ARRAY, and the
     * first add grows it.
     */
    public final ImmutableArrayList copyWithCapacity(int count) {
        if (count >= this.size) {
            return new ImmutableArrayList(
                    count == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.elements, count), this.size, true);
        }
        Logger2.throwIllegalArgument();
        return null;
    }

    @Override
    public final boolean add(Object o) {
        this.ensureMutable();
        int size = this.size;
        Object[] elements = this.elements;
        if (size == elements.length) {
            int newSize = EncoderRegistry3.growCapacity(elements.length, 3, 2, 1, 10);
            this.elements = Arrays.copyOf(this.elements, newSize);
        }
        Object[] objArr = this.elements;
        int i = this.size;
        // The old size serves as the write index before the incremented size is stored.
        this.size = i + 1;
        objArr[i] = o;
        modCount++;
        return true;
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        this.ensureMutable();
        return super.addAll(index, c);
    }

    @Override
    public final Object set(int index, Object o) {
        this.ensureMutable();
        this.checkIndex(index);
        Object old = this.elements[index];
        this.elements[index] = o;
        modCount++;
        return old;
    }

    public final void ensureMutable() {
        if (!this.mutable) {
            Check.throwUnsupported();
        }
    }

    public final void checkIndex(int i) {
        // Valid indices are 0 to size − 1; spare capacity slots are rejected as well.
        if (i < 0 || i >= this.size) {
            Preconditions2.throwIndexOutOfBounds(StringFormat.describeIndex("Index:", i, this.size, ", Size:"));
        }
    }

    public final boolean equalsList(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // Lists without random access go to AbstractList.equals, which compares them by iterating.
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        List list = (List) obj;
        int size = this.size();
        if (size != list.size()) {return false;}
        for (int i = 0; i < size; i++) {
            if (!this.get(i).equals(list.get(i))) {return false;}
        }
        return true;
    }

}
