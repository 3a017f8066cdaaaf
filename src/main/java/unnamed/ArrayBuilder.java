/*
 * Collects objects into a growable array. add rejects null through getClass, calls ensureCapacity
 * for one more slot, stores the element at index size and then increments size. ensureCapacity
 * asks newCapacity for a target length and reallocates with Arrays.copyOf when the array is too
 * small or needsCopy is set, clearing that flag afterwards.
 */
package unnamed;

import java.util.Arrays;

@SuppressWarnings("ALL")
public abstract class ArrayBuilder {

    public Object[] elements;
    public boolean needsCopy;
    public int size;

    public ArrayBuilder() {
        Preconditions3.checkNonNegative(
                4,
                "initialCapacity"
        );

        this.elements = new Object[4];
        this.size = 0;
    }

    /**
     * Returns the current length when it already covers the minimum i2. Otherwise it grows by
     * about 1.5x plus one, and if that still falls short it jumps to twice the highest power of
     * two below the minimum; e.g. length 4 and minimum 20 give 7, then highestOneBit(19)=16, so
     * 32. A negative minimum comes from int overflow and goes to Preconditions2.fail, and a
     * negative result is capped at Integer.MAX_VALUE.
     */
    public static int newCapacity(
            int i,
            int i2
    ) {
        if (i2 >= 0) {
            if (i2 <= i) {
                return i;
            }

            int i3 = i + (i >> 1) + 1;

            if (i3 < i2) {
                int i4 =
                        Integer.highestOneBit(i2 - 1);

                i3 = i4 + i4;
            }

            return i3 < 0
                    ? Integer.MAX_VALUE
                    : i3;
        }

        Preconditions2.fail(
                "cannot store more than Integer.MAX_VALUE elements"
        );
        return 0;
    }

    public final void add(Object obj) {
        obj.getClass();
        ensureCapacity(1);

        Object[] objArr = elements;
        int i = size;
        size = i + 1;

        objArr[i] =
                obj;
    }

    public final void ensureCapacity(int i) {
        int length = elements.length;
        int newCapacity =
                newCapacity(
                        length,
                        size + i
                );

        if (newCapacity <= length && !needsCopy) {
            return;
        }

        elements =
                Arrays.copyOf(
                        elements,
                        newCapacity
                );

        needsCopy = false;
    }
}
