package unnamed;

import java.util.Arrays;

/** An immutable copy of some bytes, such as the raw bytes of a key. */
public final class ByteSequence {
    private final byte[] bytes;

    private ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Copies the array, so later changes to it do not show through. */
    public static ByteSequence copyFrom(byte[] bytes) {
        return new ByteSequence(bytes.clone());
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteSequence && Arrays.equals(bytes, ((ByteSequence) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    /** As a read-only list of the RTSP and muxer internals: its items and how many there are. */
    public static final ByteSequence EMPTY = new ByteSequence(new Object[0]);
    public Object[] items;
    public int size;

    private ByteSequence(Object[] items) {
        this.bytes = new byte[0];
        this.items = items;
        this.size = items.length;
    }

    /** A read-only list copy of the items. */
    public static ByteSequence ofItems(java.util.Collection items) {
        return new ByteSequence(items.toArray());
    }

    public Object get(int index) {
        Preconditions2.checkIndex(index, size);
        return items[index];
    }
}
