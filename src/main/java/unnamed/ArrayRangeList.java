/*
 * Immutable list view over length slots of a shared array, beginning at offset; get checks the
 * index against length and rejects a null slot.
 */
package unnamed;

import java.util.Objects;

public final class ArrayRangeList extends BaseImmutableList {
  public final transient Object[] elements;
  public final transient int offset;
  public final transient int length;

  public ArrayRangeList(Object[] elements, int offset, int length) {
    super(1);
    this.elements = elements;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final Object get(int index) {
    Preconditions2.checkIndex(index, this.length);
    // With offset 2, index 1 reads elements[3]; the constructor keeps the array itself, so later
    // writes to it show through.
    Object element = this.elements[index + this.offset];
    Objects.requireNonNull(element);
    return element;
  }

  @Override
  public final int size() {
    return this.length;
  }
}
