/*
 * Walks a LiteralByteString from index 0 up to its size, returning each byte boxed.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates the bytes of a LiteralByteString, boxed. */
public final class ByteStringIterator implements Iterator {
    private final LiteralByteString bytes;
    private final int limit;
    private int position;

    public ByteStringIterator(LiteralByteString bytes) {
        this.bytes = bytes;
        // The size is read once, at construction.
        this.limit = bytes.size();
    }

    @Override
    public boolean hasNext() {
        return position < limit;
    }

    @Override
    public Object next() {
        // Past the end, next throws rather than reading beyond the string.
        if (position >= limit) {
            throw new NoSuchElementException();
        }
        return bytes.internalByteAt(position++);
    }
}
