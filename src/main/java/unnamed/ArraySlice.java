package unnamed;

/** The part of array a ByteBuffer covers: from offset, limit bytes. */
public final class ArraySlice {
    public final byte[] array;
    public final int offset;
    public final int limit;

    public ArraySlice(byte[] array, int offset, int limit) {
        this.array = array;
        this.offset = offset;
        this.limit = limit;
    }
}
