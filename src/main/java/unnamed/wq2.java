package unnamed;

import java.util.ListIterator;

/**
 * List iterator over a TransformedList: walks the delegate's iterator and hands out each element
 * through the list's mapper. Kind 0 is the only kind; adding or replacing elements is not
 * supported.
 */
public final class wq2 implements ListIterator {
    public final TransformedList list;
    public final ListIterator backing;
    public final int kind;

    public wq2(TransformedList list, ListIterator backing, int kind) {
        this.list = list;
        this.backing = backing;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return this.backing.hasNext();
    }

    @Override
    public Object next() {
        return this.list.mapper.apply_2(this.backing.next());
    }

    @Override
    public boolean hasPrevious() {
        return this.backing.hasPrevious();
    }

    @Override
    public Object previous() {
        return this.list.mapper.apply_2(this.backing.previous());
    }

    @Override
    public int nextIndex() {
        return this.backing.nextIndex();
    }

    @Override
    public int previousIndex() {
        return this.backing.previousIndex();
    }

    @Override
    public void remove() {
        this.backing.remove();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("not supported");
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("not supported");
    }
}
